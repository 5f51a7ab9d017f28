/*
 * Shows blood collection points on a Baidu map with a swipeable card pager, opened in one of three
 * modes chosen by the BLOOD_POINT_MAP_ACTIVITY_KEY extra. The static starters put the mode and any
 * JSON data into a bundle. initView reads that bundle and either passes the JSON to
 * BloodPointMapViewModel (one point or a list) or, in no-point mode, starts location and requests
 * stations around the fix and again after large map pans. The view model answers through onNext
 * events, which build the pager fragments and give the models to BloodMapOverlayManager;
 * onMapLoaded adds the same list if it has already arrived. Marker taps move the pager and the
 * camera, and page swipes highlight the matching marker, so each model's list position must match
 * its page index.
 */
package cn.fenrivo.blood.module.bloodpoint.map;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.BloodPointMapActivityDataBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.BloodStationDetailActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.activity.base.OnResultActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.model.BloodPointDetailModel;
import cn.fenrivo.blood.module.bloodpoint.BloodMapFragment;
import cn.fenrivo.blood.module.common.TabLayoutViewpagerAdapter;
import cn.fenrivo.blood.module.common.map.StationPointModel;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.baidumap.BaiduMapUtils;
import cn.fenrivo.widget.baidumap.LocationModel;
import cn.fenrivo.widget.baidumap.ZoomLevel;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

public class BloodPointMapActivity extends BaseActivity<BloodPointMapEven> implements BaiduMap.OnMapClickListener
        , BaiduMap.OnMapLoadedCallback {
    // 百度地图控件
    private MapView mBaidumapView = null;
    // 百度地图对象
    private BaiduMap mBaiduMap;
    // 定位工具类
    private BaiduMapUtils mBaiduMapUtils;
    private BloodPointMapViewModel mBloodPointMapViewModel;
    /**
     * Search radius in kilometres, starting at 20, so the first request covers 20 * 3 = 60 km.
     * Because it is static, every instance shares it and it keeps its last value when the screen
     * is opened again.
     */
    private static int radius = 20;
    private BloodMapOverlayManager mBloodMapOverlayManager;
    private ViewPager mViewPagerIndicator;
    private BloodPointMapActivityDataBinding mBloodPointMapActivityDataBinding;


    /**
     * Extra that selects the mode. The ONE and LIST mode values also serve as the keys of their
     * JSON payloads.
     */
    public static final String BLOOD_POINT_MAP_ACTIVITY_KEY = "BLOOD_POINT_MAP_ACTIVITY_KEY";
    public static final String NO_POINT_TYPE = "NO_POINT_TYPE";
    public static final String ONE_POINT_TYPE = "ONE_POINT_TYPE";
    public static final String LIST_POINT_TYPE = "LIST_POINT_TYPE";

    /**
     * 多点不带定位的Intent
     *
     * @param bloodPointDetailModel
     */
    public static void startBloodPointMapActivityOnePoint(ArrayList<BloodPointDetailModel> bloodPointDetailModel) {
        // Serializes the whole list to JSON under LIST_POINT_TYPE and starts the map from the
        // activity AppManager reports as current.
        BaseActivity currentActivity = AppManager.getAppManager().currentActivity();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        String data = gson.toJson(bloodPointDetailModel);
        bundle.putString(BLOOD_POINT_MAP_ACTIVITY_KEY, LIST_POINT_TYPE);
        bundle.putString(LIST_POINT_TYPE, data);
        AppContext.getInstance().startActivity(currentActivity, BloodPointMapActivity.class, bundle);

    }


    /**
     * 单热点不带定位的Intent
     *
     * @param bloodPointDetailModel
     */
    public static void startBloodPointMapActivityOnePoint(BloodPointDetailModel bloodPointDetailModel) {
        // Same as the list starter, but with one model stored under ONE_POINT_TYPE.
        BaseActivity currentActivity = AppManager.getAppManager().currentActivity();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        String data = gson.toJson(bloodPointDetailModel);
        bundle.putString(BLOOD_POINT_MAP_ACTIVITY_KEY, ONE_POINT_TYPE);
        bundle.putString(ONE_POINT_TYPE, data);
        AppContext.getInstance().startActivity(currentActivity, BloodPointMapActivity.class, bundle);

    }

    /**
     * 无点不带定位的Intent
     */
    public static void startBloodPointMapActivityNoPoint() {
        // Sends only the mode; the points are then loaded around the device location.
        BaseActivity currentActivity = AppManager.getAppManager().currentActivity();
        Bundle bundle = new Bundle();
        bundle.putString(BLOOD_POINT_MAP_ACTIVITY_KEY, NO_POINT_TYPE);
        AppContext.getInstance().startActivity(currentActivity, BloodPointMapActivity.class, bundle);
    }


    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("地图");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBloodPointMapActivityDataBinding = DataBindingUtil.setContentView(this, R.layout.blood_point_map_activity_layout);
        // Reuses the view model registered with ViewModelManager if there is one, otherwise
        // creates a new one. Clearing its list drops points left from an earlier use before new
        // data arrives.
        mBloodPointMapViewModel = (BloodPointMapViewModel) ViewModelManager.getViewModelManager().getViewModel(BloodPointMapViewModel.class.getName());
        if (mBloodPointMapViewModel == null) {
            mBloodPointMapViewModel = new BloodPointMapViewModel(this);
        }
        mBloodPointMapViewModel.evenCreate(this);
        mBloodPointMapViewModel.getmBloodPointDetailModels().clear();
        initView();
    }


    /**
     * 初始化控件，定位初始话参数
     */
    private void initView() {

        mBloodPointMapActivityDataBinding.setHeaderBarViewModel(headerBarViewModel);

        mBaidumapView = mBloodPointMapActivityDataBinding.baidumapView;
        // Passes touches on the info area on to the pager, so swiping works over the whole panel.
        mBloodPointMapActivityDataBinding.baidumapBloodStationInfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mBloodPointMapActivityDataBinding.viewPagerIndicator.dispatchTouchEvent(event);
            }
        });
        mBaiduMap = mBaidumapView.getMap();
        mBaiduMap.setOnMapClickListener(this);
        mBaiduMap.setOnMapLoadedCallback(this);
        mBaiduMap.setMyLocationEnabled(true);
        // Created after getMap; its constructor takes over the map's marker click listener.
        mBloodMapOverlayManager = new BloodMapOverlayManager(mBaiduMap);
        mBloodMapOverlayManager.setmBloodMapOverlayManagerMarkerClick(new BloodMapOverlayManager.BloodMapOverlayManagerMarkerClick() {
            @Override
            public void onMarkerClick(Marker p) {
                StationPointModel markerToStationPointModel = mBloodMapOverlayManager.getMarkerToStationPointModel(p);
                if (markerToStationPointModel != null) {
                    // The stored list position selects the pager page that belongs to the tapped
                    // point.
                    int listPosition = markerToStationPointModel.getListPosition();
                    mViewPagerIndicator.setCurrentItem(listPosition);
                    toMoveStation(markerToStationPointModel.getLatLng());
                    mBloodPointMapActivityDataBinding.setIsShowInfo(true);
                }

            }
        });
        // bundleData comes from BaseActivity. Without a mode, a toast is shown and nothing is
        // loaded.
        String type = bundleData.getString(BloodPointMapActivity.BLOOD_POINT_MAP_ACTIVITY_KEY);
        if (TextUtils.isEmpty(type)) {
            ToastUtils.showToast("初始化错误");
        } else {
            // 定位初始化
            mBaiduMapUtils = new BaiduMapUtils(this);
            String data;
            switch (type) {
                case ONE_POINT_TYPE:
                    data = bundleData.getString(ONE_POINT_TYPE);
                    mBloodPointMapViewModel.initData(data);
                    break;
                case LIST_POINT_TYPE:
                    data = bundleData.getString(LIST_POINT_TYPE);
                    mBloodPointMapViewModel.initListData(data);
                    break;
                case NO_POINT_TYPE:
                    mBaiduMapUtils.setOnLocationSuccess(new BaiduMapUtils.ILocationListener() {
                        @Override
                        public void onReceiveLocation(LocationModel location) {
                            // Requests stations within three times the current radius around the
                            // fix, then centres the map on bounds that contain just that point.
                            mBloodPointMapViewModel.getBloodStation(location.getLatlng(), radius * 3);
                            LatLngBounds.Builder builder = new LatLngBounds.Builder();
                            builder.include(location.getLatlng());
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
                        }
                    });
                    // Records the centre and a base radius when a gesture starts, and reloads only
                    // if the finished move covers a large enough distance.
                    mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                        int preRadius;
                        LatLng startLng;

                        @Override
                        public void onMapStatusChangeStart(MapStatus mapStatus) {
                            startLng = mapStatus.target;
                            // Base radius is the distance for the starting zoom, but never less
                            // than 20 km.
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
                            // The new radius never drops below the base radius, so zooming in does
                            // not shrink later searches.
                            radius = Math.max(ZoomLevel.getLevel((int) mapStatus.zoom).getDistance_KM(), preRadius);
                            //获取两点的距离
                            double distance = DistanceUtil.getDistance(startLng, mapStatus.target) / 1000;
                            if (distance >= preRadius * 2) {
                                BloodPointMapActivity.this.mBloodPointMapViewModel.getBloodStation(mapStatus.target, radius * 3);
                            }
                        }
                    });
                    // The first fix needs the location permission, so it goes through the
                    // permission request.
                    firstRequestLocation();
                    break;
            }
        }
    }

    /**
     * 请求本地定位
     *
     * @param view
     */
    public void requestLocation(View view) {
        firstRequestLocation();
    }

    /**
     * 首次发起定位
     */
    private void firstRequestLocation() {
        // Request code 200. hasPermission runs openLocation when access is already granted;
        // otherwise the answer comes back in onRequestPermissionsResult.
        getPermission(new OnResultActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                mBaiduMapUtils.openLocation();
            }
        }, 200, P_LocationGroup);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any granted request code opens location; a denial only shows a toast.
        if (verifyPermissions(grantResults)) {
            if (requestCode == 200) {
                mBaiduMapUtils.openLocation();
            } else {
                mBaiduMapUtils.openLocation();
            }
        } else {
            ToastUtils.showToast(gContext, "获取不到定位权限", Toast.LENGTH_LONG);
        }
    }

    /**
     * Creates the adapter and page listener only on the first call, when the pager has none. Later
     * calls append fragments to the existing adapter. All fragments share the view model.
     */
    private void initMapBloodPoint(ArrayList<StationPointModel> stationPointModels) {
        mViewPagerIndicator = mBloodPointMapActivityDataBinding.viewPagerIndicator;
        TabLayoutViewpagerAdapter mTabLayoutViewpagerAdapter = (TabLayoutViewpagerAdapter) mViewPagerIndicator.getAdapter();
        if (mTabLayoutViewpagerAdapter == null) {
            // Keeps up to four pages on each side of the current page in memory.
            mViewPagerIndicator.setOffscreenPageLimit(4);
            mTabLayoutViewpagerAdapter = new TabLayoutViewpagerAdapter(this.getSupportFragmentManager());
            mViewPagerIndicator.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    int count = mBloodPointMapActivityDataBinding.viewPagerIndicator.getAdapter().getCount();
                    LogUtils.e("onPageSelected position:" + position);
                    LogUtils.e("onPageSelected count:" + count);
                    // Looks up the model by page index in the view model's list, highlights its
                    // marker and moves the camera to it.
                    ArrayList<StationPointModel> stationPointModels = mBloodPointMapViewModel.getmBloodPointDetailModels();
                    if (!stationPointModels.isEmpty()) {
                        StationPointModel stationPointModel = stationPointModels.get(position);
                        Marker marker = mBloodMapOverlayManager.getMapMarker(stationPointModel);
                        mBloodMapOverlayManager.markOverlay(marker);
                        toMoveStation(stationPointModel.getLatLng());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            mViewPagerIndicator.setAdapter(mTabLayoutViewpagerAdapter);
        }
        mBloodPointMapActivityDataBinding.setIsShowInfo(true);
        // One fragment per model, added in list order, so page index and list index stay the same.
        for (StationPointModel stationPointModel : stationPointModels) {
            BloodMapFragment bloodMapFragment = new BloodMapFragment();
            bloodMapFragment.setmData(stationPointModel);
            bloodMapFragment.setmBloodPointMapViewModel(mBloodPointMapViewModel);
            mTabLayoutViewpagerAdapter.addFragment(bloodMapFragment);
        }
        mTabLayoutViewpagerAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mBaidumapView.onResume(); // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
    }

    @Override
    public void onPause() {
        super.onPause();
        mBaidumapView.onPause(); // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
    }

    @Override
    protected void onDestroy() {
        // Overlays and the shared point list are cleared while the map references are still valid.
        // Only then are the map and view released, and events are detached before super.onDestroy.
        mBloodMapOverlayManager.removeFromMap();
        mBloodPointMapViewModel.getmBloodPointDetailModels().clear();
        mBaiduMap.setMyLocationEnabled(false);
        mBaiduMap = null;
        mBaidumapView.onDestroy();
        mBaidumapView = null;
        mBloodPointMapViewModel.clearEven();
        super.onDestroy();
    }

    private void toMoveStation(LatLng latlng) {
        // Points without coordinates leave the camera where it is; otherwise it animates to the
        // point at zoom level 13.
        if (latlng != null) {
            int level = ZoomLevel.LEVEL13.getLevel();
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latlng).zoom(level).build()));
        }

    }


    @Override
    public void onNext(BloodPointMapEven myEven) {
        // Dispatches on the event type string sent by the view model.
        switch (myEven.getEvenType()) {
            case "TO_BLOOD_STATION_DETAIL_ACTIVITY":
                Bundle bun = new Bundle();
                // The detail screen receives the source state, the city permission flag, the city
                // and the point id; finish() then closes the map.
                bun.putInt("STATE", BloodStationDetailActivity.FROM_MAP_RECEIPT_DETAIL);
                bun.putBoolean("state_is_has_authority_of_city_boolean", myEven.isPermissions());
                bun.putString("BLOOD_STATION_DETAIL_CITY", myEven.getCity());
                bun.putInt("BLOOD_STATION_DETAIL_ID", myEven.getmBloodPointId());
                appContext.startActivity(gContext, BloodStationDetailActivity.class, bun);
                finish();
                break;
            case "INIT_DATA_EVEN":
                // Builds the pager from the event data, then draws and frames the view model's
                // list under the LIST_POINT_TYPE tag, only when that list is not empty.
                initMapBloodPoint(myEven.getData());
                ArrayList<StationPointModel> stationPointModels = mBloodPointMapViewModel.getmBloodPointDetailModels();
                if (stationPointModels != null && !stationPointModels.isEmpty()) {
                    mBloodMapOverlayManager.addStationList(LIST_POINT_TYPE, stationPointModels);
                    mBloodMapOverlayManager.zoomToSpan();
                }
                break;
            case "INIT_RADIUS_DATA_EVEN":
                initMapBloodPoint(myEven.getData());
                // Radius results use the tag carried by the event, so each search has its own
                // entry in the overlay manager.
                mBloodMapOverlayManager.addStationList(myEven.getTag(), myEven.getData());
                break;
            case "INIT_DATA_ERROR_EVEN":
                LogUtils.e("数据错误");
                break;

        }
    }


    @Override
    public void onMapClick(LatLng latLng) {
        mBaiduMap.hideInfoWindow();
        // The binding value can be null before it is first set, so it is checked before unboxing.
        Boolean isShowInfo = mBloodPointMapActivityDataBinding.getIsShowInfo();
        if (isShowInfo != null && isShowInfo) {
            mBloodPointMapActivityDataBinding.setIsShowInfo(false);
        }
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    @Override
    public void onMapLoaded() {
        // Covers the case where the points arrived before the map finished loading; INIT_DATA_EVEN
        // covers the opposite order.
        ArrayList<StationPointModel> stationPointModels = mBloodPointMapViewModel.getmBloodPointDetailModels();
        if (stationPointModels != null && !stationPointModels.isEmpty()) {
            mBloodMapOverlayManager.addStationList(LIST_POINT_TYPE, stationPointModels);
            mBloodMapOverlayManager.zoomToSpan();
        }
    }
}
