/*
 * Runs a two-page screen: one page lists blood points near the device for booking, filtered by
 * date, area and time, and the other lists the user's own appointments. onCreate builds both pages
 * with data binding around one AppointmentViewModel. That view model reports finished requests
 * back through appointmentListener, which stops paging on the last page, hands a chosen point on,
 * or fills the area filter. The point search waits for a location fix: the location callback
 * writes the coordinates into the shared appointmentParamsModel and starts the first search. Later
 * filter or paging changes repeat the search only once myLocation is set.
 */
package cn.fenrivo.blood.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityAppointmentBinding;
import cn.fenrivo.blood.AppointmentDetailBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.ViewPagerMyAppointmentBinding;
import cn.fenrivo.blood.activity.BloodMapActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.ActivityEffectUtils;
import cn.fenrivo.blood.common.HorizontalDividerItemDecoration;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.common.SpacesItemDecoration;
import cn.fenrivo.blood.control.DownSpinner;
import cn.fenrivo.blood.control.WeekDaySelector;
import cn.fenrivo.blood.model.AppointmentMyDetailModel;
import cn.fenrivo.blood.model.AreaListModel;
import cn.fenrivo.blood.model.BloodPointDetailModel;
import cn.fenrivo.blood.model.BloodPointModel;
import cn.fenrivo.blood.model.ListPagesModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.FragmentServiceViewModel;
import cn.fenrivo.widget.baidumap.BaiduMapUtils;
import cn.fenrivo.widget.baidumap.LocationModel;
import cn.fenrivo.blood.activity.base.OnResultActivity;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;
import cn.fenrivo.widget.utils.ToastUtils;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class AppointmentActivity extends BaseHeaderViewPagerActivity {

    /**
     * Root binding of the screen; only its header bar view model is set here, and the two pages
     * are handed to initBaseActivity separately.
     */
    public ActivityAppointmentBinding binding;
    /**
     * Point-list page, inflated detached in initView and passed to initBaseActivity as the first
     * page root.
     */
    private AppointmentDetailBinding appointmentBinding;
    /**
     * My-appointments page, inflated detached in initMyAppointment and passed as the second page
     * root.
     */
    private ViewPagerMyAppointmentBinding viewmyAppointBinding;

    /**
     * The first list shows bloodAppointList pages and the second shows oMyAppointList pages; each
     * switches its own load-more off on the last page.
     */
    private LoadMoreRecyclerView loadmoreBloodRcyclerView,recyclerViewMyappoints;

    private DownSpinner downspinner;
    private AppointmentViewModel appointmentViewModel;
    private WeekDaySelector weekDaySelector;
    /**
     * Read once in initView and refreshed in onResume only while false; sendAppointmentParams
     * decides between login and booking from this cached value.
     */
    private Boolean isLogin=false;
    private FragmentServiceViewModel fragmentServiceViewModel;
    /**
     * Date string from the week selector, set only in onSelector; copied as the appointment date
     * whenever a point is opened or booked, so it stays null until a date is picked.
     */
    private String currentData;

    /**
     * Callbacks from AppointmentViewModel after each request; they only adjust views or hand data
     * on, since the view model holds the lists.
     */
    public AppointmentViewModel.AppointmentListener appointmentListener = new AppointmentViewModel.AppointmentListener() {
        @Override
        public void onSuccessGetBloodPointListListener(BloodPointModel bloodPointModel) {
            // On the last page, load-more is disabled and the footer shows the no-more text, so
            // later scrolling asks for nothing.
            if(bloodPointModel.last){
                loadmoreBloodRcyclerView.setLoadMoreEnable(false);
                loadmoreBloodRcyclerView.setFooter(getString(R.string.load_not_more));
            }

            //定位校正
            if(myLocation!=null){
                // Re-applies the stored fix to the view model after every page that arrives, once
                // a location is known.
                appointmentViewModel.setLatLng(myLocation);
            }
        }
        @Override
        public void onSuccessGetBloodPointItemListener(BloodPointDetailModel bloodDetailPointModel) {
            //传递定点数据
            appointmentViewModel.appointmentParamsModel.appointmentNum = bloodDetailPointModel.getAppointmentNum();
            appointmentViewModel.appointmentParamsModel.setPointName(bloodDetailPointModel.getPointName());
            appointmentViewModel.appointmentParamsModel.pointId = bloodDetailPointModel.getId();
            appointmentViewModel.appointmentParamsModel.setAppointDate(currentData);
            // The params object is stored in AppContext as transport data before the detail screen
            // starts, so it must be filled first.
            AppContext.getInstance().setTransportData(appointmentViewModel.appointmentParamsModel);
            appContext.startActivity(gContext, AppointmentdetailActivity.class, null);
        }

        @Override
        public void onSuccessGetAreaListener(List<AreaListModel> areaListModelList) {
            // Uses the view model's own areaListModelList rather than the callback argument.
            downspinner.setListOne(appointmentViewModel.areaListModelList);
        }

        @Override
        public void onSuccessGetMyAppointmentListListener(ListPagesModel<AppointmentMyDetailModel> appointmentMyModel) {
            if (appointmentMyModel.last) {
                recyclerViewMyappoints.setLoadMoreEnable(false);
                recyclerViewMyappoints.setFooter(getString(R.string.load_not_more));
            }
        }
    };

    private BaiduMapUtils locationUtils=null;
    private LatLng myLocation = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_appointment);
        binding.setHeaderBarViewModel(this.headerBarViewModel);
        AppManager.getAppManager().finishOldActivity(AppointmentActivity.class);
        locationUtils = new BaiduMapUtils(gContext);
        // initView creates appointmentViewModel, so it must run before the location fix, which
        // searches with it, and before initMyAppointment and initAuthrity, which both use it or
        // the binding made after it.
        initView();
        // The location listener is registered before the permission check, because the check can
        // open location at once when permission is already granted (a cached fix comes at once).
        initLocationEvent();
        checkLocationPermision();
        initMyAppointment();
        initAuthrity();
        // Needs both page bindings, so it must follow initView and initMyAppointment;
        // setCurrentItemCard comes after so the pages already exist.
        initBaseActivity("预约","我的", appointmentBinding.getRoot(), viewmyAppointBinding.getRoot(), true, null);
        setCurrentItemCard();
    }

    /**
     * Builds the service view model from the modules in the access token and binds it to the
     * my-appointments page, so it must follow initMyAppointment; startNoteForm later reads its
     * isDredgeOfNote flag.
     */
    private void initAuthrity(){

        fragmentServiceViewModel = new FragmentServiceViewModel(gContext);
        fragmentServiceViewModel.setAuthority(appStates.accessTokenModel.modules);
        viewmyAppointBinding.setFragmentServiceViewModel(fragmentServiceViewModel);

    }

    /**
     * Creates the view model and wires the point-list page: paging, date selector, area and time
     * spinners and the map button.
     */
    public void initView() {
        appointmentViewModel = new AppointmentViewModel(gContext);
        appointmentViewModel.setAppointmentListener(appointmentListener);

        // Login state is taken here only once; onResume updates it afterwards.
        isLogin= appointmentViewModel.isLogin();
        appointmentBinding = DataBindingUtil.inflate(inflater, R.layout.activity_appointment_station_list, null, false);
        appointmentBinding.setAppointmentViewModel(appointmentViewModel);

        loadmoreBloodRcyclerView = appointmentBinding.acitivityBloodAppointmentRecyclerView;
        loadmoreBloodRcyclerView.setLoadMoreEnable(true);
        loadmoreBloodRcyclerView.setLayoutManager(new LinearLayoutManager(gContext));
        loadmoreBloodRcyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(gContext).build());
        // Each load-more waits 200 ms, asks for the next page only if a location fix exists, and
        // then marks the refresh complete whether or not a request was made.
        loadmoreBloodRcyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadmoreBloodRcyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //获取列表
                        if(myLocation!=null) {
                            appointmentViewModel.getBloodStationData(appointmentViewModel.appointmentParamsModel);
                        }
                        loadmoreBloodRcyclerView.refreshCompleted();
                    }
                }, 200);
            }
        });

        //日期选择器
        weekDaySelector = appointmentBinding.appointmentWeekdayselector;
        // Each new date resets the list: clear the held points, show the loading footer, re-enable
        // load-more, then search again with the new date if the location is known.
        weekDaySelector.setOnDateSelectorLinstener(new WeekDaySelector.OnDateSelectorListener() {

            @Override
            public void onSelector(WeekDaySelector.WeekDateModel date) {
                currentData= date.getDate();
                appointmentViewModel.clearBloodLStationList();
                loadmoreBloodRcyclerView.setFooterText("加载中");
                loadmoreBloodRcyclerView.setLoadMoreEnable(true);
                // UPDATESTYLE is a static field, so this assignment affects every
                // LoadMoreRecyclerView, the my-appointments list included.
                LoadMoreRecyclerView.UPDATESTYLE=2;
                appointmentViewModel.appointmentParamsModel.setAppointDate(date.getDate());
                if(myLocation!=null) {
                    appointmentViewModel.getBloodStationData(appointmentViewModel.appointmentParamsModel);
                }                
            }

            @Override
            public void onCalendarClick(View v) {

            }

        });
        // 0x00000000 is an ARGB int with zero alpha, so the selector background is fully
        // transparent.
        weekDaySelector.setBackgroudColor(0x00000000);

        downspinner = appointmentBinding.appointmentDownspinner;
        downspinner.setBloodMapClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no points held yet, a toast is shown instead of opening the map with an
                // empty list.
                if(appointmentViewModel.bloodAppointList.size()<=0){
                    ToastUtils.showToast(gContext, "数据正在加载中或暂无数据！", Toast.LENGTH_LONG);
                }else{
                    appContext.setTransportData(appointmentViewModel.bloodAppointList);
                    Bundle bun = new Bundle();
                    // The STATE extra tells BloodMapActivity which mode to show the station list
                    // in.
                    bun.putInt("STATE", BloodMapActivity.SHOW_STATIONLIST_SUPPORT_ACTIVITY);
                    appContext.startActivity(gContext, BloodMapActivity.class, bun);
                }
            }
        });

        //初始化spinner
        appointmentViewModel.getAreaList();
        // Copies each entry of timedata into timeList, which becomes the spinner's second list.
        for (int i = 0; i < appointmentViewModel.timedata.length; i++)
            appointmentViewModel.timeList.add(appointmentViewModel.timedata[i]);
        downspinner.setListTwo(appointmentViewModel.timeList);
        //适配筛选器
        downspinner.setOnSpinnerSelectorListener(new DownSpinner.OnSpinnerSelectorListener() {

            @Override
            public void onSpinnerSelector(Integer areaId) {
                appointmentViewModel.clearBloodLStationList();
                loadmoreBloodRcyclerView.setFooterText("加载中");
                loadmoreBloodRcyclerView.setLoadMoreEnable(true);
                LoadMoreRecyclerView.UPDATESTYLE=2;
                appointmentViewModel.appointmentParamsModel.stationAreaId =areaId;
                if(myLocation!=null) {
                    appointmentViewModel.getBloodStationData(appointmentViewModel.appointmentParamsModel);
                }
            }

            @Override
            public void onSpinnerTimeSelector(String time) {
                appointmentViewModel.clearBloodLStationList();
                loadmoreBloodRcyclerView.setFooterText("加载中");
                loadmoreBloodRcyclerView.setLoadMoreEnable(true);
                LoadMoreRecyclerView.UPDATESTYLE=2;
                appointmentViewModel.appointmentParamsModel.setAppointTime(time);
  
                if(myLocation!=null) {
                    appointmentViewModel.getBloodStationData(appointmentViewModel.appointmentParamsModel);
                }
            }
        });
    }

    /**
     * Requests the first page of the user's appointments before the page is inflated; the result
     * reaches onSuccessGetMyAppointmentListListener, which uses recyclerViewMyappoints set below.
     */
    public void initMyAppointment() {
        appointmentViewModel.getAppointmentMe();
        viewmyAppointBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_appointment_me, null, false);
        viewmyAppointBinding.setAppointmentViewModel(appointmentViewModel);
        recyclerViewMyappoints = viewmyAppointBinding.appointmentMeRecyclerView;
        recyclerViewMyappoints.setLayoutManager(new LinearLayoutManager(gContext));
        recyclerViewMyappoints.addItemDecoration(new SpacesItemDecoration(20));
        // Load-more starts on here; onSuccessGetMyAppointmentListListener switches it off on the
        // last page.
        recyclerViewMyappoints.setLoadMoreEnable(true);
        recyclerViewMyappoints.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After 200 ms it fetches the next page of appointments and marks the refresh
                // complete straight away.
                recyclerViewMyappoints.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //获取内容
                        appointmentViewModel.getAppointmentMe();
                        recyclerViewMyappoints.refreshCompleted();
                    }
                }, 200);
            }
        });

        // The not-logged-in view opens LoginActivity; onResume re-checks login when the user
        // returns.
        viewmyAppointBinding.viewpagerAppointmentMeNologin.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppContext.getInstance().startActivity(gContext, LoginActivity.class, null);
                ActivityEffectUtils.setActivityEffect(gContext, 2);
            }
        });
    }

    /**
     * Switches to page 2 only when the extras hold "currentItem" with the value "currentItem";
     * missing extras or any other value leave the default page.
     */
    public void setCurrentItemCard(){
        Bundle bundle = this.getIntent().getExtras();
        if(bundle!=null) {
            String currint = bundle.getString("currentItem");
            if(currint!=null && currint.equals("currentItem")) {
                this.setCurrentItem(2);
            }
        }

    }
    /**
     * After the base handling, any open spinner lists are dismissed.
     */
    @Override
    protected void setButton(int typeid) {
        super.setButton(typeid);
        downspinner.allDismiss();
    }

    ////////////////////////////////////////Event////////////////////////////////////////
    //	开始预约
    public void sendAppointmentParams(View view) {
        // Not logged in: it opens LoginActivity with the push-up animation instead of booking.
        if (!isLogin) {
            Intent intent = new Intent();
            intent.setClass(gContext, LoginActivity.class);
            gContext.startActivity(intent);
            ((Activity) gContext).overridePendingTransition(R.anim.push_up_in, R.anim.push_no_move);
        } else {
            // The button's tag must be an Integer index into bloodAppointList, or the cast or get
            // fails.
            int position = (Integer) view.getTag();
            appointmentViewModel.bloodPointDetailModel =  appointmentViewModel.bloodAppointList.get(position);
            // Fills the shared params with the chosen point and the last selected date, then hands
            // them to AppointmentFormActivity through AppContext.
            appointmentViewModel.appointmentParamsModel.setAppointDate(currentData);
            appointmentViewModel.appointmentParamsModel.setPointName(appointmentViewModel.bloodPointDetailModel.getPointName());
            appointmentViewModel.appointmentParamsModel.pointId = appointmentViewModel.bloodPointDetailModel.getId();
            //传递页面数据
            AppContext.getInstance().setTransportData(appointmentViewModel.appointmentParamsModel);
            appContext.startActivity(gContext, AppointmentFormActivity.class, null);
            ActivityEffectUtils.setActivityEffect(gContext, 0);
        }
    }

    public synchronized void startNoteForm(final View v) {

        // The note screen opens only when the service view model marks the note service as
        // enabled; otherwise a toast is shown.
        if(fragmentServiceViewModel.isDredgeOfNote.get()){
            Bundle bun = new Bundle();
            bun.putInt("STATE", NotesMainActivity.FROM_APPOINTMENT);
            appContext.startActivity(gContext, NotesMainActivity.class, bun);
        }else{
            ToastUtils.showToast(gContext, "抱歉，您所在的城市尚未开通此服务", Toast.LENGTH_LONG);
        }

    }

    //重写OnResume方法
    @Override
    protected void onResume() {
        super.onResume();
        // Only a false state is re-checked, so the first return after logging in loads my
        // appointments once; a true state is never reset here.
        if (!isLogin) {
            isLogin = appointmentViewModel.isLogin();
            if (isLogin)
                appointmentViewModel.getAppointmentMe();
        }
    }

    public synchronized void appointmentMeItemClick(View v) {
        // The view tag is an Integer index into oMyAppointList; the chosen item is passed through
        // AppContext and the screen starts with request code 101.
        int index = (Integer) v.getTag();
        appContext.setTransportData(appointmentViewModel.oMyAppointList.get(index));
        Intent intent = new Intent();
        intent.setClass(gContext, AppointmentMyDetailActivity.class);
        startActivityForResult(intent, 101);
        ActivityEffectUtils.setActivityEffect(gContext, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result from request 101 returns to page 2.
        if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            this.setCurrentItem(2);
        }
        if (requestCode == 102 && resultCode == RESULT_OK) {
            // For request 102 with RESULT_OK, it clears the held appointments before fetching them
            // again and shows page 2.
            LoadMoreRecyclerView.UPDATESTYLE=2;
            appointmentViewModel.clearMyAppointList();
            appointmentViewModel.getAppointmentMe();//重新刷新我的预约列表
            this.setCurrentItem(2);
        }
    }

    //region 定位
    private void checkLocationPermision() {
        // If permission is already granted, location opens at once; otherwise the answer arrives
        // in onRequestPermissionsResult, which opens it there.
        getPermission(new OnResultActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                locationUtils.openLocation();
            }
        }, null, P_LocationGroup);
    }

    private void initLocationEvent() {
        locationUtils.setOnLocationSuccess(new BaiduMapUtils.ILocationListener() {
            @Override
            public void onReceiveLocation(LocationModel location) {
                // The client is closed on the first callback, so each openLocation yields one fix;
                // a failed fix leaves myLocation null and no search starts.
                locationUtils.closeLocationClient();
                if (location.isSuccess) {
                    myLocation = new LatLng(location.latitude, location.longitude);
                    SPUtils spUtils = new SPUtils();
                    // The city is kept both in SPUtils under "location" and in appStates.
                    spUtils.put(gContext, "location", location.city);
                    appStates.locationCity = location.city;
                    //搜索请求
                    appointmentViewModel.appointmentParamsModel.longitude=String.valueOf(location.longitude);
                    appointmentViewModel.appointmentParamsModel.latitude=String.valueOf(location.latitude);
                    appointmentViewModel.getBloodStationData(appointmentViewModel.appointmentParamsModel);
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Closes the location client in case no fix arrived before the screen is destroyed.
        if (locationUtils != null)
            locationUtils.closeLocationClient();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any permission result is treated as the location request, whatever its requestCode:
        // granted opens location, otherwise a short toast is shown.
        if (verifyPermissions(grantResults)) {
            locationUtils.openLocation();
        } else {
            ToastUtils.showToast(gContext, "未开启定位服务", Toast.LENGTH_SHORT);
        }
    }
}
