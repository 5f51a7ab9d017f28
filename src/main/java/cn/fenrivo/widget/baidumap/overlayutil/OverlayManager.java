package cn.fenrivo.widget.baidumap.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts the overlays a subclass describes (getOverlayOptions) on a map and takes them off again.
 * Overlays are kept per tag, in the order of their options (null where an option was null), so
 * objectListMap.get(tag).get(i) is the overlay drawn for the i-th option.
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {

    protected BaiduMap mBaiduMap;
    protected Map<Object, List<Overlay>> objectListMap = new HashMap<>();
    /** Overlays added one by one through addToMapModel. */
    private List<Overlay> mSingleOverlays = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    /** Removes every overlay of this manager, then draws the current options under tag. */
    public final void addToMap(Object tag) {
        removeFromMap();
        drawOptions(tag);
    }

    /** Replaces only the overlays drawn under tag; those of other tags stay. */
    public final void addToMapKeepOld(Object tag) {
        removeOverlayByTag(tag);
        drawOptions(tag);
    }

    private void drawOptions(Object tag) {
        List<OverlayOptions> options = getOverlayOptions();
        List<Overlay> overlays = new ArrayList<>();
        if (options != null) {
            for (OverlayOptions option : options) {
                overlays.add(option == null ? null : mBaiduMap.addOverlay(option));
            }
        }
        objectListMap.put(tag, overlays);
    }

    /** Adds one overlay outside any tag; null when options is null. */
    public final Overlay addToMapModel(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = mBaiduMap.addOverlay(options);
        mSingleOverlays.add(overlay);
        return overlay;
    }

    public final void removeOverlayByTag(Object tag) {
        List<Overlay> overlays = objectListMap.remove(tag);
        if (overlays != null) {
            for (Overlay overlay : overlays) {
                if (overlay != null) {
                    overlay.remove();
                }
            }
        }
    }

    public final void removeFromMap() {
        for (Object tag : new ArrayList<>(objectListMap.keySet())) {
            removeOverlayByTag(tag);
        }
        for (Overlay overlay : mSingleOverlays) {
            overlay.remove();
        }
        mSingleOverlays.clear();
    }

    /** Fits the map to all markers of this manager. */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean any = false;
        List<Overlay> all = new ArrayList<>(mSingleOverlays);
        for (List<Overlay> overlays : objectListMap.values()) {
            all.addAll(overlays);
        }
        for (Overlay overlay : all) {
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
                any = true;
            }
        }
        if (any) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }
}
