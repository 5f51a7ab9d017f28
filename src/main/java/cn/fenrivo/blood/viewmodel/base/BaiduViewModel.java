/*
 * Turns coordinates into a city name and fetches weather through the map DAO, reading the API key
 * and mcode from manifest metadata on each call. A coordinate lookup ends in either
 * locationSuccess or locationFail. locationSuccess strips 市 from the city and writes the result to
 * shared state, preferences and the bound location field. A weather response is reduced to the
 * first entry of the first result and published as a BaiduWeatherModel.
 */
package cn.fenrivo.blood.viewmodel.base;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.fenrivo.blood.common.AppInfoUtils;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.BaiduDao;
import cn.fenrivo.blood.model.BaiduMapLatlngToCityinfoModel;
import cn.fenrivo.blood.model.BaiduWeatherModel;
import cn.fenrivo.blood.model.WheatherModel;
import cn.fenrivo.widget.utils.DateUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import org.apache.http.Header;

public class BaiduViewModel extends BaseViewModel {

    /**
     * Starts true so the UI shows no failure before any lookup has run.
     */
    public ObservableBoolean obsIsLocationSuccess = new ObservableBoolean(true);
    public ObservableField<String> obsLocation = new ObservableField<>("");
    public ObservableField<BaiduWeatherModel> obsBaiduWeatherModel = new ObservableField<>();


    private Gson gson = new Gson();
    private BaiduDao dao = new BaiduDao();

    public BaiduViewModel(Context _context) {
        super(_context);
    }

    /**
     * 获取城市信息
     *
     * @param latitude
     * @param longitude
     */
    public void getCityInfoByLatlng(double latitude, double longitude) {
        String baiduKey = AppInfoUtils.getMetaDataString(gContext, "com.baidu.lbsapi.API_KEY");
        String baiduMcode = AppInfoUtils.getMetaDataString(gContext, "com.baidu.lbsapi.mcode");
        dao.getCityInfoByLatlng(baiduKey, baiduMcode, latitude, longitude, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // Malformed JSON or a missing result or address part throws inside this block and
                // is turned into locationFail.
                try {
                    BaiduMapLatlngToCityinfoModel cityinfoModel = gson.fromJson(result, BaiduMapLatlngToCityinfoModel.class);
                    // Status must be present and equal to 0. Checking null first avoids unboxing a
                    // null Integer, and any other status counts as failure.
                    if (cityinfoModel != null && cityinfoModel.status != null && cityinfoModel.status == 0) {
                        locationSuccess(cityinfoModel.result.addressComponent.city);
                    } else {
                        locationFail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    locationFail();
                }
            }
        });
    }

    public void getWeather(String city){
        String apikey = AppInfoUtils.getMetaDataString(gContext, "com.baidu.lbsapi.API_KEY");
        String mcode = AppInfoUtils.getMetaDataString(gContext, "com.baidu.lbsapi.mcode");
        dao.getWeather(city,apikey,mcode, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                WheatherModel model = JSON.parseObject(result, WheatherModel.class);
                // When results or weather_data are empty, nothing is set and the bound weather
                // keeps its previous value.
                if(model != null && ObjectUtils.notEmpty(model.results)) {
                    WheatherModel.WheatherDetail currentDayWeather = model.results.get(0);
                    if(ObjectUtils.notEmpty(currentDayWeather.weather_data)) {
                        WheatherModel.WheatherDetail.WeatherDataDao weatherModel = currentDayWeather.weather_data.get(0);
                        BaiduWeatherModel baiduWeatherModel = new BaiduWeatherModel();
                        baiduWeatherModel.setWeather(weatherModel.weather);
                        // Keeps only the first two characters of the day label.
                        baiduWeatherModel.setDate(weatherModel.date.substring(0, 2));
                        baiduWeatherModel.setTemperature(weatherModel.temperature);
                        // Reformats the response date from the yyyy-MM-dd pattern into month and
                        // day joined with the 月 and 日 markers.
                        baiduWeatherModel.setCurDateTime(DateUtils.format(model.date, "yyyy-MM-dd", "MM月dd日"));
                        obsBaiduWeatherModel.set(baiduWeatherModel);
                    }
                }
            }
        });
    }


    public void locationSuccess(String m_addr) {
        obsIsLocationSuccess.set(true);
        // replaceAll removes every 市 character in the name, not only a trailing one.
        appStates.locationCity = m_addr.replaceAll("市","");

        // Stored under the key location in the same preferences file used for the access-token
        // cache.
        new SPUtils(gContext, SPUtils.CACHE_ACCESSTOKEN_INFO).put(gContext, "location", appStates.locationCity);
        obsLocation.set(appStates.locationCity);
    }

    public void locationFail() {
        obsIsLocationSuccess.set(false);
    }
}
