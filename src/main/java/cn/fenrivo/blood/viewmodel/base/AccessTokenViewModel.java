/*
 * Holds the signed-in access-token model and selected city as bindable fields, seeded from the
 * shared app state when constructed. Switching city first writes the new city into the shared
 * model, then requests station modules. On success it replaces the bound model and city,
 * optionally saves the model and city to preferences and shared state, rechecks the chosen
 * authority against the new module list, and notifies the listener. On failure it puts the
 * previous city back. Calling setSelectAuthority before a switch is what lets the switch refresh
 * the authority flag.
 */
package cn.fenrivo.blood.viewmodel.base;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.ChooseCityDao;
import cn.fenrivo.blood.enumtype.AuthorityType;
import cn.fenrivo.blood.enumtype.StationAuthorityType;
import cn.fenrivo.blood.model.AccessTokenModel;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;

public class AccessTokenViewModel extends BaseViewModel {

    private SPUtils spUtils;
    public ObservableField<AccessTokenModel> obsAccessTokenModel = new ObservableField<>();
    public ObservableField<String> obsSelectCity = new ObservableField<>();
    //切换城市成功回调
    public static final String SWITCH_CITY_SUCCESS = "switchCitySuccess";
    /**
     * Filled only by getStationScope, which empties it at the start of each call, so it is empty
     * until a scope response arrives and stays empty if that request fails.
     */
    private List<StationAuthorityType> stationAuthorityTypeList = new ArrayList<>();

    /**
     * True only when the chosen authority's key is in the current model's modules; it stays false
     * until an authority is chosen.
     */
    public ObservableBoolean obsHasCurrentAuthority = new ObservableBoolean(false);
    private AuthorityType currentAuthority;
    private Gson gson = new Gson();
    //选择城市
    private ChooseCityDao chooseCityDao;


    public AccessTokenViewModel(Context _context) {
        super(_context);
        // Same preferences file that switchCity writes the saved model and selected city into.
        spUtils = new SPUtils(_context, SPUtils.CACHE_ACCESSTOKEN_INFO);
        obsSelectCity.set(appStates.accessTokenModel.city);
        obsAccessTokenModel.set(appStates.accessTokenModel);
        chooseCityDao = new ChooseCityDao();
    }

    /**
     * 设置当前选择的权限
     *
     * @param authority
     */
    public void setSelectAuthority(AuthorityType authority) {
        if (authority != null) {
            currentAuthority = authority;
            // A null authority is ignored, so the previous choice and flag stay in force.
            obsHasCurrentAuthority.set(ObjectUtils.contains(appStates.accessTokenModel.modules, currentAuthority.getKey()));
        }
    }

    /**
     * 切换
     *
     * @param newCity
     */
    public void switchCity(String newCity) {
        // The one-argument form always saves the result to shared state and preferences.
        switchCity(newCity, true);
    }

    /**
     * Unlike switchCity, passes the city explicitly and hands the response straight to the
     * caller's handler, so no bound field or shared state changes here.
     */
    public void switchCityModulesPermissions(String newCity,ApiHttpResponseHandler httpResponseHandler){
        chooseCityDao.getStationModules(newCity, httpResponseHandler);
    }

    /**
     * 切换城市
     *
     * @param newCity
     * @param isSave
     */
    public void switchCity(final String newCity, final boolean isSave) {
        if (!StringUtils.isEmpty(newCity)) {
            // Kept so the failure callback can undo the early write on the next line.
            final String previousCity = appStates.accessTokenModel.city;
            appStates.accessTokenModel.city = newCity;
            // The city argument is null here; the new city has already been written into the
            // shared model before the request is sent.
            chooseCityDao.getStationModules(null, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    LogUtils.i("getModules=" + result);
                    AccessTokenModel accessTokenModel = JSON.parseObject(result, AccessTokenModel.class);
                    if (accessTokenModel != null) {
                        LogUtils.i("accessTokenModel_" + accessTokenModel.toString());
                        // With isSave false the shared model object is not replaced, yet the city
                        // line below still writes newCity into that old object.
                        if (isSave)
                            appStates.accessTokenModel = accessTokenModel;
                        obsAccessTokenModel.set(accessTokenModel);
                        obsSelectCity.set(newCity);
                        // Written again after the possible replacement because the parsed model is
                        // a fresh object and may not carry the selected city.
                        appStates.accessTokenModel.city = newCity;
                        if (isSave) {
                            spUtils.put(gContext, "accesstokenModel", result);
                            spUtils.put(gContext, "selected_city", newCity);
                        }
                        //如果有既得权限,更新权限状态
                        if (currentAuthority != null)
                            obsHasCurrentAuthority.set(ObjectUtils.contains(accessTokenModel.modules, currentAuthority.getKey()));
                        if (iactionListener != null)
                            iactionListener.successCallback(SWITCH_CITY_SUCCESS);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    // Restores the city written before the request, so a failed switch leaves the
                    // shared model on the old city.
                    appStates.accessTokenModel.city = previousCity;
                }
            });
        }
    }

    /**
     * 获取站点权限
     *
     * @param stationId
     */
    public void getStationScope(long stationId) {
        // A stationId of 0 is treated as no station: the list is not cleared and no request is
        // made.
        if (stationId != 0) {
            stationAuthorityTypeList.clear();
            // \w+ picks out runs of letters, digits and underscores, so a body like ["a","b_c"]
            // yields the tokens a and b_c, each looked up below.
            final Pattern pattern = Pattern.compile("\\w+");
            chooseCityDao.getStationScope(stationId, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    Matcher matcher = pattern.matcher(result);
                    while (matcher.find()) {
                        StationAuthorityType stationAuthorityType = StationAuthorityType.getStationAuthorityType(matcher.group());
                        // Tokens that match no known station authority come back null and are
                        // skipped.
                        if (stationAuthorityType != null)
                            stationAuthorityTypeList.add(stationAuthorityType);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                }
            });
        }
    }
}
