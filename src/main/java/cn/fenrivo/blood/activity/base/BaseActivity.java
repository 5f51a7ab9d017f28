/*
 * Common base for the app's activities. onCreate registers the activity with AppManager, caches
 * the app singletons, the context, resources, inflater and intent extras, creates
 * headerBarViewModel and calls the subclass's setHeaderBar. It then sets the status-bar window
 * flags and creates the loading dialog. The other lifecycle methods log each step and report page
 * start and end to MobclickAgent. onBackPressed closes registered popups one at a time before it
 * closes the loading dialog and navigates. The class also keeps a list of in-progress API
 * handlers, forwards onNewIntent to a Sina share callback and implements RxJava Observer with
 * empty methods.
 */
package cn.fenrivo.blood.activity.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.app.AppStates;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.view.MainActivity;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood_platform_widget.sina.SinaShareActivityCallback;
import cn.fenrivo.blood_platform_widget.sina.SinaShareActivityListener;
import cn.fenrivo.widget.control.LoadingDialog;
import cn.fenrivo.widget.utils.ConvertUtils;
import cn.fenrivo.widget.utils.LogUtils;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity基类 除了集成重复代码<br>
 * 基类继承于OnResultActivity
 */
public abstract class BaseActivity<T> extends OnResultActivity implements SinaShareActivityListener, Observer<T> {
    // 系统管理器
    protected AppManager appManager;
    // 全局对象
    protected AppContext appContext = null;
    // 系统配置对象
    public AppStates appStates;

    // 上下文、资源工具、控件
    protected Context gContext;
    protected Resources res;
    protected LayoutInflater inflater;

    // 传递数据
    protected Bundle bundleData;

    // 标识Activity名，也做页面前进标识
    protected String TAG_ACTIVITY = "BaseActivity";

    // WebBaseAvtivity的单独组件
    protected boolean isWebActivity = false;
    protected LoadingDialog loadingDialog;
    public HeaderBarViewModel headerBarViewModel;
    public View top_statusbar;

    private SinaShareActivityCallback mCallback;
    protected List<PopupWindow> pwListForOnback;
    public static final String STATE = "STATE";
    public static final String STATE_INTENT_DATA = "STATE_INTENT_DATA";
    public static final String STATE_INTENT_ACTIVITY = "STATE_INTENT_ACTIVITY";
    public static final String STATE_INTENT_KEY = "STATE_INTENT_KEY";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The simple class name, e.g. "WechatBindingListActivity", is used as the log prefix, the
        // MobclickAgent page name and the value stored in appStates.previousPageName.
        TAG_ACTIVITY = this.getClass().getSimpleName();

        appManager = AppManager.getAppManager();
        // Registration lets onBackPressed check the stack for home activities; onDestroy removes
        // the entry.
        appManager.addActivity(this);
        appContext = AppContext.getInstance();
        appStates = AppStates.getInstance();

        this.gContext = this;
        // Null when the activity was started without extras.
        bundleData = getIntent().getExtras();
        //获取静态资源
        this.res = gContext.getResources();
        inflater = LayoutInflater.from(gContext);

        //统一页面布局，创建头部Bar
        headerBarViewModel = new HeaderBarViewModel(gContext);
        // A subclass's setHeaderBar runs here, before the rest of its own onCreate, so it may only
        // use state that already exists, such as headerBarViewModel. A subclass must set
        // isWebActivity before this point, for example in a field initializer, for the call to
        // move to onStart.
        if (!isWebActivity)
            setHeaderBar();

        //初始化页面状态样式
        initWindow();
        //初始化弹窗
        initAlertWindow();

        LogUtils.d(TAG_ACTIVITY + "Activity Life cycle =====> onCreate");
    }

    /**
     * 初始化弹出框
     */
    protected void initAlertWindow(){
        //参数1：上下文，参数2：弹窗布局样式，参数3：弹窗主题
        if (this.loadingDialog == null){
            // The null check keeps a second call from replacing a dialog that may be showing.
            loadingDialog = new LoadingDialog(this,R.layout.dlg_loading, R.style.Theme_dialog);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (mCallback != null) {
            // mCallback stays null until setSinaShareActivityCallback is called.
            mCallback.onNewIntent(intent);
        }
    }

    /**
     * 设置新浪回调
     * @param callback
     */
    @Override
    public void setSinaShareActivityCallback(SinaShareActivityCallback callback) {
        this.mCallback = callback;
    }


    /**
     * 如果有弹窗需在onBack点击后关闭，
     * 需要在activity中调用【addPWForOnBack】方法进行添加弹窗，BaseActivity中会获取集合【pwListForOnback】
     * 如果弹窗没有关闭，就执行关闭；如果都关闭了，再执行回退操作
     */
    public void addPWForOnBack(PopupWindow popupWindow){
        if (pwListForOnback == null){
            // Created lazily; the same popup can be added more than once.
            pwListForOnback = new ArrayList<PopupWindow>();
        }
        pwListForOnback.add(popupWindow);
    }

    /**
     * 获取加载框
     */
    public LoadingDialog getLoadingDialog() { return this.loadingDialog; }

    /////////////////////////////////////////////////////////////////////////
    ////////////////////////////////按钮防抖处理开始。。。。///////////////////////////
    /////////////////////////////////////////////////////////////////////////
    public List<ApiHttpResponseHandler> getLoadingApiList(){
        // Returns null until the first addLoadingApi call.
        return loadingApiList;
    }


    /**
     * 正在加载的接口集合，通过addLoadingApi添加、removeLoadingApi移除
     */
    protected List<ApiHttpResponseHandler> loadingApiList;

    /**
     * 添加正在加载的api
     */
    public void addLoadingApi(ApiHttpResponseHandler apiHttpResponseHandler){
        if (loadingApiList == null){
            loadingApiList = new ArrayList<ApiHttpResponseHandler>();
        }
        loadingApiList.add(apiHttpResponseHandler);
    }

    /**
     * 移除加载完成的api
     */
    public void removeLoadingApi(ApiHttpResponseHandler apiHttpResponseHandler){
        // Does nothing if the list is null, empty or lacks the handler; otherwise it removes the
        // first equal entry.
        if (ObjectUtils.notEmpty(loadingApiList) && loadingApiList.contains(apiHttpResponseHandler)){
            loadingApiList.remove(apiHttpResponseHandler);
        }
    }
    /////////////////////////////////////////////////////////////////////////
    ////////////////////////////////按钮防抖处理结束。。。。///////////////////////////
    /////////////////////////////////////////////////////////////////////////


    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initWindow() {
        //4.4及以上版本开启
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A translucent status bar lets content draw beneath it; loadStatusBar sizes the
            // top_statusbar view to make room.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        //6.0版本开启
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // On 6.0 and later the light status-bar flag asks for dark status-bar icons.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.d(TAG_ACTIVITY + "Activity Life cycle =====> onRestart");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.d(TAG_ACTIVITY + "Activity Life cycle =====> onStart");

        // Web activities set their header here instead of in onCreate, so it is set again on every
        // onStart.
        if (isWebActivity)
            setHeaderBar();
        loadStatusBar();
    }

    public void loadStatusBar(){
        // Layouts without a top_statusbar view are left untouched; otherwise its height is set to
        // ConvertUtils.getTop(gContext).
        top_statusbar = findViewById(R.id.top_statusbar);
        if (top_statusbar != null) {
            ViewGroup.LayoutParams param = top_statusbar.getLayoutParams();
            param.height = ConvertUtils.getTop(gContext);
            top_statusbar.setLayoutParams(param);
        }
    }

    protected String intToString(int resourceid) {
        return res.getString(resourceid);
    }

    protected int intToColor(int resuorceid) {
        return res.getColor(resuorceid);
    }

    protected Drawable intToDrawable(int resuorceid) {
        return res.getDrawable(resuorceid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd and onPause in onPause.
        MobclickAgent.onPageStart(TAG_ACTIVITY); //统计页面
        MobclickAgent.onResume(this);          //统计时长

        LogUtils.d(TAG_ACTIVITY + "Activity Life cycle =====> onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG_ACTIVITY);
        MobclickAgent.onPause(this);
        LogUtils.d(TAG_ACTIVITY + "Activity Life cycle =====> onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.d(TAG_ACTIVITY + "Activity Life cycle =====> onStop");
    }

    @Override
    public synchronized void onBackPressed() {
        if (ObjectUtils.notEmpty(pwListForOnback)){
            // Walks from the newest popup to the oldest and dismisses only the first one that is
            // showing, so each back press closes one popup. With [p0, p1, p2] where only p1 is
            // showing, p1 is dismissed and nothing else runs.
            for (int i = (pwListForOnback.size() - 1); i >= 0; i--){
                PopupWindow popupWindow = pwListForOnback.get(i);
                if (popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                    return;
                }
            }
        }

        //将加载对话框关闭
        hideLoadingDialog();

        //如果程序中不包含首页Activity
        appStates.previousPageName = TAG_ACTIVITY;
        // When neither home (HomeActivity, or the older view/MainActivity) is in the stack, back
        // starts HomeActivity instead of calling super.onBackPressed. This page is not finished on
        // that path.
        if (!appManager.containsActivity(HomeActivity.class) && !appManager.containsActivity(MainActivity.class)) {
            appContext.startActivity(gContext, HomeActivity.class, null);
        } else {
            super.onBackPressed();
        }

        // Runs on both paths with false, while startActivityForResult passes true when opening a
        // page.
        appContext.onActivityAnim(BaseActivity.this, this.getClass().getName(), false);
    }

    @Override
    protected void onDestroy() {
        LogUtils.d(TAG_ACTIVITY + "Activity Life cycle =====> onDestroy");
        // Unregistered before super.onDestroy so the stack no longer lists this instance.
        appManager.removeActivityOfStack(this);
        super.onDestroy();

        appStates.previousPageName = TAG_ACTIVITY;

        // Closes a dialog left showing, for example when a request is still loading.
        hideLoadingDialog();
    }

    /**
     * 关闭加载框
     */
    public void hideLoadingDialog(){
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    protected synchronized void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtils.e("onRestoreInstanceState_1");
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    public void startActivityForResult(Class<? extends BaseActivity> activity,
                                       int requestCode, Bundle bun) {
        // 更新拦截
        if (appContext.isUseByUpdateIntercept(gContext, appStates)) {
            String className = activity.getName();
            // loginPermissionFilter may replace the class name, so the started activity and the
            // animation use the filtered name, not necessarily the one requested.
            className = this.appContext.loginPermissionFilter(gContext, className);
            Intent intent = new Intent();
            intent.setClassName(gContext, className);
            if(bun!=null){
                intent.putExtras(bun);
            }
            startActivityForResult(intent, requestCode);
            appContext.onActivityAnim(BaseActivity.this, className, true);

        }
    }

    public abstract void setHeaderBar();

    public int getCompatColor(@ColorRes int id) {
        return ContextCompat.getColor(this, id);
    }

    /**
     * The Observer methods are empty, and subclasses override the ones they need.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T myEven) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
