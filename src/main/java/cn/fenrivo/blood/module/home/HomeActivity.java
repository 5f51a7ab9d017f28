/*
 * Hosts the app's main screen: a FragmentTabHost with four tabs, plus the startup work around it.
 * onCreate builds the tabs, gets or creates the shared view models, starts location, and fires the
 * update, ad and city requests. Results come back through successCallback, which may open the
 * update popup or broadcast a city change. Fragments receive messages through
 * transferFragmentMessage, keyed by a tag equal to each tab's label text. Tab badges, the
 * exit-on-double-back rule and the activity-result routing are also handled here.
 */
package cn.fenrivo.blood.module.home;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrivo.blood.DialogAppUpdateBinding;
import cn.fenrivo.blood.HomeActivityDataBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.WebViewActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.app.UrlSchemeManager;
import cn.fenrivo.blood.broadcast.PushMessageManager;
import cn.fenrivo.blood.common.AlarmUtils;
import cn.fenrivo.blood.common.DriverUtils;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.control.ConfirmDialog;
import cn.fenrivo.blood.enumtype.AppUpdateStateType;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.listener.IAppActiveListener;
import cn.fenrivo.blood.model.MessageNotificationModel;
import cn.fenrivo.blood.model.base.CodeWithPermissionRequest;
import cn.fenrivo.blood.model.base.CodeWithStartActivityForResult;
import cn.fenrivo.blood.module.circle.CommunicationCircleViewModel;
import cn.fenrivo.blood.module.common.CommonPopupWindow;
import cn.fenrivo.blood.module.home.action.ActionFragment;
import cn.fenrivo.blood.module.home.find.FindFragment;
import cn.fenrivo.blood.module.home.home.TodayFragment;
import cn.fenrivo.blood.module.home.my.MyFragment;
import cn.fenrivo.blood.module.home.my.medal.MedalModel;
import cn.fenrivo.blood.module.home.my.medal.MedalPushDetailsPopupWindow;
import cn.fenrivo.blood.module.home.my.medal.MedalViewModel;
import cn.fenrivo.blood.service.UpdateService;
import cn.fenrivo.blood.viewmodel.ImageLinkViewModel;
import cn.fenrivo.blood.viewmodel.UpdateViewModel;
import cn.fenrivo.blood.viewmodel.base.AccessTokenViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.baidumap.BaiduMapUtils;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.welvavik.lib.db.AppDBInfo;
import com.welvavik.lib.utils.DeviceUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IactionListener so the view models registered in initViewModel can report string
 * results to successCallback and failCallback.
 */
public class HomeActivity extends BaseActivity implements IactionListener<String> {

  private HomeActivityDataBinding mDataView;

  private FragmentTabHost mTabHost;
  public static final int HOME_ACTIVITY_CODE = 10000;
  /**
   * Order fixes the tab indexes 0 to 3 used by initTabHost, setHomeTab and setTabMessageTip; each
   * resolved string is both a tab's label and its fragment tag.
   */
  private int[] mFragmentTags = {
          R.string.tab_one,
          R.string.tab_two,
          R.string.tab_three,
          R.string.tab_four
  };
  /**
   * Label of the last selected tab, written by onTabChanged and setmTagType and reselected on each
   * onResume.
   */
  private String mTagType;

  private ConfirmDialog mUpgradeDialog;

  private UpdateViewModel mUpdateViewModel;
  private AccessTokenViewModel mAccessTokenViewModel;
  private ImageLinkViewModel mImageLinkViewModel;
  private CommunicationCircleViewModel mCircleViewMode;
  private IAppActiveListener mAppActiveListener;
  private CommonPopupWindow mUpdatePopwindow;
  private BaiduMapUtils mBaiduMapUtils;
  /**
   * Time of the last back press that showed the exit toast; zero until the first press.
   */
  private long mExitTime;

  private String mFindTag = "FIND_FRAGMENT_TYPE";

  /**
   * Time of the last click on the third tab, or zero after any tab change; used to detect a second
   * click within one second.
   */
  private long mFindClickTime = 0L;
  /**
   * Cache type and key under which the close time of the update popup is stored as a millisecond
   * string.
   */
  private static final String APP_UPDATE_TIPS_TYPE = "APP_UPDATE_TIPS_TYPE";
  private static final String APP_UPDATE_TIPS_KEY = "APP_UPDATE_TIPS_KEY";

  @Override
  public void setHeaderBar() {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The tabs are built before initViewModel because initCircleMessage may set a badge on the
    // third tab's view. initData comes after initViewModel, since it calls methods on those view
    // models.
    super.onCreate(savedInstanceState);
    mDataView = DataBindingUtil.setContentView(this, R.layout.activity_home_layout);
    mTabHost = mDataView.tabhost;
    mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
    mTabHost.getTabWidget().setDividerDrawable(null);
    initTabHost();
    initViewModel();
    initLocation();
    initData();

    // onCreate runs on the UI thread, so runOnUiThread executes this action at once rather than
    // queuing it.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        gotoWebViewActivity();
      }
    });

    // Two paths. With STATE_INTENT_KEY in the bundle, a visible badge with empty text is set on
    // the third tab. Otherwise the URL scheme, new medals and the alarm push are handled.
    if (bundleData != null && bundleData.containsKey("STATE_INTENT_KEY")) {
      String key = bundleData.getString("COMMUNICATION_CIRCLE_MESSAGE");
      if ("STATE_INTENT_KEY".equals(key)) {
        HomeTabModel homeTabModel = new HomeTabModel();
        homeTabModel.setTabIsShow(true);
        homeTabModel.setDataForSource("JPUSH_DATA_TYPE");
        homeTabModel.setTabData("");
        String tabJson = JSON.toJSONString(homeTabModel);
        setTabMessageTip(R.string.tab_three, tabJson);
      }
    } else {
      initExternalUrlScheme();
      initShowMedal();
      AlarmUtils.autoPush();
    }
  }

  @Override
  protected void onRestart() {
    super.onRestart();
  }

  @Override
  protected void onDestroy() {
    // Unregisters the listener added in initCircleMessage. If the user was not logged in, the
    // field is still null here.
    appContext.removeOnAppActiveListener(mAppActiveListener);
    super.onDestroy();
  }

  /**
   * 外部URL Scheme跳转
   */
  private void initExternalUrlScheme() {
    // Passes the launch intent's data URI, as a string, to UrlSchemeManager; nothing happens when
    // there is no intent or no URI.
    Intent intent = this.getIntent();
    if (intent != null) {
      Uri uri = intent.getData();
      if (uri != null) {
        UrlSchemeManager.urlAnalysisAction(uri.toString());
      }
    }
  }

  /**
   * 显示新获得勋章
   */
  private void initShowMedal(){
    // Popups are shown on whatever activity AppManager reports as current, not necessarily this
    // one. Nothing is shown if there is none.
    AppManager app = AppManager.getAppManager();
    if(app !=null) {
      BaseActivity baseActivity = app.currentActivity();
      if (baseActivity != null){
        // Reuses the MedalViewModel held by ViewModelManager when present; otherwise a new one is
        // built for the current activity.
        MedalViewModel mMedalViewModel = (MedalViewModel) ViewModelManager.getViewModelManager().getViewModel(MedalViewModel.class.getName());
        if (mMedalViewModel == null) {
          mMedalViewModel = new MedalViewModel(baseActivity);
        }
        ArrayList<MessageNotificationModel> messageNotificationModels = PushMessageManager.getMessageNotificationModelMessage("MEDAL_TYPE");
        if(messageNotificationModels != null && !messageNotificationModels.isEmpty()) {
          // Opens a separate popup for each stored medal notification not yet shown, using the
          // notification id narrowed to int as the medal id.
          for (MessageNotificationModel notificationModel : messageNotificationModels){
            if(!notificationModel.isShow()){
              MedalPushDetailsPopupWindow medalPushDetailsPopupWindow = new MedalPushDetailsPopupWindow(baseActivity);
              medalPushDetailsPopupWindow.setmMedalViewModel(mMedalViewModel);
              MedalModel mMedalModel = new MedalModel();
              mMedalModel.setId((int) notificationModel.getNotificationId());
              medalPushDetailsPopupWindow.showMedalDetailsPopupWindow(mMedalModel);
            }
          }
        }
      }
    }
  }

  /**
   * Plain accessor pair for mFindTag, which is not read anywhere else in this class.
   */
  public String getmFindTag() {
    return mFindTag;
  }

  public void setmFindTag(String mFindTag) {
    this.mFindTag = mFindTag;
  }

  private void initViewModel() {
    // 登录ViewModel
    mAccessTokenViewModel = (AccessTokenViewModel) ViewModelManager.getViewModelManager().getViewModel(AccessTokenViewModel.class.getName());
    if (mAccessTokenViewModel == null) {
      mAccessTokenViewModel = new AccessTokenViewModel(gContext);
    }
    mAccessTokenViewModel.setActionListener(this);
    // 更新ViewModel
    mUpdateViewModel = (UpdateViewModel) ViewModelManager.getViewModelManager().getViewModel(UpdateViewModel.class.getName());
    if (mUpdateViewModel == null) {
      mUpdateViewModel = new UpdateViewModel(gContext);
    }
    mUpdateViewModel.setActionListener(this);

    // 首页广告ViewModel
    mImageLinkViewModel = (ImageLinkViewModel) ViewModelManager.getViewModelManager().getViewModel(ImageLinkViewModel.class.getName());
    if (mImageLinkViewModel == null) {
      mImageLinkViewModel = new ImageLinkViewModel(gContext);
    }
    mImageLinkViewModel.setActionListener(this);

    // Circle messages, the badge and the app-active listener are set up only for a logged-in user.
    if (appContext.isLogin(gContext)) {
      initCircleMessage();
    }

  }

  /**
   * 初始化圈子消息
   */
  private void initCircleMessage() {

    mCircleViewMode = (CommunicationCircleViewModel) ViewModelManager.getViewModelManager().getViewModel(CommunicationCircleViewModel.class.getName());
    if (mCircleViewMode == null) {
      mCircleViewMode = new CommunicationCircleViewModel(gContext);
    }
    mCircleViewMode.initRequestMessageData();
    // The circle messages are requested again each time the app becomes active, until onDestroy
    // removes the listener.
    mAppActiveListener = new IAppActiveListener() {
      @Override
      public void onActive() {
        mCircleViewMode.initRequestMessageData();
      }

      @Override
      public void onBack() {

      }
    };
    appContext.addOnAppActiveListener(mAppActiveListener);

    // Unread count drives the third tab's badge. For example, 5 shows "5", 150 shows "99+", and 0
    // leaves the badge untouched.
    int unReadMessage = mCircleViewMode.initMessage();
    if (unReadMessage > 0) {
      HomeTabModel homeTabModel = new HomeTabModel();
      homeTabModel.setTabIsShow(true);
      homeTabModel.setDataForSource("JPUSH_DATA_TYPE");
      String msg = unReadMessage > 99 ? "99+" : String.valueOf(unReadMessage);
      homeTabModel.setTabData(msg);
      String tabJson = JSON.toJSONString(homeTabModel);
      setTabMessageTip(R.string.tab_three, tabJson);
    }

  }

  private void initData() {
    // Fires the startup requests in this order. The update check's result is handled in
    // successCallback under "get_update_info_seccess".
    mUpdateViewModel.tinkerUpdate();

    mUpdateViewModel.update();

    mImageLinkViewModel.getHomeStartAdsImageLink();

    // Re-sends the city already stored in the access token model; a later "switchCitySuccess"
    // result is broadcast to all fragments.
    mAccessTokenViewModel.switchCity(appStates.accessTokenModel.city);
  }

  private void initTabHost() {

    // Each tab spec uses the label string as its tag, which FragmentTabHost also uses as the
    // fragment tag; transferFragmentMessage relies on that match.
    View tabHome = createTab(mFragmentTags[0], R.drawable.button_home_selector);
    TabHost.TabSpec tabHomespec = mTabHost.newTabSpec(res.getString(mFragmentTags[0])).setIndicator(tabHome);
    mTabHost.addTab(tabHomespec, TodayFragment.class, null);
    mTabHost.getTabWidget().getChildAt(0).setBackgroundResource(R.color.white);

    View tabService = createTab(mFragmentTags[1], R.drawable.button_service_selector);
    TabHost.TabSpec tabServicespec = mTabHost.newTabSpec(res.getString(mFragmentTags[1])).setIndicator(tabService);
    mTabHost.addTab(tabServicespec, ActionFragment.class, null);
    mTabHost.getTabWidget().getChildAt(1).setBackgroundResource(R.color.white);

    View tabFind = createTab(mFragmentTags[2], R.drawable.button_find_selector);
    TabHost.TabSpec tablFindpec = mTabHost.newTabSpec(res.getString(mFragmentTags[2])).setIndicator(tabFind);
    mTabHost.addTab(tablFindpec, FindFragment.class, null);
    mTabHost.getTabWidget().getChildAt(2).setBackgroundResource(R.color.white);

    // Replaces the default click handling of the third tab's indicator. The first click after a
    // tab change switches to it through setHomeTab. A second click within 1000 ms sends the
    // refresh code to its fragment: clicks at t and t+600 refresh, clicks at t and t+1500 do not.
    mTabHost.getTabWidget().getChildAt(2).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mFindClickTime == 0L) {
          setHomeTab(R.string.tab_three, "", "");
          mFindClickTime = System.currentTimeMillis();
        } else {
          if (System.currentTimeMillis() - mFindClickTime <= 1000L) {
            transferFragmentMessage(res.getString(R.string.tab_three), "COMMUNICATION_CIRCLE_FRAGMENT_REFRESH", "");
          }
          mFindClickTime = System.currentTimeMillis();
        }
      }
    });

    View tabMy = createTab(mFragmentTags[3], R.drawable.button_my_selector);
    TabHost.TabSpec tabMyspec = mTabHost.newTabSpec(res.getString(mFragmentTags[3])).setIndicator(tabMy);
    mTabHost.addTab(tabMyspec, MyFragment.class, null);
    mTabHost.getTabWidget().getChildAt(3).setBackgroundResource(R.color.white);


    mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
      @Override
      public void onTabChanged(String tabId) {
        // tabId is the tab label, so the cases below match the label texts of the four tabs in
        // mFragmentTags order and log one statistics event each.
        mTagType = tabId;
        switch (tabId) {
          case "今日":
            UMengStatistics.addEventCount(gContext, "home");
            break;
          case "行动":
            UMengStatistics.addEventCount(gContext, "action");
            break;
          case "发现":
            UMengStatistics.addEventCount(gContext, "find");
            break;
          case "我":
            UMengStatistics.addEventCount(gContext, "me");
            break;
          default:
            break;
        }
        // Resetting here makes the next third-tab click go through the switching branch again.
        mFindClickTime = 0L;
      }
    });
  }

  /**
   * 跳转到Web页面。
   */
  private void gotoWebViewActivity() {
    // Runs only once per launch flag: the flag is cleared in bundleData before the web page opens,
    // so a later call does nothing. The URL comes from "OpenUrl" and is passed as JSON in
    // "StateConfigModelJSON".
    if (bundleData != null) {
      boolean isGotoWebViewActivity = bundleData.getBoolean("IsGotoWebViewActivity", false);
      if (isGotoWebViewActivity) {
        bundleData.putBoolean("IsGotoWebViewActivity", false);
        WebViewActivity.StateConfigModel configModel = new WebViewActivity.StateConfigModel();
        configModel.url = bundleData.getString("OpenUrl");

        Bundle parmBundle = new Bundle();
        parmBundle.putString("StateConfigModelJSON", JSON.toJSONString(configModel));
        appContext.startActivity(this, WebViewActivity.class.getName(), parmBundle);
      }
    }
  }

  private void showUpdateDialog() {

    // The popup is built once. The WiFi check applies only at that first build, so without WiFi
    // nothing is built or shown. Later calls reuse the popup whatever the network.
    if (mUpdatePopwindow == null) {
      String networkType = DeviceUtils.getNetworkType(gContext);
      if (!"WIFI".equals(networkType)) {
        return; //非WiFi不弹更新框
      }
      // a LinearLayout parent, as the popup's content_layout is, keeps the dialog's 280dp width
      DialogAppUpdateBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dlg_app_update, new LinearLayout(mContext), false);
      dataBinding.setViewModel(mUpdateViewModel);
      dataBinding.uploadBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          updateApp(v);
        }
      });
      mUpdatePopwindow = new CommonPopupWindow(this);
      mUpdatePopwindow.setCustomizeView(dataBinding.getRoot());
      boolean isForcedUpdate = mUpdateViewModel.updateModel.isIsForcedUpdate(); // 是否为强制更新
      // A forced update hides the close button, so the user cannot dismiss the popup that way.
      mUpdatePopwindow.setmCloseBtnIsShow(isForcedUpdate ? false : true);
      // Closing stores the current time, which is used below to keep the popup hidden for the next
      // 24 hours.
      mUpdatePopwindow.setmCloseBtnListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mUpdatePopwindow.dismiss();
          long time = System.currentTimeMillis();
          AppDBInfo.getCacheDB().setStrValue(APP_UPDATE_TIPS_TYPE, APP_UPDATE_TIPS_KEY, String.valueOf(time));
        }
      });
      mUpdatePopwindow.setgetClickToDismissView(null);
    }

    // Delay is 60 * 60 = 3600 ms, and nothing is shown if the activity was destroyed by then.
    AppContext.handler.postDelayed(() -> {
      if (!isDestroyed()) {
        String closeTimeText = AppDBInfo.getCacheDB().getStrValue(APP_UPDATE_TIPS_TYPE, APP_UPDATE_TIPS_KEY);
        // Shows the popup when no close time is stored, when it cannot be parsed, or when more
        // than 86,400,000 ms have passed. For example, closed at T and checked at T + 90,000,000
        // shows it; at T + 3,600,000 it stays hidden.
        if (TextUtils.isEmpty(closeTimeText)) { //为空时直接弹出
          mUpdatePopwindow.showPopupWindow();
        } else { //不为空时,检查上次关闭时间是否超过24小时
          try {
            Long closeTime = Long.decode(closeTimeText);
            long currentTime = System.currentTimeMillis();
            long result = currentTime - closeTime;
            if (result > 24 * 60 * 60 * 1000) { //间隔超过24小时
              mUpdatePopwindow.showPopupWindow();
            }
          } catch (Throwable throwable) {
            mUpdatePopwindow.showPopupWindow();
          }
        }
      }
    }, 60 * 60);
  }

  /**
   * On WiFi, storage permission is requested before downloading. On other networks a confirmation
   * dialog is shown, built once and reused on later calls.
   */
  public void updateApp(View view) {
    String networkType = DeviceUtils.getNetworkType(gContext);
    if ("WIFI".equals(networkType)) {
      getPermission(() -> downLoadApk(), CodeWithPermissionRequest.REQUEST_DOWNLOAD_STRORAGE, P_StrorageGroup);
    } else {
      if (null != mUpgradeDialog) {
        mUpgradeDialog.show();
      } else {
        // The first listener exits the app: it finishes all activities and kills the process. The
        // second listener requests storage permission and then downloads.
        mUpgradeDialog = appContext.displayDialog(gContext, "", "当前为非WiFi网络环境，下载将耗费流量，是否继续升级", "放弃", "继续升级", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            mUpgradeDialog.dismiss();
            MobclickAgent.onKillProcess(HomeActivity.this);
            appManager.finishAllActivity();
            android.os.Process.killProcess(android.os.Process.myPid());
          }
        }, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            getPermission(() -> downLoadApk(), CodeWithPermissionRequest.REQUEST_DOWNLOAD_STRORAGE, P_StrorageGroup);
          }
        });
      }
    }

  }

  /**
   * Starts UpdateService with the download URL, built as AppConfig.HOST_URL plus the model's path,
   * and marks the app state as DOWNLOADING. It relies on showUpdateDialog having created
   * mUpdatePopwindow, since it dismisses it here.
   */
  private void downLoadApk() {
    Intent intent = new Intent(this, UpdateService.class);
    intent.putExtra("download_url", AppConfig.HOST_URL + mUpdateViewModel.updateModel.getDownloadPath());
    startService(intent);
    this.mUpdatePopwindow.dismiss();
    appStates.obsUpdateStateType.set(AppUpdateStateType.DOWNLOADING);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Acts only when verifyPermissions accepts the results. Each request code resumes the action
    // that asked for it: location, APK download, or reading the device IMEI.
    if (verifyPermissions(grantResults)) {
      if (requestCode == CodeWithPermissionRequest.REQUEST_BAIDU_LOCATION) {
        mBaiduMapUtils.openLocation();
      } else if (requestCode == CodeWithPermissionRequest.REQUEST_DOWNLOAD_STRORAGE) {
        downLoadApk();
      } else if (requestCode == CodeWithPermissionRequest.REQUEST_READ_PHONE_STATE) {
        appStates.driverIMEI = DriverUtils.getImeiStr(gContext);
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reselects the last tab and sends it an empty code and data, so the visible fragment gets a
    // message each time the screen resumes.
    checkingTag();
  }

  private void checkingTag() {
    if (!TextUtils.isEmpty(mTagType)) {
      setHomeTab(mTagType, "", "");
    }
  }

  public String getmTagType() {
    return mTagType;
  }

  /**
   * Takes a string resource id and stores its text, matching the labels compared in checkingTag
   * and setHomeTab.
   */
  public void setmTagType(int tagTypeId) {
    this.mTagType = res.getString(tagTypeId);
  }

  public void setHomeTab(int tagStrId, String code, String data) {
    setHomeTab(res.getString(tagStrId), code, data);
  }

  /**
   * Finds the tab whose label equals tagStrId, selects it by index, and forwards code and data to
   * its fragment. An unknown label does nothing.
   */
  public void setHomeTab(String tagStrId, String code, String data) {
    for (int tagID = 0; tagID < mFragmentTags.length; tagID++) {
      int mFragmentTag = mFragmentTags[tagID];
      String resString = res.getString(mFragmentTag);
      if (resString.equals(tagStrId)) {
        mTabHost.setCurrentTab(tagID); //切
        transferFragmentMessage(tagStrId, code, data); //传
      }
    }
  }

  /**
   * Delivers code and data through onActivityForResult only to BaseFragment instances whose tag
   * equals tagStrId. A fragment not yet added receives nothing.
   */
  public void transferFragmentMessage(String tagStrId, String code, String data) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    List<Fragment> fragmentList = fragmentManager.getFragments();
    if (fragmentList != null) {
      for (Fragment fragment : fragmentList) {
        if (fragment instanceof BaseFragment) {
          BaseFragment baseFragment = (BaseFragment) fragment;
          if (baseFragment.getTag().equals(tagStrId)) {
            baseFragment.onActivityForResult(code, data);
          }
        }
      }
    }
  }

  /**
   * Compares resource ids, not strings, with mFragmentTags, so tagStrId must be one of the four
   * tab string ids.
   */
  public void setTabMessageTip(int tagStrId, String data) {
    int childCount = mTabHost.getTabWidget().getTabCount();
    for (int i = 0; i < childCount; i++) {
      int mFragmentTag = mFragmentTags[i];
      if (mFragmentTag == tagStrId) {
        View childTabViewAt = mTabHost.getTabWidget().getChildTabViewAt(i);
        try {
          HomeTabModel currentMsg = JSON.parseObject(data, new TypeReference<HomeTabModel>() {
          });
          TextView tab_tips_text = (TextView) childTabViewAt.findViewById(R.id.tab_tips_text);

          CharSequence textMsg = tab_tips_text.getText();
          // An empty badge takes the new state from any source. A non-empty badge changes only for
          // "JPUSH_DATA_TYPE"; "PULL_DATA_TYPE" and other sources leave it as is.
          if (TextUtils.isEmpty(textMsg)) {
            tab_tips_text.setVisibility(currentMsg.isTabIsShow() ? View.VISIBLE : View.GONE);
            tab_tips_text.setText(currentMsg.getTabData());
          } else {
            // A null source makes this string switch throw, which the catch below logs, as it does
            // for unparsable JSON.
            switch (currentMsg.getDataForSource()) {
              case "PULL_DATA_TYPE":
                break;
              case "JPUSH_DATA_TYPE":
                tab_tips_text.setVisibility(currentMsg.isTabIsShow() ? View.VISIBLE : View.GONE);
                tab_tips_text.setText(currentMsg.getTabData());
                break;
            }
          }

        } catch (Throwable throwable) {
          LogUtils.e(HomeActivity.class.getName(), throwable);
        }
      }
    }
  }

  /**
   * Inflates one tab indicator and sets its label text and icon from the given resource ids.
   */
  private View createTab(int testID, int imageID) {
    View tabView = getLayoutInflater().inflate(R.layout.activity_home_tabhost_layout, null, false);
    ImageView tabhost_icon = (ImageView) tabView.findViewById(R.id.tabhost_icon);
    TextView tabhost_text = (TextView) tabView.findViewById(R.id.tabhost_text);
    tabhost_text.setText(testID);
    tabhost_icon.setImageResource(imageID);
    return tabView;
  }

  /**
   * Unlike transferFragmentMessage, this sends code and city to every BaseFragment, whatever its
   * tag.
   */
  private void setLocationCity(String code, String city) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    List<Fragment> fragmentList = fragmentManager.getFragments();
    for (Fragment fragment : fragmentList) {
      if (fragment instanceof BaseFragment) {
        BaseFragment baseFragment = (BaseFragment) fragment;
        baseFragment.onActivityForResult(code, city);
      }
    }
  }

  private void initLocation() {
    if (mBaiduMapUtils == null) {
      mBaiduMapUtils = new BaiduMapUtils(this);
    }

    // The client is closed after the first result. The switch dialog appears 2000 ms later only if
    // location succeeded, no forced update is pending, and the city differs from the access
    // token's city.
    mBaiduMapUtils.setOnLocationSuccess(location -> {
      mBaiduMapUtils.closeLocationClient();
      if (location.isSuccess && !appStates.isForcedUpdate && !location.city.equals(appStates.accessTokenModel.city)) {
        AppContext.handler.postDelayed(() -> {
          String msg = "当前城市在" + location.city + ",是否切换?";
          appContext.displayDialog(gContext, "切换城市", msg, "切换", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Confirming switches to appStates.locationCity and broadcasts it to all fragments
              // with code "10000".
              mAccessTokenViewModel.switchCity(appStates.locationCity);
              setLocationCity("10000", appStates.locationCity);
            }
          }, null);
        }, 2000L);
      }
    });
    // Location starts once the location permission is granted; onRequestPermissionsResult handles
    // the same request code.
    getPermission(() -> mBaiduMapUtils.openLocation(), CodeWithPermissionRequest.REQUEST_BAIDU_LOCATION, P_LocationGroup);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
      // Back first closes the most recently added showing popup in pwListForOnback, scanning from
      // the end, and consumes the key.
      if (ObjectUtils.notEmpty(pwListForOnback)) {
        for (int i = pwListForOnback.size() - 1; i >= 0; i--) {
          PopupWindow itemPW = (PopupWindow) pwListForOnback.get(i);
          if (itemPW != null && itemPW.isShowing()) {
            itemPW.dismiss();
            return true;
          }
        }
      }

      // Without an open popup, two back presses within 2000 ms exit. A press at t shows the toast;
      // another at t+1500 exits, while one at t+2500 shows the toast again.
      if ((System.currentTimeMillis() - mExitTime) > 2000) {//如果两次按键时间间隔大于2000毫秒，则不退出
        Toast.makeText(getApplicationContext(), res.getString(R.string.exit_tip_string), Toast.LENGTH_SHORT).show();
        mExitTime = System.currentTimeMillis();//更新mExitTime
      } else {
        MobclickAgent.onKillProcess(this);
        appManager.finishAllActivity();
        // The check runs on a new thread, and the process is killed only when UpdateService is not
        // running, so an ongoing APK download keeps its process.
        new Thread() {
          @Override
          public void run() {
            boolean isExist = AppContext.getInstance().isServiceRunning(UpdateService.class.getName());
            LogUtils.e("killProcess serviceRunning" + isExist);
            if (!isExist) {
              android.os.Process.killProcess(android.os.Process.myPid());
            }

          }
        }.start();
      }

      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK results are routed. Circle data and a posted circle go to the third tab's
    // fragment. A chosen city is switched, broadcast to all fragments, and then the third tab is
    // told to refresh.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 1000:
          boolean hasCircleData = data.hasExtra("COMMUNICATION_CIRCLE_DATA");
          if (hasCircleData) {
            String circleMessage = data.getStringExtra("COMMUNICATION_CIRCLE_DATA");
            transferFragmentMessage(res.getString(R.string.tab_three), requestCode + "", circleMessage);
          }
          break;
        case CodeWithStartActivityForResult.REQUEST_CHOOSE_CITY_MAIN:
          String locationCity = data.getStringExtra("location");
          if (!StringUtils.isEmpty(locationCity)) {
            mAccessTokenViewModel = (AccessTokenViewModel) ViewModelManager.getViewModelManager().getViewModel(AccessTokenViewModel.class.getName());
            if (mAccessTokenViewModel == null) {
              mAccessTokenViewModel = new AccessTokenViewModel(gContext);
            }
            mAccessTokenViewModel.switchCity(locationCity);
            setLocationCity("10000", locationCity);
            transferFragmentMessage(res.getString(R.string.tab_three), "REFRESH_CITY_DATA", "");
          }
          break;
        case CodeWithStartActivityForResult.REQUEST_CIRCLE_POST:
          transferFragmentMessage(res.getString(R.string.tab_three), "4112", "");
          break;
      }

    }

  }


  @Override
  public void successCallback(String callback) {
    switch (callback) {
      case "switchCitySuccess":
        // City switch success is broadcast to every fragment with a null city.
        setLocationCity("switchCitySuccess", null);
        break;
      case "get_update_info_seccess":
        // The update popup is considered only when the update view model reports that an update is
        // needed.
        if (mUpdateViewModel.obsNeedUpdate.get()) {//需要更新时显示更新框
          showUpdateDialog();
        }
        break;
    }

  }

  @Override
  public void failCallback(String val) {

  }
}
