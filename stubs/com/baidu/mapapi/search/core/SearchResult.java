package com.baidu.mapapi.search.core;

/**
 * Stand-in for Baidu's SearchResult: the base of every search answer, with its error state.
 */
public class SearchResult {
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, NETWORK_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;

    /** The error for a backend answer: none, no data, or no answer at all. */
    public static ERRORNO errorOf(org.json.JSONObject answer) {
        if (answer == null) {
            return ERRORNO.NETWORK_ERROR;
        }
        return answer.optInt("status", -1) == 0 ? ERRORNO.NO_ERROR : ERRORNO.RESULT_NOT_FOUND;
    }
}
