package com.baidu.mapapi.search.poi;

/**
 * Stand-in for Baidu's PoiSortType.
 */
public enum PoiSortType {
    comprehensive, distance_from_near_to_far
}
