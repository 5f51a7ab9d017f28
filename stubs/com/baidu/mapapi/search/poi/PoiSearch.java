package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchBackend;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Baidu's PoiSearch: a nearby search is asked of the backend stand-in,
 * GET /baidu/poi?query=&location=lat,lng&radius=&page_num=&page_size=, answered as
 * {"status":0,"total":n,"results":[{"name","uid","address","city","telephone",
 * "location":{"lat","lng"}}]}.
 */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(final PoiNearbySearchOption option) {
        if (option == null || option.keyword == null || option.location == null) {
            return false;
        }
        final OnGetPoiSearchResultListener target = listener;
        Map<String, String> params = new LinkedHashMap<>();
        params.put("query", option.keyword);
        params.put("location", option.location.latitude + "," + option.location.longitude);
        params.put("radius", String.valueOf(option.radius));
        params.put("page_num", String.valueOf(option.pageNum));
        params.put("page_size", String.valueOf(option.pageCapacity));
        SearchBackend.get("/baidu/poi", params, answer -> {
            if (target != null) {
                target.onGetPoiResult(toResult(answer, option));
            }
        });
        return true;
    }

    private static PoiResult toResult(JSONObject answer, PoiNearbySearchOption option) {
        PoiResult result = new PoiResult();
        result.error = SearchResult.errorOf(answer);
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            return result;
        }
        JSONArray items = answer.optJSONArray("results");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            JSONObject location = item.optJSONObject("location");
            PoiInfo poi = new PoiInfo();
            poi.name = item.optString("name", null);
            poi.uid = item.optString("uid", null);
            poi.address = item.optString("address", null);
            poi.city = item.optString("city", null);
            poi.phoneNum = item.optString("telephone", null);
            if (location != null) {
                poi.location = new LatLng(location.optDouble("lat"), location.optDouble("lng"));
            }
            result.pois.add(poi);
        }
        if (option.sortType == PoiSortType.distance_from_near_to_far) {
            Collections.sort(result.pois, (a, b) -> Double.compare(
                    DistanceUtil.getDistance(option.location, a.location),
                    DistanceUtil.getDistance(option.location, b.location)));
        }
        result.totalPoiNum = answer.optInt("total", result.pois.size());
        result.currentPageNum = option.pageNum;
        if (result.pois.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        return result;
    }

    public void destroy() {
        listener = null;
    }
}
