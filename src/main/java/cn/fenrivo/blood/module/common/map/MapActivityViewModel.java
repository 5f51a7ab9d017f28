/*
 * Holds the map state for the map screen: the point type and the station point or points passed in
 * by the activity, plus observable fields that the layout binds to. initMapViewModel has to run
 * after setmMapActivityBinding, because it takes the MapView from the binding and builds the
 * BaiduMap and overlay helper from it. locationSuccess and toMoveStation use mBaiduMap, so they
 * depend on that setup. Placing the user's position marker replaces any earlier one and then
 * animates the camera to that position.
 */
package cn.fenrivo.blood.module.common.map;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.fenrivo.blood.MapActivityBinding;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.widget.baidumap.ZoomLevel;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class MapActivityViewModel extends BaseViewModel {
    private MapActivityBinding mMapActivityBinding;
    //地图控制器
    private BaiduMap mBaiduMap;
    //地图视图控制器
    private MapView mBaidumapView;
    //覆盖物控制器
    private MapCustomerOverlay mMapCustomerOverlay;
    private int mPointType = -1;
    private static final ZoomLevel mLocationLevel = ZoomLevel.LEVEL13;
    private static final ZoomLevel mMarkStationLevel = ZoomLevel.LEVEL13;
    //小蓝点
    private Marker mPositionMarker;
    /**
     * Only setmStationPointModel sets this field; setting a list leaves it unchanged.
     */
    public ObservableField<StationPointModel> mMapShowData = new ObservableField<StationPointModel>();
    public ObservableBoolean isShowInfo = new ObservableBoolean(false);
    private StationPointModel mStationPointModel;
    private ArrayList<StationPointModel> mStationPointModels;
    public MapActivityViewModel(Context context) {
        super(context, false);
    }

    public void setmMapActivityBinding(MapActivityBinding mMapActivityBinding) {
        this.mMapActivityBinding = mMapActivityBinding;
    }

    public void setmPointType(int mPointType) {
        this.mPointType = mPointType;
    }

    public void setmStationPointModel(StationPointModel mStationPointModel) {
        this.mStationPointModel = mStationPointModel;
        // Publishing the single point here updates any bound views; the list setter only stores
        // its list.
        mMapShowData.set(mStationPointModel);
    }

    public void setmStationPointModels(ArrayList<StationPointModel> mStationPointModels) {
        this.mStationPointModels = mStationPointModels;
    }

    public void initMapViewModel(){
        mBaidumapView = mMapActivityBinding.baidumapView;
        mBaiduMap = mBaidumapView.getMap();
        mMapCustomerOverlay = new MapCustomerOverlay(mBaiduMap);
    }
    private void locationSuccess(LatLng myPosition) {
        MarkerOptions option = new MarkerOptions().position(myPosition)
                .icon(MapIconType.MY_LOCATION.getDefaultIcon()).perspective(true).visible(true);
        // Only the first location fix gets the drop animation with period 3. Each later fix
        // removes the old marker before adding the new one, so one position marker is shown at a
        // time.
        if (mPositionMarker == null) {
            option.animateType(MarkerOptions.MarkerAnimateType.drop).period(3);
        } else {
            mPositionMarker.remove();
        }
        mPositionMarker = (Marker) mBaiduMap.addOverlay(option);
        // Both zoom constants are ZoomLevel.LEVEL13, so the zoom is the same whichever branch
        // runs.
        if(isShowInfo.get()){
            toMoveStation(myPosition,mMarkStationLevel.getLevel());
        }else {
            toMoveStation(myPosition,mLocationLevel.getLevel());
        }
    }
    /**
     * 把地图调整到对应的程度如果没有提供的经纬度就不会调整
     * @param latlng 目标经纬度
     * @param level  地图显示等级
     */
    private void toMoveStation(LatLng latlng, float level) {
        // A null target skips the move and leaves the camera where it is.
        if(latlng!=null){
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latlng).zoom(level).build()));
        }
    }
}
