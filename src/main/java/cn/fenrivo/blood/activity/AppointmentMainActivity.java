/*
 * Runs the blood-donation appointment screen, which lists donation points on two pager pages,
 * whole blood and component blood, and filters them by area and station type through one shared
 * drop-down popup. onCreate binds the layouts and view models and, when online, calls refresh,
 * which builds both lists, asks for location permission and starts a location fix. The location
 * result calls initData, which requests both lists from AppointmentViewModel. Results come back as
 * string keys through successCallback and failCallback, which fill the adapters, show empty views,
 * prepend the whole-city area or open dialogs. Filter state in obsSelectArea, obsSelectBloodType
 * and viewModel.selectFacilitiesCode is read by every reload, and a city switch resets all of it.
 */
package cn.fenrivo.blood.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.fenrivo.blood.AppointmentMainBinding;
import cn.fenrivo.blood.AppointmentMainTipsHeaderBinding;
import cn.fenrivo.blood.AppointmentSingleBloodViewBinding;
import cn.fenrivo.blood.AppointmentWholeBloodViewBinding;
import cn.fenrivo.blood.PwSelectAreaBinding;
import cn.fenrivo.blood.PwSelectBloodTypeBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.activity.base.OnResultActivity;
import cn.fenrivo.blood.adapter.TabPagerAdapter;
import cn.fenrivo.blood.anim.ExpandAnim;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.control.ConfirmDialog;
import cn.fenrivo.blood.enumtype.AuthorityType;
import cn.fenrivo.blood.enumtype.DonationType;
import cn.fenrivo.blood.enumtype.StationPointType;
import cn.fenrivo.blood.listener.OnPageSelectListener;
import cn.fenrivo.blood.model.AppointmentAreaModel;
import cn.fenrivo.blood.model.BloodPointDetailModel;
import cn.fenrivo.blood.model.BloodStationFilterModel;
import cn.fenrivo.blood.model.InternetErrorModel;
import cn.fenrivo.blood.model.ObsSelectModel;
import cn.fenrivo.blood.model.base.CodeWithStartActivityForResult;
import cn.fenrivo.blood.module.bloodpoint.BloodPointListAdapter;
import cn.fenrivo.blood.module.bloodpoint.map.BloodPointMapActivity;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.AccessTokenViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.baidumap.BaiduMapUtils;
import cn.fenrivo.widget.baidumap.LocationModel;
import cn.fenrivo.widget.picker.DropDownSelectPW;
import cn.fenrivo.widget.picker.DropdownPW;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.baidu.mapapi.model.LatLng;
import com.welvavik.lib.view.recyclerview.DataLoadMoreView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * - 预约 主页面
 */
public class AppointmentMainActivity extends BaseActivity implements IactionListener<String>
{
    /**
     * The main layout binding; the four bindings below are inflated in onCreate against its root
     * without being attached, so the two page roots can be handed to the pager in initView.
     */
    private AppointmentMainBinding binding;
    private AppointmentMainTipsHeaderBinding headerWholeBinding;
    private AppointmentMainTipsHeaderBinding headerSingleBinding;
    private AppointmentWholeBloodViewBinding wholeBloodBinding;
    private AppointmentSingleBloodViewBinding singleBloodBinding;
    private PwSelectAreaBinding pwSelectAreaBinding;
    private PwSelectBloodTypeBinding pwSelectStationTypeBinding;
    private DropDownSelectPW selectPw;
    private ConfirmDialog noAppointmentCountDialog;
    /**
     * Stays null until a location fix succeeds, and initData passes it on as it is, so the first
     * requests may go out without coordinates.
     */
    private LatLng currentLocation;// 当前城市地理坐标位置
    private BaiduMapUtils baiduUtils;
    private AppointmentViewModel viewModel;
    private AccessTokenViewModel accessTokenViewModel;
    private BloodPointListAdapter mWholeBloodPointListAdapter;//全血数据源
    private BloodPointListAdapter mSingleBloodPointListAdapter;//成分血数据源
    private RecyclerView wholeRV, singleRV;//全血及成分血展示列表控件
    /**
     * Filled from the stored token city in setHeaderBar and from the city picker result; the
     * header text is set from it after a city switch succeeds.
     */
    private String newCity;
    private DropdownPW dropdownPW;

    /********* 筛选 ***************************/
    public ObservableInt obsCheckedButtonId = new ObservableInt(R.id.id_blood_type_whole);//默认显示全血页面
    public ObservableInt obsSelectDrop = new ObservableInt(0);//当前展开的下拉框,0=无;1=选择区域;2=选择献血类型
    public ObservableBoolean obsSelectF = new ObservableBoolean(false);//筛选状态,true=选中,false=未选中
    public ObservableBoolean obsWholeTipsIsShow = new ObservableBoolean(true);
    public ObservableBoolean obsSingleTipsIsShow = new ObservableBoolean(true);
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Never null once init has run, because it starts as wholeAreaModel; itemAreaClick relies on
     * this when it clears the old selection.
     */
    public ObservableField<AppointmentAreaModel> obsSelectArea = new ObservableField<>();
    /**
     * Always holds one entry of bloodPointTypeList, and initData reads its innerModel as the
     * station type for both list requests.
     */
    public ObservableField<ObsSelectModel<StationPointType>> obsSelectBloodType = new ObservableField<>();
    /**
     * Five entries with STATION_ALL at index 0. The filter indicator checks index 0 to tell
     * whether the type filter is still at its default.
     */
    public List<ObsSelectModel<StationPointType>> bloodPointTypeList = new ArrayList<>();//献血点类型集合

    /********* 筛选 end ***************************/

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Fields from the base class, such as inflater, headerBarViewModel and appContext, are
        // used from here on.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_appointment_main);

        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.setActivity(this);

        wholeBloodBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_appointment_whole_blood_list, (ViewGroup) binding.getRoot(), false);
        singleBloodBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_appointment_single_blood_list, (ViewGroup) binding.getRoot(), false);
        headerWholeBinding = DataBindingUtil.inflate(inflater, R.layout.header_appointment_main_donationtype_tips, (ViewGroup) binding.getRoot(), false);
        headerSingleBinding = DataBindingUtil.inflate(inflater, R.layout.header_appointment_main_donationtype_tips, (ViewGroup) binding.getRoot(), false);

        // init only touches local filter state, but initViewModel must run before refresh, because
        // the adapters and initData read accessTokenViewModel and viewModel.
        init();
        initViewModel();
        initInternetErrorView();
        initSelectPW();

        // The dialog is shown before the network check, so the offline branch has to hide it
        // again; on the online path it stays up until a blood-station callback hides it.
        getLoadingDialog().show();
        if (!appContext.isNetworkConnected())
        {
            hideLoadingDialog();
            visibleMianView(false);
        }
        else
        {
            // Runs the loading path only when a connection exists; otherwise the retry button on
            // the error view calls refresh later.
            refresh();
        }
    }

    /**
     * Called from onCreate and from the retry button. Each call builds new adapters, a new pager
     * adapter and a new location client, then asks for donation tips for the stored city.
     */
    private void refresh()
    {

        initView();
        initLocation();
        viewModel.getDonationTypeTipsByCity(appStates.accessTokenModel.city);
    }

    private void init()
    {
        // wholeAreaModel is a field initializer, so it is already built here even though it is
        // declared further down.
        obsSelectArea.set(wholeAreaModel);
        initBloodPointTypeList();
        // Index 0 is STATION_ALL, the entry initBloodPointTypeList marks as selected, so the
        // selected model and its flag agree from the start.
        ObsSelectModel<StationPointType> selectModel = bloodPointTypeList.get(0);
        obsSelectBloodType.set(selectModel);
    }

    private void initInternetErrorView()
    {
        InternetErrorModel model = new InternetErrorModel();
        model.setClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The retry path loads again only when the network is back; otherwise it leaves
                // the error view showing and reports the missing connection.
                if (appContext.isNetworkConnected())
                {
                    refresh();
                    visibleMianView(true);
                }
                else
                {
                    appContext.displayNotConnectedNetwork();
                }
            }
        });
        binding.setInternetErrorModel(model);
    }

    private void visibleMianView(boolean isVisible)
    {
        // The two layouts are always toggled together, so exactly one of the content view and the
        // no-network view is visible.
        binding.idHasInternetLl.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.idNoInternetLl.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
    }

    private void initBloodPointTypeList()
    {
        // Fills the list only when it is empty, so repeated calls never add duplicates;
        // clearFacilities clears it first to force a rebuild with fresh selection flags.
        if (!ObjectUtils.notEmpty(bloodPointTypeList))
        {
            //默认显示全部
            StationPointType[] bloodTypeArr = {StationPointType.STATION_ALL, StationPointType.STATION_HOME, StationPointType.STATION_CAR, StationPointType.STATION_BRANCH, StationPointType.STATION_CENTER};
            for (int i = 0; i < bloodTypeArr.length; i++)
            {
                ObsSelectModel<StationPointType> model = new ObsSelectModel<>();
                if (i == 0)
                {
                    model.obsIsSelect.set(true);
                }
                model.innerModel = bloodTypeArr[i];
                bloodPointTypeList.add(model);
            }
        }
    }

    private void initViewModel()
    {
        // Reuses an AppointmentViewModel kept by ViewModelManager when one exists, so list data
        // and filters already held there carry over into this screen.
        viewModel = (AppointmentViewModel) ViewModelManager.getViewModelManager().getViewModel(AppointmentViewModel.class.getName());
        if (viewModel == null)
        {
            viewModel = new AppointmentViewModel(gContext);
        }
        binding.setViewModel(viewModel);
        // 获取AccessTokenViewModel
        accessTokenViewModel = new AccessTokenViewModel(gContext);
        accessTokenViewModel.setSelectAuthority(AuthorityType.APPOINTMENT);
        wholeBloodBinding.setViewModel(viewModel);
        singleBloodBinding.setViewModel(viewModel);
        // Both tip headers share the same two view models and differ only in the DonationType they
        // are bound with.
        headerWholeBinding.setViewModel(viewModel);
        headerWholeBinding.setAccessTokenViewModel(accessTokenViewModel);
        headerWholeBinding.setDonationType(DonationType.WHOLE);
        headerSingleBinding.setViewModel(viewModel);
        headerSingleBinding.setAccessTokenViewModel(accessTokenViewModel);
        headerSingleBinding.setDonationType(DonationType.SINGLE);

    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Both view models report results to this activity through successCallback and
        // failCallback; the listener is set again every time the activity starts.
        viewModel.setActionListener(this);
        accessTokenViewModel.setActionListener(this);
    }

    /**
     * <p>自定义radioGroup的选中事件,只传递了选中的RadioButton的id,
     * 需要自定义控制页面的显示与隐藏,这里使用了viewpager控制页面。
     */
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        switch (checkedId)
        {
            case R.id.id_blood_type_whole:// 全血
                UMengStatistics.addEventCount(gContext, "action_qxx_qx");
                // Only the page is changed here. The pager's page listener in initView then
                // updates obsCheckedButtonId and viewModel.selectDonationType, so a radio tap and
                // a swipe end in the same state.
                viewPager.setCurrentItem(0);
                break;

            case R.id.id_blood_type_single:// 成分血
                UMengStatistics.addEventCount(gContext, "action_qxx_cfx");
                viewPager.setCurrentItem(1);
                break;

            default:
                break;
        }
    }

    /**
     * 初始化界面控件
     */
    private void initView()
    {
        // 友盟统计-默认页面
        UMengStatistics.addEventCount(gContext, "click_appointment_list_whole_blood");

        // Only viewPager is used to switch pages on this screen.
        tabLayout = null;
        viewPager = binding.idAppointmentVp;

        wholeRV = wholeBloodBinding.idWholeBloodRv;
        singleRV = singleBloodBinding.idSingleBloodRv;
        // 全血数据源初始化
        LinearLayoutManager wholeLayoutManager = new LinearLayoutManager(gContext);
        wholeRV.setLayoutManager(wholeLayoutManager);
        // Both adapters start empty and are refilled from the view model's lists on each
        // get_blood_stations_success callback.
        mWholeBloodPointListAdapter = new BloodPointListAdapter(new ArrayList<>());
        mWholeBloodPointListAdapter.setmAccessTokenViewModel(accessTokenViewModel);
        mWholeBloodPointListAdapter.setmOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each row click goes through toAppointmentDetailActivityClick, which reads the
                // clicked view's tag as an index into the view model's list for the current
                // donation type.
                toAppointmentDetailActivityClick(v);
            }
        });
        DataLoadMoreView wholeLoadMoreView = new DataLoadMoreView();
        mWholeBloodPointListAdapter.setLoadMoreView(wholeLoadMoreView);
        wholeRV.setAdapter(mWholeBloodPointListAdapter);

        // 成分血数据源初始化
        LinearLayoutManager singleLayoutManager = new LinearLayoutManager(gContext);
        singleRV.setLayoutManager(singleLayoutManager);
        mSingleBloodPointListAdapter = new BloodPointListAdapter(new ArrayList<>());
        mSingleBloodPointListAdapter.setmAccessTokenViewModel(accessTokenViewModel);
        mSingleBloodPointListAdapter.setmOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                toAppointmentDetailActivityClick(v);
            }
        });
        DataLoadMoreView singleLoadMoreView = new DataLoadMoreView();
        mSingleBloodPointListAdapter.setLoadMoreView(singleLoadMoreView);
        singleRV.setAdapter(mSingleBloodPointListAdapter);

        // The titles and views are in matching order, so page 0 is whole blood and page 1 is
        // component blood, which is what onCheckedChanged and the page listener expect.
        List<String> titleList = Arrays.asList("全血", "成分血");
        List<View> viewList = new ArrayList<>();
        viewList.add(wholeBloodBinding.getRoot());
        viewList.add(singleBloodBinding.getRoot());

        PagerAdapter adapter = new TabPagerAdapter(titleList, viewList);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new OnPageSelectListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                // Any position other than 0 is treated as component blood, because the pager holds
                // only two pages.
                if (position == 0)
                {
                    obsCheckedButtonId.set(R.id.id_blood_type_whole);
                    viewModel.selectDonationType = DonationType.WHOLE;
                    UMengStatistics.addEventCount(gContext, "click_appointment_list_whole_blood");
                }
                else
                {
                    obsCheckedButtonId.set(R.id.id_blood_type_single);
                    viewModel.selectDonationType = DonationType.SINGLE;
                    UMengStatistics.addEventCount(gContext, "click_appointment_list_single_blood");
                }
            }
        });
    }

    /**
     * - 定位
     */
    private void initLocation()
    {
        baiduUtils = new BaiduMapUtils(gContext);
        baiduUtils.setOnLocationSuccess(new BaiduMapUtils.ILocationListener()
        {
            @Override
            public void onReceiveLocation(LocationModel location)
            {
                // The client is closed on the first result, so each refresh produces one fix and
                // one data load.
                baiduUtils.closeLocationClient();
                if (location.isSuccess)
                {
                    currentLocation = location.getLatlng();
                    String title = headerBarViewModel.rightText.get();
                    // The header and selected city are reset to the default location text only
                    // when the title is empty or already holds that text; a city the user picked
                    // is left alone.
                    if (StringUtils.isEmpty(title) || res.getString(R.string.default_location_string).equals(title))
                    {
                        headerBarViewModel.setRightText(res.getString(R.string.default_location_string));
                        accessTokenViewModel.obsSelectCity.set(res.getString(R.string.default_location_string));
                    }
                }
                // Runs whether or not the fix succeeded, so the lists still load; currentLocation
                // simply stays at its last value, or null.
                initData();

                // Area lists exist only for contracted cities, so the request is skipped
                // otherwise; selectAreaClick depends on that list being non-empty.
                if (accessTokenViewModel.obsHasCurrentAuthority.get())
                {
                    viewModel.getAppointmentAreaListByCurrentCity();
                }
            }
        });

        // 请求权限回调
        getPermission(new OnResultActivity.PermissionCallback()
        {
            @Override
            public void hasPermission()
            {
                // When permission is denied, this callback does not run, and
                // onRequestPermissionsResult loads the data instead.
                baiduUtils.openLocation();
            }
        }, null, P_LocationGroup);
    }

    private void initData()
    {
        // A contracted city loads both lists with the area and station type filters; otherwise
        // both lists are loaded by newCity and location alone, with no filters.
        if (accessTokenViewModel.obsHasCurrentAuthority.get())
        {
            viewModel.getBloodStationData(DonationType.WHOLE, currentLocation, obsSelectArea.get(), obsSelectBloodType.get().innerModel);
            viewModel.getBloodStationData(DonationType.SINGLE, currentLocation, obsSelectArea.get(), obsSelectBloodType.get().innerModel);

        }
        else
        {
            viewModel.getBloodStationDataByCity(newCity, DonationType.WHOLE, currentLocation);
            viewModel.getBloodStationDataByCity(newCity, DonationType.SINGLE, currentLocation);
        }
    }

    @Override
    protected void onDestroy()
    {
        if (baiduUtils != null)
        {
            // Stops location updates so no callback reaches this activity after it is destroyed.
            baiduUtils.closeLocationClient();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (verifyPermissions(grantResults))
        {//同意授权
            // A granted result starts the same location flow as hasPermission. A denied one
            // repeats the work of the location callback without coordinates, then tells the user
            // that location service is off.
            baiduUtils.openLocation();
        }
        else
        {//拒绝授权
            initData();
            if (accessTokenViewModel.obsHasCurrentAuthority.get())
            {
                viewModel.getAppointmentAreaListByCurrentCity();
            }
            ToastUtils.showToast(gContext, "未开启定位服务", Toast.LENGTH_SHORT);
        }
    }

    /****
     * 点击立即预约
     * 未登录：进入登录页
     * 如果没有接入城市：点击直接到达地图
     ***/
    public void toAppointmentNowClick(View view)
    {
        // A guest is sent to login first. A logged-in user of a non-contracted city goes straight
        // to the map path, because toAppointmentActivity(false) never opens the edit screen.
        if (!appContext.isLogin(gContext))
        {
            appContext.startActivity(gContext, RegLoginActivity.class, null);
        }
        else
        {
            // The clicked view's tag carries the point model, and it is stored on the view model
            // so later callbacks and toAppointmentActivity read the same point.
            BloodPointDetailModel model = (BloodPointDetailModel) view.getTag();
            viewModel.bloodPointDetailModel = model;
            if (!accessTokenViewModel.obsHasCurrentAuthority.get())// 没有接入城市
            {
                toAppointmentActivity(false);
            }
        }

    }

    /**
     * 进入献血点详情界面
     */
    public void toAppointmentDetailActivityClick(View v)
    {
        // The tag is used as a position, and it selects from obsWholeBloodStationList or
        // obsSingleBloodStationList according to the page last selected in the pager.
        int index = (int) v.getTag();
        UMengStatistics.addEventCount(gContext, "action_qxx_xzxxd");
        BloodPointDetailModel bloodPointDetailModel = null;
        if (viewModel.selectDonationType == DonationType.WHOLE)
        {
            bloodPointDetailModel = viewModel.obsWholeBloodStationList.get(index);
        }
        else if (viewModel.selectDonationType == DonationType.SINGLE)
        {
            bloodPointDetailModel = viewModel.obsSingleBloodStationList.get(index);
        }

        viewModel.bloodPointDetailModel = bloodPointDetailModel;
        Bundle bun = new Bundle();
        // The detail screen receives both whether the city is contracted and the station id, so it
        // can choose its own mode.
        bun.putBoolean("state_is_has_authority_of_city_boolean", accessTokenViewModel.obsHasCurrentAuthority.get());
        bun.putInt("BLOOD_STATION_DETAIL_ID", bloodPointDetailModel.getId());
        appContext.startActivity(gContext, BloodStationDetailActivity.class, bun);
    }

    /**
     * 筛选完毕设置选中的设施,更新列表,关闭筛选框并更新下拉框状态
     */
    public void filterBloodStations(View view)
    {
        // Copies each working selection from facilityViewList into facilityList at the same index,
        // so both lists must be the same length and in the same order.
        for (int i = 0; i < viewModel.facilityList.size(); i++)
        {
            viewModel.facilityList.get(i).setSelected(viewModel.facilityViewList.get(i).isSelected());
        }
        // The list is filtered through the view model with a null argument, and the header arrow
        // is then put back to its closed state.
        viewModel.filterBloodStationList(null);
        selectPw.dismiss();
        headerBarViewModel.setRightDrawableId(R.drawable.ic_triangle_down);
    }


    /** 开启筛选 -------------------------------------------------------------------------------------------------------------------*/

    /**
     * 选择区域显示
     */
    public synchronized void selectAreaClick(View view)
    {
        UMengStatistics.addEventCount(gContext, "action_qxx_qs");
        // A non-contracted city gets a toast and no popup. A contracted one gets the popup only
        // after its area list has loaded, since an empty list means there is nothing to choose.
        if (!accessTokenViewModel.obsHasCurrentAuthority.get())
        {
            ToastUtils.showToast(gContext, "当前城市还没有与我们签约,暂时无法查看！", Toast.LENGTH_SHORT);
        }
        else if (!ObjectUtils.isEmpty(viewModel.obsAppointmentAreaModelList))
        {//只有在存在区域集合时,才显示
            // The popup binding is inflated once and reused. The one popup swaps between area
            // content and station-type content, and update redraws it if it is already open.
            if (pwSelectAreaBinding == null)
            {
                pwSelectAreaBinding = DataBindingUtil.inflate(inflater, R.layout.pw_appointment_select_area, (ViewGroup) binding.getRoot(), false);
                pwSelectAreaBinding.setActivity(this);
                pwSelectAreaBinding.setViewModel(viewModel);
            }
            selectPw.setContentView(pwSelectAreaBinding.getRoot());
            if (selectPw.isShowing())
            {
                selectPw.update();
            }
            // Marks the area drop-down as open (1 = area, 2 = type); the popup's dismiss listener
            // sets it back to 0.
            obsSelectDrop.set(1);
        }
    }

    /**
     * 点击地区
     */
    public synchronized void itemAreaClick(View view, AppointmentAreaModel model)
    {
        AppointmentAreaModel selectModel = obsSelectArea.get();
        // The old area's flag is cleared before the new one is set, so at most one area shows as
        // selected. Tapping the current area skips the swap but still reloads.
        if (!model.equals(selectModel))
        {
            selectModel.obsSelect.set(false);
            model.obsSelect.set(true);
            obsSelectArea.set(model);
        }
        // Reloads both lists with the new area before the popup closes.
        initData();
        selectPw.dismiss();
    }

    /**
     * <p/>选择筛选献血类型
     */
    public synchronized void selectStationTypeClick(View view)
    {
        UMengStatistics.addEventCount(gContext, "action_qxx_sx");
        if (!accessTokenViewModel.obsHasCurrentAuthority.get())
        {
            ToastUtils.showToast(gContext, "当前城市还没有与我们签约,暂时无法查看！", Toast.LENGTH_SHORT);
        }
        else
        {
            if (pwSelectStationTypeBinding == null)
            {
                pwSelectStationTypeBinding = DataBindingUtil.inflate(inflater, R.layout.pw_appointment_select_blood_type, (ViewGroup) binding.getRoot(), false);
                pwSelectStationTypeBinding.setActivity(this);
                pwSelectStationTypeBinding.setViewModel(viewModel);
            }
            selectPw.setContentView(pwSelectStationTypeBinding.getRoot());
            if (selectPw.isShowing())
            {
                selectPw.update();
            }
            obsSelectDrop.set(2);
            // The filter indicator turns on as soon as the type popup opens; the dismiss listener
            // and selectBloodTypeClick turn it off again only when nothing is filtered.
            obsSelectF.set(true);
        }
    }

    /**
     * - 点击献血点类型按钮
     *
     * @param view
     * @param model StationPointType.***
     */
    public synchronized void itemBloodTypeClick(View view, ObsSelectModel<StationPointType> model)
    {
        // Only moves the selection between entries; nothing is reloaded until selectBloodTypeClick
        // runs initData with the new type.
        ObsSelectModel<StationPointType> selectModel = obsSelectBloodType.get();
        if (!selectModel.equals(model))
        {
            selectModel.obsIsSelect.set(false);
            model.obsIsSelect.set(true);
            obsSelectBloodType.set(model);
        }
    }

    /**
     * 献血点按钮选择
     */
    public synchronized void selectBloodTypeClick(View view)
    {
        // Rebuilds the selected facility codes from scratch from the on-screen state, so
        // facilities that are no longer checked drop out. For example, if only entry 2 of
        // facilityViewList is selected, the set ends up holding just facilityList[2]'s code.
        viewModel.selectFacilitiesCode.clear();
        for (int i = 0; i < viewModel.facilityList.size(); i++)
        {
            BloodStationFilterModel model = viewModel.facilityList.get(i);
            model.setSelected(viewModel.facilityViewList.get(i).isSelected());
            if (viewModel.facilityViewList.get(i).isSelected())
            {
                viewModel.selectFacilitiesCode.add(Integer.valueOf(viewModel.facilityList.get(i).getCode()));
            }
        }
        // The indicator is turned off only when no facility is chosen and STATION_ALL is still
        // selected; choosing STATION_CAR with no facilities keeps it on.
        if (viewModel.selectFacilitiesCode.size() == 0 && bloodPointTypeList.get(0).obsIsSelect.get())
        {
            obsSelectF.set(false);
        }
        initData();
        selectPw.dismiss();

    }

    /**
     * 地图展示数据
     */
    public synchronized void toBloodMapClick(View view)
    {
        UMengStatistics.addEventCount(gContext, "action_qxx_dtdh");
        if (viewModel.selectDonationType == DonationType.WHOLE)
        {
            // Hands the map the full list of the page in view, picked by
            // viewModel.selectDonationType.
            BloodPointMapActivity.startBloodPointMapActivityOnePoint(viewModel.obsWholeBloodStationList);
        }
        else
        {
            BloodPointMapActivity.startBloodPointMapActivityOnePoint(viewModel.obsSingleBloodStationList);
        }
    }

    /**
     * 进入
     *
     * @param hasAppointmentCount 是否有预约次数
     */
    private void toAppointmentActivity(boolean hasAppointmentCount)
    {
        // The edit screen opens only for a contracted city with appointments left; every other
        // case falls through to the single-point map.
        if (accessTokenViewModel.obsHasCurrentAuthority.get() && hasAppointmentCount)
        {
            appContext.startActivity(gContext, AppointmentInfoEditActivity.class, null);
        }
        else
        {
            // The map is opened only when pointLocation is non-empty and contains a comma. A value
            // such as "x,y" passes, while an empty string or one with no comma shows the
            // missing-coordinates toast.
            if (!StringUtils.isEmpty(viewModel.bloodPointDetailModel.getPointLocation()) && viewModel.bloodPointDetailModel.getPointLocation().contains(","))
            {
                BloodPointMapActivity.startBloodPointMapActivityOnePoint(viewModel.bloodPointDetailModel);
            }
            else
            {
                ToastUtils.showToast(gContext, "该献血点没有配置经纬度坐标！", Toast.LENGTH_LONG);
            }
        }
    }

    private void initSelectPW()
    {
        // Built once in onCreate, before any filter click, because the filter methods call
        // selectPw without a null check.
        if (selectPw == null)
        {
            selectPw = new DropDownSelectPW(this);
            selectPw.addOnDismissListener(new PopupWindow.OnDismissListener()
            {
                @Override
                public void onDismiss()
                {
                    // Closing the popup by any means resets the open-drop-down marker, and clears
                    // the filter indicator under the same rule as selectBloodTypeClick.
                    obsSelectDrop.set(0);
                    if (viewModel.selectFacilitiesCode.size() == 0 && bloodPointTypeList.get(0).obsIsSelect.get())
                    {
                        obsSelectF.set(false);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // REQUEST_CHOOSE_CITY_APPOINTMENT_MAIN pairs with startActivityForResult in rightClickListener. The new city is stored
        // before switchCity, because the "switchCitySuccess" callback and the non-contracted
        // branch of initData read newCity.
        if (requestCode == CodeWithStartActivityForResult.REQUEST_CHOOSE_CITY_APPOINTMENT_MAIN && resultCode == RESULT_OK && !StringUtils.isEmpty(data.getStringExtra("location")))
        {
            newCity = data.getStringExtra("location");
            accessTokenViewModel.switchCity(newCity);
        }
    }

    @Override
    public synchronized void onBackPressed()
    {
        // The first back press closes the appointments-full dialog; only a later press clears the
        // transport data held by the app context and leaves the screen.
        if (noAppointmentCountDialog != null && noAppointmentCountDialog.isShowing())
        {
            noAppointmentCountDialog.dismiss();
        }
        else
        {
            appContext.setTransportData(null);
            super.onBackPressed();
        }
    }

    @Override
    public void setHeaderBar()
    {
        // The header shows the stored token city, or the default location text when it is empty,
        // and newCity starts from that city.
        newCity = appStates.accessTokenModel.city;
        if (StringUtils.isEmpty(newCity))
        {
            headerBarViewModel.setRightText(res.getString(R.string.default_location_string));
        }
        else
        {
            headerBarViewModel.setRightText(newCity);
        }
        headerBarViewModel.setBarTitle("");
        headerBarViewModel.setRightDrawableId(R.drawable.home_icon_xl_normal).setOnClickListener(new HeaderBarViewModel.HeaderClickListener()
        {
            @Override
            public void leftClickListener(View view)
            {
                onBackPressed();
            }

            @Override
            public void rightClickListener(View view)
            {
                UMengStatistics.addEventCount(gContext, "action_qxx_dw");
                // The request code here is the one onActivityResult checks for before it switches
                // the city.
                startActivityForResult(ChooseCityActivity.class, CodeWithStartActivityForResult.REQUEST_CHOOSE_CITY_APPOINTMENT_MAIN, null);
            }
        });
    }

    /**
     * One shared instance stands for the whole city (全市). init and a city switch select it, and
     * each loaded area list gets it at index 0, so the same object can match in itemAreaClick's
     * equals check.
     */
    private AppointmentAreaModel wholeAreaModel = new AppointmentAreaModel("全市", null, true);

    /**
     * <p>清空选中的血站类型</p>
     */
    private void clearFacilities()
    {
        // Resets both facility lists, the chosen codes and the station type, so a new city starts
        // with no filters.
        viewModel.selectFacilitiesCode.clear();
        for (BloodStationFilterModel model : viewModel.facilityList)
        {
            model.setSelected(false);
        }
        for (BloodStationFilterModel model : viewModel.facilityViewList)
        {
            model.setSelected(false);
        }

        bloodPointTypeList.clear();
        initBloodPointTypeList();
        ObsSelectModel<StationPointType> selectModel = bloodPointTypeList.get(0);
        obsSelectBloodType.set(selectModel);
        // The codes were just cleared and entry 0 was just reselected, so this condition holds and
        // the filter indicator turns off.
        if (viewModel.selectFacilitiesCode.size() == 0 && bloodPointTypeList.get(0).obsIsSelect.get())
        {
            obsSelectF.set(false);
        }
    }

    @Override
    public void successCallback(String result)
    {
        LogUtils.i("success_" + result);
        switch (result)
        {
            case "switchCitySuccess":
                // This callback comes after onActivityResult stored newCity and asked the token
                // view model to switch.
                headerBarViewModel.setRightText(newCity);

                // 1、------------------------取消所有选择的血站类型------------------------
                clearFacilities();

                // 2、------------------------对自动收起或者展开的提示信息的处理------------------------
                if (!obsWholeTipsIsShow.get())
                {
                    // A collapsed tip is marked shown, its arrow icon is reset, and the expand
                    // animation runs 400 ms later on the app handler; tips that are already open
                    // are left alone.
                    obsWholeTipsIsShow.set(true);
                    headerWholeBinding.idHeaderAppointmentTipsIv.setImageResource(R.drawable.action_button_xljt_normal);
                    AppContext.handler.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            ExpandAnim.beginAnim(headerWholeBinding.idHeaderAppointmentTipsTv, obsWholeTipsIsShow.get());
                        }
                    }, 400);// 400ms延迟
                }
                if (!obsSingleTipsIsShow.get())
                {
                    obsSingleTipsIsShow.set(true);
                    headerSingleBinding.idHeaderAppointmentTipsIv.setImageResource(R.drawable.action_button_xljt_click);
                    AppContext.handler.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            ExpandAnim.beginAnim(headerSingleBinding.idHeaderAppointmentTipsTv, obsSingleTipsIsShow.get());// 对自动收起或者展开进行控制
                        }
                    }, 400);// 400ms延迟
                }

                // 3.------------------------清空之前城市预约区域的选择,并获取新城市的献血点集合------------------------
                obsSelectArea.set(wholeAreaModel);
                initData();

                // 4.------------------------获取当前城市的预约区域------------------------
                if (accessTokenViewModel.obsHasCurrentAuthority.get())
                {
                    viewModel.getAppointmentAreaListByCurrentCity();
                }

                // 5.获取当前城市各献血类型的提示文字
                viewModel.getDonationTypeTipsByCity(appStates.accessTokenModel.city);
                break;

            case "get_appointment_area_list_success"://获取区域名
                // Puts the whole-city entry at the top of the area list the popup shows.
                viewModel.obsAppointmentAreaModelList.add(0, wholeAreaModel);
                break;

            case "get_appointment_time_success"://获取预约次数成功
                // Appointments remain at this point, so the edit screen can open for a contracted
                // city.
                toAppointmentActivity(true);
                break;

            case "get_blood_stations_success":
                // initData sends two requests, and each success clears and refills both adapters
                // from the view model's current lists, so rows are never doubled.
                hideLoadingDialog();
                viewModel.obsIsShowSearchView.set(true);

                mSingleBloodPointListAdapter.getData().clear();
                mSingleBloodPointListAdapter.addData(viewModel.obsSingleBloodStationList);

                mWholeBloodPointListAdapter.getData().clear();
                mWholeBloodPointListAdapter.addData(viewModel.obsWholeBloodStationList);

                // Both lists are shown and both empty views hidden, which undoes the failure
                // branch.
                wholeRV.setVisibility(View.VISIBLE);
                singleRV.setVisibility(View.VISIBLE);
                wholeBloodBinding.idWholeBloodEmptyView.setVisibility(View.GONE);
                singleBloodBinding.idSingleBloodEmptyView.setVisibility(View.GONE);
                break;

            case "get_donation_type_tips_success":
                break;

            default:
                break;
        }
    }

    @Override
    public void failCallback(String result)
    {
        LogUtils.i("fail_" + result);
        switch (result)
        {
            case "get_appointment_time_fail":
                // Any dialog still open from an earlier failure is closed before a new one
                // replaces it.
                if (noAppointmentCountDialog != null)
                {
                    noAppointmentCountDialog.dismiss();
                }
                // The dialog is built again on each failure, so its title and message text
                // match the current point. "是" continues to the map path
                // without an appointment count.
                noAppointmentCountDialog = appContext.displayDialog(gContext, 280, 160, "预约已满", "【" + viewModel.bloodPointDetailModel.getPointName() + "】", "今天预约已满,是否继续前往?", "是", "否", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        toAppointmentActivity(false);// 弹框点击继续前往
                    }
                }, null);
                noAppointmentCountDialog.show();
                break;

            case "get_blood_stations_fail":
                // obsIsShowSearchView becomes true only when both lists are empty. Both pages then
                // switch to their empty views, whichever request failed.
                hideLoadingDialog();
                // 如果两个集合均是空，则显示缺省页
                viewModel.obsIsShowSearchView.set(ObjectUtils.isEmpty(viewModel.wholeBloodStationList) && ObjectUtils.isEmpty(viewModel.singleBloodStationList) ? true : false);
                //更新缺省页
                wholeRV.setVisibility(View.GONE);
                singleRV.setVisibility(View.GONE);
                wholeBloodBinding.idWholeBloodEmptyView.setVisibility(View.VISIBLE);
                singleBloodBinding.idSingleBloodEmptyView.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * Returns the instance picked in initViewModel, which may be the one cached by
     * ViewModelManager.
     */
    public AppointmentViewModel getViewModel()
    {
        return viewModel;
    }

}
