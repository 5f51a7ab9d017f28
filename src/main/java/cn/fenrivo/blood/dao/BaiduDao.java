/*
 * Builds requests to two external endpoints, a coordinate-to-city lookup and a weather query, by
 * formatting key and code arguments into URLs templates. Both pass null headers, so the
 * headerJsonObject inherited from BaseDao is not sent.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.widget.utils.LogUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class BaiduDao extends BaseDao {

    /**
     * 根据经纬度获取城市信息
     */
    public void getCityInfoByLatlng(String ak, String mcode, Double lat, Double lon, ApiHttpResponseHandler handler) {
        String formatURL = String.format(URLs.GET_CITY_INFO_BY_LATLNG, ak, mcode, lat, lon);
        HttpUtils.get(null, null, formatURL, handler);
    }
    public void getWeather(String city, String appkey, String mcode,AsyncHttpResponseHandler handle){
        String weatherURl = String.format(URLs.BAIDUWEATHER, city, appkey, mcode);
        LogUtils.i("getWeather_"+weatherURl);
        HttpUtils.get(null,null,weatherURl,handle);
    }
}
