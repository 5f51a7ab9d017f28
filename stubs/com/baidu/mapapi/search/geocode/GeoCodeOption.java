package com.baidu.mapapi.search.geocode;

/**
 * Stand-in for Baidu's GeoCodeOption: an address in a city, to be turned into a position.
 */
public class GeoCodeOption {
    String city;
    String address;

    public GeoCodeOption city(String city) {
        this.city = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}
