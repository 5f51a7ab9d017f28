package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchBackend;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Baidu's GeoCoder: asks the backend stand-in, GET /baidu/geocode?city=&address=,
 * answered as {"status":0,"result":{"location":{"lat","lng"},"level":"..."}}.
 */
public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (option == null || option.city == null || option.address == null) {
            return false;
        }
        final OnGetGeoCoderResultListener target = listener;
        final String address = option.city + option.address;
        Map<String, String> params = new LinkedHashMap<>();
        params.put("city", option.city);
        params.put("address", option.address);
        SearchBackend.get("/baidu/geocode", params, answer -> {
            if (target != null) {
                target.onGetGeoCodeResult(toResult(answer, address));
            }
        });
        return true;
    }

    private static GeoCodeResult toResult(JSONObject answer, String address) {
        GeoCodeResult result = new GeoCodeResult();
        result.error = SearchResult.errorOf(answer);
        JSONObject body = answer == null ? null : answer.optJSONObject("result");
        JSONObject location = body == null ? null : body.optJSONObject("location");
        if (location != null) {
            result.address = address;
            result.location = new LatLng(location.optDouble("lat"), location.optDouble("lng"));
        } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        return result;
    }

    /** Forgets the listener; a request already sent still answers the listener it was sent for. */
    public void destroy() {
        listener = null;
    }
}
