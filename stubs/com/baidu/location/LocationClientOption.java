package com.baidu.location;

/**
 * Stand-in for Baidu location's LocationClientOption. Only whether an address is wanted
 * (address type "all") changes what the stand-in reports.
 */
public class LocationClientOption {
    boolean openGps;
    boolean locationNotify;
    String addrType = "noaddr";
    String coorType = "gcj02";
    /**
     * Stored but never read in this stub, so it brings no repeated fixes as it does in the SDK.
     */
    int scanSpan;
    boolean disableCache;
    int priority;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setLocationNotify(boolean locationNotify) {
        this.locationNotify = locationNotify;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void disableCache(boolean disableCache) {
        this.disableCache = disableCache;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    boolean isNeedAddress() {
        return "all".equals(addrType);
    }
}
