/*
 * Switches the user's city through a server call and, when the reply parses into a token model,
 * caches the raw reply in shared preferences, publishes the model through AppContext and refreshes
 * the main screen. The success handler reaches MainActivity through AppManager to update the
 * service fragment's authority modules, reload the home fragment's ads, blood stock and weather,
 * and relabel both header bars with the new city.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;

import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.ChooseCityDao;
import cn.fenrivo.blood.model.AccessTokenModel;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.view.MainActivity;
import cn.fenrivo.widget.utils.LogUtils;

import com.google.gson.Gson;

import org.apache.http.Header;

public class AccessTokenViewModel extends BaseViewModel {
    private Gson gson = new Gson();
    /**
     * Preferences bound to the access-token cache file; switchCity writes the token JSON through
     * it.
     */
    private SPUtils spUtils;
    private AppManager appManager = AppManager.getAppManager();

    public AccessTokenViewModel(Context _context) {
        super(_context);
        spUtils = new SPUtils(_context, SPUtils.CACHE_ACCESSTOKEN_INFO);
    }

    //Switching the city
    private ChooseCityDao chooseCityDao;

    public void switchCity(final String newCity) {
        chooseCityDao = new ChooseCityDao();
        chooseCityDao.switchCity(newCity, new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                AccessTokenModel accessTokenModel = gson.fromJson(result,
                        AccessTokenModel.class);
                MainActivity mainActivity = (MainActivity) appManager.getActivity(MainActivity.class);
                // The reply is cached under a login key or a guest key, so the two states keep
                // separate tokens.
                if (accessTokenModel != null) {
                    //update the switch city model
                    if (appContext.isLogin(gContext)) {
                        spUtils.put(gContext, "accesstokenModelLogin", result);
                    } else {
                        spUtils.put(gContext, "accesstokenModel", result);
                    }
                    LogUtils.i("accessTokenModel_" + accessTokenModel.toString());
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    FragmentServiceViewModel fragmentServiceViewModel = mainActivity.getServiceFragment().getViewModel();
                    // AppContext gets the model before the fragments and header bars are
                    // refreshed. The city is assigned last, on that same shared object, while the
                    // cached JSON is stored as received, so the new city exists only in the
                    // in-memory model.
                    AppContext.accessTokenModel = accessTokenModel;
                    fragmentServiceViewModel.setAuthority(accessTokenModel.modules);
                    FragmentHomeViewModel fragmentSHomeViewModel = mainActivity.getSHome().getViewModel();
                    fragmentSHomeViewModel.getAdsImageLink();
                    fragmentSHomeViewModel.getbloodStock();
                    fragmentSHomeViewModel.getWeather(newCity);
                    mainActivity.headerBarViewModelHome.setLeftText(newCity);
                    mainActivity.headerBarViewModelService.setLeftText(newCity);
                    AppContext.accessTokenModel.city = newCity;
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                super.onFailureResult(httpResultModel);
            }
        });
    }

}
