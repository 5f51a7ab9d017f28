package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu's BaiduMap controller (the map SDK is not served): keeps the overlays put on
 * the map and its status (centre, zoom), calls the listeners as the map is moved or tapped, and
 * has its MapView draw the markers.
 */
public class BaiduMap {
    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 21;
    /** Reason given for status changes made by the app's code. */
    public static final int REASON_DEVELOPER_ANIMATION = 3;
    public static final int REASON_GESTURE = 1;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    // Baidu's default view: Beijing, zoom 12
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    private LatLngBounds statusLimit;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private boolean loaded;
    private OnMapClickListener mapClickListener;
    private OnMapLoadedCallback mapLoadedCallback;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public final Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        redraw();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
        redraw();
    }

    public final void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        redraw();
    }

    /** The markers on the map whose position lies inside bounds. */
    public final List<Marker> getMarkersInBounds(LatLngBounds bounds) {
        List<Marker> markers = new ArrayList<>();
        if (bounds == null) {
            return markers;
        }
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker && bounds.contains(((Marker) overlay).position)) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    List<Overlay> getOverlays() {
        return overlays;
    }

    public final MapStatus getMapStatus() {
        return status;
    }

    /** The region the map may show: the whole world unless limited. */
    public final LatLngBounds getMapStatusLimit() {
        if (statusLimit == null) {
            return new LatLngBounds.Builder().include(new LatLng(90, 180)).include(new LatLng(-90, -180)).build();
        }
        return statusLimit;
    }

    public final void setMapStatusLimits(LatLngBounds bounds) {
        // These bounds only feed getMapStatusLimit; changeStatus does not keep the centre inside
        // them, unlike the SDK, which stops the map at its limits.
        statusLimit = bounds;
    }

    public final void setMapStatus(MapStatusUpdate update) {
        if (update != null) {
            changeStatus(update.apply(status, view.getWidth(), view.getHeight()), REASON_DEVELOPER_ANIMATION);
        }
    }

    /** Moves at once; the stand-in does not animate. */
    public final void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    /**
     * Each change, even a finished drag, fires start, one change and finish at once; the SDK
     * reports onMapStatusChange repeatedly while the map moves.
     */
    void changeStatus(MapStatus next, int reason) {
        if (next == null || next.target == null) {
            return;
        }
        MapStatus previous = status;
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(previous);
            statusChangeListener.onMapStatusChangeStart(previous, reason);
        }
        status = next;
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(next);
            statusChangeListener.onMapStatusChangeFinish(next);
        }
        redraw();
    }

    public final Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }

    /** No info window is ever shown by the stand-in. */
    public final void hideInfoWindow() {
    }

    /**
     * Stored only: no location layer is ever drawn, unlike the SDK, which shows the user's
     * position when this is enabled and location data is given.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
    }

    public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    void onLoaded() {
        if (!loaded) {
            loaded = true;
            if (mapLoadedCallback != null) {
                mapLoadedCallback.onMapLoaded();
            }
        }
    }

    /** A tap at view pixel (x, y): the topmost marker there, else the map itself. */
    void onTap(int x, int y) {
        Marker marker = view.markerAt(x, y);
        if (marker != null) {
            if (markerClickListener != null) {
                markerClickListener.onMarkerClick(marker);
            }
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(getProjection().fromScreenLocation(new Point(x, y)));
        }
    }

    void redraw() {
        view.invalidate();
    }
}
