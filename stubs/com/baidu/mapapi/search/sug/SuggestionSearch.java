package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchBackend;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Baidu's SuggestionSearch: asks the backend stand-in,
 * GET /baidu/suggestion?query=&region=&location=lat,lng, answered as
 * {"status":0,"result":[{"name","city","district","uid","location":{"lat","lng"}}]}.
 */
public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || option.keyword == null) {
            return false;
        }
        final OnGetSuggestionResultListener target = listener;
        Map<String, String> params = new LinkedHashMap<>();
        params.put("query", option.keyword);
        params.put("region", option.city);
        if (option.location != null) {
            params.put("location", option.location.latitude + "," + option.location.longitude);
        }
        SearchBackend.get("/baidu/suggestion", params, answer -> {
            if (target != null) {
                target.onGetSuggestionResult(toResult(answer));
            }
        });
        return true;
    }

    private static SuggestionResult toResult(JSONObject answer) {
        SuggestionResult result = new SuggestionResult();
        result.error = SearchResult.errorOf(answer);
        JSONArray items = answer == null ? null : answer.optJSONArray("result");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            JSONObject location = item.optJSONObject("location");
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = item.optString("name", null);
            info.city = item.optString("city", null);
            info.district = item.optString("district", null);
            info.uid = item.optString("uid", null);
            if (location != null) {
                info.pt = new LatLng(location.optDouble("lat"), location.optDouble("lng"));
            }
            result.suggestions.add(info);
        }
        return result;
    }

    /** Forgets the listener; a request already sent still answers the listener it was sent for. */
    public void destroy() {
        listener = null;
    }
}
