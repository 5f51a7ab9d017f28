package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * Stand-in for Baidu's MapStatusUpdate: a change of centre/zoom, or a region to fit in the view.
 */
public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        this.status = status;
        this.bounds = bounds;
    }

    /** The status the map has after this update, for a view of width x height pixels. */
    MapStatus apply(MapStatus current, int width, int height) {
        if (status != null) {
            LatLng target = status.target != null ? status.target : current.target;
            float zoom = Float.isNaN(status.zoom) ? current.zoom : status.zoom;
            return new MapStatus(target, zoom);
        }
        if (bounds != null) {
            float zoom = BaiduMap.MAX_ZOOM;
            if (width > 0 && height > 0) {
                // the largest zoom at which the whole region still fits
                while (zoom > BaiduMap.MIN_ZOOM) {
                    double ppd = Projection.pixelsPerDegree(zoom);
                    double w = (bounds.northeast.longitude - bounds.southwest.longitude) * ppd;
                    double h = (Projection.mercator(bounds.northeast.latitude)
                            - Projection.mercator(bounds.southwest.latitude)) * ppd;
                    if (w <= width && h <= height) {
                        break;
                    }
                    zoom--;
                }
            }
            return new MapStatus(bounds.getCenter(), zoom);
        }
        return current;
    }
}
