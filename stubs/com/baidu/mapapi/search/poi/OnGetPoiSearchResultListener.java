package com.baidu.mapapi.search.poi;

/**
 * Stand-in for Baidu's OnGetPoiSearchResultListener.
 */
public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);
}
