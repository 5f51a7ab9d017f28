package cn.fenrivo.blood.app;

import android.databinding.ObservableField;

import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.enumtype.AppUpdateStateType;
import cn.fenrivo.blood.model.AccessTokenModel;
import cn.fenrivo.blood.model.Oauth2TokenModel;

/**
 * Process-wide state of the app: tokens, the current city and location, update state and the
 * preferences file that holds them between launches.
 */
public class AppStates {
    private static AppStates instance;

    // CACHE_ACCESSTOKEN_INFO, the file the login and start pages read and write
    public SPUtils spUtils = new SPUtils(null, SPUtils.CACHE_ACCESSTOKEN_INFO);

    public AccessTokenModel accessTokenModel = new AccessTokenModel();
    public Oauth2TokenModel oauth2TokenModel;
    public String Authorization;
    public String accessToken;
    public String userPhone;
    public String userAgentInfo;
    public String driverIMEI;
    // BEHAVIOR_SIGNATURE header of the last sign-in response
    public String currentSign;

    public String locationCity;
    public String locationProvince;
    public double latitude;
    public double longitude;

    public String previousPageName;
    public boolean appointmentStatusChanged;
    public boolean hasUpdateOfPowerAndIntegral;
    public boolean isForcedUpdate;
    public ObservableField<AppUpdateStateType> obsUpdateStateType = new ObservableField<>(AppUpdateStateType.NORMAL);

    public static synchronized AppStates getInstance() {
        if (instance == null) {
            instance = new AppStates();
        }
        return instance;
    }
}
