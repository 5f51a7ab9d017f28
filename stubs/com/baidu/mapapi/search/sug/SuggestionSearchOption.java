package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for Baidu's SuggestionSearchOption: the words typed so far, in a city.
 */
public class SuggestionSearchOption {
    String keyword;
    String city;
    LatLng location;

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }

    public SuggestionSearchOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
