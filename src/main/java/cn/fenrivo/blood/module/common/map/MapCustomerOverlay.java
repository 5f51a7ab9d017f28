package cn.fenrivo.blood.module.common.map;

import cn.fenrivo.widget.baidumap.overlayutil.OverlayManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;

import java.util.ArrayList;
import java.util.List;

/**
 * The overlay manager of MapActivity's map. MapActivityViewModel adds its own position marker
 * directly, so this manager has no options of its own to draw.
 */
public class MapCustomerOverlay extends OverlayManager {

    public MapCustomerOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        return new ArrayList<>();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
