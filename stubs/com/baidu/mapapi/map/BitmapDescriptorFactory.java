package com.baidu.mapapi.map;

/**
 * Stand-in for Baidu's BitmapDescriptorFactory.
 */
public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
