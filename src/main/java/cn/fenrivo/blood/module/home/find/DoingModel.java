/*
 * Data item for one entry of an activity list: its title, picture, place, tags, link, flags, times
 * and view count. Only the two time strings have setters, so the other fields come from whatever
 * builds the object. The time strings and the transient state are filled in after loading, and
 * getBrowseString formats a count for display.
 */
package cn.fenrivo.blood.module.home.find;

import com.welvavik.lib.data.BasisItemData;

/**
 * One activity of the "doing" list: what it is, where and when, and the page it opens.
 */
public class DoingModel extends BasisItemData {
    private String title;
    private String image;
    private String location;
    // comma-separated tags
    private String label;
    private String url;
    private String urlType;
    private boolean hasToken;
    private boolean show;
    private boolean topOne;
    /**
     * startTime and endTime are raw numbers; startTimeStr and endTimeStr hold their display text,
     * set afterwards through the setters.
     */
    private long startTime;
    private long endTime;
    private String startTimeStr;
    private String endTimeStr;
    private int watchCount;
    // 0 not started, 1 in progress, 2 ended; worked out from the times when a page is loaded
    public transient int state;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLocation() {
        return location;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Gives an empty string instead of null, so callers can compare the type without a null check.
     */
    public String getUrlType() {
        return urlType == null ? "" : urlType;
    }

    public boolean isHasToken() {
        return hasToken;
    }

    public boolean isShow() {
        return show;
    }

    public boolean isTopOne() {
        return topOne;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public int getState() {
        return state;
    }

    /**
     * e.g. 860 gives "860人浏览", 12500 gives "1.2万人浏览".
     */
    public String getBrowseString(int watchCount) {
        // The parameter shadows the field, so the count passed in is formatted, not this model's
        // watchCount. From 10000 up the count is shown in units of 万 with one decimal, e.g. 15000
        // gives 1.5; String.format uses the default locale for the decimal mark.
        if (watchCount >= 10000) {
            return String.format("%.1f万人浏览", watchCount / 10000f);
        }
        // Below 10000 the count is shown as a plain integer, e.g. 9999 gives "9999人浏览".
        return watchCount + "人浏览";
    }
}
