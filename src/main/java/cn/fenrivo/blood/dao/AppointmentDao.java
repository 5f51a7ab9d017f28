/*
 * Sends the appointment-related requests. Each method fills a URLs template with its arguments
 * through String.format and hands the URL, together with the headerJsonObject inherited from
 * BaseDao, to HttpUtils get, post or delete. Methods that take a city pass it to HttpUtils as an
 * extra argument, except getDonationTypeTipsByCity, which puts it only in the URL. Responses go to
 * the caller's handler, and the methods returning boolean pass back the result of HttpUtils.get.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.enumtype.AppointmentStatusType;
import cn.fenrivo.blood.enumtype.DonationType;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.widget.utils.LogUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

/***
 app预约Dao
 */
public class AppointmentDao extends BaseDao {
    /**
     * 分页获取预约信息
     */
    public void getMyAppointmentPageList(AppointmentStatusType statusType, int pageIndex, int pageSize, AsyncHttpResponseHandler handle) {
        // Arguments fill the template in order: status value, page index, page size. Reordering
        // them would build a different query.
        String url = String.format(URLs.NEAR_APPOINTMENT_ME_PAGE_LIST, statusType.getValue(), pageIndex, pageSize);
        HttpUtils.get(headerJsonObject, null, url, handle);
    }

    /**
     * 获取预约详细信息
     */
    public void getMyAppointmentDetail(Long id, AsyncHttpResponseHandler handle) {
        String url = String.format(URLs.NEAR_APPOINTMENT_DETAIL, id);
        // Sent without a city argument, unlike the station lookups below.
        HttpUtils.get(headerJsonObject, null, url, handle);
    }

    /**
     * 获取血站详情
     */
    public void getBloodStationDetail(String city, int pointid, AsyncHttpResponseHandler handle) {
        String url = String.format(URLs.APPOINTMENT_STATION_DETAIL, pointid);
        // The city is not part of the URL here; it goes to HttpUtils as a separate argument.
        HttpUtils.get(headerJsonObject,null,url,city,handle);
    }

    /**
     * 提交预约
     */
    public void getBloodStations(String city, JSONObject bodyJson, AsyncHttpResponseHandler handle) {
        // Posts bodyJson to SUMBIT_APPOINMENT. The URL is used as is, so all request data travels
        // in the body.
        HttpUtils.post(headerJsonObject, bodyJson, URLs.SUMBIT_APPOINMENT,city, handle);
    }


    /**
     * 获取某个城市的血站信息预约信息
     */
    public void getBloodStationsByCity(String city, DonationType donationType, int pageIndex, int pageSize, AsyncHttpResponseHandler handle) {
        // The city appears twice: as the first URL argument and as the HttpUtils city argument.
        // The donation type contributes its code.
        String url = String.format(URLs.GET_BLOOD_STATIONS_BY_CITY, city, donationType.getCode(), pageIndex, pageSize);
        HttpUtils.get(headerJsonObject, null, url, city, handle);
    }

    /**
     * 获取可预约日期列表
     *
     * @param donationType code
     */
    public void getAppointmentDate(int donationType, AsyncHttpResponseHandler handle) {
        // Takes the donation type as a raw int code rather than a DonationType.
        String url = String.format(URLs.GET_APPOINTMENT_DATA, donationType);
        HttpUtils.get(headerJsonObject, null, url, handle);
    }

    /**
     * 获取预约时间区间
     */
    public void getAppointmentTime(int pointID, String appointTime, String city, AsyncHttpResponseHandler handle) {
        String url = String.format(URLs.APPOINTMENT_GET_TIME_INTERVAL, pointID, appointTime);
        LogUtils.i("getAppointmentTime_" + url);
        HttpUtils.get(headerJsonObject, null, url, city, handle);
    }

    /**
     * 提交预约
     */
    public void postSubmitAppointment(JSONObject bodyjsonObject, String city, AsyncHttpResponseHandler handle) {
        LogUtils.i("postSubmitAppointment_" + bodyjsonObject.toString()+ "--------" +URLs.APPOINTMENT_CREATE);
        HttpUtils.post(headerJsonObject, bodyjsonObject, URLs.APPOINTMENT_CREATE, city, handle);
    }

    /***
     * 取消预约
     * id  == 预约订单id
     */
    public void delCancale(int id, String city, AsyncHttpResponseHandler handle) {
        // The cancellation is a DELETE with no body; the order id, formatted into the URL, is its
        // only parameter.
        HttpUtils.delete(headerJsonObject, null, String.format(URLs.APPOINTMENT_CANCLE, id), city, handle);
    }

    public void getDonationTypeTipsByCity(String city, AsyncHttpResponseHandler handler) {
        String url = String.format(URLs.GET_APPOINTMENT_DONATION_TYPE_TIPS_BY_CITY, city);
        // Here the city goes only into the URL; HttpUtils receives no separate city argument.
        HttpUtils.get(headerJsonObject, null, url, handler);
    }

    /**
     * Returns the boolean from HttpUtils.get to the caller instead of discarding it.
     */
    public boolean getAppointmentDateList(int stationId, int donationType, String city, AsyncHttpResponseHandler handler) {
        String url = String.format(URLs.GET_APPOINTMENT_DATE_LIST, stationId, donationType);
        return HttpUtils.get(headerJsonObject, null, url, city, handler);
    }

    public boolean getAppointmentAreaListByCurrentCity(AsyncHttpResponseHandler handler) {
        return HttpUtils.get(headerJsonObject, null, URLs.APPOINTMENT_CURRENT_CITY_AREA_LIST, handler);
    }

    public boolean getCommentList(int id, AsyncHttpResponseHandler handler) {
        String url = String.format(URLs.APPOINTMENT_GET_COMMENT_LIST, id);
        return HttpUtils.get(headerJsonObject, null, url, handler);
    }

    /**
     * Posts without a city argument, unlike postSubmitAppointment.
     */
    public void postAddComment(JSONObject postData, AsyncHttpResponseHandler handler) {
        HttpUtils.post(headerJsonObject, postData, URLs.APPOINTMENT_POST_ADD_COMMENT, handler);
    }
}
