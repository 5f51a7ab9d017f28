/*
 * Hosts the app's four main tabs as fragments held by AppContext. All four are added once to one
 * container and then toggled by hide and show, with a header bar view model swapped in for each
 * tab. On create it loads the cached access token model and saved location city into appStates,
 * builds the headers from that city, and may start a one-shot location fix that offers to switch
 * to the located city. Every city change goes through AccessTokenViewModel.switchCity, whether it
 * comes from that offer or from the city list activity. Its success callback refreshes service
 * authority, home ads, blood stock and both city headers.
 */
package cn.fenrivo.blood.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityMainBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.ChooseCityActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.control.ConfirmDialog;
import cn.fenrivo.blood.fragment.FragmentMy;
import cn.fenrivo.blood.fragment.FragmentSHome;
import cn.fenrivo.blood.fragment.FragmentService;
import cn.fenrivo.blood.model.AccessTokenModel;
import cn.fenrivo.blood.viewmodel.base.AccessTokenViewModel;
import cn.fenrivo.blood.viewmodel.FragmentHomeViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.baidumap.BaiduMapUtils;
import cn.fenrivo.widget.baidumap.LocationModel;
import cn.fenrivo.blood.activity.base.OnResultActivity;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends BaseActivity {

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    private long exitTime = 0;
    private ActivityMainBinding mainBinding;
    private FragmentManager fragmentManager = null;
    private FragmentTransaction transaction = null;
    /**
     * The fragment now shown. switchFragment hides it and compares against it, so onCreate must
     * set it before any tab is clicked.
     */
    private Fragment preFragment;

    /**
     * One header model per tab, swapped into the binding on tab clicks. Only Home and Service show
     * the city on the left.
     */
    public HeaderBarViewModel headerBarViewModelHome;
    public HeaderBarViewModel headerBarViewModelService;
    public HeaderBarViewModel headerBarViewModelFind;
    public HeaderBarViewModel headerBarViewModelMy;
    private AccessTokenViewModel accessTokenViewModel;

    private SPUtils spUtils;
    /**
     * Kept so onPause can dismiss a switch-city dialog that is still open.
     */
    private ConfirmDialog dialog;
    //region Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().finishPreviousActivity();
        // One preferences file holds the cached token models, the first-use flag and the saved
        // location city.
        spUtils = new SPUtils(gContext, SPUtils.CACHE_ACCESSTOKEN_INFO);

        // Must run before initHerderViewModel and initLocation, which read
        // appStates.accessTokenModel.city and use accessTokenViewModel.
        initAccessToken();
        // The tab fragments live in AppContext, not in this activity. If fewer than four remain,
        // they are recreated before the add and show calls below and switchFragment, which all
        // expect four.
        if (AppContext.fragments.size() < 4) {
            LogUtils.e("MainActivity----------------------------4个Fragment由于未知错误消失了！");
            AppContext.initMainFragments();
        }

        // Headers must exist before initLocation, whose dialog writes to them. They must also
        // exist before the binding, which starts with the Home header.
        initHerderViewModel();
        initLocation();
        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        //region 初始化HeaderBarViewModel
        mainBinding.setHeaderBarViewModel(headerBarViewModelHome);
        //endregion

        try {
            //创建新的布局  
            fragmentManager = getSupportFragmentManager();
            transaction = fragmentManager.beginTransaction();
            // All four fragments share one container and are added only once. Later tab switches
            // just hide and show them, so each keeps its own views.
            transaction.add(R.id.fragment_main, appContext.home_Fragment);
            transaction.add(R.id.fragment_main, appContext.service_Fragment);
            transaction.add(R.id.fragment_main, appContext.find_Fragment);
            transaction.add(R.id.fragment_main, appContext.my_Fragment);

            transaction.show(appContext.home_Fragment)
                    .hide(appContext.service_Fragment)
                    .hide(appContext.find_Fragment)
                    .hide(appContext.my_Fragment);

            //显示页面的操作  

            transaction.commitAllowingStateLoss();
            // Home is the shown fragment, the starting point for switchFragment.
            preFragment = appContext.home_Fragment;
        } catch (Exception ex) {

            // A failure while setting up fragments becomes a long toast with the exception message
            // instead of stopping the activity.
            Toast.makeText(this.getApplicationContext(),
                    ex.getMessage(), Toast.LENGTH_LONG).show();
        }

        // The update check uses default settings and runs only on Wi-Fi.
        UmengUpdateAgent.setDefault();
        UmengUpdateAgent.setUpdateOnlyWifi(true);
        UmengUpdateAgent.update(this);
    }

    //百度定位
    private BaiduMapUtils baiduMapUtils;

    /**
     * Starts one location fix, and offers a city switch when the result differs from the cached
     * city.
     */
    private void initLocation() {
        //初始化定位
        boolean isFirst = (boolean) spUtils.get(gContext, "isFirstUse", true);
        if (!isFirst) {
            baiduMapUtils = new BaiduMapUtils(this);
            //定位成功处理事件
            baiduMapUtils.setOnLocationSuccess(new BaiduMapUtils.ILocationListener() {
                @Override
                public void onReceiveLocation(final LocationModel location) {
                    //成功后关闭定位
                    baiduMapUtils.closeLocationClient();
                    if (location.isSuccess) {
                        //如果定位成功且与之前缓存城市不一样，则提示切换
                        if (!location.city.replaceAll("市", "").equals(appStates.accessTokenModel.city)) {
                            String message = "当前城市在" + location.city + ",是否切换?";
                            dialog = appContext.displayDialog(gContext,
                                    "切换城市",
                                    message,
                                    "切换",
                                    "取消",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Saved under 'location', which initAccessToken reads
                                            // back into appStates.locationCity on the next start.
                                            appStates.locationCity = location.city.replaceAll("市", "");
                                            spUtils.put(gContext, "location", appStates.locationCity);
                                            // Headers change at once. The switchCity success
                                            // callback sets them again from accessTokenModel.city.
                                            headerBarViewModelHome.setLeftText(appStates.locationCity);
                                            headerBarViewModelService.setLeftText(appStates.locationCity);
                                            //切换城市时
                                            accessTokenViewModel.switchCity(appStates.locationCity);
                                        }
                                    },
                                    null);
                        }
                    }
                }
            });

            // Uses request code 200 with the location permission group. If permission is already
            // held, hasPermission opens location at once; otherwise onRequestPermissionsResult
            // opens it after the user answers.
            getPermission(new OnResultActivity.PermissionCallback() {
                @Override
                public void hasPermission() {
                    baiduMapUtils.openLocation();
                }
            }, 200, P_LocationGroup);
        }
    }

    /**
     * 处理权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Location opens only when verifyPermissions accepts the grant results. Otherwise nothing
        // happens.
        if (verifyPermissions(grantResults)) {
            baiduMapUtils.openLocation();
        }
    }

    private void initAccessToken() {
        accessTokenViewModel = new AccessTokenViewModel(gContext);
        // once the city is switched, the tabs ask again for what depends on it (its modules, ads
        // and blood stock) and the headers show it
        accessTokenViewModel.setActionListener(new IactionListener<String>() {
            @Override
            public void successCallback(String result) {
                // Only the SWITCH_CITY_SUCCESS result triggers the refresh. Other success results
                // and every failure are ignored.
                if (AccessTokenViewModel.SWITCH_CITY_SUCCESS.equals(result)) {
                    getServiceFragment().getViewModel().setAuthority(appStates.accessTokenModel.modules);
                    getSHome().getViewModel().getAdsImageLink();
                    getSHome().getViewModel().getbloodStock();
                    // The city text comes from the refreshed token model, not from the name that
                    // was requested.
                    headerBarViewModelHome.setLeftText(appStates.accessTokenModel.city);
                    headerBarViewModelService.setLeftText(appStates.accessTokenModel.city);
                }
            }

            @Override
            public void failCallback(String errcode) {
            }
        });
        String modelJson;
        // Logged-in and guest sessions keep separate cached token models under different keys.
        if (appContext.isLogin(gContext)) {
            modelJson = spUtils.getString(gContext, "accesstokenModelLogin");
        } else {
            modelJson = spUtils.getString(gContext, "accesstokenModel");
        }

        AccessTokenModel model = new Gson().fromJson(modelJson, AccessTokenModel.class);
        // Gson returns null when nothing is stored. In that case appStates keeps whatever
        // accessTokenModel it already had.
        if (model != null) {
            appStates.accessTokenModel = model;
            LogUtils.i("accessTokenModel_" + appStates.accessTokenModel.toString());
        }
        // Restores the city confirmed in the location dialog on an earlier run.
        appStates.locationCity = spUtils.getString(gContext, "location");
    }
    //endregion

    public static final String DEFULT_CITY = "选择城市";
    /**
     * Request codes above 100 mark a city list result. Both 101 and 102 below pass that check.
     */
    public static final int STANDARD = 100;

    //region Header
    @Override
    public void setHeaderBar() {

    }

    /**
     * 处理从城市列表返回的请求
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, code 101 from the Home header or 102 from the Service header with RESULT_OK
        // is handled the same way. A cancelled result, or code 100 or lower, is ignored.
        if (requestCode > STANDARD && resultCode == RESULT_OK) {
            //切换城市
            String newCity = data.getStringExtra("location");
            //如果城市切换成功
            if (!StringUtils.isEmpty(newCity)) {
                LogUtils.e("newCity" + newCity);
                //调用AccessTokenViewModel切换城市
                accessTokenViewModel.switchCity(newCity);
                //刷新FragmentSHome,调用其中的FragmentHomeViewModel刷新天气
                FragmentHomeViewModel fragmentSHomeViewModel = getSHome().getViewModel();
                // Weather uses the new name right away instead of waiting for the switchCity
                // success callback.
                fragmentSHomeViewModel.getWeather(newCity);
            }
        }
    }

    public static final int HomeFragmentRequstCode = 101;
    public static final int ServiceFragmentRequstCode = 102;

    /**
     * Builds the four header models. Only Home and Service get a city label, a city list icon and
     * a left click handler.
     */
    private void initHerderViewModel() {
        headerBarViewModelHome = new HeaderBarViewModel(gContext);
        headerBarViewModelService = new HeaderBarViewModel(gContext);
        headerBarViewModelFind = new HeaderBarViewModel(gContext);
        headerBarViewModelMy = new HeaderBarViewModel(gContext);
        if (StringUtils.isEmpty(appStates.accessTokenModel.city)) {
            //如果还未能获取定位
            headerBarViewModelHome.setLeftText(DEFULT_CITY);
            headerBarViewModelService.setLeftText(DEFULT_CITY);
        } else {
            headerBarViewModelHome.setLeftText(appStates.accessTokenModel.city);
            headerBarViewModelService.setLeftText(appStates.accessTokenModel.city);
        }

        // Tapping the left side of the Home or Service header opens the city list. The two
        // handlers differ only in their request code.
        headerBarViewModelHome.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            @Override
            public void leftClickListener(View view) {
                Intent intent = new Intent();
                intent.setClass(gContext, ChooseCityActivity.class);
                startActivityForResult(intent, HomeFragmentRequstCode);
            }

            @Override
            public void rightClickListener(View view) {

            }
        });

        headerBarViewModelService.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            @Override
            public void leftClickListener(View view) {
                Intent intent = new Intent();
                intent.setClass(gContext, ChooseCityActivity.class);
                startActivityForResult(intent, ServiceFragmentRequstCode);
            }

            @Override
            public void rightClickListener(View view) {

            }
        });
        headerBarViewModelHome
                .setBarTitleResourceId(R.string.tab_one)
                .setLeftImgResourceId(R.drawable.citylist);

        headerBarViewModelService
                .setBarTitleResourceId(R.string.tab_two)
                .setLeftImgResourceId(R.drawable.citylist);

        // The Find and My headers show just a title, with the left item hidden.
        headerBarViewModelFind
                .isShowLeft.set(false);
        headerBarViewModelFind
                .setBarTitleResourceId(R.string.tab_three);

        headerBarViewModelMy
                .isShowLeft.set(false);
        headerBarViewModelMy
                .setBarTitleResourceId(R.string.tab_four);
    }
    //endregion

    //region Tab按钮处理

    public void clickOne(View view) {
        // Tab indices 0 to 3 follow the order of appContext.fragments, and the matching header is
        // bound after the fragment switch.
        switchFragment(0);
        mainBinding.setHeaderBarViewModel(headerBarViewModelHome);

    }

    public void clickTwo(View view) {
        switchFragment(1);
        mainBinding.setHeaderBarViewModel(headerBarViewModelService);
    }

    public void clickThree(View view) {
        switchFragment(2);
        mainBinding.setHeaderBarViewModel(headerBarViewModelFind);
    }

    public void clickFour(View view) {
        switchFragment(3);
        mainBinding.setHeaderBarViewModel(headerBarViewModelMy);
    }

    /**
     * Clicking the tab already shown begins a transaction that is never committed, so nothing
     * changes. preFragment then stays the same.
     */
    private void switchFragment(int position) {

        transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        Fragment clickFragment = appContext.fragments.get(position);

        // When a different tab is picked, the old fragment is hidden and the new one shown in a
        // single fade transaction, and it becomes preFragment.
        if (!preFragment.equals(clickFragment)) {
            transaction.hide(preFragment);
            transaction.show(clickFragment);
            transaction.commit();
            preFragment = clickFragment;
        }
    }
    //endregion

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session follows the activity's resume and pause.
        MobclickAgent.onResume(MainActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(MainActivity.this);
        // Dismissing the dialog and closing the location client here stops both while the activity
        // is not in front.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (baiduMapUtils != null) {
            baiduMapUtils.closeLocationClient();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // For example, a press at t shows the toast and records t. A second press at t+1500
            // falls within 2000 ms and exits, while one at t+2500 shows the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次返回键退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                //移除所有activity
                AppManager.getAppManager().finishAllActivity();
                //结束进程
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            // Back key presses are always consumed here; other keys go to the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The accessors return the AppContext-held fragments that the switch-city and result callbacks
     * above refresh.
     */
    public FragmentMy getMy_Fragment() {
        return appContext.my_Fragment;
    }

    public FragmentService getServiceFragment() {
        return appContext.service_Fragment;
    }

    public FragmentSHome getSHome() {
        return appContext.home_Fragment;
    }

}
