/*
 * Shows blood-donation stations on a Baidu map, with a pager of station cards below it. The
 * Integer "STATE" extra picks a mode, and the mode decides where the stations come from: loaded
 * around the device location, a single model passed in the extras, or a list handed over through
 * appContext transport data. onCreate must run initBaidu before initState, because initState
 * writes into the view model, and initLeftView must create baiduMap and customerOverlay before
 * initEvent attaches listeners to them. A location fix, a station load (successCallback), a marker
 * tap and a page swipe all meet in bloodMapViewModel.selectStation, which keeps the map marker and
 * the current card in step.
 */
package cn.fenrivo.blood.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.fenrivo.blood.BaiduMapBinding;
import cn.fenrivo.blood.BaiduStationsBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.enumtype.AuthorityType;
import cn.fenrivo.blood.model.AppointmentMyDetailModel;
import cn.fenrivo.blood.model.AppointmentStationDetailModel;
import cn.fenrivo.blood.model.BloodPointDetailModel;
import cn.fenrivo.blood.model.NearAppointmentMeModel;
import cn.fenrivo.blood.model.base.CodeWithStartActivityForResult;
import cn.fenrivo.blood.module.bloodpoint.BloodMapFragment;
import cn.fenrivo.blood.module.bloodpoint.BloodStationPointModel;
import cn.fenrivo.blood.module.common.CommonTipPopupWindow;
import cn.fenrivo.blood.module.common.TabLayoutViewpagerAdapter;
import cn.fenrivo.blood.module.common.map.MapIconType;
import cn.fenrivo.blood.module.common.map.StationPointModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.BloodMapViewModel;
import cn.fenrivo.blood.viewmodel.base.AccessTokenViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.baidumap.BaiduMapUtils;
import cn.fenrivo.widget.baidumap.CustomerOverlay;
import cn.fenrivo.widget.baidumap.ZoomLevel;
import cn.fenrivo.widget.utils.DataUtils;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.welvavik.lib.db.AppDBInfo;
import com.welvavik.lib.utils.DeviceUtils;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// 0：正常地图  11：详情地点展示（点位）12：点位筛选(点位+列表)   13：行程点展示（点位）
public class BloodMapActivity extends BaseActivity implements IactionListener,
        BaiduMap.OnMapLoadedCallback, BaiduMap.OnMapClickListener {
    private BaiduMapBinding baiduMapBinding;
    private BaiduStationsBinding baiduStationsBinding;
    private RecyclerView rightRV;
    private BaiduMap baiduMap;
    private BaiduMapUtils baiduUtils;
    private boolean isRequestLocation = false;// 是否是请求定位
    /**
     * Marker of the device's own position; locationSuccess replaces it on each fix and
     * requestLocation removes it before asking for a new fix.
     */
    private Marker positionMarker;

    private BloodMapViewModel bloodMapViewModel;
    private MapView mapView;
    /**
     * Extra key that carries the single station model in the show-one-station and
     * show-appointment-station modes.
     */
    public static final String STATION_MODEL="support_model";
    /**
     * Filled by initState only in modes 11 and 13; it is then used as the only card, as the
     * station marked in onMapLoaded, and as the detail target when placeList is empty.
     */
    private StationPointModel supportPointModel;    //支援行程

    /**
     * Stays 0 (normal map) when no "STATE" extra is present; initViewPager, the location callback,
     * initEvent and onMapLoaded all branch on it.
     */
    private Integer activity_state = 0;
    private Bundle bun;

    /**
     * In selection mode (10), goOrSelect returns the chosen station to the caller instead of
     * opening navigation.
     */
    public static final int SELECT_STATION_SUPPORT_ACTIVITY=10;//选择服务站
    public static final int SHOW_STATION_SUPPORT_ACTIVITY=11;//显示单个点位
    public static final int SHOW_STATIONLIST_SUPPORT_ACTIVITY=12;//显示点位列表
    public static final int SHOW_STATION_TO_APPOINTMENT_SUPPORT_ACTIVITY=13;//显示预约点位
    /**
     * Null until the first successful fix, and updated by every later fix through the callback set
     * in initBaidu.
     */
    private LatLng myPosition;//当前定位位置
    /**
     * Station that successCallback last selected automatically, compared against the new pick so
     * that a reload does not move the selection again.
     */
    private StationPointModel mFirstRecentStationPlace;

    private AppointmentViewModel mAppointmentViewModel;

    /**
     * Draws the station markers and also serves as the map's marker-click listener, which
     * initEvent registers.
     */
    private CustomerOverlay customerOverlay = null;

    /**
     * Message 0 shows the map tip popup once, under the header bar, and then stores a flag so that
     * the location callback stops sending the message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    final CommonTipPopupWindow commonTipPopupWindow = new CommonTipPopupWindow(BloodMapActivity.this);
                    commonTipPopupWindow.addTipImage(R.drawable.common_dtyd_img_normal, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commonTipPopupWindow.dismiss();
                        }
                    });
                    commonTipPopupWindow.showPopupWindow(baiduMapBinding.includeHeader.getRoot());
                    // Storing 1 makes the "intValue == 0" check in the location callback fail from
                    // then on, so the tip appears only on the first fix that ever finds the value
                    // at 0.
                    AppDBInfo.getCoreDB().setIntValue("APP_TIP_COMMONT_TYPE", BLOOD_MAP_ACTIVITY_TIP_KEY, 1);
                    break;
                default:
                    break;
            }
        }
    };

    //记录地图范围
    private static int radius = 20;
    /**
     * Both zoom constants are LEVEL13, so locationSuccess zooms to the same level whichever branch
     * it takes.
     */
    private static final ZoomLevel locationLevel = ZoomLevel.LEVEL13;   //地图展示定位点的缩放级别
    private static final ZoomLevel markStationLevel = ZoomLevel.LEVEL13;    //地图标注服务站的缩放级别
    /**
     * Created and attached only in mode 0, so that only the normal map reloads stations when the
     * user pans.
     */
    private BaiduMap.OnMapStatusChangeListener mapMoveChangeListener;
    /**
     * Used both as the tip message's storage key and as the constant it is compared against after
     * reading it back.
     */
    private static final String BLOOD_MAP_ACTIVITY_TIP_KEY = "BLOOD_MAP_ACTIVITY_TIP_KEY";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's header bar is bound to the base class's headerBarViewModel, whose title
        // setHeaderBar fills in.
        baiduMapBinding = DataBindingUtil.setContentView(this, R.layout.viewpager_baidumap);
        baiduMapBinding.setHeaderBarViewModel(headerBarViewModel);

        // Order matters: the view model must exist before initState fills it, and the map and
        // overlay must exist before initEvent and initViewPager use them.
        initBaidu();
        initState();
        initLeftView();
        initEvent();
        initViewPager();
        // Location is first requested 500 ms later through firstRequestLocation, which uses
        // permission request code 200.
        AppContext.handler.postDelayed(() -> firstRequestLocation(), 500);
    }

    /**
     * Builds the card list for the current mode and drops any entry found in placeLastList. It
     * creates the adapter, page listener and pager width only on the first call. It then appends
     * one BloodMapFragment per remaining station. It runs once from onCreate and again after each
     * station load in successCallback.
     */
    private void initViewPager() {
        ArrayList<StationPointModel> stationPointModels = new ArrayList<>();

        // Modes 0 and 10 fall to default and behave the same as list mode 12: every loaded station
        // becomes a card.
        switch (activity_state) {
            default:
                stationPointModels.addAll(bloodMapViewModel.placeList);
                break;
            case SHOW_STATION_SUPPORT_ACTIVITY:
            case SHOW_STATION_TO_APPOINTMENT_SUPPORT_ACTIVITY:
                // If no model was passed in mode 11, supportPointModel is still null and this adds
                // a null entry.
                stationPointModels.add(supportPointModel);
                break;
            case SHOW_STATIONLIST_SUPPORT_ACTIVITY:
                stationPointModels.addAll(bloodMapViewModel.placeList);
                break;
        }
        stationPointModels.removeAll(bloodMapViewModel.placeLastList);

        ViewPager viewpager = baiduMapBinding.viewPagerIndicator;
        TabLayoutViewpagerAdapter mTabLayoutViewpagerAdapter = (TabLayoutViewpagerAdapter) viewpager.getAdapter();

        if (mTabLayoutViewpagerAdapter == null) {
            mTabLayoutViewpagerAdapter = new TabLayoutViewpagerAdapter(getSupportFragmentManager());

            ViewGroup.LayoutParams layoutParams = viewpager.getLayoutParams();
            DisplayMetrics screenPix = DeviceUtils.getScreenPix(this);
            // The pager is 30 dp narrower than the screen; for example, a 1080 px screen at
            // density 3 gives 1080 - 90 = 990 px.
            layoutParams.width = screenPix.widthPixels - DeviceUtils.dip2px(mContext, 30);
            viewpager.setLayoutParams(layoutParams);

            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    int count = baiduMapBinding.viewPagerIndicator.getAdapter().getCount();
                    LogUtils.e("onPageSelected position:" + position);
                    LogUtils.e("onPageSelected count:" + count);

                    // The page position is used as an index into placeList, so a page matches a
                    // station only while both lists are in the same order.
                    if (!bloodMapViewModel.placeList.isEmpty()) {
                        StationPointModel stationPointModel = bloodMapViewModel.placeList.get(position);
                        // The equals check breaks a loop: a marker tap sets selectStation and then
                        // calls setCurrentItem, which fires this listener; without the check, the
                        // listener would tap the marker again.
                        if (!stationPointModel.equals(bloodMapViewModel.selectStation.get())) {
                            // addStation returns the station's overlay, and onMarkerClick sends it
                            // through the listener set in initEvent, which moves the map and
                            // updates the selection.
                            Overlay overlay = customerOverlay.addStation(stationPointModel);
                            customerOverlay.onMarkerClick((Marker) overlay);
                        }
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            viewpager.setAdapter(mTabLayoutViewpagerAdapter);
        }

        for (StationPointModel stationPointModel : stationPointModels) {
            BloodMapFragment bloodMapFragment = new BloodMapFragment();
            // The card fragment takes only its station; the pager listener above selects it.
            bloodMapFragment.setmData(stationPointModel);
            mTabLayoutViewpagerAdapter.addFragment(bloodMapFragment);
        }
        // Without this call, fragments added on a later load would not show up as pages.
        mTabLayoutViewpagerAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化左边内容
     */
    private void initLeftView() {
        baiduMapBinding.setBaiduViewModel(bloodMapViewModel);
        mapView = baiduMapBinding.baidumapView;
        baiduMap = mapView.getMap();

        // Needs the BaiduMap from the line above, so it cannot be built before initLeftView runs.
        customerOverlay = new CustomerOverlay(baiduMap, gContext);

        // NORMAL mode with direction shown and no custom icon, so the map draws its default
        // location icon.
        MyLocationConfiguration mConfig = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null); // 设置定位图标
        baiduMap.setMyLocationConfigeration(mConfig);
        baiduMap.setMyLocationEnabled(true);
    }

    /**
     * 初始化百度地图的函数
     */
    private void initBaidu() {
        // Kept over a restart, so that the stations of the cards stay behind them.
        if (bloodMapViewModel == null) {
            bloodMapViewModel = new BloodMapViewModel(gContext);
        }

        if (baiduUtils == null) {
            baiduUtils = new BaiduMapUtils(gContext);
        }
        // What a location fix does depends on the mode. The normal map (state 0) and the choice of a
        // station load the stations nearby, within radius * 3; the default radius of 20 gives 60.
        baiduUtils.setOnLocationSuccess(location -> {
            // A failed fix is ignored: myPosition keeps its old value and nothing is loaded.
            if (location.isSuccess) {
                myPosition=location.getLatlng();
                // Mode 13 has no case here, so in that mode a fix only updates myPosition.
                switch (activity_state) {
                    case SHOW_STATION_SUPPORT_ACTIVITY:
                        if (supportPointModel != null) {
                            // getDistance returns a display string, which the card shows as it is.
                            String distance = BaiduMapUtils.getDistance(myPosition, supportPointModel.getLatLng());
                            supportPointModel.setDistance(distance);
                            // In mode 11 the station becomes selected only after the first fix,
                            // once its distance is known.
                            bloodMapViewModel.selectStation.set(supportPointModel);
                        }
                        break;

                    case SHOW_STATIONLIST_SUPPORT_ACTIVITY:
                        // List mode only recomputes the distances of stations passed in; it never
                        // loads nearby stations.
                        for (StationPointModel station : bloodMapViewModel.placeList) {

                            String distance = BaiduMapUtils.getDistance(myPosition, station.getLatLng());
                            station.setDistance(distance);
                        }
                        break;
                    case SELECT_STATION_SUPPORT_ACTIVITY:
                    case 0:
                        // The result arrives in successCallback, which adds markers and rebuilds
                        // the pager.
                        bloodMapViewModel.getBloodStation(myPosition, radius * 3);

                        locationSuccess(myPosition);

                        // The tip is sent only while the stored value is 0; the handler sets it to
                        // 1 after showing the popup.
                        int intValue = AppDBInfo.getCoreDB().getIntValue("APP_TIP_COMMONT_TYPE", BLOOD_MAP_ACTIVITY_TIP_KEY);
                        if (intValue == 0) {
                            mHandler.sendEmptyMessage(0);
                        }

                        break;
                }
            }
        });
    }

    /**
     * 处理从前页面传过来的数据参数
     */
    private void initState() {
        // Without extras or without "STATE", activity_state stays 0 and the normal map is shown.
        bun = getIntent().getExtras();
        if (bun != null && bun.containsKey("STATE")) {
            // "STATE" must hold an Integer; any other type fails this cast.
            activity_state = (Integer) bun.get("STATE");
            switch (activity_state) {
                case SELECT_STATION_SUPPORT_ACTIVITY:
                    // isSupportSelect makes goOrSelect return the station; hiding search keeps the
                    // user on the map's own stations.
                    bloodMapViewModel.isSupportSelect.set(true);
                    bloodMapViewModel.isShowSearch = false;
                    break;
                case SHOW_STATION_SUPPORT_ACTIVITY:
                    Object supportModel = bun.get(STATION_MODEL);

                    // A single station may arrive as any of four model types. Search is hidden
                    // only when a model was passed.
                    if (supportModel != null) {
                        if (supportModel instanceof BloodPointDetailModel) {
                            BloodPointDetailModel apppintModel = (BloodPointDetailModel) supportModel;
                            supportPointModel = DataUtils.getTargetModel(StationPointModel.class, apppintModel);
                        } else if (supportModel instanceof NearAppointmentMeModel) {
                            NearAppointmentMeModel apppintModel = (NearAppointmentMeModel) supportModel;
                            supportPointModel = DataUtils.getTargetModel(StationPointModel.class, apppintModel);

                            // The service hours are set only when both times are present; for
                            // example, "08:00" and "17:00" give "08:00-17:00".
                            if (!StringUtils.isEmpty(apppintModel.getStartTime()) && !StringUtils.isEmpty(apppintModel.getEndTime())) {
                                supportPointModel.setService(apppintModel.getStartTime() + "-" + apppintModel.getEndTime());
                            }
                        } else if (supportModel instanceof AppointmentStationDetailModel || supportModel instanceof AppointmentMyDetailModel) {
                            // from the older appointment screens (view/AppointmentdetailActivity, AppointmentMyDetailActivity)
                            supportPointModel = DataUtils.getTargetModel(StationPointModel.class, supportModel);
                        }
                        bloodMapViewModel.isShowSearch = false;
                    }

                    break;
                case SHOW_STATIONLIST_SUPPORT_ACTIVITY:
                    // The list is taken from shared transport data, which onDestroy clears so a
                    // later screen does not reuse it.
                    Object object = appContext.getTransportData();
                    if (object != null && object instanceof ObservableList) {
                        bloodMapViewModel.isSupportShowList = true;
                        ObservableList<BloodPointDetailModel> bloodAppointList = (ObservableList) object;

                        // Numbering starts at placeList's current size, so each station's
                        // listPosition equals its index in placeList. For example, with an empty
                        // list, three models get positions 0, 1 and 2. A model whose conversion
                        // gives null is skipped and uses no number.
                        int p = bloodMapViewModel.placeList.size();
                        Iterator<BloodPointDetailModel> iterator = bloodAppointList.iterator();
                        while (iterator.hasNext()) {
                            BloodPointDetailModel model = iterator.next();
                            StationPointModel pointModel = DataUtils.getTargetModel(StationPointModel.class, model);
                            if (pointModel != null) {
                                pointModel.setListPosition(p++);
                                bloodMapViewModel.placeList.add(pointModel);
                            }
                        }
                    }
                    break;
                case SHOW_STATION_TO_APPOINTMENT_SUPPORT_ACTIVITY://查看预约行程地点，有公告时打开须知页面
                    Object appointmentModel = bun.get(STATION_MODEL);
                    // Mode 13 accepts only BloodPointDetailModel; any other type leaves
                    // supportPointModel null.
                    if (appointmentModel instanceof BloodPointDetailModel) {
                        supportPointModel = DataUtils.getTargetModel(StationPointModel.class, (BloodPointDetailModel) appointmentModel);

                        // When the station has announcements, the readme screen opens 500 ms
                        // later, with TAG_ACTIVITY as its "STATE".
                        if (!StringUtils.isEmpty(((BloodPointDetailModel) appointmentModel).getAnnouncements())) {
                            AppContext.handler.postDelayed(() -> {
                                Bundle bun = new Bundle();
                                bun.putString("STATE", TAG_ACTIVITY);
                                appContext.startActivity(gContext, AppointmentReadme.class, bun);
                            }, 500);
                        }
                    }
                    break;
                default:

                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //页面resume的时候调用百度地图的onResume
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //页面pause的时候调用百度地图的onPause
        mapView.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // After a restart the location callback is created again, and the listeners are attached
        // to the new instance.
        initBaidu();
        initEvent();
    }

    /**
     * 设置Header模块的显示内容
     */
    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("地图");
    }

    /**
     * Runs on each fix in modes 0 and 10. It replaces the position marker, moves the camera,
     * passes the position to the view model, and, if stations are already loaded, refreshes their
     * distances and taps the nearest one.
     */
    private void locationSuccess(LatLng myPosition) {
        //自定义标记选中图标
        MapIconType mapIconType = MapIconType.getMapIconType(0);
        BitmapDescriptor defaultIcon = mapIconType.getSelectedIcon();
        MarkerOptions option = new MarkerOptions().position(myPosition)
                .icon(defaultIcon).perspective(true).visible(true);
        // Only the first marker drops in with an animation; later fixes remove the old marker
        // before adding the new one, so only one position marker is ever on the map.
        if (this.positionMarker == null) {// 如果定位标记点为空，则以动画添加标记。否则移除旧标记。
            option.animateType(MarkerOptions.MarkerAnimateType.drop).period(4);
        } else {
            this.positionMarker.remove();
        }
        //设置位置标记
        this.positionMarker = (Marker) baiduMap.addOverlay(option);

        if (bloodMapViewModel.isShowInfo.get()) {
            toMoveStation(myPosition, markStationLevel.getLevel());
        } else {
            toMoveStation(myPosition, locationLevel.getLevel());    //跳转当前位置
        }
        bloodMapViewModel.setMyPosition(myPosition);

        if (bloodMapViewModel.placeList != null && !bloodMapViewModel.placeList.isEmpty()) {
            for (StationPointModel station : bloodMapViewModel.placeList) {
                String distance = BaiduMapUtils.getDistance(myPosition, station.getLatLng());
                station.setDistance(distance);
            }
            // Tapping the nearest station through the overlay selects it and, when it has a list
            // position, turns the pager to its card.
            StationPointModel recentStationPlace = BaiduMapUtils.getRecentStationPlace(bloodMapViewModel.placeList, myPosition);
            Overlay overlay = customerOverlay.addStation(recentStationPlace);
            customerOverlay.onMarkerClick((Marker) overlay);
        }
    }

    /**
     * 绑定点击等事件监听
     */
    private void initEvent() {
        // Called from onCreate and again from onRestart, so every listener here is attached again
        // after a restart.
        bloodMapViewModel.setActionListener(this);

        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.setOnMarkerClickListener(this.customerOverlay);
        // A tapped station is centered at the current zoom. A negative listPosition means the
        // station has no card, so the pager does not move.
        customerOverlay.setOnMarkerClickListener(station -> {
            toMoveStation(station.getLatLng(), baiduMap.getMapStatus().zoom);

            bloodMapViewModel.selectStation.set(station);
            bloodMapViewModel.isShowInfo.set(true);
            if (station.getListPosition() >= 0)
                baiduMapBinding.viewPagerIndicator.setCurrentItem(station.getListPosition());
        });

        if (activity_state == 0) {
            // 地图移动距离足够大时重新加载附近的服务站
            mapMoveChangeListener = new BaiduMap.OnMapStatusChangeListener() {
                LatLng startLng;
                int preRadius;

                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus) {
                    startLng = mapStatus.target;
                    // preRadius is the zoom level's distance at the start of the pan, but never
                    // less than 20 km.
                    preRadius = Math.max(ZoomLevel.getLevel((int) mapStatus.zoom).getDistance_KM(), 20);
                }

                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

                }

                @Override
                public void onMapStatusChange(MapStatus mapStatus) {

                }

                @Override
                public void onMapStatusChangeFinish(MapStatus mapStatus) {
                    // radius is static, so it keeps its value across instances; it is never less
                    // than preRadius and therefore never below 20.
                    radius = Math.max(ZoomLevel.getLevel((int) mapStatus.zoom).getDistance_KM(), preRadius);
                    LogUtils.i("devlog_radius_after" + radius);
                    // DistanceUtil gives meters, so dividing by 1000 gives kilometers of pan.
                    double distance = DistanceUtil.getDistance(startLng, mapStatus.target) / 1000;
                    LogUtils.i("devlog_radius_" + distance);
                    // Stations are reloaded only after a pan of at least twice preRadius; for
                    // example, with preRadius 20, a 40 km pan reloads within radius * 3 = 60 km.
                    if (distance >= (preRadius) * 2) {
                        bloodMapViewModel.getBloodStation(mapStatus.target, radius * 3);
                    }
                }
            };

            baiduMap.setOnMapStatusChangeListener(mapMoveChangeListener);
        }
    }


    /**
     * 打开到搜索界面
     *
     * @param v
     */
    public void toSearchActivity(View v) {
        // Search opens only when stations are loaded. REQUEST_BLOOD_MAP_BAIDU_SEARCH is matched in
        // onActivityResult.
        if (bloodMapViewModel.placeList.size() > 0) {
            startActivityForResult(BaiduMapSearchActivity.class, CodeWithStartActivityForResult.REQUEST_BLOOD_MAP_BAIDU_SEARCH, null);
        }
    }

    /**
     * 处理重新定位点击
     *
     * @param v
     */
    public void requestLocation(View v) {
        // Uses the same request code 200 as the first request; once permission is granted, the old
        // marker is removed and a new fix comes through the callback set in initBaidu.
        getPermission(() -> {
            isRequestLocation = true;
            if (this.positionMarker != null) {
                this.positionMarker.remove();
            }

            baiduUtils.getLocation();
        }, 200, P_LocationGroup);


    }

    /**
     * 处理打电话事件
     *
     * @param v
     */
    public void callPhone(View v) {
        // The confirmed call uses the selected station's contact, so a station must be selected
        // when this runs.
        appContext.displayDialog(mContext, null, "确认拨打电话？", "确定",
                "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        call(bloodMapViewModel.selectStation.get().getContact());
                    }
                }, null);


    }

    /**
     * 跳转到单个点位详情页面
     */
    public void gotoBloodStationDetailActivity(View view) {
        // The detail page opens only when isClickAllowed returns true.
        if (!DoubleClickUtils.isClickAllowed()) {
            return;
        }

        // The page index is read before the list check, but it is used only when placeList has
        // stations.
        int currentItem = baiduMapBinding.viewPagerIndicator.getCurrentItem();
        // The current page index is used as an index into placeList; with no list, the single station is used.
        StationPointModel stationPointModel = bloodMapViewModel.placeList.isEmpty() ? supportPointModel : bloodMapViewModel.placeList.get(currentItem);

        if (stationPointModel != null) {
            BloodStationPointModel bloodStationPointModel = stationPointModel.getBloodStationPointModel();
            if (bloodStationPointModel != null) {
                // The shared AppointmentViewModel is reused when the manager holds one; otherwise
                // a new one is made for this request.
                mAppointmentViewModel = (AppointmentViewModel) ViewModelManager.getViewModelManager().getViewModel(AppointmentViewModel.class.getName());
                if (mAppointmentViewModel == null) {

                    mAppointmentViewModel = new AppointmentViewModel(gContext);
                }

                // The detail request runs in two steps: if the station's city differs from the
                // token's city, the city is switched first, and "switchCitySuccess" then triggers
                // getBloodStationDetail. Its success opens the detail screen and closes this map.
                AccessTokenViewModel accessTokenViewModel = new AccessTokenViewModel(gContext);
                accessTokenViewModel.setActionListener(new IactionListener() {
                    @Override
                    public void successCallback(Object data) {
                        if ("switchCitySuccess".equals(data)) {
                            mAppointmentViewModel.getBloodStationDetail(bloodStationPointModel.getId(), null);
                        }
                    }

                    @Override
                    public void failCallback(String msg) {

                    }
                });
                // The PREPACK authority is checked for the current city; the result reaches the
                // detail screen through obsHasCurrentAuthority.
                accessTokenViewModel.setSelectAuthority(AuthorityType.PREPACK);
                mAppointmentViewModel.setActionListener(new IactionListener<String>() {
                    @Override
                    public void successCallback(String data) {
                        if ("get_blood_station_detail_success".equals(data)) {
                            Bundle bun = new Bundle();
                            bun.putInt("STATE", BloodStationDetailActivity.FROM_MAP_RECEIPT_DETAIL);
                            bun.putBoolean("state_is_has_authority_of_city_boolean", accessTokenViewModel.obsHasCurrentAuthority.get());
                            bun.putInt(BloodStationDetailActivity.BLOOD_STATION_DETAIL_ID, bloodStationPointModel.getId());
                            appContext.startActivity(gContext, BloodStationDetailActivity.class, bun);
                            // The map finishes once the detail screen starts, so going back from
                            // the detail does not return here.
                            finish();
                        }
                        if ("switchCitySuccess".equals(data)) {
                            mAppointmentViewModel.getBloodStationDetail(bloodStationPointModel.getId(), null);
                        }
                    }

                    @Override
                    public void failCallback(String msg) {

                    }
                });

                // 点位所在城市与当前城市不同时先切换城市
                String selectCity = appStates.accessTokenModel.city;
                String appointmentCity = stationPointModel.getCity();
                // The "市" suffix is removed before comparing; for example, "广州市" becomes "广州",
                // which can match the token's city.
                if (appointmentCity != null && appointmentCity.contains("市")) {
                    String[] split = appointmentCity.split("市");
                    appointmentCity = split[0];
                }
                // An empty station city, or one equal to the current city, skips the switch and
                // fetches the detail directly.
                if (!StringUtils.isEmpty(appointmentCity) && !appointmentCity.equals(selectCity)) {
                    accessTokenViewModel.switchCity(appointmentCity, true);
                } else {
                    mAppointmentViewModel.getBloodStationDetail(bloodStationPointModel.getId(), null);
                }

            }
        }
    }

    /**
     * 处理列表项的打电话事件
     *
     * @param v
     */
    public void itemCall(View v) {
        // Each list row carries its position in searchResultList as its view tag, and onMapLoaded
        // fills that list in list mode.
        final StationPointModel item = bloodMapViewModel.searchResultList.get((int) v.getTag());
        appContext.displayDialog(mContext, null, "确认拨打电话？", "确定",
                "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        call(item.getContact());
                    }
                }, null);
    }

    /**
     * Dashes are removed before dialing; for example, "010-1234" becomes "tel:0101234". An empty
     * number, or missing CALL_PHONE permission, means nothing happens.
     */
    private void call(String callNum) {
        if (!StringUtils.isEmpty(callNum)) {
            Intent intent = new Intent(Intent.ACTION_CALL);   //直接呼出
            Uri data = Uri.parse("tel:" + callNum.replaceAll("-", ""));
            intent.setData(data);

            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) ==
                    PackageManager.PERMISSION_GRANTED) {
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * 处理列表项的定位地图事件
     *
     * @param v
     */
    public void itemPosition(View v) {
        final StationPointModel item = bloodMapViewModel.searchResultList.get((int) v.getTag());
        toMarkStation(item, markStationLevel.getLevel());
    }

    /**
     * 选择模式下返回所选服务站，否则用百度地图打开所选服务站
     */
    public void goOrSelect(View v) {
        // In selection mode a station must be selected: its "city-pointName" text and its id as a
        // string go back to the caller with RESULT_OK.
        if (bloodMapViewModel.isSupportSelect.get()) {
            Intent intent = new Intent();
            StationPointModel intentModel = bloodMapViewModel.selectStation.get();
            intent.putExtra("districtANDpointname", intentModel.getCity()+"-"+intentModel.getPointName());
            intent.putExtra("BSPointID", String.valueOf(intentModel.getId()));
            setResult(RESULT_OK, intent);
            AppManager.getAppManager().finishActivity();
        } else {
            final StationPointModel selectStation = bloodMapViewModel.selectStation.get();
            if (selectStation != null) {
                // Without a stored coordinate a toast is shown, and no intent is built.
                if (StringUtils.isEmpty(selectStation.getCoordinate())) {
                    ToastUtils.showToast(gContext, "无法获取当前位置的坐标", Toast.LENGTH_LONG);
                } else {
                    // Builds a Baidu Map marker intent from latitude,longitude, the trimmed point
                    // name as title, and area plus point name as content.
                    String uri = "intent://map/marker?location=" + selectStation.getLatitude() + "," + selectStation.getLongitude() + "&title="
                            + selectStation.getPointName().trim() + "&content=" + selectStation.getArea()+selectStation.getPointName()
                            + "&src=exampleapp#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
                    try {
                        Intent intent = Intent.getIntent(uri);
                        // The intent starts only when the Baidu Map package is installed; this
                        // screen then closes itself, and otherwise a tip toast appears.
                        if (appContext.isInstallByread("com.baidu.BaiduMap")) {
                            mContext.startActivity(intent);
                            onBackPressed();
                        } else {
                            Toast.makeText(mContext, getResources().getString(R.string.tips_not_baidumap),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }



                }
            }
        }
    }

    /**
     * The location client is opened once permission is granted; fixes then reach the callback set
     * in initBaidu.
     */
    final void firstRequestLocation() {
        getPermission(() -> baiduUtils.openLocation(), 200, P_LocationGroup);
    }

    /**
     * Whatever the request code, a grant opens the location client; only codes other than 200 also
     * set isRequestLocation. A denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (verifyPermissions(grantResults)) {
            if (requestCode == 200) {
                baiduUtils.openLocation();
            } else {
                isRequestLocation = true;
                baiduUtils.openLocation();
            }
        } else {
            ToastUtils.showToast(gContext, "获取不到定位权限", Toast.LENGTH_LONG);
        }

    }

    /**
     * Selects the station and centers it. It taps the marker only if the overlay already has one
     * for the station, so a station without a marker is centered but not highlighted.
     */
    private void toMarkStation(StationPointModel stationPointModel, float zoom) {
        bloodMapViewModel.selectStation.set(stationPointModel);
        bloodMapViewModel.isShowInfo.set(true);
        toMoveStation(stationPointModel.getLatLng(), zoom);
        Overlay overlay = customerOverlay.getOverlay(stationPointModel);
        if (overlay != null)
            customerOverlay.onMarkerClick((Marker) overlay);
    }

    /**
     * A null position is ignored; otherwise the camera moves to the target and zoom with an
     * animation.
     */
    private void toMoveStation(LatLng latlng, float zoom) {
        if (latlng != null) {
            MapStatus mapStatus = new MapStatus.Builder().target(latlng).zoom(zoom).build();
            MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(mapStatus);
            baiduMap.animateMapStatus(status);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the search screen is handled. The chosen station is
        // marked at zoom level 13.
        if (requestCode == CodeWithStartActivityForResult.REQUEST_BLOOD_MAP_BAIDU_SEARCH && resultCode == RESULT_OK) {
            // The search screen returns its station under "ResultStation".
            final StationPointModel resultStationPoint = (StationPointModel) data.getSerializableExtra("ResultStation");

            //将被搜索到的地点定点
            if (resultStationPoint != null) {
                toMarkStation(resultStationPoint, markStationLevel.getLevel());
            }
        }
    }

    /**
     * The location client and map view are released, the references are cleared, and the transport
     * data is reset so that list mode does not see stale stations.
     */
    @Override
    protected void onDestroy() {
        baiduUtils.closeLocationClient();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        baiduMap = null;
        baiduUtils = null;
        appContext.setTransportData(null);
        super.onDestroy();
    }

    @Override
    public void successCallback(Object data) {
        // Loaded stations are added as markers under the newest tag in tagList.
        if (data instanceof List)
            customerOverlay.addStationList(
                    bloodMapViewModel.tagList.get(bloodMapViewModel.tagList.size() - 1)
                    , (List<StationPointModel>) data);

        // Distances are computed from myPosition, the fix that requested the load.
        for (StationPointModel station : bloodMapViewModel.placeList) {

            String distance = BaiduMapUtils.getDistance(myPosition, station.getLatLng());
            station.setDistance(distance);
        }
        // Rebuilding the pager here adds cards for stations not yet listed in placeLastList.
        initViewPager();
        StationPointModel recentStationPlace = BaiduMapUtils.getRecentStationPlace(bloodMapViewModel.placeList, myPosition);
        // The older square detail hands the name of its station (STATION_NAME), chosen over the nearest.
        String named = getIntent().getStringExtra("STATION_NAME");
        for (StationPointModel station : bloodMapViewModel.placeList)
            if (named != null && named.equals(station.getPointName())) recentStationPlace = station;
        // That station is auto-selected only when it differs from the last one chosen this
        // way. Reloads caused by panning therefore don't keep pulling the selection back.
        if (recentStationPlace != null && (mFirstRecentStationPlace == null || !recentStationPlace.equals(mFirstRecentStationPlace))) {
            // Remembering the pick keeps a later load that yields the same station from tapping it
            // again.
            mFirstRecentStationPlace = recentStationPlace;

            Overlay overlay = customerOverlay.addStation(mFirstRecentStationPlace);
            customerOverlay.onMarkerClick((Marker) overlay);
        }
    }

    @Override
    public void failCallback(String msg) {

    }

    @Override
    public void onMapLoaded() {
        // 百度地图初始化完成后回调此方法。
        LogUtils.i("devlog_onMapLoaded");

        // Modes 11 and 13 mark their single station only once the map is loaded, so the camera
        // move is applied to a ready map.
        if ((activity_state == SHOW_STATION_SUPPORT_ACTIVITY || activity_state == SHOW_STATION_TO_APPOINTMENT_SUPPORT_ACTIVITY) && supportPointModel != null) {
            toMarkStation(supportPointModel, markStationLevel.getLevel());
        } else if (bloodMapViewModel.isSupportShowList) {
            // Copying placeList into searchResultList makes the tag indexes used by itemCall and
            // itemPosition point at the same stations. Markers are added under "AppintmentData",
            // and zoomToSpan fits them all on screen.
            bloodMapViewModel.searchResultList.addAll(bloodMapViewModel.placeList);
            customerOverlay.addStationList("AppintmentData", bloodMapViewModel.placeList);
            customerOverlay.zoomToSpan();
        }
    }

    // 在地图上单击事件的监听者接口
    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map hides the info window and the station card by clearing isShowInfo.
        baiduMap.hideInfoWindow();
        bloodMapViewModel.isShowInfo.set(false);
    }

    // 在地图上Poi单击事件的监听者接口
    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        LogUtils.i("devlog_click--onMapPoiClick");
        return false;
    }

    public BloodMapViewModel getBloodMapViewModel() {
        return bloodMapViewModel;
    }
}
