/*
 * Shows blood-donation stations on a Baidu map in one of four modes, chosen by the "STATE" extra:
 * picking a station to hand back, showing one station, showing a list of appointment stations
 * passed in as shared data, or free browsing (no extras) with location and stations loaded by
 * radius. onCreate runs init, then initState, builds the map page, adds a list page in list and
 * browse modes, and finally wires listeners in initEvent. The view model holds the shared
 * observable state: selected station, info-card flag, place list and search results.
 * CustomerOverlay draws and groups the markers. Fetched stations arrive through SuccessCallback,
 * and onMapLoaded places any preset stations once the map can draw.
 */
package cn.fenrivo.blood.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.BaiduMapBinding;
import cn.fenrivo.blood.BaiduStationsBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.model.AppointmentMyDetailModel;
import cn.fenrivo.blood.model.AppointmentStationDetailModel;
import cn.fenrivo.blood.model.BloodPointDetailModel;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.blood.viewmodel.BloodMapViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.widget.baidumap.BaiduMapUtils;
import cn.fenrivo.widget.baidumap.CustomerOverlay;
import cn.fenrivo.widget.baidumap.LocationModel;
import cn.fenrivo.widget.baidumap.StationPointModel;
import cn.fenrivo.widget.baidumap.ZoomLevel;
import cn.fenrivo.blood.activity.base.OnResultActivity;
import cn.fenrivo.widget.utils.DataUtils;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;
import cn.fenrivo.widget.utils.UMengUtils;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.umeng.socialize.media.UMImage;

import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.List;

/**
 * 献血点地图
 * 包含百度地图
 */
public class BloodMapActivity extends BaseHeaderViewPagerActivity implements IactionListener, BaiduMap.OnMapLoadedCallback, BaiduMap.OnMapClickListener {

    /**
     * Mode codes read from the "STATE" extra and compared in initState, onCreate and onMapLoaded;
     * 0 (no extras) means browse mode.
     */
    public final static int SELECT_STATION_SUPPORT_ACTIVITY = 10;
    public final static int SHOW_STATION_SUPPORT_ACTIVITY = 11;
    public final static int SHOW_STATIONLIST_SUPPORT_ACTIVITY = 12;
    /**
     * Extra key for the station detail model shown in SHOW_STATION_SUPPORT_ACTIVITY mode.
     */
    public final static String STATION_MODEL = "support_model";

    private BloodMapViewModel bloodMapViewModel;

    private BaiduMapBinding baiduMapBinding;
    private BaiduStationsBinding baiduStationsBinding;

    /**
     * Used only to read the last location cached under "location" when location permission is
     * denied.
     */
    private SPUtils spUtils = new SPUtils();

    /**
     * Station for single-station mode, built in initState and marked in onMapLoaded; it stays null
     * if the extra is neither accepted detail type.
     */
    private StationPointModel supportPointModel;

    private MapView mapView;
    private RecyclerView rightRV;

    private BaiduMap baiduMap;
    private BaiduMapUtils baiduUtils;
    private LocationClient locationClient;
    /**
     * Created in initLeftView, which must run before initEvent registers it as the map's marker
     * click listener.
     */
    private CustomerOverlay customerOverlay = null;
    /**
     * Current my-location marker; while it is null the next fix drops in with an animation,
     * otherwise the old marker is removed first.
     */
    private Marker positionMarker;
    private LatLng myPosition;

    private Bundle bun;
    private boolean isRequestLocation = false;

    /**
     * Static, so its value carries over between instances; kilometres, recomputed after each map
     * gesture in browse mode.
     */
    private static int radius = 20;// 搜索半径

    /**
     * Request code for the search screen, matched in onActivityResult.
     */
    private final int BAIDUMAP_SEARCH = 100;
    private BaiduMap.OnMapStatusChangeListener mapMoveChangeListener;
    /**
     * Left at 0 when the intent has no extras; initEvent installs the radius listener only in that
     * case.
     */
    private Integer activity_state = 0;

    /**
     * Both levels are LEVEL13, so the two branches in locationSuccess currently zoom to the same
     * level.
     */
    private final static ZoomLevel locationLevel = ZoomLevel.LEVEL13;
    private final static ZoomLevel markStationLevel = ZoomLevel.LEVEL13;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_header_viewpager_twobutton_head);
        // init must come first because initState writes into the view model it creates.
        init();
        // initState sets activity_state, which the page choices below and initEvent depend on.
        initState();
        // 地图显示
        initLeftView();
        // 列表显示
        if (activity_state == SHOW_STATION_SUPPORT_ACTIVITY || activity_state == SELECT_STATION_SUPPORT_ACTIVITY) {
            //单个站点和选择站点时不需要切换开关
        } else {
            initRightView();
        }
        // Runs after initLeftView because it registers listeners on baiduMap and customerOverlay.
        initEvent();

        if (activity_state == SHOW_STATION_SUPPORT_ACTIVITY
                || activity_state == SELECT_STATION_SUPPORT_ACTIVITY) {
            initBaseActivitySingle("地图", baiduMapBinding.getRoot());
        } else {
            initBaseActivity("地图", "列表", baiduMapBinding.getRoot(), baiduStationsBinding.getRoot(), true, 0);
        }
    }

    private void initLeftView() {
        // Binds the map page to the same view model as the list page, so both show the same
        // observable state.
        baiduMapBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_baidumap, null, true);
        baiduMapBinding.setBaiduViewModel(bloodMapViewModel);

        mapView = baiduMapBinding.baidumapView;
        baiduMap = mapView.getMap();

        customerOverlay = new CustomerOverlay(baiduMap, gContext);

        // 设置模式
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null));
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
    }

    private void initRightView() {
        baiduStationsBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_baidumap_list, null, true);
        baiduStationsBinding.setBaiduViewModel(bloodMapViewModel);

        rightRV = baiduStationsBinding.baidumapListRecyclerview;
        rightRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * 初始化参数
     */
    private void init() {
        bloodMapViewModel = new BloodMapViewModel(gContext);
        baiduUtils = new BaiduMapUtils(gContext);
        locationClient = baiduUtils.getLocationClient();
    }

    /**
     * 状态判断：1·SELECT_STATION——点此处按钮选择本地区。2·SHOW_STATION_SUPPORT_ACTIVITY——
     * 显示点1-单点。3·SHOW_STATIONLIST_SUPPORT_ACTIVITY——显示点2-预约列表
     */
    private void initState() {

        // When extras exist, location is not requested automatically; only browse mode does that
        // in the else branch.
        bun = getIntent().getExtras();
        if (bun != null) {
            // The mode integer is cast directly from the extra and drives the switch below.
            activity_state = (Integer) bun.get("STATE");
            switch (activity_state) {
                // 状态2单点显示置于地图中心。状态1点击本地区返回该集合
                case SELECT_STATION_SUPPORT_ACTIVITY:
                    // isSupportSelect makes goOrSelect return the chosen station instead of
                    // starting navigation.
                    bloodMapViewModel.isSupportSelect.set(true);
                    bloodMapViewModel.isShowSearch = false;
                    break;
                case SHOW_STATION_SUPPORT_ACTIVITY:
                    Object supportModel = bun.get(STATION_MODEL);
                    if (supportModel instanceof AppointmentStationDetailModel) {
                        // Copies matching fields from the detail model into a StationPointModel;
                        // the service time is set by hand because each source type names it
                        // differently.
                        supportPointModel = DataUtils.getTargetModel(StationPointModel.class,
                                ((AppointmentStationDetailModel) supportModel));
                        supportPointModel.service = ((AppointmentStationDetailModel) supportModel).getServiceTimeOfweek();
                    } else if (supportModel instanceof AppointmentMyDetailModel) {
                        supportPointModel = DataUtils.getTargetModel(StationPointModel.class,
                                ((AppointmentMyDetailModel) supportModel));
                        supportPointModel.service = ((AppointmentMyDetailModel) supportModel).service;
                    }
                    bloodMapViewModel.isShowSearch = false;
                    break;
                case SHOW_STATIONLIST_SUPPORT_ACTIVITY:// 状态3显示预约列表
                    // Reads the list handed over through shared transport data; onDestroy clears
                    // it, so a later screen does not see the same list.
                    Object object = appContext.getTransportData();
                    if (object != null && object instanceof ObservableList) {
                        bloodMapViewModel.isSupportShowList = true;
                        ObservableList<BloodPointDetailModel> bloodAppointList = (ObservableList<BloodPointDetailModel>) object;
                        for (BloodPointDetailModel model : bloodAppointList) {
                            StationPointModel pointModel = DataUtils.getTargetModel(StationPointModel.class, model);
                            // Items the conversion returns as null are skipped rather than added
                            // to placeList.
                            if (pointModel != null) {
                                pointModel.service = model.serviceTimeOfweek;
                                bloodMapViewModel.placeList.add(pointModel);
                            }
                        }
                    }
                    break;
            }
        } else {
            // Browse mode: ask for location permission, and on grant start locating.
            firstRequestLocation();
        }
    }

    /**
     * Puts a marker at the fix and animates the camera to it; a fix replaces the previous marker
     * instead of adding another.
     */
    private void locationSuccess(LatLng latlng) {
        MarkerOptions option = new MarkerOptions().position(latlng)
                .icon(customerOverlay.bitmapMyLocation).perspective(true).visible(true);
        if (positionMarker == null) {
            option.animateType(MarkerOptions.MarkerAnimateType.drop).period(4);
        } else {
            positionMarker.remove();
        }
        positionMarker = (Marker) baiduMap.addOverlay(option);
        // With a station info card open, markStationLevel is used; otherwise locationLevel.
        if (bloodMapViewModel.isShowInfo.get()) {
            toMoveStation(latlng, markStationLevel.getLevel());
        } else {
            toMoveStation(latlng, locationLevel.getLevel());
        }
    }

    private void initEvent() {
        bloodMapViewModel.setActionListener(this);

        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.setOnMarkerClickListener(customerOverlay);

        // 点击marker显示站点信息
        customerOverlay.setOnMarkerClickListener(new CustomerOverlay.IonMarkerClickListener() {
            @Override
            public void onMarkerClickShowInfo(StationPointModel place) {
                // Centres on the tapped station but keeps the current zoom, then opens its info
                // card through the view model.
                toMoveStation(place.getLatLng(), baiduMap.getMapStatus().zoom);
                bloodMapViewModel.selectStation.set(place);
                bloodMapViewModel.isShowInfo.set(true);
            }
        });

        baiduUtils.setOnLocationSuccess(new BaiduMapUtils.ILocationListener() {
            @Override
            public void onReceiveLocation(LocationModel location) {
                // Failed fixes are ignored, so myPosition keeps the last successful fix.
                if (location.isSuccess) {// 定位成功开启定位模式
                    myPosition = location.getLatlng();
                    locationSuccess(myPosition);// 滑动到定位位置并加载定位maker
                }
            }
        });

        // 地图缩放、移动时获取搜索半径
        if (activity_state == 0) {
            mapMoveChangeListener = new BaiduMap.OnMapStatusChangeListener() {

                /**
                 * 记录移动开始结束点，计算搜索半径起始点
                 */
                LatLng startLng;
                int preRadius;

                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus) {
                    startLng = mapStatus.target;
                    // Start radius in km for the truncated starting zoom, never below 20; for
                    // example zoom 12.7 uses level 12's distance, raised to 20 if smaller.
                    preRadius = Math.max(ZoomLevel.getLevel((int) mapStatus.zoom).getDistance_KM(), 20);
                }

                @Override
                public void onMapStatusChange(MapStatus mapStatus) {
                }

                /**
                 * 缩放结束确定缩放比例
                 * 搜索半径：缩放-前后的-较大值-*-移动-开始结束点-的距离
                 * @param mapStatus 地图状态
                 */
                @Override
                public void onMapStatusChangeFinish(MapStatus mapStatus) {
                    // The new radius is the larger of the end zoom's distance and the start
                    // radius, so zooming in never shrinks the search below the starting value.
                    radius = Math.max(ZoomLevel.getLevel((int) mapStatus.zoom).getDistance_KM(), preRadius);
                    LogUtils.i("devlog_radius_after" + radius);

                    // DistanceUtil returns metres; dividing by 1000 gives km to compare with the
                    // km radius.
                    double r = DistanceUtil.getDistance(startLng, mapStatus.target) / 1000;
                    LogUtils.i("devlog_radius_" + r);
                    // Stations reload only when the centre moved at least twice the start radius:
                    // with preRadius 20, a 40 km pan fetches within radius*3 (60 km if radius is
                    // 20), while a 30 km pan fetches nothing.
                    if (r >= preRadius * 2) {
                        // 最多显示三个半径数据
                        bloodMapViewModel.getBloodStation(mapStatus.target, radius * 3);
                    }
                }
            };
            baiduMap.setOnMapStatusChangeListener(mapMoveChangeListener);
        }
    }

    /**
     * 跳转搜索界面
     * @param v view
     */
    public void toSearchActivity(View v) {
        // Opens the search screen only when placeList has entries; the result returns to
        // onActivityResult under BAIDUMAP_SEARCH.
        if (bloodMapViewModel.placeList.size() > 0) {
            Intent intent = new Intent(mContext, BaiduMapSearchActivity.class);
            startActivityForResult(intent, BAIDUMAP_SEARCH);
        }
    }

    /**
     * 定位请求
     * @param v view
     */
    public void requestLocation(View v) {
        getPermission(new OnResultActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                // Removes the old marker before asking for a fresh fix; the field is not cleared,
                // so the next fix skips the drop animation.
                isRequestLocation = true;
                if (positionMarker != null) {
                    positionMarker.remove();
                }
                baiduUtils.getLocation();
            }
        }, 200, P_LocationGroup);
    }

    /**
     * 打电话(All)
     * @param v view
     */
    public void callPhone(View v) {
        appContext.displayDialog(mContext, null, "确认拨打电话？", "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the station in the open info card, so selectStation is expected to be set
                // when this button is visible.
                call(bloodMapViewModel.selectStation.get().contact);
            }
        }, null);
    }

    /**
     * 打电话(List)
     * @param v view
     */
    public void itemCall(View v) {
        // The view tag holds the item's index in searchResultList.
        final StationPointModel item = bloodMapViewModel.searchResultList.get((Integer) v.getTag());
        appContext.displayDialog(mContext, null, "确认拨打电话？", "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call(item.contact);
            }
        }, null);
    }

    private void call(String callNum) {
        if (!StringUtils.isEmpty(callNum)) {
            Intent mIntent = new Intent(Intent.ACTION_CALL);
            // Dashes are stripped, so "010-1234" becomes "tel:0101234".
            mIntent.setData(Uri.parse("tel:" + callNum.replaceAll("-", "")));
            // Without CALL_PHONE granted the call is silently skipped.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mContext.startActivity(mIntent);
        }
    }

    /**
     * 跳转
     * @param v view
     */
    public void itemPosition(View v) {
        StationPointModel item = bloodMapViewModel.searchResultList.get((Integer) v.getTag());
        // Jumps to the list item's station on the map at the station zoom level.
        toMarkStation(item, markStationLevel.getLevel());
    }

    /**
     * 分享
     * @param v view
     */
    public void itemShare(View v) {
        StationPointModel item = bloodMapViewModel.searchResultList.get((Integer) v.getTag());
        // Shares the service text and the city + area + point name with the fixed map share URL
        // and app icon.
        UMengUtils.share(this, item.service, item.city
                + item.area + item.pointName, URLs.MAPSHAREURL, new UMImage(mContext, AppConfig.APPICON));
    }

    /**
     * 两个按钮功能：去哪儿/选择本区
     * @param v view
     */
    public void goOrSelect(View v) {
        // Select mode returns "city-pointName" under "districtANDpointname" with RESULT_OK and
        // closes the screen through AppManager.
        if (bloodMapViewModel.isSupportSelect.get()) {
            Intent intent = new Intent();
            StationPointModel pointModel = bloodMapViewModel.selectStation.get();
            intent.putExtra("districtANDpointname", pointModel.city + "-" + pointModel.pointName);
            setResult(RESULT_OK, intent);
            AppManager.getAppManager().finishActivity();
        } else {// 需安装百度地图，未安装时提示
            // Navigation mode does nothing when no station is selected.
            StationPointModel selectStation = bloodMapViewModel.selectStation.get();
            if (selectStation != null) {
                if (selectStation.coordinate == null) {
                    ToastUtils.showToast(gContext, "无法获取当前位置的坐标", 1);
                } else {
                    Intent intent;
                    try {
                        // 去哪儿
                        intent = Intent.getIntent("intent://map/marker?location=" + selectStation.getLatitude() + "," + selectStation.getLongitude()
                                + "&title=" + selectStation.pointName.trim() + "&content=" + selectStation.area + selectStation.pointName
                                + "&src=sharing8#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");

                        // Started only if the Baidu Maps package is installed; otherwise a toast
                        // explains it is missing.
                        if (appContext.isInstallByread("com.baidu.BaiduMap")) {
                            mContext.startActivity(intent);
                        } else {
                            Toast.makeText(mContext, getResources().getString(R.string.tips_not_baidumap), Toast.LENGTH_SHORT).show();
                        }
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 请求定位权限，获得后开启定位
     */
    private void firstRequestLocation() {
        // Request code 200 here lets onRequestPermissionsResult tell this first request apart from
        // others.
        getPermission(new OnResultActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                baiduUtils.openLocation();// 请求权限后开启定位
            }
        }, 200, P_LocationGroup);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant starts location in both branches; codes other than 200 also set
        // isRequestLocation.
        if (verifyPermissions(grantResults)) {
            if (requestCode == 200) {
                baiduUtils.openLocation();// 请求权限后开启定位
            } else {
                isRequestLocation = true;
                baiduUtils.openLocation();
            }
        } else {
            // On denial, fall back to the last location cached under "location". With nothing
            // cached the permission is requested again only while the system may still prompt.
            String latlngStr = spUtils.getString(gContext, "location");
            if (!"".equals(latlngStr)) {
                // The cached string is parsed back into a LatLng and shown as if it were a new
                // fix.
                myPosition = BaiduMapUtils.getLatlng(latlngStr);
                locationSuccess(myPosition);
            } else if (permissions.length > 0
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                firstRequestLocation();
            }
        }
    }

    /**
     * 显示选中点
     * @param stationPointModel stationPointModel
     * @param zoom              缩放级别
     */
    private void toMarkStation(StationPointModel stationPointModel, float zoom) {
        // Switches the pager to page 1, then selects the station and opens its info card.
        setCurrentItem(1);
        bloodMapViewModel.selectStation.set(stationPointModel);
        bloodMapViewModel.isShowInfo.set(true);
        toMoveStation(stationPointModel.getLatLng(), zoom);// 移动
        // If the overlay holds a marker for this station, a click is simulated so the overlay
        // reacts as to a real tap.
        Overlay overlay = customerOverlay.getOverlay(stationPointModel);
        if (overlay != null) {
            customerOverlay.onMarkerClick((Marker) overlay);
        }
    }

    /**
     * A null position, such as a station without coordinates, leaves the camera where it is.
     */
    private void toMoveStation(LatLng latlng, float zoom) {
        if (latlng != null) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .target(latlng).zoom(zoom).build()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BAIDUMAP_SEARCH && resultCode == RESULT_OK) {
            // The search screen returns the chosen station as a Serializable "ResultStation"
            // extra.
            StationPointModel resultStation = (StationPointModel) data.getSerializableExtra("ResultStation");
            if (resultStation != null) {
                toMarkStation(resultStation, markStationLevel.getLevel());
            }
        }
    }

    @Override
    protected void onResume() {
        // MapView must receive the activity's lifecycle calls so it can pause, resume and free its
        // rendering.
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        baiduUtils.closeLocationClient();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        appContext.setTransportData(null);
        super.onDestroy();
    }

    @Override
    public void SuccessCallback(Object o) {
        // The first batch is simply appended. Later batches rebuild the list from the new stations
        // plus those the overlay holds under the second-to-last tag, so at least two tags must
        // exist by then.
        if (o instanceof List) {
            if (bloodMapViewModel.searchResultList.size() == 0) {
                bloodMapViewModel.searchResultList.addAll((List<StationPointModel>) o);
            } else {
                bloodMapViewModel.searchResultList.clear();
                bloodMapViewModel.searchResultList.addAll((List<StationPointModel>) o);
                bloodMapViewModel.searchResultList.addAll(customerOverlay.getStationList(
                        bloodMapViewModel.tagList.get(bloodMapViewModel.tagList.size() - 2)));
            }
            // New stations are added to the overlay under the newest tag, so they can be read back
            // by tag on the next batch.
            customerOverlay.addStationList(bloodMapViewModel.
                    tagList.get(bloodMapViewModel.tagList.size() - 1)
                    , (List<StationPointModel>) o);

        }
    }

    @Override
    public void FailCallback(String result) {
    }

    @Override
    public void onMapLoaded() {
        LogUtils.i("devlog_onMapLoaded");
        // Map is ready: single-station mode marks its station; list mode copies placeList into the
        // search results, adds markers under a fixed tag and zooms to fit them all.
        if (activity_state == SHOW_STATION_SUPPORT_ACTIVITY && supportPointModel != null) {
            toMarkStation(supportPointModel, markStationLevel.getLevel());
        } else if (bloodMapViewModel.isSupportShowList) {
            bloodMapViewModel.searchResultList.addAll(bloodMapViewModel.placeList);
            // 设置标注站点
            customerOverlay.addStationList("AppintmentData"
                    , bloodMapViewModel.placeList);
            //地图缩放到该区域所有预约站点
            customerOverlay.zoomToSpan();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map closes any info window and the station info card.
        baiduMap.hideInfoWindow();
        bloodMapViewModel.isShowInfo.set(false);
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        LogUtils.i("devlog_click--onMapPoiClick");
        // Returns false, so POI taps are not consumed.
        return false;
    }

    /**
     * Gives outside callers the same view model the bindings use.
     */
    public BloodMapViewModel getViewModel() {
        return bloodMapViewModel;
    }
}
