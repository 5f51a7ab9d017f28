/*
 * Builds the "my" tab screen. onCreate inflates its data-binding layout once and wires three view
 * models into it: a MyViewModel, a UserViewModel when logged in, and a header bar whose right
 * button opens settings. onCreateView only returns that pre-inflated root, so onCreate must run
 * first. Each onResume clears the fourth home tab's message tip. It then either refreshes the
 * user's data or resets the bound views to logged-out values. onActivityForResult reacts to two
 * string request codes from other screens.
 */
package cn.fenrivo.blood.module.home.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.FragmentMyDataBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.module.common.CommonTipPopupWindow;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.module.home.HomeTabModel;
import cn.fenrivo.blood.module.setting.SettingActivity;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.utils.LogUtils;

import com.alibaba.fastjson.JSON;
import com.welvavik.lib.db.AppDBInfo;

/**
 * 我的Fragment
 */

public class MyFragment extends BaseFragment {

    private MyViewModel mMyViewModel;

    private FragmentMyDataBinding mMyDataBinding;

    public static final String MY_FRAGMENT_TIP_KEY = "MY_FRAGMENT_TIP_KEY";

    /**
     * On a message with what 0 it shows a tip popup and stores a value under MY_FRAGMENT_TIP_KEY
     * in the core database; any other what value is ignored.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    new CommonTipPopupWindow(getActivity());
                    AppDBInfo.getCoreDB().setIntValue("APP_TIP_COMMONT_TYPE",MY_FRAGMENT_TIP_KEY,75L);
                    break;
            }
        }
    };
    /**
     * 接收通知页面的返回code值
     */
    public static final String MY_FRAGMENT_NOTIFICATION_CODE = "MY_FRAGMENT_NOTIFICATION_CODE";

    /**
     * 刷新获取用户供血返回英雄榜记录
     */
    public static final String MY_FRAGMENT_GET_BLOOD_ALL_RECORD_CODE = "MY_FRAGMENT_GET_BLOOD_ALL_RECORD_CODE";

    private UserViewModel mUserViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so the root can be returned as-is from
        // onCreateView. It is done here because initViewModel writes the header bar into
        // mMyDataBinding and would fail if the binding did not exist yet.
        mMyDataBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_my_layout, null, false);
        initViewModel();

        mMyDataBinding.setUserViewModel(mUserViewModel);
        mMyDataBinding.setViewModel(mMyViewModel);

        mMyViewModel.setmMyDataBinding(mMyDataBinding);

        // Task-version tips are only initialised for a logged-in user; onResume runs the same call
        // later if the user is not yet signed.
        if (appContext.isLogin(gContext)){
            mMyViewModel.initIsShowTaskVersionTips();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return mMyDataBinding.getRoot();
    }



    private void initViewModel() {

        // Reuses the MyViewModel registered under its class name if there is one, otherwise
        // creates a fresh one. The cast assumes whatever is registered under that name is a
        // MyViewModel.
        mMyViewModel = (MyViewModel)ViewModelManager.getViewModelManager().getViewModel(MyViewModel.class.getName());
        if (mMyViewModel==null){
            mMyViewModel = new MyViewModel(gContext);
        }
        // When logged out, mUserViewModel stays null here; onResume creates and binds it if the
        // user logs in later.
        if (appContext.isLogin(getContext())) {
            if (mUserViewModel==null){
                mUserViewModel = new UserViewModel(getContext());
            }
            mUserViewModel.getUserInfoDetail();
            mUserViewModel.getUserCredits();
            mUserViewModel.getUserLevel();
            mMyViewModel.isSignUser();

        }
        HeaderBarViewModel headerBarViewModel = new HeaderBarViewModel(getContext());
        headerBarViewModel.isShowLeft.set(false);
        headerBarViewModel.setRightDrawableId(R.drawable.me_icon_set_normal).setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
            @Override
            public void leftClickListener(View v) {

            }

            @Override
            public void rightClickListener(View v) {
                UMengStatistics.addEventCount(gContext, "me_sz");
                appContext.startActivity(AppManager.getAppManager().currentActivity(), SettingActivity.class, null);
            }
        });

        mMyDataBinding.setHeaderBarViewModel(headerBarViewModel);
    }

    @Override
    public void onResume() {
        LogUtils.e("onResume");
        super.onResume();

        // Sends HomeActivity a HomeTabModel with tabIsShow false, serialised to JSON with
        // fastjson, to hide the fourth tab's tip each time this screen is resumed.
        HomeActivity homeActivity = AppManager.getAppManager().getActivity(HomeActivity.class);
        if (homeActivity != null) {
            HomeTabModel homeTabModel = new HomeTabModel();
            homeTabModel.setTabIsShow(false);
            homeTabModel.setDataForSource("JPUSH_DATA_TYPE");
            homeTabModel.setTabData("");
            homeActivity.setTabMessageTip(R.string.tab_four, JSON.toJSONString(homeTabModel));
        }

        boolean isLogin = appContext.isLogin(getActivity());
        if (isLogin) {

            UserModel userModel = appContext.getUserModel(getActivity());
            // Covers a login that happened after onCreate ran logged out, which left
            // mUserViewModel null and unbound.
            if (mUserViewModel==null){
                mUserViewModel = new UserViewModel(gContext);
                mMyDataBinding.setUserViewModel(mUserViewModel);
            }
            // While mIsSing is false, the sign check and tips are re-run on every resume; once it
            // is true they are skipped.
            if (!mMyViewModel.mIsSing.get()){
                mMyViewModel.isSignUser();
                mMyViewModel.initIsShowTaskVersionTips();
            }
            mUserViewModel.obsUserModel.set(userModel);
            mUserViewModel.isLogin.set(true);
            mUserViewModel.getUserCredits();
            mUserViewModel.getUserLevel();
            mMyViewModel.getUserMedalResume();

        } else {

            // The logged-out branch resets the sign flag and overwrites the bound text views with
            // defaults, such as "0" for credits and "Lv0" for level, so the previous user's
            // figures do not remain on screen.
            mMyViewModel.mIsSing.set(false);
            mMyDataBinding.userBadgeTipsText.setVisibility(View.INVISIBLE);
            mMyDataBinding.userTaskTipsText.setVisibility(View.INVISIBLE);
            mMyDataBinding.signText.setText("签到");
            mMyDataBinding.creditsText.setText("0");
            mMyDataBinding.powersText.setText("0");
            mMyDataBinding.userLevel.setText("Lv0");
            LogUtils.e("注销了");


            // mUserViewModel is null if the fragment has never seen a logged-in state.
            if (mUserViewModel != null) {
                mUserViewModel.obsUserModel.set(null);
                mUserViewModel.isLogin.set(false);
            }
        }
    }
    /*
   * 实现Fragemnet及其画面进行数据传递
   */
    @Override
    public void onActivityForResult(String requestCode, String resultCode) {
        // Switch on a String, so a null requestCode throws NullPointerException; codes other than
        // the two constants are ignored.
        switch (requestCode) {
            case MY_FRAGMENT_NOTIFICATION_CODE:
                mMyDataBinding.messageTabTipsText.setVisibility(View.VISIBLE);
                break;

            case MY_FRAGMENT_GET_BLOOD_ALL_RECORD_CODE:
                mMyViewModel.getBloodAllRecord();
                break;

        }
    }

}
