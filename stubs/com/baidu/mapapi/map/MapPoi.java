package com.baidu.mapapi.map;

/**
 * Stand-in for Baidu's MapPoi: a named place of the base map that was tapped. The stand-in map
 * draws no base map, so none is ever tapped; listeners name the type.
 */
public final class MapPoi {
}
