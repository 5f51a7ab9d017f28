/*
 * Turns lists of blood-collection point models into Baidu map markers and switches a marker's icon
 * when it is tapped. Callers register lists under an arbitrary tag through setStationPointModel or
 * addStationList; the list is kept in stationListMap and handed to the inherited OverlayManager
 * methods, which draw it. getOverlayOptions builds marker options only from the list stored under
 * lastTag. getMarkerOptions stores each model in the marker's extra Bundle under FLAG, and
 * onMarkerClick reads it back from there. On a tap, every marker in the map's status-limit bounds
 * gets its default icon back, the tapped one gets its selected icon, and the registered listener
 * receives the model.
 */
package cn.fenrivo.widget.baidumap;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.fenrivo.blood.module.common.map.MapIconType;
import cn.fenrivo.blood.module.common.map.StationPointModel;
import cn.fenrivo.widget.baidumap.overlayutil.OverlayManager;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 百度地图辅助类：标记
 * 
 */
public class CustomerOverlay extends OverlayManager {
	/**
	 * Bundle key shared by getMarkerOptions, which writes the model, and onMarkerClick, which
	 * reads it back.
	 */
	private final String FLAG = "place";
	private BaiduMap mBaiduMap;
	private Context context;

	/**
	 * Keyed by the caller's tag, so a second list under the same tag replaces the first; lastTag
	 * is set only by addStationList and picks the list getOverlayOptions draws.
	 */
	private Map<Object, List<StationPointModel>> stationListMap; // 血站列表
	// key：tag,value：StationPointModel
	public Object lastTag;

	private TextView infoTextView;

	/**
	 * May stay null; onMarkerClick checks for null before calling it.
	 */
	private IonMarkerClickListener onMarkerClickListener;

	/**
	 * Icons are chosen by substring: a point type containing one of these texts gets the matching
	 * icon, tested in the order card, home, station, center.
	 */
	public final static String MARK_STATION = "血液中心";
	public final static String MARK_STATION_CENTER = "中心血站";
	public final static String MARK_HOME = "献血屋";
	public final static String MARK_CARD = "献血车";

	/**
	 * Used when the text point type is empty; 0 means no type was given and falls back to icon
	 * type 1.
	 */
	public final static int MARK_STATION_INT = 1;
	public final static int MARK_HOME_INT = 2;
	public final static int MARK_CARD_INT = 3;

	public CustomerOverlay(BaiduMap baiduMap, Context context) {
		super(baiduMap);
		this.mBaiduMap = baiduMap;
		this.context = context;
		stationListMap = new HashMap<Object, List<StationPointModel>>();
	}

	/**
	 * Null or empty lists are ignored, so an existing entry under the tag is kept. Unlike
	 * addStationList this leaves lastTag unchanged.
	 */
	public void setStationPointModel(Object tag, List<StationPointModel> customerList) {
		if (customerList == null || customerList.size() <= 0) {
			return;
		}
		stationListMap.put(tag, customerList);
		addToMap(tag);
	}

	/**
	 * Sets lastTag first, so getOverlayOptions, if the superclass calls it from addToMapKeepOld,
	 * reads this list. Null or empty lists return before lastTag changes.
	 */
	public void addStationList(Object tag, List<StationPointModel> customerList) {
		if (customerList == null || customerList.size() <= 0) {
			return;
		}
		lastTag = tag;
		stationListMap.put(tag, customerList);
		addToMapKeepOld(tag);
	}

	public List<StationPointModel> getStationList(Object tag) {
		return stationListMap.get(tag);
	}

	/**
	 * Returns null both for a null model and, through addToMapModel, whatever that method returns
	 * when getMarkerOptions yields null for a model without coordinates.
	 */
	public Overlay addStation(StationPointModel customer) {
		if (customer == null) {
			return null;
		} else {
			return addToMapModel(getMarkerOptions(customer));
		}
	}

	/**
	 * Drops the tag's model list before asking the superclass to remove the overlays held under
	 * the same tag.
	 */
	public void removeStationListByTag(Object tag) {
		stationListMap.remove(tag);
		removeOverlayByTag(tag);
	}

	/**
	 * Returns false on every path, including the error exits for a missing model, position or
	 * projection.
	 */
	@Override
	public boolean onMarkerClick(final Marker marker) {
		LatLngBounds boundsfinal = mBaiduMap.getMapStatusLimit();
		List<Marker> markerlist = mBaiduMap.getMarkersInBounds(boundsfinal);
		// Resets each marker that carries extra info to its default icon, so at most the tapped
		// marker shows a selected icon afterwards. A non-null Bundle is assumed to hold a model
		// under FLAG.
		for (Marker otherMarrker : markerlist) {
			Bundle extraInfootherMarrker = otherMarrker.getExtraInfo();
			if (extraInfootherMarrker != null) {
				StationPointModel placeOther = (StationPointModel) extraInfootherMarrker.getSerializable(FLAG);
				// A non-empty text type wins over the int type. For example, "献血车点" matches
				// MARK_CARD first and gets icon type 2, even if it also contained another label.
				if (!StringUtils.isEmpty(placeOther.getPointType())) {
					if (placeOther.getPointType().contains(MARK_CARD)) {
						MapIconType miType = MapIconType.getMapIconType(2);
						otherMarrker.setIcon(miType.getDefaultIcon());
					} else if (placeOther.getPointType().contains(MARK_HOME)) {
						MapIconType miType = MapIconType.getMapIconType(3);
						otherMarrker.setIcon(miType.getDefaultIcon());
					} else if (placeOther.getPointType().contains(MARK_STATION)) {
						MapIconType miType = MapIconType.getMapIconType(4);
						otherMarrker.setIcon(miType.getDefaultIcon());
					} else if (placeOther.getPointType().contains(MARK_STATION_CENTER)) {
						MapIconType miType = MapIconType.getMapIconType(5);
						otherMarrker.setIcon(miType.getDefaultIcon());
					} else {
						MapIconType miType = MapIconType.getMapIconType(MARK_STATION_INT);
						otherMarrker.setIcon(miType.getDefaultIcon());
					}
				} else {
					// Int mapping: 3 (card) gives 3 - 1 = 2, 2 (home) gives 3, 1 (station) gives
					// 4, any other non-zero value or 0 gives 1.
					if (placeOther.getPointTypeInt() != 0) {
						if (placeOther.getPointTypeInt() == MARK_CARD_INT) {
							MapIconType miType = MapIconType.getMapIconType(MARK_CARD_INT - 1);
							otherMarrker.setIcon(miType.getDefaultIcon());
						} else if (placeOther.getPointTypeInt() == MARK_HOME_INT) {
							MapIconType miType = MapIconType.getMapIconType(3);
							otherMarrker.setIcon(miType.getDefaultIcon());
						} else if (placeOther.getPointTypeInt() == MARK_STATION_INT) {
							MapIconType miType = MapIconType.getMapIconType(4);
							otherMarrker.setIcon(miType.getDefaultIcon());
						} else {
							MapIconType miType = MapIconType.getMapIconType(MARK_STATION_INT);
							otherMarrker.setIcon(miType.getDefaultIcon());
						}
					} else {
						MapIconType miType = MapIconType.getMapIconType(MARK_STATION_INT);
						otherMarrker.setIcon(miType.getDefaultIcon());
					}
				}
			}
		}
		// The projection is only checked for null here; the method exits before the icon change if
		// it is missing.
		Bundle extraInfo = marker.getExtraInfo();
		if (extraInfo != null) {
			StationPointModel place = (StationPointModel) extraInfo.getSerializable(FLAG);
			if (place == null) {
				LogUtils.e("map CustomerOverlay：place == null");
				return false;
			}
			LatLng latLng = place.getLatLng();
			if (latLng == null) {
				LogUtils.e("map CustomerOverlay：latLng == null");
				return false;
			}
			Projection projection = mBaiduMap.getProjection();
			if (projection == null) {
				LogUtils.e("map CustomerOverlay：projection == null");
				return false;
			}
			// 设置点击的marker为选中状态，颜色发生变化
			BitmapDescriptor markericonSelect = null;
			// Same text and int rules as the reset loop, but takes the selected icon; a
			// center-type text maps to icon type 5 here.
			if (!StringUtils.isEmpty(place.getPointType())) {
				if (place.getPointType().contains(MARK_CARD)) {
					MapIconType miType = MapIconType.getMapIconType(2);
					markericonSelect = miType.getSelectedIcon();
				} else if (place.getPointType().contains(MARK_HOME)) {
					MapIconType miType = MapIconType.getMapIconType(3);
					markericonSelect = miType.getSelectedIcon();
				} else if (place.getPointType().contains(MARK_STATION)) {
					MapIconType miType = MapIconType.getMapIconType(4);
					markericonSelect = miType.getSelectedIcon();
				} else if (place.getPointType().contains(MARK_STATION_CENTER)) {
					MapIconType miType = MapIconType.getMapIconType(5);
					markericonSelect = miType.getSelectedIcon();
				} else {
					MapIconType miType = MapIconType.getMapIconType(MARK_STATION_INT);
					markericonSelect = miType.getSelectedIcon();
				}
			} else {
				if (place.getPointTypeInt() != 0) {
					if (place.getPointTypeInt() == MARK_CARD_INT) {
						MapIconType miType = MapIconType.getMapIconType(MARK_CARD_INT - 1);
						markericonSelect = miType.getSelectedIcon();
					} else if (place.getPointTypeInt() == MARK_HOME_INT) {
						MapIconType miType = MapIconType.getMapIconType(3);
						markericonSelect = miType.getSelectedIcon();
					} else if (place.getPointTypeInt() == MARK_STATION_INT) {
						MapIconType miType = MapIconType.getMapIconType(4);
						markericonSelect = miType.getSelectedIcon();
					} else {
						MapIconType miType = MapIconType.getMapIconType(MARK_STATION_INT);
						markericonSelect = miType.getSelectedIcon();
					}
				} else {
					MapIconType miType = MapIconType.getMapIconType(MARK_STATION_INT);
					markericonSelect = miType.getSelectedIcon();
				}
			}
			// Runs after the reset loop, so the tapped marker's selected icon is not overwritten
			// by its default icon.
			marker.setIcon(markericonSelect);
			// 显示点击地图时的信息
			if (onMarkerClickListener != null) {
				onMarkerClickListener.onMarkerClickShowInfo(place);
			}
		}
		return false;
	}

	@Override
	public boolean onPolylineClick(Polyline onPolyline) {
		return false;
	}

	/**
	 * Builds one marker option per model under lastTag; a null entry comes back from
	 * getMarkerOptions for a model without a LatLng.
	 */
	@Override
	public List<OverlayOptions> getOverlayOptions() {
		List<OverlayOptions> overlayList = new ArrayList<OverlayOptions>();
		List<StationPointModel> customerList = stationListMap.get(lastTag);
		for (StationPointModel place : customerList) {
			overlayList.add(getMarkerOptions(place));
		}
		return overlayList;
	}

	/**
	 * Finds the drawn overlay for a model by searching every tag's list with contains/indexOf,
	 * which use the model's equals. The index from the station list is applied to objectListMap's
	 * list for the same tag, so the two lists must line up entry for entry. A model found under no
	 * tag is drawn as a new marker through addStation.
	 */
	public Overlay getOverlay(StationPointModel model) {
		Object nextTag;
		Object key = null;
		Iterator<Object> it = stationListMap.keySet().iterator();
		List<StationPointModel> stationList;

		while (it.hasNext()) {

			nextTag = it.next();
			stationList = stationListMap.get(nextTag);
			if (stationList.contains(model)) {
				key = nextTag;
				int index = stationList.indexOf(model);
				return objectListMap.get(key).get(index);
			}
		}
		// 地图上没有此marker
		return addStation(model);
	}

	/**
	 * Builds the marker in three steps: the model is packed into a Bundle under FLAG, an icon is
	 * picked from the point type, and position, title, extra info and a grow animation are set.
	 */
	public MarkerOptions getMarkerOptions(StationPointModel place) {
		Bundle extrainfo = new Bundle();
		extrainfo.putSerializable(FLAG, place);

		BitmapDescriptor markerIcon = null;
		// Unlike onMarkerClick, a center-type text maps to icon type 4 here, the same as a
		// station.
		if (!StringUtils.isEmpty(place.getPointType())) {
			if (place.getPointType().contains(MARK_CARD)) {
				MapIconType miType = MapIconType.getMapIconType(2);
				markerIcon = miType.getDefaultIcon();
			} else if (place.getPointType().contains(MARK_HOME)) {
				MapIconType miType = MapIconType.getMapIconType(3);
				markerIcon = miType.getDefaultIcon();
			} else if (place.getPointType().contains(MARK_STATION)) {
				MapIconType miType = MapIconType.getMapIconType(4);
				markerIcon = miType.getDefaultIcon();
			} else if (place.getPointType().contains(MARK_STATION_CENTER)) {
				MapIconType miType = MapIconType.getMapIconType(4);
				markerIcon = miType.getDefaultIcon();
			} else {
				MapIconType miType = MapIconType.getMapIconType(MARK_STATION_INT);
				markerIcon = miType.getDefaultIcon();
			}
		}else {
			if (place.getPointTypeInt() != 0) {
				if (place.getPointTypeInt() == MARK_CARD_INT) {
					MapIconType miType = MapIconType.getMapIconType(MARK_CARD_INT - 1);
					markerIcon = miType.getDefaultIcon();
				} else if (place.getPointTypeInt() == MARK_HOME_INT) {
					MapIconType miType = MapIconType.getMapIconType(3);
					markerIcon = miType.getDefaultIcon();
				} else if (place.getPointTypeInt() == MARK_STATION_INT) {
					MapIconType miType = MapIconType.getMapIconType(4);
					markerIcon = miType.getDefaultIcon();
				} else {
					MapIconType miType = MapIconType.getMapIconType(MARK_STATION_INT);
					markerIcon = miType.getDefaultIcon();
				}
			}else {
				MapIconType miType = MapIconType.getMapIconType(MARK_STATION_INT);
				markerIcon = miType.getDefaultIcon();
			}
		}
		// Without coordinates no marker can be placed, so null is returned after the icon was
		// already chosen; callers must allow for it.
		LatLng latLng = place.getLatLng();
		if (latLng == null)
			return null;
		// The grow animation has period 40 and perspective is on; the title is the point's name.
		return new MarkerOptions().position(latLng).icon(markerIcon).title(place.getPointName())
				.extraInfo(extrainfo).animateType(MarkerOptions.MarkerAnimateType.grow).period(40).perspective(true);
	}

	/**
	 * 定义标记被点击接口
	 */
	public interface IonMarkerClickListener {
		/**
		 * Called after the tapped marker's icon has been switched, with the model read from its
		 * extra info.
		 */
		public void onMarkerClickShowInfo(StationPointModel place);
	}

	/**
	 * Passing null turns off the callback, since onMarkerClick skips a null listener.
	 */
	public void setOnMarkerClickListener(IonMarkerClickListener onMarkerClickListener) {
		this.onMarkerClickListener = onMarkerClickListener;
	}

}
