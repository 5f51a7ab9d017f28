/*
 * Wraps the async HTTP client's callbacks so that every request shares one loading dialog, a
 * timeout notice, a network check and login-expiry handling before results reach subclasses.
 * Construction captures the current activity and its loading dialog. onStart shows the dialog,
 * registers the handler with the activity and starts a timer thread. onSuccess, onFailure and
 * onCancel each set hasResponse and call handleResponse, which unregisters the handler and hides
 * the dialog once no registered request remains. Successful bodies are unwrapped from the server
 * envelope and passed to onSuccessEvent, while error statuses and error envelopes go to
 * onFailureResult.
 */
package cn.fenrivo.blood.dao;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import cn.fenrivo.blood.activity.RegLoginActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.RequestBackModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.widget.control.LoadingDialog;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public abstract class ApiHttpResponseHandler extends AsyncHttpResponseHandler {

    /**
     * Shared loading dialog of the activity that was current at construction; it stays null when
     * there was none, and hideDialog then does nothing.
     */
    private LoadingDialog dialog;
    /**
     * Set by onSuccess, onFailure and onCancel before cleanup; after sleeping, the timeout thread
     * reads it to decide whether the request timed out and whether to show a toast.
     */
    private boolean hasResponse;
    private boolean isShowLoading = false;//是否显示进度条

    private boolean isCanCancel = false;//加载对话框是否可以取消，谨慎使用这个

    /**
     * Delay in milliseconds that the timeout thread sleeps before it checks for a response, so
     * 10000 means a ten-second wait.
     */
    private long timeOut = 10000;//请求超时时间
    /**
     * Once set, hideDialog dismisses the dialog even while other requests are still registered
     * with the activity.
     */
    private boolean isTimeOut = false;//请求超时

    private BaseActivity currentActivity;
    private AppContext appContext;
    private AppManager appManager;
    private Context mContext;
    /**
     * Caller-supplied value that getTag hands back unchanged; nothing else here reads it.
     */
    private Object tag;//标记

    /**
     * Every other constructor chains here, so init always runs and picks up the activity that is
     * current at that moment.
     */
    public ApiHttpResponseHandler(Context context, boolean isShowLoading, boolean isCanCancle, Object tag) {
        mContext = context;
        this.isShowLoading = isShowLoading;
        this.isCanCancel = isCanCancle;
        this.tag = tag;
        init();
    }

    /**
     * The context is whichever activity is current at creation. The result string is dropped.
     * failCallBack runs only through onFailureResult, after the default toast, so HTML error
     * bodies and success-body parse exceptions never reach it.
     */
    public static ApiHttpResponseHandler getInstance(final Runnable successCallBack, final Runnable failCallBack) {
        return new ApiHttpResponseHandler(AppManager.getAppManager().currentActivity()) {

            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                if (successCallBack != null) {
                    successCallBack.run();
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                super.onFailureResult(httpResultModel);
                if (failCallBack != null) {
                    failCallBack.run();
                }
            }
        };
    }

    /**
     * Falls back to the application context, so toasts still have a context when no activity is
     * passed.
     */
    public ApiHttpResponseHandler() {
        this(AppContext.getInstance());
    }

    public ApiHttpResponseHandler(Context context) {
        this(context, false);
    }

    public ApiHttpResponseHandler(Context context, boolean isShowLoading) {
        this(context, isShowLoading, false, null);
    }

    public ApiHttpResponseHandler(Context context, boolean isShowLoading, Object tag) {
        this(context, isShowLoading, false, tag);
    }

    public ApiHttpResponseHandler(Context context, Object tag) {
        this(context, false, false, tag);
    }

    /**
     * The activity is taken when the handler is built, not when the request starts, so a handler
     * created before a screen change keeps the earlier activity and its dialog.
     */
    private void init() {
        appContext = AppContext.getInstance();
        appManager = AppManager.getAppManager();
        currentActivity = appManager.currentActivity();
        if (currentActivity != null) {
            dialog = currentActivity.getLoadingDialog();
            dialog.setCancelable(isCanCancel);
        }

    }

    /**
     * Runs on its own thread, so the checks and the dialog call happen off the main thread, while
     * the toast is posted back through AppContext.handler. The thread does not stop when a
     * response arrives; after the sleep it still repeats the cleanup.
     */
    private void startTimeout() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(timeOut);
                    if (!hasResponse) {
                        isTimeOut = true;
                    }
                    // Runs whether or not a response came. With isTimeOut set, the dialog is
                    // dismissed even if other requests are still pending.
                    handleResponse();
                    if (!hasResponse) {
                        AppContext.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(mContext, "抱歉，由于网络不稳定请求超时！", Toast.LENGTH_LONG);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    // An interrupted sleep skips the timeout flag and the toast, and only tries to
                    // hide the dialog.
                    e.printStackTrace();
                    hideDialog();
                }
            }
        }).start();
    }

    /**
     * Unregisters this handler first so that hideDialog sees the activity's list without it. In
     * the reverse order the dialog would stay up when this was the last pending request.
     */
    private void handleResponse() {
        if (currentActivity != null) {
            currentActivity.removeLoadingApi(this);
        }
        hideDialog();
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    /**
     * Marks a response so the timeout thread neither flags a timeout nor shows a toast, then runs
     * the same cleanup as a finished request.
     */
    @Override
    public void onCancel() {
        super.onCancel();
        hasResponse = true;
        handleResponse();
    }

    @Override
    public void onStart() {
        // Without a network the request is treated as cancelled at once: the user sees the
        // not-connected notice and the dialog cleanup runs.
        if (!appContext.isNetworkConnected()) {
            appContext.displayNotConnectedNetwork();
            onCancel();
        } else {
            try {
                // The dialog, the activity registration and the timeout thread all sit behind this
                // guard, so a request with isShowLoading false or no captured activity gets no
                // timeout toast.
                if (currentActivity != null && appManager.getLength() > 1) {
                    if (isShowLoading) {
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                        // Registering even when the dialog is already showing lets the activity
                        // track every pending request, so one finishing request does not close the
                        // dialog for another.
                        currentActivity.addLoadingApi(this);
                        startTimeout();
                    }
                }
            } catch (Exception ex) {
                // Any failure while showing the dialog falls back to hiding it.
                hideDialog();
            }
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Set before cleanup so that a later timeout check treats the request as answered.
        hasResponse = true;
        handleResponse();
        // A 401 logs the user out and, after a 500 ms delay, opens RegLoginActivity with
        // finish_old_activity_boolean set, unless isCurrentOfLaset reports that screen already.
        // onFailureResult is not called on this path.
        if (statusCode == 401) {//非法授权 401
            ToastUtils.showToast(mContext, "授权失败,请重新登录！",  Toast.LENGTH_LONG);
            new UserViewModel(mContext).logout(false, null);
            if (!appManager.isCurrentOfLaset(RegLoginActivity.class)) {
                AppContext.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("finish_old_activity_boolean", true);
                        appContext.startActivity(null, RegLoginActivity.class, bundle);
                    }
                }, 500);
            }
        } else if (statusCode >= 500) { //服务器问题
            // Statuses of 500 and above get a short generic toast and an onFailureResult with the
            // status as code, so the default onFailureResult then toasts the same message again.
            ToastUtils.showToast(mContext, "网络错误!",  Toast.LENGTH_SHORT);
            HttpResultModel httpResultMode = new HttpResultModel();
            httpResultMode.code = statusCode;
            httpResultMode.message = "网络错误";
            onFailureResult(httpResultMode);
        } else {//服务器数据问题
            try {
                // Every other status, including codes below 400, lands here. An empty body reports
                // a null model, which the default onFailureResult ignores.
                if (responseBody == null || responseBody.length == 0) {
                    onFailureResult(null);
                } else {
                    String result = new String(responseBody);
                    LogUtils.d("onFailure --> result = " + result);
                    // A body containing <html> is only logged and reaches no callback. For
                    // example, a 404 with {"message":"x"} toasts x, while a 404 error page shows
                    // nothing.
                    if (!result.contains("<html>")) {
                        HttpResultModel httpResultModel = null;
                        try {
                            // A parse failure leaves the model null, so onFailureResult still runs
                            // but shows nothing by default.
                            httpResultModel = new Gson().fromJson(result, HttpResultModel.class);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        onFailureResult(httpResultModel);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public Object getTag() {
        return tag;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        hasResponse = true;
        handleResponse();
        try {
            // The whole body is read as a string and passed through StringUtils.replaceQuotation
            // before it is parsed into the status/data envelope.
            String result = StringUtils.replaceQuotation(new String(responseBody));

            RequestBackModel requestBackModel = new Gson().fromJson(result, RequestBackModel.class);
            // Only an envelope status of exactly 200 reaches onSuccessEvent; statuses from 201 to
            // 399 reach no callback at all.
            if (requestBackModel.status == 200) {
                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                String newResult = gson.toJson(requestBackModel.data).toString();
                // onSuccessEvent runs inside this try, so an exception thrown by a subclass is
                // caught and logged below rather than propagated.
                onSuccessEvent(statusCode, headers, newResult);
            } else if (requestBackModel.status >= 400) {

                LogUtils.e("http_error_result = " + new String(responseBody));
                // Same logout and delayed login-screen flow as an HTTP 401 in onFailure.
                if (requestBackModel.status == 401) {//非法授权 401
                    ToastUtils.showToast(mContext, "授权失败,请重新登录！", Toast.LENGTH_LONG);
                    new UserViewModel(mContext).logout(false, null);
                    if (!appManager.isCurrentOfLaset(RegLoginActivity.class)) {
                        AppContext.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("finish_old_activity_boolean", true);
                                appContext.startActivity(null, RegLoginActivity.class, bundle);
                            }
                        }, 500);
                    }
                } else {
                    // Other error envelopes are mapped field by field, with errorCode becoming
                    // code, and passed to onFailureResult.
                    HttpResultModel httpResultModel = new HttpResultModel();
                    httpResultModel.code = requestBackModel.errorCode;
                    httpResultModel.description = requestBackModel.description;
                    httpResultModel.message = requestBackModel.message;
                    onFailureResult(httpResultModel);

                }
            }
        } catch (Exception ex) {
            // Parse errors, a body without the expected envelope and a failing callback all end
            // here. The raw body and each stack frame are logged, and no failure callback runs.
            LogUtils.e("http_success_exception_result = " + new String(responseBody));
            LogUtils.e("printStackTrace----------------------------------------");
            StackTraceElement[] sts1 = ex.getStackTrace();//返回一个异常堆栈信息的数组。
            for (StackTraceElement element : sts1) {
                LogUtils.e("printStackTrace::::::::" + element.toString());
            }
            ex.printStackTrace();
        }
    }

    /**
     * Receives the envelope's data field re-serialized as JSON, not the raw body.
     */
    public abstract void onSuccessEvent(int statusCode, Header[] headers, String result);

    /**
     * 如果服务器data正常返回，回调错误信息，默认吐司提示
     */
    public void onFailureResult(HttpResultModel httpResultModel) {
        //吐司提示
        if (httpResultModel != null && !StringUtils.isEmpty(httpResultModel.message)) {
            // A null model or an empty message shows nothing.
            ToastUtils.showToast(mContext, "" + httpResultModel.message, Toast.LENGTH_LONG);
        }
    }

    /**
     * Synchronized because both the timeout thread and the response callbacks call it. The dialog
     * closes when the captured activity has no registered requests left, or when this request
     * timed out.
     */
    public synchronized void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            if (currentActivity != null && ObjectUtils.isEmpty(currentActivity.getLoadingApiList()) || isTimeOut) {
                dialog.dismiss();
            }
        }
    }

}
