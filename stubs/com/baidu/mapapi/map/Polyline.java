package com.baidu.mapapi.map;

/**
 * Stand-in for Baidu's Polyline overlay (the project draws none; listeners name the type).
 */
public final class Polyline extends Overlay {
}
