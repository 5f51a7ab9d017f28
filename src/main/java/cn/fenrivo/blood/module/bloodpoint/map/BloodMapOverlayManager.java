/*
 * Turns station point models into Baidu map markers and keeps track of which marker is
 * highlighted. addStationList converts each model with stationPointModelToMarkerOptions, which
 * stores the whole model as JSON in the marker's extra bundle under FLAG.
 * getMarkerToStationPointModel parses that JSON back, so click handling and lookups can recover
 * the model from the marker alone. The constructor registers the manager as the map's marker click
 * listener. onMarkerClick forwards the tap to the optional callback, then markOverlay swaps icons:
 * the marker held in mLastPoint goes back to its default icon and the new one gets the selected
 * icon.
 */
package cn.fenrivo.blood.module.bloodpoint.map;

import android.os.Bundle;
import android.text.TextUtils;

import cn.fenrivo.blood.module.common.map.MapIconType;
import cn.fenrivo.blood.module.common.map.StationPointModel;
import cn.fenrivo.widget.baidumap.overlayutil.OverlayManager;
import cn.fenrivo.widget.utils.StringUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BloodMapOverlayManager extends OverlayManager {

    /**
     * 献血车
     */
    public static final String MARK_CARD = "献血车";
    /**
     * 献血屋
     */
    public static final String MARK_HOME = "献血屋";
    /**
     * 中心血站
     */
    public static final String MARK_STATION_CENTER = "中心血站";
    /**
     * 血液中心
     */
    public static final String MARK_STATION = "血液中心";

    /**
     * Bundle key under which every marker carries its model's JSON; the writer in
     * stationPointModelToMarkerOptions and the reader in getMarkerToStationPointModel must use the
     * same key.
     */
    private final String FLAG = "FLAG";
    /**
     * Rebuilt from scratch by each addStationList call, so it only ever holds the options of the
     * most recent list.
     */
    private List<OverlayOptions> mOverlayOptions = new ArrayList<>();
    /**
     * Lists stored by the caller's tag; adding again with the same tag replaces the earlier list.
     */
    private Map<Object, List<StationPointModel>> mStationListMap = new HashMap<>();
    /**
     * Marker currently shown with the selected icon; null until the first markOverlay call.
     */
    private Marker mLastPoint;
    private static final Object lock = new Object();


    /**
     * Optional listener; onMarkerClick checks it for null before calling it.
     */
    private BloodMapOverlayManagerMarkerClick mBloodMapOverlayManagerMarkerClick;

    public void setmBloodMapOverlayManagerMarkerClick(BloodMapOverlayManagerMarkerClick mBloodMapOverlayManagerMarkerClick) {
        this.mBloodMapOverlayManagerMarkerClick = mBloodMapOverlayManagerMarkerClick;
    }

    public interface BloodMapOverlayManagerMarkerClick {
        void onMarkerClick(Marker p);
    }


    /**
     * 给地图添加OverlayManager对象，才能进行地图点的各种处理
     *
     * @param baiduMap
     */
    public BloodMapOverlayManager(BaiduMap baiduMap) {
        super(baiduMap);
        // Without this registration, taps on markers would never reach onMarkerClick below.
        baiduMap.setOnMarkerClickListener(this);
    }


    @Override
    public List<OverlayOptions> getOverlayOptions() {
        // Returns the live list rather than a copy, so it reflects the latest addStationList call.
        return mOverlayOptions;
    }


    public void addStationList(Object tag, List<StationPointModel> customerList) {
        synchronized (this) {
            // A null or empty list returns before anything is cleared, so the previous overlay
            // options stay in place.
            if (customerList == null || customerList.isEmpty()) {
                return;
            }
            synchronized (this) {
                mOverlayOptions.clear();
                for (StationPointModel stationPointModel : customerList) {
                    MarkerOptions markerOptions = stationPointModelToMarkerOptions(stationPointModel);
                    mOverlayOptions.add(markerOptions);
                }
                // The list is stored before addToMapKeepOld so it is already present under the
                // same tag when that call runs.
                mStationListMap.put(tag, customerList);
                addToMapKeepOld(tag);
            }
        }
    }


    public MarkerOptions stationPointModelToMarkerOptions(StationPointModel place) {
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        // The model is serialized before the location check, but it is only attached to the marker
        // when a position exists.
        String data = gson.toJson(place);
        bundle.putString(FLAG, data);
        LatLng latlng = place.getLatLng();
        if (latlng == null) {
            // Points without coordinates produce no options; the caller receives null.
            return null;
        }
        BitmapDescriptor bitmap = getBitmap(place, true);
        return new MarkerOptions().position(latlng)
                .icon(bitmap).title(place.getPointName())
                .extraInfo(bundle).animateType(MarkerOptions.MarkerAnimateType.grow)
                .period(40).perspective(true);

    }

    /**
     * Scans the markers inside the map's status limit, decodes each one and compares it with
     * place.equals. The last match wins, and the result is null when nothing matches.
     */
    public Marker getMapMarker(StationPointModel place) {
        Marker mMarker = null;
        LatLngBounds bounds = mBaiduMap.getMapStatusLimit();
        List<Marker> markers = mBaiduMap.getMarkersInBounds(bounds);
        for (Marker marker : markers) {
            StationPointModel data = getMarkerToStationPointModel(marker);
            if (place.equals(data)) {
                mMarker = marker;
            }
        }
        return mMarker;
    }

    /**
     * Picks the icon type from the text type first, by substring in the order car, home, station,
     * station centre; for example, any text containing MARK_CARD gives icon 2. If the text is
     * empty, it compares the integer type with the MapIconType constants. Zero or no match falls
     * back to icon 1. isDefault chooses between the default and the selected variant of that type.
     */
    private BitmapDescriptor getBitmap(StationPointModel place, boolean isDefault) {
        MapIconType mapIconType;
        if (!StringUtils.isEmpty(place.getPointType())) {
            if (place.getPointType().contains(MARK_CARD)) {
                mapIconType = MapIconType.getMapIconType(2);

            } else if (place.getPointType().contains(MARK_HOME)) {
                mapIconType = MapIconType.getMapIconType(3);

            } else if (place.getPointType().contains(MARK_STATION)) {
                mapIconType = MapIconType.getMapIconType(4);

            } else if (place.getPointType().contains(MARK_STATION_CENTER)) {
                mapIconType = MapIconType.getMapIconType(4);

            } else {
                mapIconType = MapIconType.getMapIconType(1);
            }
        } else {
            // A type value of 0 means no type, so it skips the comparisons and uses icon 1.
            if (place.getPointTypeInt() != 0) {
                if (place.getPointTypeInt() == MapIconType.MARK_CAR.getType()) {
                    mapIconType = MapIconType.getMapIconType(2);
                } else if (place.getPointTypeInt() == MapIconType.MARK_HOME.getType()) {
                    mapIconType = MapIconType.getMapIconType(3);
                } else if (place.getPointTypeInt() == MapIconType.MARK_STATION.getType()) {
                    mapIconType = MapIconType.getMapIconType(4);
                } else {
                    mapIconType = MapIconType.getMapIconType(1);
                }
            } else {
                mapIconType = MapIconType.getMapIconType(1);
            }

        }
        BitmapDescriptor bitmapDescriptor;
        if (isDefault) {
            bitmapDescriptor = mapIconType.getDefaultIcon();
        } else {
            bitmapDescriptor = mapIconType.getSelectedIcon();
        }
        return bitmapDescriptor;
    }


    /**
     * Returns null for a null marker or an empty payload. Otherwise it returns a freshly parsed
     * model, so changes to it do not affect the marker.
     */
    public StationPointModel getMarkerToStationPointModel(Marker marker) {
        StationPointModel data = null;
        if (marker != null) {
            String gdata = marker.getExtraInfo().getString(FLAG);
            if (!TextUtils.isEmpty(gdata)) {
                Gson gson = new Gson();
                data = gson.fromJson(gdata, StationPointModel.class);
            }
        }
        return data;
    }


    /**
     * marker点被点击时回调的方法
     *
     * @param marker
     * @return
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {
        if (mBloodMapOverlayManagerMarkerClick != null) {
            mBloodMapOverlayManagerMarkerClick.onMarkerClick(marker);
        }
        // The callback runs before the icon swap, so it sees the marker still carrying its
        // previous icon.
        markOverlay(marker);
        return false;
    }

    /**
     * polyline被点击时回调的方法
     *
     * @return
     */
    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }


    /**
     * Restores the previous marker before mLastPoint is overwritten; in the reverse order the old
     * marker would keep its selected icon. Tapping the same marker twice restores it and then
     * selects it again, so it ends up selected.
     */
    public void markOverlay(Marker marker) {
        // 上一个选中点恢复默认图标
        if (mLastPoint != null) {
            StationPointModel data = getMarkerToStationPointModel(mLastPoint);
            BitmapDescriptor bitmapD = getBitmap(data, true);
            mLastPoint.setIcon(bitmapD);
        }
        mLastPoint = marker;
        //更改图标
        StationPointModel data = getMarkerToStationPointModel(marker);
        BitmapDescriptor bitmapD = getBitmap(data, false);
        marker.setIcon(bitmapD);
    }

}
