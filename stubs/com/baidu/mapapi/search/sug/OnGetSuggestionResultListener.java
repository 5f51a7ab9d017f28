package com.baidu.mapapi.search.sug;

/**
 * Stand-in for Baidu's OnGetSuggestionResultListener.
 */
public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
