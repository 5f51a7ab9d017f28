/*
 * Shows one donation point's details: a photo carousel with a circle indicator, a facility list,
 * comment bullets scrolling over the header, and actions for booking, map navigation and calling.
 * onCreate reads the intent extras into an AppointmentViewModel, asks it for the point detail and
 * builds the views from its bloodPointDetailModel; one second later it asks the same view model
 * for comments to feed the danmaku view. Results come back through successCallback and
 * failCallback, where the city's module permissions are fetched to set the booking authority flag
 * and reveal the bottom buttons. Background threads download avatars to build bullets, and nulling
 * mDanmakuView in onDestroy is what makes them stop adding more.
 */
package cn.fenrivo.blood.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.ViewPagerImageAdapter;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.databinding.ActivityBloodStationDetailBinding;
import cn.fenrivo.blood.enumtype.AuthorityType;
import cn.fenrivo.blood.enumtype.DonationType;
import cn.fenrivo.blood.listener.OnPageSelectListener;
import cn.fenrivo.blood.model.AccessTokenModel;
import cn.fenrivo.blood.model.BloodPointDetailModel;
import cn.fenrivo.blood.model.BloodStationPointFacilitieModel;
import cn.fenrivo.blood.model.ImageLinkModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.module.bloodpoint.BarrageModel;
import cn.fenrivo.blood.module.bloodpoint.BloodDonationPointFacilitieAdapter;
import cn.fenrivo.blood.module.bloodpoint.BloodStationPointFacilitieType;
import cn.fenrivo.blood.module.bloodpoint.map.BloodPointMapActivity;
import cn.fenrivo.blood.module.common.CommonPopupWindow;
import cn.fenrivo.blood.module.common.CommonPopupWindowViewModel;
import cn.fenrivo.blood.module.common.danmaku.DanmakuUtils;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.AccessTokenViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.blood_platform_widget.wechat.WechatCallbackActivity;
import cn.fenrivo.widget.baidumap.BaiduMapUtils;
import cn.fenrivo.widget.utils.BitmapUtils;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.welvavik.lib.utils.DeviceUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.Header;

/**
 * 预约点详情
 */
public class BloodStationDetailActivity extends BaseActivity implements IactionListener<String> {
    /**
     *activity 初始传递的对象
     */
    public static final String BLOOD_STATION_DETAIL_ID = "BLOOD_STATION_DETAIL_ID";
    /**
     * Extra key for the city name; when it is missing or empty, the city from the stored access
     * token is used instead.
     */
    public static final String BLOOD_STATION_DETAIL_CITY = "BLOOD_STATION_DETAIL_CITY";
    /**
     * Extra key for the starting value of stateIsHasAuthorityOfCity; the value is only read when
     * the key is present.
     */
    public static final String STATE_IS_HAS_AUTHORITY_OF_CITY_BOOLEAN = "state_is_has_authority_of_city_boolean";
    /**
     * Values of the literal "STATE" extra. Only FROM_APPOINTMENT_RECEIPT_DETAIL is handled
     * differently in initViewModel; 2 and any other value both just reuse the cached view model.
     */
    public static final int FROM_APPOINTMENT_RECEIPT_DETAIL = 1;
    public static final int FROM_MAP_RECEIPT_DETAIL = 2;
    /**
     * Request code onActivityResult expects from the comment screen before it adds the posted
     * comment as a bullet.
     */
    public static final int APPOINTMENT_POST_ADD_COMMENT_CODE = 100;
    private ActivityBloodStationDetailBinding binding;
    private DanmakuView mDanmakuView;
    private DanmakuContext mDanmakuContext;
    private BaiduMapUtils mBaiduUtils;
    /**
     * Stays 0 when the intent has no extras at all, which passes the id check; a bundle without
     * the id key gives -1, which closes the screen.
     */
    private int mId = 0;
    private int state = 0;
    /**
     * Shared by the pager adapter, the indicator's circle count and the page-selected modulo, so
     * it must be filled before the indicator is built.
     */
    private List<ImageLinkModel> imageList = new ArrayList<>();
    /**
     * Starts true so booking is offered until the city permission response says otherwise; bound
     * to the layout through binding.setActivity.
     */
    public ObservableBoolean stateIsHasAuthorityOfCity = new ObservableBoolean(true);
    private String mCity = "";
    private MagicIndicator mMagicIndicator;
    /**
     * Null until the first successful location fix; goOrSelect passes it to the web map URL as it
     * is.
     */
    private LatLng myPosition;
    private AppointmentViewModel viewModel;
    private ViewPager photoViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blood_station_detail);
        // initViewModel must run first, because initView, initData and all the bindings read
        // viewModel.bloodPointDetailModel.
        initViewModel();
        // viewModel is left unset when the id check fails; the screen is already closing then, so
        // nothing else is built.
        if (viewModel == null) {
            return;
        }
        // Order matters here: initView fills imageList, and initMagicIndicator sizes its circles
        // from that list.
        initView();
        initMagicIndicator();
        // The danmaku view is prepared now so that mDanmakuContext exists before initData hands it
        // to getCommentList one second later.
        initDanmakuView();
        //延迟请求弹幕数据
        AppContext.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 1000);

        // Location runs on its own; its only result is myPosition, which later becomes the start
        // point of the web map route.
        mBaiduUtils = new BaiduMapUtils(gContext);
        mBaiduUtils.setOnLocationSuccess(location -> {
            if (location.isSuccess) {
                myPosition = location.getLatlng();
            }
        });
        mBaiduUtils.startLocation();
    }

    /**
     * Loads the point's comments into the danmaku view through the view model, using the id
     * currently held in bloodPointDetailModel rather than mId.
     */
    private void initData() {
        int id = viewModel.bloodPointDetailModel.getId();
        viewModel.getCommentList(id, mDanmakuView, mDanmakuContext);
    }

    /**
     * Reads STATE, the authority flag, the city and the id from the extras, then picks the view
     * model by STATE and starts the detail request. The binding gets this activity, the view
     * model, the point model and the header bar model, and the view model gets this activity as
     * its action listener, so results arrive in successCallback or failCallback.
     */
    private void initViewModel() {
        //获取传递数据
        final Bundle bun = getIntent().getExtras();
        if (bun != null) {
            if (bun.containsKey("STATE")) {
                state = bun.getInt("STATE");
            }
            if (bun.containsKey(STATE_IS_HAS_AUTHORITY_OF_CITY_BOOLEAN)) {
                stateIsHasAuthorityOfCity.set(bun.getBoolean(BloodStationDetailActivity.STATE_IS_HAS_AUTHORITY_OF_CITY_BOOLEAN, true));
            }
            mCity = bun.getString(BLOOD_STATION_DETAIL_CITY);
            if (TextUtils.isEmpty(mCity)) {
                mCity = appStates.accessTokenModel.city;
            }
            mId = bun.getInt(BLOOD_STATION_DETAIL_ID, -1);
        }
        // A negative id closes the screen and shows a parameter-error toast; viewModel stays null,
        // so onCreate stops after this call.
        if (mId < 0) {
            onBackPressed();
            ToastUtils.showToast("参数错误");
        } else {
            //初始化 viewModel
            switch (state) {
                // Coming from an appointment receipt, a missing cached view model is created, and
                // the donation type is taken from the appointment detail's point type, so later
                // code sees the type of that appointment.
                case FROM_APPOINTMENT_RECEIPT_DETAIL:
                    viewModel = (AppointmentViewModel) ViewModelManager.getViewModelManager().getViewModel(AppointmentViewModel.class.getName());
                    if (viewModel == null) {
                        viewModel = new AppointmentViewModel(this.gContext);
                    }
                    //在BloodPointDetailModel没有新的赋值请求下，以当前该值的显示定义
                    viewModel.selectDonationType = DonationType.castEnum(viewModel.appointmentDetail.get().getPointType());
                    break;
                case FROM_MAP_RECEIPT_DETAIL:
                    viewModel = (AppointmentViewModel) ViewModelManager.getViewModelManager().getViewModel(AppointmentViewModel.class.getName());
                    break;
                default:
                    viewModel = (AppointmentViewModel) ViewModelManager.getViewModelManager().getViewModel(AppointmentViewModel.class.getName());
                    break;
            }
            // The detail request is asynchronous; initView below still reads whatever
            // bloodPointDetailModel holds at this moment.
            viewModel.getBloodStationDetail(mId, mCity);
            binding.setActivity(this);
            binding.setViewModel(viewModel);
            binding.setBloodPointDetailModel(viewModel.bloodPointDetailModel);
            binding.setHeaderBarViewModel(headerBarViewModel);
            viewModel.setmActivityBloodStationDetailBinding(binding);
            viewModel.setActionListener(this);
        }

    }

    /**
     * 跳转预约界面，无预约权限或不可预约时打开地图导航
     *
     * @param view
     */
    public synchronized void toAppointmentClick(View view) {

        // Booking opens only when the city has booking authority, the city is not the one handled
        // by the popup, the point status is 0 and its appointment status is true; every other case
        // falls back to the map. Example: authority true, status 0, appointment status false, so
        // the event is counted and the map opens.
        if (stateIsHasAuthorityOfCity.get()) {
            // For this one city a popup pointing to a public account replaces booking, whatever
            // the point's status.
            if ("深圳".equals(mCity)) {
                shenzhenShowPop();
            } else {
                if (viewModel.bloodPointDetailModel.getStatus() == 0) {
                    if (viewModel.bloodPointDetailModel.isAppointmentStatus()) {
                        UMengStatistics.addEventCount(gContext, "action_qxx_ljyy");
                        Bundle bundle = new Bundle();
                        bundle.putString(BLOOD_STATION_DETAIL_CITY, mCity);
                        // The city is passed on so the booking screen works with the same city as
                        // this detail.
                        appContext.startActivity(gContext, AppointmentInfoEditActivity.class, bundle);
                    } else {
                        UMengStatistics.addEventCount(gContext, "action_qxx_msq");
                        startBaiduMap(view);
                    }
                } else {
                    startBaiduMap(view);
                }

            }
        } else {
            startBaiduMap(view);
        }

    }

    /**
     * Builds a popup with a title, message and one button. The button closes the popup and shows a
     * confirmation dialog; only on confirm is the account name copied to the clipboard and WeChat
     * opened, or a toast shown when WeChat is not installed. The popup is attached to the activity
     * AppManager reports as current.
     */
    private void shenzhenShowPop() {
        CommonPopupWindowViewModel commonPopupWindowViewModel = new CommonPopupWindowViewModel(gContext);
        commonPopupWindowViewModel.mTileString.set("关注我们");
        commonPopupWindowViewModel.mContentString.set("该城市暂未开通App预约服务，您仍可以浏览该献血点的相关信息或使用地图导航服务。\n\n您也可以关注微信公众号“深圳市血液中心”来使用预约及更多服务。");
        commonPopupWindowViewModel.mPaddingLeft.set(DeviceUtils.dip2Dimension(R.dimen.vertical_5dp, gContext));
        commonPopupWindowViewModel.mPaddingRight.set(DeviceUtils.dip2Dimension(R.dimen.vertical_5dp, gContext));
        commonPopupWindowViewModel.mPaddingTop.set(DeviceUtils.dip2Dimension(R.dimen.vertical_5dp, gContext));
        commonPopupWindowViewModel.mBtnString.set("关注微信公众号");
        commonPopupWindowViewModel.mIsShowBtn.set(true);
        BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
        CommonPopupWindow commonPopupWindow = new CommonPopupWindow(baseActivity, commonPopupWindowViewModel);
        commonPopupWindow.setBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopupWindow.dismiss();
                appContext.displayDialog(gContext, "打开微信？", "微信号“深圳市血液中心”已复制到剪切板。是否打开微信？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //获取剪贴板管理器：
                        ClipboardManager cmb = (ClipboardManager) AppContext.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("今日献血", "深圳市血液中心".trim());
                        // 将ClipData内容放到系统剪贴板里。
                        cmb.setPrimaryClip(mClipData);
                        IWXAPI iwxapi = WechatCallbackActivity.wechatApi;
                        if (iwxapi.isWXAppInstalled()) {
                            iwxapi.openWXApp();
                        } else {
                            ToastUtils.showToast("微信未安装");
                        }
                    }
                }, null);

            }
        });
        commonPopupWindow.showPopupWindow();
    }

    /**
     * 开启地图导航
     *
     * @param view
     */
    public synchronized void startBaiduMap(View view) {

        // A location is accepted only when it is non-empty and contains a comma; for example
        // "22.5,114.0" passes, while "22.5" shows the toast and the screen stays open.
        if (StringUtils.isEmpty(viewModel.bloodPointDetailModel.getPointLocation()) || !viewModel.bloodPointDetailModel.getPointLocation().contains(",")) {
            ToastUtils.showToast(gContext, "该献血点没有配置经纬度坐标！", Toast.LENGTH_LONG);
        } else {
            // Both donation types open the same single-point map for now.
            if (viewModel.selectDonationType == DonationType.WHOLE) {
                BloodPointMapActivity.startBloodPointMapActivityOnePoint(viewModel.bloodPointDetailModel);
            } else {
                BloodPointMapActivity.startBloodPointMapActivityOnePoint(viewModel.bloodPointDetailModel);
            }
            // After the map is launched the detail screen closes itself.
            onBackPressed();
        }

    }

    /**
     *
     * @param v
     *点击跳转百度地图或自己的web地图
     */
    public void goOrSelect(View v, BloodPointDetailModel bloodPointDetailModel) {
        // With a null model nothing happens; with an empty location only a toast is shown.
        if (bloodPointDetailModel != null) {
            if (StringUtils.isEmpty(bloodPointDetailModel.getPointLocation())) {
                ToastUtils.showToast(gContext, "无法获取当前位置的坐标", Toast.LENGTH_LONG);
            } else {
                // The city used in the map text comes from the access token, not from mCity.
                String city = appStates.accessTokenModel.city;
                String pointName = bloodPointDetailModel.getPointName();
                try {
                    // When the Baidu Map app is installed, a bdapp intent URI opens a marker at
                    // latitude,longitude with the point name as title and city plus point name as
                    // content. Otherwise a Baidu web map URL from myPosition to the point opens in
                    // the in-app WebView with sharing and page cache turned off. Both paths then
                    // close this screen.
                    if (appContext.isInstallByread("com.baidu.BaiduMap")) {
                        Intent intent = Intent.getIntent("intent://map/marker?location="
                                + bloodPointDetailModel.getLatitude() + ","
                                + bloodPointDetailModel.getLongitude()
                                + "&title=" + bloodPointDetailModel.getPointName().trim() + "&content=" + city + pointName
                                + "&src=sharing8#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        mContext.startActivity(intent);
                        onBackPressed();
                    } else {
                        LatLng latLng = bloodPointDetailModel.getLatLng();
                        String webUrl = mBaiduUtils.constructBaiduWebUrl(myPosition, latLng, city, city, "我的位置", pointName);
                        WebViewActivity.StateConfigModel stateConfigModel = new WebViewActivity.StateConfigModel();
                        stateConfigModel.url = webUrl;
                        stateConfigModel.isCanShare = false;
                        stateConfigModel.title = "地图导航";
                        stateConfigModel.isLoadWebViewCache = false;
                        WebViewActivity.starWebViewActivity(this, stateConfigModel);
                        onBackPressed();
                    }
                } catch (URISyntaxException e) {
                    // Only Intent.getIntent throws this; a malformed URI is just printed and the
                    // screen stays open.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 电话号码拨号
     *
     * @param view
     */
    public void callPhoneAppointmentDetail(View view) {
        // The dialog shows the number and dials only on confirm; the lambda re-reads the number
        // from the model at that moment.
        appContext.displayDialog(mContext, null, String.format("确认拨打%s？", viewModel.bloodPointDetailModel.getPointTele()), "确定", "取消", v -> call(viewModel.bloodPointDetailModel.getPointTele()), null);
    }

    /**
     * Empty numbers are ignored. ACTION_CALL dials directly and needs CALL_PHONE, so without that
     * permission the call is silently skipped; no permission request is made here.
     */
    private void call(String callNum) {

        if (!StringUtils.isEmpty(callNum)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + callNum));
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                mContext.startActivity(intent);
            }
        }
    }



    public void initView() {

        // Text shown until the detail arrives; successCallback replaces it with the same text
        // followed by the play limit number.
        binding.setPlayLimit("献血可获得“爱留影”纪念照片");
        photoViewPager = binding.activityDetailViewpager;


        // The modulo maps the page index back into imageList; with 3 images, page 4 lights circle
        // 1. The block below always adds at least one entry, so the divisor is never zero.
        photoViewPager.addOnPageChangeListener(new OnPageSelectListener() {
            @Override
            public void onPageSelected(int position) {
                int i = position % imageList.size();
                mMagicIndicator.onPageScrolled(i, 0, 0);
            }
        });


        // 设置献血点图片，没有图片时按献血点类型显示默认图
        if (ObjectUtils.isEmpty(viewModel.bloodPointDetailModel.getPointImgUrlArray())) {
            // With no image URLs, one entry is built whose default drawable depends on point type
            // 1, 2 or 3, any other type sharing the last drawable, and whose image is the first
            // photo URL.
            ImageLinkModel imageLinkModel = new ImageLinkModel();
            String firstPhotoUrl = viewModel.bloodPointDetailModel.getFirstPhotoUrl();
            Drawable drawable;
            switch (viewModel.bloodPointDetailModel.getPointType()) {
                case 1:
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.action_xxc_img_normal);
                    break;
                case 2:
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.action_xyzx_img_normal);
                    break;
                case 3:
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.action_xxw_img_normal);
                    break;
                default:
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.action_xz_img_normal);
                    break;
            }
            imageLinkModel.setDefImage(drawable);
            imageLinkModel.setImage(firstPhotoUrl);
            imageList.add(imageLinkModel);
        } else {
            for (String url : viewModel.bloodPointDetailModel.getPointImgUrlArray()) {
                ImageLinkModel imageLinkModel = new ImageLinkModel();
                imageLinkModel.setImage(url);
                imageList.add(imageLinkModel);
            }
        }

        // Auto-advance starts only with two or more photos; mHandler then steps one page every
        // 5000 ms.
        if (imageList.size() > 1) {
            mHandler.sendEmptyMessageDelayed(0, 5000);
        }
        ViewPagerImageAdapter adPagerAdapter = new ViewPagerImageAdapter(gContext, imageList);
        photoViewPager.setAdapter(adPagerAdapter);

        List<BloodStationPointFacilitieModel> bloodStationPointFacilitieModels = viewModel.bloodPointDetailModel.getBloodStationPointFacilitieModels();
        RecyclerView facilitieRecycleView = binding.facilitieRecycleView;
        // The facility row is hidden when the list is null or empty.
        if (bloodStationPointFacilitieModels == null || bloodStationPointFacilitieModels.isEmpty()) {
            binding.facilitieRecycleViewLayout.setVisibility(View.GONE);
        } else {

            binding.facilitieRecycleViewLayout.setVisibility(View.VISIBLE);

            facilitieRecycleView.setLayoutManager(new LinearLayoutManager(gContext, LinearLayoutManager.HORIZONTAL, false));
            BloodDonationPointFacilitieAdapter bloodDonationPointFacilitieAdapter = new BloodDonationPointFacilitieAdapter(bloodStationPointFacilitieModels);
            facilitieRecycleView.setAdapter(bloodDonationPointFacilitieAdapter);
            // The whole facility list is given at once, so paging is turned off.
            bloodDonationPointFacilitieAdapter.setEnableLoadMore(false);
        }
        //判断是否是免费茶歇或者拍照
        if (bloodStationPointFacilitieModels != null) {
            binding.actionLayout.setVisibility(View.VISIBLE);
            for (BloodStationPointFacilitieModel bloodStationPointFacilitieModel : bloodStationPointFacilitieModels) {
                int facilitiesType = bloodStationPointFacilitieModel.getFacilitiesType();
                if (facilitiesType == BloodStationPointFacilitieType.FACILITE_18.getType()) {
                    binding.coffeeText.setVisibility(View.VISIBLE);
                }
                if (facilitiesType == BloodStationPointFacilitieType.FACILITE_6.getType()) {
                    binding.photoText.setVisibility(View.VISIBLE);
                }
            }
            if (binding.coffeeText.getVisibility() == View.GONE && binding.photoText.getVisibility() == View.GONE) {
                binding.actionLayout.setVisibility(View.GONE);
            }
        } else {
            binding.actionLayout.setVisibility(View.GONE);
        }

        // 设置标题头
        binding.circleBackLayout.setAlpha(0);
        // The header fades in with scrolling: alpha is scrollY divided by the height of
        // controlMiddleTip, so 50 px over a 200 px view gives 0.25. Past that height the
        // background turns white instead of changing alpha further.
        binding.acitivityAppointmentScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                float dimension = binding.controlMiddleTip.getHeight();
                float top = scrollY;
                RelativeLayout circleBackLayout = binding.circleBackLayout;
                if (top > dimension) {
                    circleBackLayout.setBackgroundColor(ContextCompat.getColor(gContext, R.color.white));
                } else {
                    circleBackLayout.setAlpha(top / dimension);
                }
            }
        });
    }


    /**
     * 评论提交成功后，把自己的评论作为弹幕加入
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 100 and a non-empty "post_comment_success" text adds
        // a bullet; other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case APPOINTMENT_POST_ADD_COMMENT_CODE: {
                    String stringExtra = data.getStringExtra("post_comment_success");
                    if (!TextUtils.isEmpty(stringExtra)) {
                        // The avatar is fetched with a blocking OkHttp call, which Android does
                        // not allow on the main thread, so the work runs on a new thread.
                        new Thread() {
                            @Override
                            public void run() {
                                BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                                UserModel userModel = appContext.getUserModel(gContext);
                                // Without a logged-in user model no bullet is added.
                                if (userModel != null) {
                                    String userPhoto = userModel.userPhoto;
                                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                                    OkHttpClient client = builder.build();
                                    Request.Builder requestBuilder = new Request.Builder();
                                    LogUtils.e("Danmaku  prepareDrawing =>" + userPhoto);
                                    // AppConfig turns the stored photo path into a full request
                                    // URL.
                                    Request request = requestBuilder.url(AppConfig.getAppRequestUrl(userPhoto)).get().build();
                                    try {
                                        Response response = client.newCall(request).execute();
                                        byte[] bytes = response.body().bytes();
                                        Bitmap bitmap = BitmapUtils.Bytes2Bimap(bytes);
                                        // The avatar is framed to 50×50 and combined with the
                                        // comment text into one spannable used as the bullet text.
                                        bitmap = BitmapUtils.createFramedPhoto(50, 50, bitmap, 100);
                                        BitmapDrawable bitmapDrawable = new BitmapDrawable(AppContext.getInstance().getResources(), bitmap);
                                        SpannableStringBuilder spannable = DanmakuUtils.createSpannable(bitmapDrawable, stringExtra);
                                        // This userHash lacks the "id=N" form, so this bullet
                                        // never triggers the reload in danmakuShown.
                                        danmaku.userHash = "我的id:自动添加";
                                        danmaku.text = spannable;
                                        danmaku.padding = 5;
                                        danmaku.priority = 2;
                                        danmaku.isLive = false;
                                        // The field is copied to a local once, because onDestroy
                                        // may null it while this thread runs; after release the
                                        // bullet is simply dropped.
                                        DanmakuView danmakuView = mDanmakuView;
                                        if (danmakuView != null) {
                                            // The own comment appears 2000 ms after the view's
                                            // current time.
                                            danmaku.setTime(danmakuView.getCurrentTime() + 2000);
                                            danmaku.textSize = 40;
                                            danmaku.textColor = ContextCompat.getColor(gContext, R.color.white);
                                            danmakuView.addDanmaku(danmaku);
                                        }
                                    } catch (IOException e) {
                                        // A failed download drops only this bullet.
                                        e.printStackTrace();
                                    }
                                }

                            }
                        }.start();
                    }
                }
                break;
            }
        }
    }

    /**
     * Sets up the view with the DanmakuUtils default settings and an empty parser, so no bullet
     * exists until getCommentList or the reload below adds one; prepared() starts playback once
     * preparation completes.
     */
    private void initDanmakuView() {
        mDanmakuView = binding.svDanmaku;
        mDanmakuContext = DanmakuUtils.getDefaultSetting();
        mDanmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void drawingFinished() {
            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
                // Loops the comments: each bullet built below carries userHash "id=i", so when the
                // bullet tagged with the last index is shown, all comments are rebuilt and queued
                // again. With 3 comments, bullets id=0, id=1 and id=2 are queued 0, 2000 and 4000
                // ms ahead, and showing id=2 starts the next round.
                final ArrayList<BarrageModel> barrageModels = viewModel.getmModelArrayList();
                final int size = barrageModels.size();
                // 最后一条弹幕显示后重新加载全部弹幕
                if (!TextUtils.isEmpty(danmaku.userHash) && ("id=" + (size - 1)).equals(danmaku.userHash)) {
                    new Thread() {
                        @Override
                        public void run() {
                            // Each comment needs one blocking download, hence its own thread; the
                            // list and size are captured before the thread starts.
                            for (int i = 0; i < size; i++) {
                                BarrageModel barrageModel = barrageModels.get(i);
                                final BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                                OkHttpClient client = builder.build();
                                Request.Builder requestBuilder = new Request.Builder();
                                LogUtils.e("Danmaku  prepareDrawing =>" + barrageModel.getUrl());
                                Request request = requestBuilder.url(AppConfig.getAppRequestUrl(barrageModel.getUrl())).get().build();
                                try {
                                    Response response = client.newCall(request).execute();
                                    byte[] bytes = response.body().bytes();
                                    Bitmap bitmap = BitmapUtils.Bytes2Bimap(bytes);
                                    bitmap = BitmapUtils.createFramedPhoto(50, 50, bitmap, 100);
                                    BitmapDrawable bitmapDrawable = new BitmapDrawable(AppContext.getInstance().getResources(), bitmap);
                                    SpannableStringBuilder spannable = DanmakuUtils.createSpannable(bitmapDrawable, barrageModel.getComment());
                                    danmaku.userHash = "id=" + i;
                                    danmaku.text = spannable;
                                    danmaku.padding = 5;
                                    danmaku.priority = 2;
                                    danmaku.isLive = false;
                                    DanmakuView danmakuView = mDanmakuView;
                                    if (danmakuView != null) {
                                        // Bullet i is timed i × 2000 ms after the view's current
                                        // time, spacing the round two seconds apart.
                                        danmaku.setTime(danmakuView.getCurrentTime() + i * 2000);
                                        danmaku.textSize = 40;
                                        danmaku.textColor = ContextCompat.getColor(gContext, R.color.white);
                                        danmakuView.addDanmaku(danmaku);
                                    } else {
                                        // 弹幕视图已释放，停止加载
                                        return;
                                    }
                                } catch (IOException e) {
                                    // A failed download skips only that comment; the loop goes on
                                    // with the next one.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }.start();
                }
            }

            @Override
            public void prepared() {
                // Playback begins only after prepare() has completed.
                mDanmakuView.start();
            }
        });
        mDanmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {

            // Clicks only log; a click is consumed when it hit at least one bullet, otherwise it
            // passes through.
            @Override
            public boolean onDanmakuClick(IDanmakus danmakus) {
                Log.d("DFM", "onDanmakuClick: danmakus size:" + danmakus.size());
                BaseDanmaku latestDanmaku = danmakus.last();
                if (null != latestDanmaku) {
                    Log.d("DFM", "onDanmakuClick: text of latest danmaku:" + latestDanmaku.text);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDanmakuLongClick(IDanmakus danmakus) {
                return false;
            }

            @Override
            public boolean onViewClick(IDanmakuView view) {
                return false;
            }
        });
        // FPS overlay is turned off and the drawing cache on.
        mDanmakuView.showFPS(false);
        mDanmakuView.enableDanmakuDrawingCache(true);
        // The parser yields an empty collection; bullets are only ever added later through
        // addDanmaku.
        mDanmakuView.prepare(new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        }, mDanmakuContext);
    }

    /**
     * Cleared in onDestroy so the auto-advance stops rescheduling itself.
     */
    private boolean isRunning = true;

    /**
     * Advances the photo pager one page per message and posts the next message 5000 ms later while
     * pages remain. It does not wrap: with 3 pages it shows 0, 1, 2 and stops, because index 3 is
     * not below the count.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            int i = photoViewPager.getCurrentItem() +1 ;
            if (photoViewPager.getAdapter().getCount() > i) {
                photoViewPager.setCurrentItem(i);
                if (isRunning) {
                    mHandler.sendEmptyMessageDelayed(0, 5000);
                }
            }
        }

        ;
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Only a prepared view is paused; before preparation there is nothing to pause.
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only when the view is prepared and paused, matching what onPause did.
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        isRunning = false;
        // Releasing and nulling mDanmakuView makes the download threads drop their remaining
        // bullets, since they check this field before adding.
        if (mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView = null;
        }
        if (viewModel != null) {
            viewModel.clearEven();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Several paths call this to close the screen, after opening a map or on a bad id.
        super.onBackPressed();
    }

    /**
     * 初始化指示器
     */
    private void initMagicIndicator() {
        // The circle count is fixed from imageList here, so initView must already have filled the
        // list; clicking a circle does nothing.
        mMagicIndicator = (MagicIndicator) findViewById(R.id.id_indicator);
        CircleNavigator circleNavigator = new CircleNavigator(this);
        circleNavigator.setCircleCount(imageList.size());
        circleNavigator.setCircleColor(ActivityCompat.getColor(this, R.color.red_ff4f51));
        circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
            }
        });
        mMagicIndicator.setNavigator(circleNavigator);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("预约点详情");
    }

    public AppointmentViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void successCallback(String type) {
        // Only "get_blood_station_detail_success" is handled; other types are ignored here.
        switch (type) {
            case "get_blood_station_detail_success":
                int playLimit = viewModel.bloodPointDetailModel.getPlayLimit();
                // The play limit from the detail is appended to the fixed text, and the model is
                // bound again to show the loaded fields.
                binding.setPlayLimit("献血可获得“爱留影”纪念照片" + playLimit);
                binding.setBloodPointDetailModel(viewModel.bloodPointDetailModel);
                // A cached AccessTokenViewModel is reused when present, otherwise a new one is
                // created for this request.
                AccessTokenViewModel accessTokenViewModel = (AccessTokenViewModel) ViewModelManager.getViewModelManager().getViewModel(AccessTokenViewModel.class.getName());
                if (accessTokenViewModel == null) {
                    accessTokenViewModel = new AccessTokenViewModel(this.gContext);
                }
                accessTokenViewModel.switchCityModulesPermissions(mCity, new ApiHttpResponseHandler(){
                    @Override
                    public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                        // An empty response leaves the authority flag and both buttons unchanged.
                        if (!TextUtils.isEmpty(responseString)) {
                            AccessTokenModel accessTokenModel = JSON.parseObject(responseString, AccessTokenModel.class);
                            // Booking authority is true only when the city's module list contains
                            // the APPOINTMENT key.
                            stateIsHasAuthorityOfCity.set(ObjectUtils.contains(accessTokenModel.modules, AuthorityType.APPOINTMENT.getKey()));
                            // canAppoint decides from the authority flag whether the second
                            // button is shown.
                            boolean canAppoint = viewModel.bloodPointDetailModel.canAppoint(stateIsHasAuthorityOfCity.get());
                            if (canAppoint) {
                                binding.gotoBtn2.setVisibility(View.VISIBLE);
                            } else {
                                binding.gotoBtn2.setVisibility(View.GONE);
                            }
                            // The main button is revealed after a non-empty response, and on
                            // failure as well.
                            binding.gotoBtn.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        binding.gotoBtn.setVisibility(View.VISIBLE);
                    }
                });

                break;
        }
    }

    @Override
    public void failCallback(String type) {
        // Any failed request type reveals the main button, as the permission failure does.
        binding.gotoBtn.setVisibility(View.VISIBLE);
    }
}
