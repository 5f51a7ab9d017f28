package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for Baidu's Projection: turns map positions into view pixels and back (spherical
 * Mercator, 256 px world tile at zoom 0, centred on the map status).
 */
public final class Projection {
    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    static double pixelsPerDegree(float zoom) {
        return 256 * Math.pow(2, zoom) / 360.0;
    }

    /** Mercator y of a latitude, in degrees. */
    static double mercator(double latitude) {
        double lat = Math.max(-85, Math.min(85, latitude));
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)));
    }

    public Point toScreenLocation(LatLng point) {
        double ppd = pixelsPerDegree(status.zoom);
        double x = (point.longitude - status.target.longitude) * ppd + width / 2.0;
        double y = (mercator(status.target.latitude) - mercator(point.latitude)) * ppd + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double ppd = pixelsPerDegree(status.zoom);
        double lng = status.target.longitude + (point.x - width / 2.0) / ppd;
        double my = mercator(status.target.latitude) - (point.y - height / 2.0) / ppd;
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(Math.toRadians(my))) - Math.PI / 2);
        return new LatLng(lat, lng);
    }
}
