/*
 * Checks for a newer app version, publishes the result to observable flags and the shared
 * appStates, and loads the URL of the app's about page. It also holds the hot-fix code that
 * HotFixCheckHandler writes after its check, and onTinkerPatchResult saves that code to
 * SharedPreferences once a Tinker patch succeeds. Results reach the UI through iactionListener,
 * which may be null, using the GET_ constants.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;

import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.DonorsDao;
import cn.fenrivo.blood.dao.UpdateDao;
import cn.fenrivo.blood.enumtype.AppUpdateStateType;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.UpdateModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.widget.utils.StringUtils;

import com.google.gson.Gson;
import com.tencent.tinker.lib.service.PatchResult;

import org.apache.http.Header;

/**
 * ViewModel
 * 应用更新 是否有 服务条款
 */
public class UpdateViewModel extends BaseViewModel{

    /**
     * Event keys sent to iactionListener when the update check or the about-page lookup finishes.
     */
    public static final String GET_UPDATE_INFO_SECCESS = "get_update_info_seccess";
    public static final String GET_UPDATE_INFO_FAIL = "get_update_info_fail";
    public static final String GET_APPABOUT_SECCESS = "get_appabout_seccess";
    public UpdateModel updateModel;
    public String appAboutUrl;

    /**
     * Descriptions longer than this many characters switch on obsShowScrollView.
     */
    public static final int MAX_UPDATE_DESCRIPE_TEXT_LENGTH = 80;
    public ObservableBoolean obsNeedUpdate = new ObservableBoolean(false);
    public ObservableBoolean obsShowScrollView = new ObservableBoolean(false);


    private DonorsDao donorsDao = new DonorsDao();

    /**
     * Package-private so HotFixCheckHandler can write it; it stays 0 until a check response
     * arrives.
     */
    int responseHotFixCode = 0;

    public Gson gson = new Gson();
    private UpdateDao dao;
    /**
     * gContext is available here because the superclass constructor runs before field
     * initializers.
     */
    private SPUtils spUtils = new SPUtils(gContext, SPUtils.CACHE_ACCESSTOKEN_INFO);

    public UpdateViewModel(Context _context) {
        super(_context);
        dao = new UpdateDao();
    }

    public void update() {
        // The same constant 75 is sent with the request and compared against the returned
        // versionCode, so only a higher server version counts as an update.
        dao.getAppUpdateInfo(75, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String arg2) {
                updateModel = gson.fromJson(arg2, UpdateModel.class);
                if (updateModel.getVersionCode() > 75) {
                    obsNeedUpdate.set(true);
                    // A non-forced update sets the state to DOWNLOADED_HAS_INSTALL; a forced one
                    // leaves the current state as it is.
                    if (!updateModel.isIsForcedUpdate()){
                        appStates.obsUpdateStateType.set(AppUpdateStateType.DOWNLOADED_HAS_INSTALL);
                    }
                    // An empty description leaves obsShowScrollView unchanged. A 100-character
                    // description sets it to true and a 50-character one to false.
                    if (updateModel.getDescription().length() > 0) {
                        obsShowScrollView.set(updateModel.getDescription().length() > MAX_UPDATE_DESCRIPE_TEXT_LENGTH);
                    }
                    appStates.isForcedUpdate = updateModel.isIsForcedUpdate();
                    // The forced-update flag is kept both in appStates and in SharedPreferences
                    // under "app_isforcedupdate".
                    spUtils.put(gContext, "app_isforcedupdate", updateModel.isIsForcedUpdate());
                } else {
                    appStates.obsUpdateStateType.set(AppUpdateStateType.NORMAL);
                }
                // The listener is null-checked because the check can run before any listener is
                // attached.
                if(iactionListener != null) {
                    iactionListener.successCallback(GET_UPDATE_INFO_SECCESS);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                if(iactionListener != null) {
                    iactionListener.failCallback(GET_UPDATE_INFO_FAIL);
                }
            }
        });
    }

    public void tinkerUpdate() {
    }

    void onTinkerPatchResult(PatchResult patchResult) {
        // A null or failed result changes nothing; on success the server's hot-fix code recorded
        // by HotFixCheckHandler is saved under "version_code_tinker_patch_base_app_version_int".
        if (patchResult != null) {
            if (patchResult.isSuccess) {
                spUtils.put(gContext, "version_code_tinker_patch_base_app_version_int", responseHotFixCode);
            }
        }
    }

    /**
     * 获取应用简介页面的url
     */
    public void getAppAbout(){
        // A body that contains "http" anywhere is used as a full URL; any other body is treated as
        // a path and gets AppConfig.HOST_URL prefixed. The result then goes through
        // StringUtils.replaceQuotation. Only the success path notifies the listener, because no
        // failure handler is overridden here.
        donorsDao.getAppAboutUrl(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String arg2) {
                appAboutUrl = StringUtils.replaceQuotation(arg2.contains("http") ? arg2 : AppConfig.HOST_URL+arg2);
                if(iactionListener != null) {
                    iactionListener.successCallback(GET_APPABOUT_SECCESS);
                }
            }
        });
    }
}
