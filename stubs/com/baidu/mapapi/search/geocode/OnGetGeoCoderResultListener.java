package com.baidu.mapapi.search.geocode;

/**
 * Stand-in for Baidu's OnGetGeoCoderResultListener (the project geocodes forward only).
 */
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);
}
