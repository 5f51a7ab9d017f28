/*
 * Offers two ways out of the intro: the login screen or MainActivity directly. Each is gated
 * against double clicks, and each finishes this activity through AppManager. Before it opens
 * login, the stored token and city are copied into appStates.
 */
package cn.fenrivo.blood.view;

import android.os.Bundle;
import android.view.View;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.model.AccessTokenModel;

import com.google.gson.Gson;

public class GuidanceLoginActivity extends BaseActivity {
    private SPUtils spUtils;
    private AppManager appManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appManager=AppManager.getAppManager();
        setContentView(R.layout.activity_guidance_login);
        spUtils= new SPUtils(gContext, SPUtils.CACHE_ACCESSTOKEN_INFO);
    }
    public void loginOnclick(View view){
        // Continues only when isClickAllowed returns true, and the same gate guards
        // mainOnclick.
        if (DoubleClickUtils.isClickAllowed()) {
            // Reads the JSON saved under "accesstokenModel" in the CACHE_ACCESSTOKEN_INFO store.
            String accessTokenModel = spUtils.getString(gContext, "accesstokenModel");
            // The token is stored as JSON. AppStates is updated only when parsing gives a
            // non-null model, so a missing entry keeps the current token.
            AccessTokenModel tokenModel = new Gson().fromJson(accessTokenModel, AccessTokenModel.class);
            if (tokenModel != null) {
                appStates.accessTokenModel = tokenModel;
            }
            // GuidanceActivity writes this key with "市" removed. It is copied even when empty.
            appStates.locationCity = spUtils.getString(gContext, "location");
            Bundle bun = new Bundle();
            // STATE carries LoginActivity.isFromGuidanceLogin so that LoginActivity can tell where
            // it was opened from.
            bun.putInt("STATE", LoginActivity.isFromGuidanceLogin);
            appContext.startActivity(gContext, LoginActivity.class, bun);
            appManager.finishActivity(GuidanceLoginActivity.class);
        }

    }
    /**
     * Skips the token and city loading that loginOnclick performs.
     */
    public void mainOnclick(View view){
        if (DoubleClickUtils.isClickAllowed()) {
            appContext.startActivity(gContext,MainActivity.class, null);
            appManager.finishActivity(GuidanceLoginActivity.class);
        }

    }
    @Override
    public void setHeaderBar() {

    }

}
