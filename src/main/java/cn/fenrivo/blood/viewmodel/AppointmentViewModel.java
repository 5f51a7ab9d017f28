/*
 * Drives the blood-donation appointment screens. It fetches stations, donation tips, open days,
 * time slots, the user's appointments and station comments through AppointmentDao, and it posts
 * and cancels appointments. Results land in public lists and observable fields that views bind to,
 * and each outcome is reported by handing one of the string keys below to iactionListener's
 * successCallback or failCallback. Stations are kept per donation type as a full list and a shown
 * list; filterBloodStationList rebuilds the shown list from the full one using the facility
 * filters that the constructor sets up. A second group of members serves older screens through
 * AppointmentFormDao, with its own page counters, reporting through listener interfaces set on the
 * instance.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.CommentActivity;
import cn.fenrivo.blood.adapter.RecyclerItemClickListener;
import cn.fenrivo.blood.activity.WebViewActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.common.IdCardInfoUtils;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.control.ShareBoardPopupWindow;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.AppointmentDao;
import cn.fenrivo.blood.dao.AppointmentFormDao;
import cn.fenrivo.blood.dao.IntervalDao;
import cn.fenrivo.blood.databinding.ActivityBloodStationDetailBinding;
import cn.fenrivo.blood.enumtype.AppointmentStatusType;
import cn.fenrivo.blood.enumtype.DonationType;
import cn.fenrivo.blood.enumtype.ShareType;
import cn.fenrivo.blood.enumtype.StationPointFacility;
import cn.fenrivo.blood.enumtype.StationPointType;
import cn.fenrivo.blood.model.AppointmentAreaModel;
import cn.fenrivo.blood.model.AppointmentMyDetailModel;
import cn.fenrivo.blood.model.AppointmentParamsModel;
import cn.fenrivo.blood.model.AppointmentSeclectPointModel;
import cn.fenrivo.blood.model.AppointmentStationDetailModel;
import cn.fenrivo.blood.model.AreaListModel;
import cn.fenrivo.blood.model.BloodPointModel;
import cn.fenrivo.blood.model.AppointmentDate;
import cn.fenrivo.blood.model.AppointmentDateInfoModel;
import cn.fenrivo.blood.model.AppointmentTimeModel;
import cn.fenrivo.blood.model.BloodPointDetailModel;
import cn.fenrivo.blood.model.BloodPointNoSeviceModel;
import cn.fenrivo.blood.model.BloodStationFilterModel;
import cn.fenrivo.blood.model.CreateAppointmentModel;
import cn.fenrivo.blood.model.DonationTypeTipsModel;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.ListPagesModel;
import cn.fenrivo.blood.model.NearAppointmentMeModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.module.bloodpoint.BarrageModel;
import cn.fenrivo.blood.module.common.danmaku.DanmakuUtils;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel;
import cn.fenrivo.blood_platform_widget.model.ShareModel;
import cn.fenrivo.widget.baidumap.BaiduMapUtils;
import cn.fenrivo.widget.utils.BitmapUtils;
import cn.fenrivo.widget.utils.DataUtils;
import cn.fenrivo.widget.utils.DateUtils;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on gContext, appContext, appStates, res and iactionListener, which this class uses but
 * does not declare, so they come from BaseViewModel; several callbacks call iactionListener
 * without a null check.
 */
public class AppointmentViewModel extends BaseViewModel {

    /**
     * Both station queries ask for page 0 with this size and never ask for a further page, so at
     * most this many stations reach either list per fetch.
     */
    private static final int BLOOD_STATION_PAGE_SIZE = 100;

    /**
     * Keys passed to iactionListener so one listener can tell which request finished and whether
     * it succeeded.
     */
    public static final String GET_BLOOD_STATIONS_SUCCESS = "get_blood_stations_success";
    public static final String GET_BLOOD_STATIONS_FAIL = "get_blood_stations_fail";

    public static final String GET_BLOOD_STATION_DETAIL_SUCCESS = "get_blood_station_detail_success";
    public static final String GET_BLOOD_STATION_DETAIL_FAIL = "get_blood_station_detail_fail";

    public static final String GET_DONATION_TYPE_TIPS_SUCCESS = "get_donation_type_tips_success";
    public static final String GET_DONATION_TYPE_TIPS_FAIL = "get_donation_type_tips_fail";

    public static final String GET_APPOINTMENT_DATE_SUCCESS ="get_appointment_date_success" ;
    public static final String GET_APPOINTMENT_DATE_FAIL = "get_appointment_date_fail";

    public static final String GET_APPOINTMENT_TIME_SUCCESS = "get_appointment_time_success";
    /**
     * Reported through successCallback, not failCallback, when slots came back but every one was
     * filtered out as full or already ended today.
     */
    public static final String GET_APPOINTMENT_TIME_EMPTY = "get_appointment_time_empty";
    public static final String GET_APPOINTMENT_TIME_FAIL = "get_appointment_time_fail";

    public static final String EXTRA_BLOOD_STATION_DETAIL="EXTRA_BLOOD_STATION_DETAIL";

    public static final String GET_APPOINTMENT_AREA_LIST_SUCCESS = "get_appointment_area_list_success";
    public static final String GET_APPOINTMENT_AREA_LIST_FAIL = "get_appointment_area_list_fail";

    /**
     * Filled by getAppointmentAreaListByCurrentCity, which clears it before each request.
     */
    public ObservableList<AppointmentAreaModel> obsAppointmentAreaModelList = new ObservableArrayList<>();

    /**
     * Donation type that initAppointmentForm, getAppointmentDateByType, getAppointmentDateList and
     * getDefaultAppointmentDate send; it starts as WHOLE until a caller changes it.
     */
    public DonationType selectDonationType = DonationType.WHOLE;

    /**
     * The filter state that filterBloodStationList reads, through each entry's isSelected flag;
     * entries are built once in initFilters, one per facility name/code pair.
     */
    public List<BloodStationFilterModel> facilityList = new ArrayList<>();
    /**
     * Holds the objects returned by clone() on each facilityList entry; filtering reads only
     * facilityList, so a selection made on these entries has no effect until it is also set on the
     * matching facilityList entry.
     */
    public ObservableList<BloodStationFilterModel> facilityViewList = new ObservableArrayList<>();

    /**
     * Each full list is filled by the fetch methods and emptied by clearDataList;
     * filterBloodStationList rebuilds the matching shown list from it, so the full lists are the
     * source of truth.
     */
    public List<BloodPointDetailModel> wholeBloodStationList = new ArrayList<>();// 全血血站的数据总集合
    public ArrayList<BloodPointDetailModel> obsWholeBloodStationList = new ArrayList<>();// 全血血站的显示集合

    public List<BloodPointDetailModel> singleBloodStationList = new ArrayList<>();// 单采血站的数据总集合
    public ArrayList<BloodPointDetailModel> obsSingleBloodStationList = new ArrayList<>();// 单采血站的显示集合

    /**
     * Source list for search, which only reads it; nothing in this class adds to it.
     */
    public List<BloodPointDetailModel> allSearchList = new ArrayList<>();
    /**
     * Rewritten by every search call: the matches, the whole source list for an empty key, or
     * nothing.
     */
    public ArrayList<BloodPointDetailModel> searchResultList = new ArrayList<>();

    public ObservableField<DonationTypeTipsModel> obsDonationTypeTipsModel = new ObservableField<>();

    /**
     * Starts true and is set false when the tips request fails or returns no usable model, so the
     * tips area shows until a fetch proves there is nothing to show.
     */
    public ObservableBoolean obsIsShowDonationTypeTips = new ObservableBoolean(true);

    public ObservableBoolean obsIsShowSearchView = new ObservableBoolean(true);

    /**
     * 预约表单
     */
    public ObservableField<CreateAppointmentModel> createAppointmentModel = new ObservableField<>(new CreateAppointmentModel());

    /**
     * Filled by getAppointmentDateList after it clears the list.
     */
    public ObservableList<AppointmentDateInfoModel> obsAppointmentDateInfoModelList = new ObservableArrayList<>();
    /**
     * Cleared at the start of each slot request; only getAppointmentCountByDate and
     * getAppointmentCountByDateV2 refill it.
     */
    public ObservableList<AppointmentTimeModel> obsAppointmentTimeModelList = new ObservableArrayList<>();

    /**
     * Set by getDefaultAppointmentDate to the first returned day and cleared after a successful
     * submit; the slot methods overwrite its available count with their own sum.
     */
    public ObservableField<AppointmentDateInfoModel> obsSelectDate = new ObservableField<>();
    /**
     * Set by getDefaultAppointmentTime, possibly to a blank or tip-only model, and cleared after a
     * successful submit.
     */
    public ObservableField<AppointmentTimeModel> obsSelectTime = new ObservableField<>();

    /**
     * Appended after the bracketed slot by formatDateTimeForForm.
     */
    public ObservableField<String> obsFormTime = new ObservableField<>();

    /**
     * Set by getBloodStationDetail; initAppointmentForm reads its id, so the detail must have
     * loaded before the form is built.
     */
    public BloodPointDetailModel bloodPointDetailModel;
    /**
     * Set by getAppointmentDateByType, even to null when the body does not parse.
     */
    public AppointmentDate appointmentDate;

    /**
     * Taken from the submit response; 0 when the response has no appointmentId key, since
     * getIntValue yields 0 for a missing value.
     */
    public int appointmentId;
    public static final String APPOINTMENT_FORM_SUBMIT_SUCCESS = "appointment_form_submit_success";

    public static final String CANCEL_APPOINTMENT_SUCCESS = "cancel_appointment_success";

    /**
     * Loaded from appContext on the first initAppointmentForm call and reused afterwards.
     */
    private UserModel userModel;

    public ObservableBoolean announcementsVisible = new ObservableBoolean(true);
    public ObservableBoolean stepsVisible = new ObservableBoolean(true);


    /**
     * initFilters pairs these two lists by index, so they must have the same length and order; a
     * shorter code list makes the constructor throw IndexOutOfBoundsException.
     */
    List<String> facilitieNameList =  DataUtils.getFieldAsList(StationPointFacility.FacilityName.class,String.class);
    List<Integer> facilitieCodeList =  DataUtils.getFieldAsList(StationPointFacility.FacilityCode.class,int.class);

    /**
     * Request body of getBloodStationData, serialised with fastjson through its getters. Fields
     * left null are omitted from the JSON by fastjson's default settings, so the area, point type
     * and facility filters only appear when set, while the primitive coordinates are always sent,
     * as 0.0 when no position was given.
     */
    private static class PutBloodStationDataModel {
        private int pageNum;
        private int pageSize;
        private String donationTypes;
        private List<Integer> facilitiesTypes;
        private Integer stationAreaId;
        private Integer pointType;
        private double longitude;
        private double latitude;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getDonationTypes() {
            return donationTypes;
        }

        public void setDonationTypes(String donationTypes) {
            this.donationTypes = donationTypes;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public List<Integer> getFacilitiesTypes() {
            return facilitiesTypes;
        }

        public void setFacilitiesTypes(List<Integer> facilitiesTypes) {
            this.facilitiesTypes = facilitiesTypes;
        }

        public Integer getStationAreaId() {
            return stationAreaId;
        }

        public void setStationAreaId(Integer stationAreaId) {
            this.stationAreaId = stationAreaId;
        }

        public Integer getPointType() {
            return pointType;
        }

        public void setPointType(Integer pointType) {
            this.pointType = pointType;
        }
    }


    /**
     * Shared by every newer request; the older screens use formDao instead.
     */
    private AppointmentDao dao;

    /**
     * initFilters runs here, so facilityList is populated before any filter or fetch method can
     * read it.
     */
    public AppointmentViewModel(Context _context) {
        super(_context);
        dao = new AppointmentDao();
        initFilters();
    }


    // 初始化预约表单
    public void initAppointmentForm() {
        // The user is read once and cached; a later call keeps the first user even if the app's
        // stored user changes in between.
        if(userModel ==null){
            userModel = appContext.getUserModel(gContext);
        }
        // A fresh form on every call: name, phone, ID card and blood type come from the user
        // profile, the point id from bloodPointDetailModel (a NullPointerException if no detail
        // has loaded) and the donation type from selectDonationType.
        CreateAppointmentModel appointmentModel = new CreateAppointmentModel();
        appointmentModel.setName(userModel.userName);
        appointmentModel.setPhoneNumber(userModel.userPhone);
        appointmentModel.setIdentityCard(userModel.userIdentityCard);
        appointmentModel.setBloodType(userModel.userBloodType);
        appointmentModel.setPointId(bloodPointDetailModel.getId());
        appointmentModel.setDonationType(selectDonationType.getCode());
        appointmentModel.notifyDefaultSubscribe();
        // Replacing the whole model, rather than editing the old one, makes bindings on
        // createAppointmentModel refresh.
        createAppointmentModel.set(appointmentModel);
    }

    public void getAppointmentAreaListByCurrentCity() {
        // Cleared before the request, so old areas disappear at once and stay gone if the request
        // fails.
        obsAppointmentAreaModelList.clear();
        dao.getAppointmentAreaListByCurrentCity(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // A body that parses to an empty list, or to null, is reported as a failure and
                // the list stays empty.
                List<AppointmentAreaModel> areaModelList = JSONArray.parseArray(result, AppointmentAreaModel.class);
                if (ObjectUtils.notEmpty(areaModelList)) {
                    obsAppointmentAreaModelList.addAll(areaModelList);
                    iactionListener.successCallback(GET_APPOINTMENT_AREA_LIST_SUCCESS);
                } else {
                    iactionListener.failCallback(GET_APPOINTMENT_AREA_LIST_FAIL);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                iactionListener.failCallback(GET_APPOINTMENT_AREA_LIST_FAIL);
            }
        });
    }

    /**
     * 获取cityName下的捐献建议
     * @param cityName
     */
    public void getDonationTypeTipsByCity(String cityName) {
        // A blank body is treated like a missing model: tips are hidden and the fail key is sent.
        dao.getDonationTypeTipsByCity(cityName, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                DonationTypeTipsModel model = null;
                if (!StringUtils.isEmpty(result)) {
                    model = JSON.parseObject(StringUtils.toJsonString(result), DonationTypeTipsModel.class);
                }
                // The visibility flag follows the parse result before either callback, so the view
                // already knows whether to show tips when the callback arrives.
                obsIsShowDonationTypeTips.set(model == null ? false : true);
                if (model != null) {
                    obsDonationTypeTipsModel.set(model);
                    iactionListener.successCallback(GET_DONATION_TYPE_TIPS_SUCCESS);
                } else {
                    iactionListener.failCallback(GET_DONATION_TYPE_TIPS_FAIL);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                // The handler's own failure handling runs first, then tips are hidden and the fail
                // key is sent.
                super.onFailureResult(httpResultModel);
                obsIsShowDonationTypeTips.set(false);
                iactionListener.failCallback(GET_DONATION_TYPE_TIPS_FAIL);
            }
        });
    }

    public void getBloodStationData(final DonationType donationType, LatLng latLng, AppointmentAreaModel areaModel, StationPointType stationPointType) {
        // Only the list pair for this donation type is emptied, before the request, so the other
        // type's stations stay shown.
        clearDataList(donationType);
        PutBloodStationDataModel putBloodStationDataModel =new PutBloodStationDataModel();
        putBloodStationDataModel.setPageNum(0);
        putBloodStationDataModel.setPageSize(BLOOD_STATION_PAGE_SIZE);
        putBloodStationDataModel.setDonationTypes(String.valueOf(donationType.getCode()));
        // Without a position the coordinates keep their 0.0 defaults and are still sent.
        if(latLng!=null){
            putBloodStationDataModel.setLongitude(latLng.longitude);
            putBloodStationDataModel.setLatitude(latLng.latitude);
        }
        // Both a null area and an area without an id leave stationAreaId null, so no area filter
        // is sent.
        if (areaModel !=null && areaModel.getId() != null) {
            putBloodStationDataModel.setStationAreaId(areaModel.getId());
        }
        if(stationPointType!=null&& stationPointType.getPointTypeCode()!=null){
             putBloodStationDataModel.setPointType(stationPointType.getPointTypeCode());
        }
        // The list instance itself is attached when non-empty; an empty list leaves the field null
        // so no facility filter is sent.
        if (selectFacilitiesCode.size() != 0) {
            putBloodStationDataModel.setFacilitiesTypes(selectFacilitiesCode);
        }
        // The body goes from the fastjson string into an org.json JSONObject for the DAO; on a
        // JSONException the trace is printed and null is passed on.
        String s=JSON.toJSONString(putBloodStationDataModel);
        JSONObject jsonObject=null;
        try {
            jsonObject=new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dao.getBloodStations(null,jsonObject, new ApiHttpResponseHandler(gContext,true) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                ListPagesModel<BloodPointDetailModel> bloodPointPageList = JSON.parseObject(result, new TypeReference<ListPagesModel<BloodPointDetailModel>>() {
                });
                // A page that ObjectUtils.isEmpty rejects is reported as a failure and the cleared
                // lists stay empty.
                if (ObjectUtils.isEmpty(bloodPointPageList)) {
                    iactionListener.failCallback(GET_BLOOD_STATIONS_FAIL);
                } else {
                    // The first station is the starting pick, and a later one replaces it only
                    // when strictly nearer. For distances 0, 800, 300, the 0 entry stays and is
                    // marked near.
                    double nearestDistance = 0;
                    BloodPointDetailModel nearest = null;
                    for (BloodPointDetailModel model : bloodPointPageList.resultList) {
                        // Stations are compared by their server-given distance value.
                        double stationDistance = model.getDistance();
                        if(nearest == null){
                            nearestDistance = stationDistance;
                            nearest = model;
                        }else{
                            if(nearestDistance > stationDistance){
                                nearestDistance = stationDistance;
                                nearest = model;
                            }
                        }
                    }
                    // nearest stays null only for an empty result list, in which case no station
                    // is flagged.
                    if(nearest != null)
                        nearest.setNear(true);
                    // Stations are kept in server order here; unlike the by-city fetch, no sort is
                    // applied.
                    addAllDataList(donationType, bloodPointPageList.resultList);
                    // Filtering runs before the success key is sent, so the shown list is ready
                    // when the listener reacts.
                    filterBloodStationList(donationType);
                    iactionListener.successCallback(GET_BLOOD_STATIONS_SUCCESS);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                iactionListener.failCallback(GET_BLOOD_STATIONS_FAIL);
            }
        });
    }

    public void getBloodStationDataByCity(String city, final DonationType donationType, final LatLng latLng) {
        // An empty city sends no request and no callback, and the current lists are kept.
        if (!StringUtils.isEmpty(city)) {
            clearDataList(donationType);
            dao.getBloodStationsByCity(city, donationType, 0, BLOOD_STATION_PAGE_SIZE, new ApiHttpResponseHandler(gContext,true) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    ListPagesModel<BloodPointNoSeviceModel> bloodPointNosevicePageList = JSON.parseObject(result, new TypeReference<ListPagesModel<BloodPointNoSeviceModel>>() {
                    });
                    if (ObjectUtils.isEmpty(bloodPointNosevicePageList)) {
                        iactionListener.failCallback(GET_BLOOD_STATIONS_FAIL);
                    } else {
                        for (BloodPointNoSeviceModel bloodPoint : bloodPointNosevicePageList.resultList) {
                            // Each no-service record is turned into a BloodPointDetailModel via
                            // DataUtils.getTargetModel so both fetches feed the same lists.
                            BloodPointDetailModel model = DataUtils.getTargetModel(BloodPointDetailModel.class, bloodPoint);
                            if (latLng != null) {
                                // The distance from the given position to the station's parsed
                                // coordinate is set only when a position was passed.
                                model.setIntancance(BaiduMapUtils.getDistance(latLng, BaiduMapUtils.getLatlng(bloodPoint.getCoordinate())));
                            }
                            addDataList(donationType, model);
                        }
                        // After all stations are added, the full list of this type is sorted with
                        // BloodPointComparator: fewest appointments first, then shortest distance.
                        if (donationType == DonationType.WHOLE) {
                            Collections.sort(wholeBloodStationList, new BloodPointComparator());
                        } else if (donationType == DonationType.SINGLE) {
                            Collections.sort(singleBloodStationList, new BloodPointComparator());
                        }
                        filterBloodStationList(donationType);
                        iactionListener.successCallback(GET_BLOOD_STATIONS_SUCCESS);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    iactionListener.failCallback(GET_BLOOD_STATIONS_FAIL);
                }
            });
        }
    }


    public void getBloodStationDetail(int pointId, String city) {
        dao.getBloodStationDetail(city, pointId, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // The field is replaced even when parsing gives null, so a bad body also drops the
                // previously loaded station before the fail key is sent.
                bloodPointDetailModel = gson.fromJson(result, BloodPointDetailModel.class);
                if (iactionListener != null) {
                    if (bloodPointDetailModel != null) {
                        iactionListener.successCallback(GET_BLOOD_STATION_DETAIL_SUCCESS);
                    } else {
                        iactionListener.failCallback(GET_BLOOD_STATION_DETAIL_FAIL);
                    }
                }
            }

            // Overrides the raw onFailure instead of onFailureResult, so any failure of the
            // request reaches the fail key, guarded against a missing listener.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (iactionListener != null) {
                    iactionListener.failCallback(GET_BLOOD_STATION_DETAIL_FAIL);
                }
            }
        });
    }

    public void getAppointmentDateByType() {
        // Asks for the days open to the currently selected donation type.
        dao.getAppointmentDate(selectDonationType.getCode(), new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                appointmentDate = JSON.parseObject(result, AppointmentDate.class);
                if (appointmentDate != null) {
                    iactionListener.successCallback(GET_APPOINTMENT_DATE_SUCCESS);
                } else {
                    iactionListener.failCallback(GET_APPOINTMENT_DATE_FAIL);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                super.onFailureResult(httpResultModel);
                iactionListener.failCallback(GET_APPOINTMENT_DATE_FAIL);
            }
        });
    }

    public void getAppointmentCountByDate(int pointId, String appointmentData, String city) {
        // Nothing is requested, and no callback is sent, for an id ObjectUtils.validateInt rejects
        // or an empty date.
        if (ObjectUtils.validateInt(pointId) && !StringUtils.isEmpty(appointmentData)) {
            obsAppointmentTimeModelList.clear();
            // Today's date and hour are captured when the request starts, not when the reply
            // arrives; a reply crossing midnight or the hour is judged by the earlier time.
            Calendar ca = Calendar.getInstance();
            ca.setTimeInMillis(System.currentTimeMillis());


            String currentDateStr = DateUtils.format(ca.getTime(), DateTimeUtils.FORMAT_DATE);
            // Plain string equality, so the date passed in must use DateTimeUtils.FORMAT_DATE for
            // today's slots to be recognised.
            boolean isCurrentDay = appointmentData.equals(currentDateStr) ? true : false;
            int hour = ca.get(Calendar.HOUR_OF_DAY);
            dao.getAppointmentTime(pointId, appointmentData, city, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    List<AppointmentTimeModel> appointmentTimeModelList =
                            JSONArray.parseArray(result, AppointmentTimeModel.class);
                    if (!ObjectUtils.isEmpty(appointmentTimeModelList)) {
                        // 1、没有可用预约人数的时间段不显示
                        // 2、预约日期是当天且当前时间已到该时间段结束时间的，不显示
                        boolean isHoliday = false;
                        List<AppointmentTimeModel> removeList = new ArrayList<>();
                        int avaliableCount = 0;
                        for (AppointmentTimeModel model : appointmentTimeModelList) {
                            // The first holiday slot stops the loop; counts summed so far are
                            // still written to the selected date before the whole day is rejected.
                            if (model.isHoliday()) {
                                isHoliday = true;
                                break;
                            }
                            int endTime = 0;
                            // The end hour is the part before the colon, or the whole string:
                            // "17:00" and "17" both give 17, a missing end gives 0, and a
                            // non-numeric value throws NumberFormatException.
                            if (!StringUtils.isEmpty(model.getEndTime())) {
                                if (model.getEndTime().contains(":")) {
                                    endTime = Integer.parseInt(model.getEndTime().split(":")[0]);
                                } else {
                                    endTime = Integer.parseInt(model.getEndTime());
                                }
                            }
                            // A slot is kept if it has free places and, for today, the current
                            // hour is below its end hour. At 14:30 a slot ending "15:00" stays and
                            // one ending "14:00" goes; one ending "14:30" also goes, since only
                            // whole hours compare. With counts 3, 0 and 5 on a later day the total
                            // is 8 and the 0 slot is dropped.
                            if (model.getAvailableAppointCount() > 0 &&
                                    (!isCurrentDay || (isCurrentDay && hour < endTime))) {
                                avaliableCount += model.getAvailableAppointCount();
                            } else {
                                removeList.add(model);
                            }
                        }
                        // 重新设置接口返回的可用预约人数
                        AppointmentDateInfoModel selectDateModel = obsSelectDate.get();
                        if (selectDateModel != null) {
                            // The selected day's count is replaced by the sum over the kept slots,
                            // so the day and its slots agree.
                            selectDateModel.setAvailableAppointCount(avaliableCount);
                        }
                        if (isHoliday) {
                            // A holiday anywhere in the reply rejects the whole day with the fail
                            // key; nothing is added to the shown slots.
                            appointmentTimeModelList.clear();
                            iactionListener.failCallback(GET_APPOINTMENT_TIME_FAIL);
                            return;
                        }
                        if (ObjectUtils.notEmpty(removeList)) {
                            appointmentTimeModelList.removeAll(removeList);
                        }
                        // Slots existed but none survived, so the empty key is sent rather than a
                        // failure.
                        if (ObjectUtils.isEmpty(appointmentTimeModelList)) {// 如果没有数据，则显示时间段暂无数据
                            iactionListener.successCallback(GET_APPOINTMENT_TIME_EMPTY);
                            return;
                        }
                        obsAppointmentTimeModelList.addAll(appointmentTimeModelList);
                        iactionListener.successCallback(GET_APPOINTMENT_TIME_SUCCESS);
                    } else {
                        iactionListener.failCallback(GET_APPOINTMENT_TIME_FAIL);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    super.onFailureResult(httpResultModel);
                    iactionListener.failCallback(GET_APPOINTMENT_TIME_FAIL);
                }

            });
        }
    }

    public void getAppointmentCountByDateV2(int pointId, String appointmentData, String city) {
        // Unlike getAppointmentCountByDate, this version drops nothing: full slots, ended slots
        // and holiday flags all pass through.
        if (pointId > 0 && !StringUtils.isEmpty(appointmentData)) {
            obsAppointmentTimeModelList.clear();
            dao.getAppointmentTime(pointId, appointmentData, city, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    List<AppointmentTimeModel> appointmentTimeModelList =
                            JSONArray.parseArray(result, AppointmentTimeModel.class);
                    if (ObjectUtils.isEmpty(appointmentTimeModelList)) {
                        iactionListener.failCallback(GET_APPOINTMENT_TIME_FAIL);
                    } else {
                        int avaliableCount = 0;
                        for (AppointmentTimeModel model : appointmentTimeModelList) {
                            // Every slot's count is summed, so full or ended slots add their own
                            // values to the selected day's total.
                            avaliableCount += model.getAvailableAppointCount();
                        }
                        // 重新设置接口返回的可用预约人数
                        AppointmentDateInfoModel selectDateModel = obsSelectDate.get();
                        if (selectDateModel != null) {
                            selectDateModel.setAvailableAppointCount(avaliableCount);
                        }
                        obsAppointmentTimeModelList.addAll(appointmentTimeModelList);
                        iactionListener.successCallback(GET_APPOINTMENT_TIME_SUCCESS);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    super.onFailureResult(httpResultModel);
                    iactionListener.failCallback(GET_APPOINTMENT_TIME_FAIL);
                }
            });
        }
    }


    public void submitAppointment(String city){
        CreateAppointmentModel model = createAppointmentModel.get();
        // Sex is derived from the ID card number just before sending, so it follows whatever the
        // user last typed.
        model.setSex(IdCardInfoUtils.getSex(model.getIdentityCard()));
        // The form goes through fastjson to a string and then into the org.json object the DAO
        // posts.
        JSONObject jsonObject=DataUtils.JSONObjectBuider.buildJsonObjectByJsonString(JSON.toJSONString(model));
        LogUtils.i("appointment_post_"+jsonObject.toString());
        dao.postSubmitAppointment(jsonObject, city, new ApiHttpResponseHandler(gContext,true) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // A successful submit clears the chosen day and slot, so the next form starts
                // without a selection.
                obsSelectDate.set(null);
                obsSelectTime.set(null);
                com.alibaba.fastjson.JSONObject resultObject=JSON.parseObject(result);
                appointmentId=resultObject.getIntValue("appointmentId");
                // Calls setNotifyStatus(false) on a fresh IntervalDao after each successful
                // submit.
                new IntervalDao().setNotifyStatus(false);
                if (iactionListener != null) {
                    iactionListener.successCallback(APPOINTMENT_FORM_SUBMIT_SUCCESS);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                super.onFailureResult(httpResultModel);
            }
        });
    }

    public static final String GET_APPOINTMENT_LIST_SUCCESS = "get_appointment_list_success";
    public static final String GET_APPOINTMENT_LIST_FAIL = "get_appointment_list_fail";

    public static final String GET_APPOINTMENT_DETAIL_SUCCESS = "get_appointment_detail_success";
    public static final String GET_APPOINTMENT_DETAIL_FAIL = "get_appointment_detail_fail";
    public static final String GET_APPOINTMENT_DATE_LIST_SUCCESS = "get_appointment_date_list_success";
    public static final String GET_APPOINTMENT_DATE_LIST_FAIL = "get_appointment_date_list_fail";

    /**
     * Page size for the appointment list of getMyAppointmentPageList.
     */
    private final int appointmentMePageSize= 10;
    private int appointmentReceiptPageNum=0;

    public static final String EXTRA_APPOINTMENT="EXTRA_APPOINTMENT";

    /**
     * Replaced by each page of getMyAppointmentPageList rather than added to, so it only ever
     * holds the latest page.
     */
    public ObservableList<NearAppointmentMeModel> obsAppointmentReceiptList = new ObservableArrayList<>();

    /**
     * Set by getMyAppointmentDetail to the same instance that was passed in.
     */
    public ObservableField<NearAppointmentMeModel> obsCurrentAppointmentDetail = new ObservableField<>();

    public ObservableField<NearAppointmentMeModel> appointmentDetail = new ObservableField<>();



    public void getMyAppointmentPageList(final AppointmentStatusType statusType, int pageNumber){
        dao.getMyAppointmentPageList(statusType, pageNumber, appointmentMePageSize, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                ListPagesModel<NearAppointmentMeModel> appottMePageList = JSON.parseObject(result, new TypeReference<ListPagesModel<NearAppointmentMeModel>>() {
                });
                // Clearing before adding means paging replaces the shown list instead of growing
                // it.
                obsAppointmentReceiptList.clear();
                obsAppointmentReceiptList.addAll(appottMePageList.resultList);
                callbackSuccessWithPage(appottMePageList,GET_APPOINTMENT_LIST_SUCCESS );

            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                // The code is compared as text, so any code whose digits begin with 404, such as
                // 404 or 4041, is sent as "page_empty" followed by the fail key, and every other
                // code as "page_fail" followed by it.
                if(String.valueOf(httpResultModel.code).startsWith("404")){
                    iactionListener.failCallback("page_empty" + GET_APPOINTMENT_LIST_FAIL);
                } else {
                    iactionListener.failCallback("page_fail" + GET_APPOINTMENT_LIST_FAIL);
                }
            }
        });
    }




    public void getMyAppointmentDetail(final NearAppointmentMeModel nearAppointmentMeModel) {
        // A null argument sends no request and no callback.
        if (nearAppointmentMeModel != null) {
            dao.getMyAppointmentDetail(nearAppointmentMeModel.getId(),new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    NearAppointmentMeModel model = JSON.parseObject(result, NearAppointmentMeModel.class);
                    if (model != null) {
                        // The fetched fields are handed to DataUtils.updateModel with the passed
                        // instance, and that instance, not the fetched one, is published, so
                        // whatever already holds it, such as a list row, sees the same object.
                        DataUtils.updateModel(nearAppointmentMeModel, model);
                        obsCurrentAppointmentDetail.set(nearAppointmentMeModel);
                        iactionListener.successCallback(GET_APPOINTMENT_DETAIL_SUCCESS);
                    } else {
                        iactionListener.failCallback(GET_APPOINTMENT_DETAIL_FAIL);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    iactionListener.failCallback(GET_APPOINTMENT_DETAIL_FAIL);
                }
            });
        }

    }

    public void cancelAppointment(int id,String city) {
        dao.delCancale(id,city, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // A flag on the shared app state is set before the listener hears of it; failures
                // fall to the handler's default handling with no key sent.
                appStates.appointmentStatusChanged=true;
                if (iactionListener != null) {
                    iactionListener.successCallback(CANCEL_APPOINTMENT_SUCCESS);
                }
            }
        });
    }


    private Gson gson = new Gson();
    /**
     * Used by formatDateForForm to read "yyyy-MM-dd" dates before the weekday is added.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * Only WHOLE and SINGLE are handled; any other value, including null, clears nothing.
     */
    public void clearDataList(DonationType donationType) {
        if (donationType == DonationType.WHOLE) {
            wholeBloodStationList.clear();
            obsWholeBloodStationList.clear();
        } else if (donationType == DonationType.SINGLE) {
            singleBloodStationList.clear();
            obsSingleBloodStationList.clear();
        }
    }

    /**
     * Like clearDataList, other types are silently ignored and the model is dropped.
     */
    public void addDataList(DonationType donationType, BloodPointDetailModel model) {
        if (donationType == DonationType.WHOLE) {
            wholeBloodStationList.add(model);
        } else if (donationType == DonationType.SINGLE) {
            singleBloodStationList.add(model);
        }
    }

    /**
     * Adds in the given order; the list must not be null for a handled type.
     */
    public void addAllDataList(DonationType donationType, List<BloodPointDetailModel> list) {
        if (donationType == DonationType.WHOLE) {
            wholeBloodStationList.addAll(list);
        } else if (donationType == DonationType.SINGLE) {
            singleBloodStationList.addAll(list);
        }
    }

    public boolean getAppointmentDateList(int pointId,String city){
        // Cleared before the request, so a failed reload leaves an empty list rather than old
        // days.
        obsAppointmentDateInfoModelList.clear();
        // Returns whatever the DAO returns for starting the request, not the result of the
        // request.
        return dao.getAppointmentDateList(pointId, selectDonationType.getCode(),city, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                 List<AppointmentDateInfoModel> dateInfoModelList=JSONArray.parseArray(result,AppointmentDateInfoModel.class);
                if(ObjectUtils.notEmpty(dateInfoModelList)){
                    obsAppointmentDateInfoModelList.addAll(dateInfoModelList);
                    iactionListener.successCallback(GET_APPOINTMENT_DATE_LIST_SUCCESS);
                }else{
                    iactionListener.failCallback(GET_APPOINTMENT_DATE_LIST_FAIL);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                super.onFailureResult(httpResultModel);
                iactionListener.failCallback(GET_APPOINTMENT_DATE_LIST_FAIL);
            }
        });

    }

    public boolean getDefaultAppointmentDate(final int pointId, final String city) {
        // Unlike getAppointmentDateList, this one leaves obsAppointmentDateInfoModelList untouched
        // and only picks a default day.
        return dao.getAppointmentDateList(pointId, selectDonationType.getCode(), city, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                List<AppointmentDateInfoModel> dateInfoModelList = JSONArray.parseArray(result, AppointmentDateInfoModel.class);
                if (ObjectUtils.notEmpty(dateInfoModelList)) {
                    // The first returned day becomes the selection; an empty reply selects nothing
                    // and sends no callback.
                    AppointmentDateInfoModel model = dateInfoModelList.get(0);
                    if (model != null) {
                        obsSelectDate.set(model);
                        // 获取默认的预约时间
                        getDefaultAppointmentTime(pointId,obsSelectDate.get().getAppointDate(),city);
                        iactionListener.successCallback(AppointmentViewModel.GET_APPOINTMENT_TIME_SUCCESS);
                    }
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                super.onFailureResult(httpResultModel);
            }
        });

    }

    public void getDefaultAppointmentTime(int pointId, String appointmentData, String city) {
        // Clears the shown slot list but never refills it; only obsSelectTime changes.
        if (pointId > 0 && !StringUtils.isEmpty(appointmentData) ) {
            obsAppointmentTimeModelList.clear();
            dao.getAppointmentTime(pointId, appointmentData, city, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    List<AppointmentTimeModel> appointmentTimeModelList =
                            JSONArray.parseArray(result, AppointmentTimeModel.class);
                    if (!ObjectUtils.isEmpty(appointmentTimeModelList)) {
                        // The first slot with a free place is chosen: for counts 0, 0 and 4 the
                        // third slot is selected and the search stops.
                        for(AppointmentTimeModel model: appointmentTimeModelList){
                            if(model.getAvailableAppointCount() > 0){
                                obsSelectTime.set(model);
                                iactionListener.successCallback(GET_APPOINTMENT_TIME_SUCCESS);
                                return;
                            }
                        }
                        // No slot had room, so a blank model is set to replace any earlier choice
                        // before the empty key is sent; an empty reply changes nothing and sends
                        // no callback.
                        obsSelectTime.set(new AppointmentTimeModel());
                        iactionListener.successCallback(GET_APPOINTMENT_TIME_EMPTY);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    // Only the code 4041 is handled, by selecting a slot that carries just the
                    // no-data tip text; no callback is sent, and any other failure leaves the
                    // selection as it was.
                    if(httpResultModel.code == 4041){
                        AppointmentTimeModel appointmentTimeModel = new AppointmentTimeModel();
                        appointmentTimeModel.setTipText(res.getString(R.string.blood_donor_time_not_data));
                        obsSelectTime.set(appointmentTimeModel);
                    }
                }

            });
        }
    }


    private ActivityBloodStationDetailBinding mActivityBloodStationDetailBinding;

    /**
     * Must be set before onShowBarrage runs, which reads the binding without a null check.
     */
    public void setmActivityBloodStationDetailBinding(ActivityBloodStationDetailBinding mActivityBloodStationDetailBinding) {
        this.mActivityBloodStationDetailBinding = mActivityBloodStationDetailBinding;
    }

    /**
     * Holds the latest comment list; getCommentList replaces its contents only when a non-empty
     * list arrives.
     */
    private ArrayList<BarrageModel> mModelArrayList = new ArrayList<>();

    public ArrayList<BarrageModel> getmModelArrayList() {
        return mModelArrayList;
    }

    public void getCommentList(int id, final DanmakuView mDanmakuView, final DanmakuContext mDanmakuContext) {
        // This handler is built without a context, unlike the others in this class, and failures
        // are ignored.
        dao.getCommentList(id, new ApiHttpResponseHandler() {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                if (!TextUtils.isEmpty(result)) {

                    final ArrayList<BarrageModel> list = new Gson().fromJson(result, new TypeToken<ArrayList<BarrageModel>>() {
                    }.getType());
                    if (list != null && !list.isEmpty()) {
                        // The stored list is replaced before the avatars are fetched, so it is
                        // complete even if some avatar downloads fail.
                        mModelArrayList.clear();
                        mModelArrayList.addAll(list);
                        LogUtils.e("DFM danmakuShown():  ArrayList<BarrageModel> list=" + list.size());
                        /**
                         在子线程中下载头像并添加弹幕
                         */
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on a new thread because each avatar is fetched with a
                                // blocking execute call.
                                for (int i = 0; i < list.size(); i++) {
                                    BarrageModel barrageModel = list.get(i);
                                    if (mDanmakuContext == null || mDanmakuView == null)
                                        break;
                                    BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                                    final String imageUrl = barrageModel.getUrl();
                                    // A new OkHttpClient is built per comment, and the image
                                    // address goes through AppConfig.getAppRequestUrl before use.
                                    OkHttpClient okhttpClient = new OkHttpClient.Builder().build();
                                    final Request.Builder requestBuilder = new Request.Builder();
                                    LogUtils.e("Danmaku  prepareDrawing =>" + imageUrl);
                                    requestBuilder.url(AppConfig.getAppRequestUrl(imageUrl))
                                            .get();
                                    Request request = requestBuilder.build();
                                    try {
                                        Response response = okhttpClient.newCall(request).execute();
                                        Bitmap bitmap = BitmapUtils.Bytes2Bimap(response.body().bytes());
                                        // The downloaded avatar is scaled and framed to 50 by 50
                                        // before it is placed in front of the comment text.
                                        bitmap = BitmapUtils.createFramedPhoto(50, 50, bitmap, 100f);
                                        BitmapDrawable bitmapDrawable =
                                                new BitmapDrawable(AppContext.getInstance().getResources(), bitmap);
                                        CharSequence srcText = barrageModel.getComment();
                                        SpannableStringBuilder spannable = DanmakuUtils.createSpannable(bitmapDrawable, srcText.toString());
                                        danmaku.userHash = "id=" + i;
                                        danmaku.text = spannable;
                                        danmaku.padding = 5;
                                        danmaku.priority = 2;
                                        danmaku.isLive = false;
                                        // Comments are spaced one second apart from a one-second
                                        // start: index 0 plays at 1000 ms, index 3 at 4000 ms.
                                        danmaku.setTime(i * 1000 + 1000);
                                        danmaku.textSize = 40f;
                                        danmaku.textColor = ContextCompat.getColor(AppContext.getInstance(), R.color.white);
                                        mDanmakuView.addDanmaku(danmaku);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }).start();
                    }
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {

            }
        });
    }

    public void onShowBarrage(View view) {
        // Toggles on the view's current visibility: if shown, it hides the danmaku and swaps the
        // icon, otherwise it shows it and swaps the icon back.
        DanmakuView svDanmaku = mActivityBloodStationDetailBinding.svDanmaku;
        if (svDanmaku.isShown()) {
            mActivityBloodStationDetailBinding.danmakuShowIcon.setImageResource(R.drawable.common_guan_button_normal);
            svDanmaku.hide();
        } else {
            mActivityBloodStationDetailBinding.danmakuShowIcon.setImageResource(R.drawable.common_kai_button_normal);
            svDanmaku.show();
        }
    }

    public void onErrorCorrection(View view) {
        // Opens a fixed correction form in the web view screen, launched from whichever activity
        // AppManager reports as current.
        WebViewActivity.StateConfigModel configModel = new WebViewActivity.StateConfigModel();
        configModel.url = "https://forms.example/f/correction";
        configModel.title = "纠错";
        WebViewActivity.starWebViewActivity(AppManager.getAppManager().currentActivity(), configModel);
    }

    public void toCmmentActivity(View view, BloodPointDetailModel bloodPointDetailModel) {
        // Uses the station passed in, not the bloodPointDetailModel field, so the caller decides
        // which station the comments belong to.
        BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
        CommentActivity.startCommentActivityForAppointment(baseActivity, bloodPointDetailModel.getId());

    }

    public void showSharePopup(View view) {
        BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
        // Builds an invite-friends share from the app's title, content, icon and short download
        // link, shown anchored to the tapped view.
        ShareBoardPopupWindow shareBoardPopupWindow = new ShareBoardPopupWindow(baseActivity);
        ShareModel shareModel = new ShareModel();
        shareModel.shareTitle = getString(R.string.app_share_title);
        shareModel.shareContent = getString(R.string.app_share_content);
        shareModel.shareImageUrl = AppConfig.APPICON;
        shareModel.shareUrl = AppConfig.AppDownloadLinkShort;
        shareBoardPopupWindow.setShareData(shareModel);
        shareBoardPopupWindow.setmShareType(ShareType.SHARE_INVITEFRIENDS);
        shareBoardPopupWindow.showPopWindow(view);
    }

    public void search(String searchKey) {
        searchResultList.clear();
        // A null or empty key shows the whole source list.
        if (searchKey != null && !searchKey.equals("")) {
            // Pattern.quote makes the key match literally, so "a.b" only matches that exact text
            // and not "axb".
            Pattern p = Pattern.compile(Pattern.quote(searchKey));
            List<BloodPointDetailModel> searchResult = new ArrayList<>();
            for (int i = 0; i < allSearchList.size(); i++) {
                BloodPointDetailModel station = allSearchList.get(i);
                // Name and address are joined with no separator, so a key spanning the end of the
                // name and the start of the address also matches.
                Matcher matcher = p.matcher(station.getPointName() + station.getPointAddress());
                if (matcher.find()) {
                    searchResult.add(station);
                }
            }
            // No match leaves the result list empty, since it was cleared at the start.
            if (searchResult.size() > 0) {
                searchResultList.addAll(searchResult);
            }
        } else {
            searchResultList.addAll(allSearchList);
        }
    }



    /**
     * Every filter starts unselected, and facilityViewList gets a clone of each entry at the same
     * index.
     */
    private void initFilters() {
        for (int i = 0; i < facilitieNameList.size(); i++) {
            BloodStationFilterModel bloodStationFilterModel = new BloodStationFilterModel();
            bloodStationFilterModel.setName(facilitieNameList.get(i));
            bloodStationFilterModel.setCode(facilitieCodeList.get(i));
            bloodStationFilterModel.setSelected(false);
            facilityList.add(bloodStationFilterModel);
            facilityViewList.add((BloodStationFilterModel) bloodStationFilterModel.clone());
        }
    }

    /**
     * Sent as the facility filter by getBloodStationData; separate from the isSelected flags that
     * filterBloodStationList reads.
     */
    public List<Integer> selectFacilitiesCode = new ArrayList<>();

    /**
     * @param donationType:当给定的值为null的时候，则同时过滤WHOLE和SINGLE的集合，否则只过滤其中一个集合
     */
    public synchronized void filterBloodStationList(DonationType donationType) {
        // Synchronized so two filter runs on this instance do not interleave their clear and add
        // steps on the shown lists.
        List<BloodStationFilterModel> selectedFacilities = new ArrayList<>();
        for (BloodStationFilterModel filter : facilityList) {
            if (filter.isSelected()) {
                selectedFacilities.add(filter);
            }
        }
        // The codes of the selected filters, compared against each station's facility types.
        List<Integer> selectList = DataUtils.getFieldList(selectedFacilities,"code");
        if (donationType == null) {
            obsWholeBloodStationList.clear();
            obsSingleBloodStationList.clear();
            // With nothing selected the shown lists are plain copies of the full lists.
            if (ObjectUtils.isEmpty(selectedFacilities)) { // 判断选中的服务类型数据是否为空
                obsWholeBloodStationList.addAll(wholeBloodStationList);
                obsSingleBloodStationList.addAll(singleBloodStationList);
            } else {    // 选中的服务类型数据大于0，则进行过滤
                filterWholeStationList(selectList);
                filterSingleStationList(selectList);
            }
        } else if (donationType == DonationType.WHOLE) {
            obsWholeBloodStationList.clear();
            if (ObjectUtils.isEmpty(selectedFacilities)) {
                obsWholeBloodStationList.addAll(wholeBloodStationList);
            } else {
                filterWholeStationList(selectList);
            }
        } else if (donationType == DonationType.SINGLE) {
            obsSingleBloodStationList.clear();
            if (ObjectUtils.isEmpty(selectedFacilities)) {
                obsSingleBloodStationList.addAll(singleBloodStationList);
            } else {
                filterSingleStationList(selectList);
            }
        }
    }

    /**
     * A station is kept only if it has every selected facility. With {1, 3} selected, a station
     * offering {1, 2, 3} is kept, one offering {1, 2} is dropped, and one with no facilities is
     * always dropped.
     */
    private void filterWholeStationList(List<Integer> selectList) {
        if (!ObjectUtils.isEmpty(selectList)) {
            for (BloodPointDetailModel bloodPoint : wholeBloodStationList) {
                List<Integer> allList = DataUtils.getFieldList(bloodPoint.getBloodStationPointFacilitieModels(), "facilitiesType");
                if (ObjectUtils.notEmpty(allList) && allList.containsAll(selectList)) {
                    obsWholeBloodStationList.add(bloodPoint);
                }
            }
        }
    }

    private void filterSingleStationList(List<Integer> selectList) {
        if (!ObjectUtils.isEmpty(selectList)) {
            for (BloodPointDetailModel bloodPoint : singleBloodStationList) {
                List<Integer> allList = DataUtils.getFieldList(bloodPoint.getBloodStationPointFacilitieModels(),"facilitiesType" );
                if (ObjectUtils.notEmpty(allList) && allList.containsAll(selectList)) {
                    obsSingleBloodStationList.add(bloodPoint);
                }
            }
        }
    }

    /**
     * Sorts by appointment count, fewest first, with ties broken by distance: (1, 900 m) comes
     * before (2, 100 m), and (2, 300 m) before (2, 500 m).
     */
    class BloodPointComparator implements Comparator<BloodPointDetailModel> {
        @Override
        public int compare(BloodPointDetailModel t1, BloodPointDetailModel t2) {
            int order = t1.getAppointmentNum() - t2.getAppointmentNum();
            if (order == 0) {
                order = Double.compare(t1.getDistance(), t2.getDistance());
            }
            return order;
        }
    }

    /**
     * Appends the weekday to a "yyyy-MM-dd" date; a date that fails to parse gives an empty string
     * after the trace is printed.
     */
    public String formatDateForForm(String time) {
        String s = "";
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(time));

            s = String.format("%s %s",time, DateTimeUtils.getWeekStrByCalendar(calendar));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * The slot is bracketed and followed by obsFormTime; a null part is printed as "null" by
     * String.format.
     */
    public String formatDateTimeForForm() {
        return String.format("【%s】 %s",createAppointmentModel.get().getAppointTime(), obsFormTime.get());
    }

    /**
     * Below 1000 the metres are truncated, so 999.9 gives "999米"; from 1000 to 10000 it shows
     * kilometres with one decimal, so 1500 gives "1.5公里" and 10000 gives "10.0公里"; above that a
     * fixed label.
     */
    public String formatDistance(double distance) {
        DecimalFormat df = new DecimalFormat("#.0");
        return distance < 1000 ? (int) distance + "米" :
                (distance >= 1000 && distance <= 10000) ? df.format(distance / 1000) + "公里"
                        : "大于10公里";
    }

    // ---- the older appointment screens (view/AppointmentActivity, AppointmentdetailActivity,
    // AppointmentFormActivity, AppointmentMyDetailActivity), through dao/AppointmentFormDao ----

    public interface AppointmentListener {
        /**
         * Called with a parsed station page after it has been added to bloodAppointList.
         */
        void onSuccessGetBloodPointListListener(BloodPointModel bloodPointModel);

        /**
         * Called when a row of the station list is tapped.
         */
        void onSuccessGetBloodPointItemListener(BloodPointDetailModel bloodDetailPointModel);

        void onSuccessGetAreaListener(List<AreaListModel> areaListModelList);

        /**
         * Called with each parsed page of the user's appointments after it is appended.
         */
        void onSuccessGetMyAppointmentListListener(ListPagesModel<AppointmentMyDetailModel> appointmentMyModel);
    }

    public interface AppointmentFormListener {
        void onSuccessToSubmitDataListener();

        /**
         * Called after the district and station options are rebuilt.
         */
        void onSuccessGetSeclectPointListener(List<AppointmentSeclectPointModel> appointmentSeclectPointModelList);

        /**
         * Called with the non-holiday slots, including after a failed request, when the list is
         * empty.
         */
        void SuccessGetAppointmentTime(ObservableList<AppointmentTimeModel> appointmentTimeModelList);
    }

    public interface AppointmentDetailListener {
        /**
         * Called once the station detail has been stored and bindings notified.
         */
        void onSuccessGetPhotoListListener(AppointmentStationDetailModel res);
    }

    public interface AppointmentMyDetailListener {
        /**
         * Called after a cancel succeeds and the local status has been updated.
         */
        void SuccessCancalAppointment();
    }

    /**
     * Page size of both paged lists of the older screens.
     */
    private static final int OLD_PAGE_SIZE = 10;
    private final AppointmentFormDao formDao = new AppointmentFormDao();
    private AppointmentListener appointmentListener;
    private AppointmentFormListener appointmentFormListener;
    private AppointmentDetailListener appointmentDetailListener;
    private AppointmentMyDetailListener appointmentMyDetailListener;
    /**
     * The next page to request for each list; each advances only after a page parses and is reset
     * by its clear method.
     */
    private int stationPage, myAppointPage;

    /** The station search of the list page, handed on to the detail and form screens. */
    public AppointmentParamsModel appointmentParamsModel = new AppointmentParamsModel();
    /**
     * Grows page by page; clearBloodLStationList empties it before a new search.
     */
    public ObservableList<BloodPointDetailModel> bloodAppointList = new ObservableArrayList<>();
    public List<AreaListModel> areaListModelList = new ArrayList<>();
    /** The slots the list page filters by (its second drop-down). */
    public String[] timedata = {"09:00-11:00", "11:00-13:00", "13:00-15:00", "15:00-17:00"};
    public List<String> timeList = new ArrayList<>();
    public ObservableList<AppointmentMyDetailModel> oMyAppointList = new ObservableArrayList<>();
    /**
     * Refreshed by every isLogin call.
     */
    public ObservableBoolean oIsLogin = new ObservableBoolean();
    public AppointmentStationDetailModel appointmentStationDetailModel;
    public AppointmentMyDetailModel appointmentMyDetailModel;

    /** The form's district and station picker, and its slots (label, id) for the chosen day. */
    public List<AppointmentSeclectPointModel> appointmentSeclectPointModelList = new ArrayList<>();
    /**
     * Parallel lists for a two-level picker: option_two at index i holds the station names of
     * district i in option_one.
     */
    public List<String> option_one = new ArrayList<>();
    public List<List<String>> option_two = new ArrayList<>();
    public ObservableList<AppointmentTimeModel> appointmentTimeModelList = new ObservableArrayList<>();
    /**
     * Parallel to valueListData: a label such as "09:00-11:00 (余5人)" at index i matches the slot
     * id at the same index.
     */
    public List<String> timaeListData = new ArrayList<>();
    public List<Integer> valueListData = new ArrayList<>();
    /**
     * Typed values of the older form; submitAppointment trims name and phone before sending.
     */
    public BindableString userName = new BindableString();
    public BindableString telPhone = new BindableString();
    public BindableString remark = new BindableString();
    /**
     * Empty when the matching field is valid, otherwise the message shown under it.
     */
    public BindableString errorUserName = new BindableString();
    public BindableString errorTelPhone = new BindableString();

    /** A tap on a station of the list opens its detail. */
    public RecyclerItemClickListener.OnItemClickListener bloodPointListOnClick = new RecyclerItemClickListener.OnItemClickListener() {
        @Override
        public boolean onItemClick(View view, int position) {
            // A missing listener or a position outside the list, as a stale tap after a reload can
            // give, is reported as not handled.
            if (appointmentListener == null || position < 0 || position >= bloodAppointList.size()) {
                return false;
            }
            appointmentListener.onSuccessGetBloodPointItemListener(bloodAppointList.get(position));
            return true;
        }

        @Override
        public void onItemLongClick(View view, int position) {
        }
    };

    public void setAppointmentListener(AppointmentListener listener) {
        this.appointmentListener = listener;
    }

    public void setAppointmentFormListener(AppointmentFormListener listener) {
        this.appointmentFormListener = listener;
    }

    public void setAppointmentDetailListener(AppointmentDetailListener listener) {
        this.appointmentDetailListener = listener;
    }

    public void setAppointmentMyDetailListener(AppointmentMyDetailListener listener) {
        this.appointmentMyDetailListener = listener;
    }

    public boolean isLogin() {
        // Reads the login state from appContext on every call and mirrors it into oIsLogin for
        // bindings.
        oIsLogin.set(appContext.isLogin(gContext));
        return oIsLogin.get();
    }

    /** The next page of stations for the search in params (district, day and slot, position). */
    public void getBloodStationData(AppointmentParamsModel params) {
        // Sends the current stationPage. Pages are appended, so a new search must call
        // clearBloodLStationList first or the results mix with the old ones.
        formDao.postBloodStationData(params.stationAreaId, params.getAppointDate(), params.getAppointTime(),
                params.longitude, params.latitude, stationPage, OLD_PAGE_SIZE, new ApiHttpResponseHandler(gContext) {
                    @Override
                    public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                        BloodPointModel model = JSON.parseObject(result, BloodPointModel.class);
                        if (model == null) {
                            // A body that does not parse leaves the page counter and list as they
                            // were, so the same page is asked for next time.
                            return;
                        }
                        if (model.resultList != null) {
                            bloodAppointList.addAll(model.resultList);
                        }
                        stationPage++;
                        if (appointmentListener != null) {
                            appointmentListener.onSuccessGetBloodPointListListener(model);
                        }
                    }
                });
    }

    public void clearBloodLStationList() {
        bloodAppointList.clear();
        stationPage = 0;
    }

    /** Each station's distance from the phone, as the list shows it. */
    public void setLatLng(LatLng latLng) {
        // Converts the straight-line distance in metres into the list's text; stations whose
        // location does not parse keep their earlier text.
        for (BloodPointDetailModel point : bloodAppointList) {
            LatLng position = BaiduMapUtils.getLatlng(point.getPointLocation());
            if (position != null) {
                point.setIntancance(formatDistance(DistanceUtil.getDistance(latLng, position)));
            }
        }
    }

    public void getAreaList() {
        formDao.getAreaList(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                List<AreaListModel> list = JSONArray.parseArray(result, AreaListModel.class);
                // A null parse becomes an empty list, so listeners never receive null.
                areaListModelList = list != null ? list : new ArrayList<AreaListModel>();
                if (appointmentListener != null) {
                    appointmentListener.onSuccessGetAreaListener(areaListModelList);
                }
            }
        });
    }

    /** The next page of the user's appointments; nothing without a login. */
    public void getAppointmentMe() {
        // Without a login nothing is requested and no listener is called.
        if (!isLogin()) {
            return;
        }
        formDao.getAppointmentMe(myAppointPage, OLD_PAGE_SIZE, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                ListPagesModel<AppointmentMyDetailModel> page = JSON.parseObject(result,
                        new TypeReference<ListPagesModel<AppointmentMyDetailModel>>() {
                        });
                if (page == null) {
                    return;
                }
                if (page.resultList != null) {
                    oMyAppointList.addAll(page.resultList);
                }
                // The counter only moves after a page parses, and pages are appended to
                // oMyAppointList.
                myAppointPage++;
                if (appointmentListener != null) {
                    appointmentListener.onSuccessGetMyAppointmentListListener(page);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                // no appointments yet: the page shows its empty view
            }
        });
    }

    public void clearMyAppointList() {
        oMyAppointList.clear();
        myAppointPage = 0;
    }

    /** The districts of the city with their stations, for the form's location picker. */
    public void getSelectAreaPoint() {
        // Each district contributes one entry to option_one and one list, possibly empty, to
        // option_two, so the two stay aligned by index.
        formDao.getBloodAreaPlaces(null, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                List<AppointmentSeclectPointModel> list = gson.fromJson(result,
                        new TypeToken<List<AppointmentSeclectPointModel>>() {
                        }.getType());
                // A null parse becomes an empty list, leaving both option lists empty.
                appointmentSeclectPointModelList = list != null ? list : new ArrayList<AppointmentSeclectPointModel>();
                option_one.clear();
                option_two.clear();
                for (AppointmentSeclectPointModel area : appointmentSeclectPointModelList) {
                    option_one.add(area.text);
                    List<String> stations = new ArrayList<>();
                    if (area.children != null) {
                        for (AppointmentSeclectPointModel.BloodStationPoint point : area.children) {
                            stations.add(point.text);
                        }
                    }
                    option_two.add(stations);
                }
                if (appointmentFormListener != null) {
                    appointmentFormListener.onSuccessGetSeclectPointListener(appointmentSeclectPointModelList);
                }
            }
        });
    }

    public void setLocationText(String text) {
        // Stores the picked location text on the shared search parameters.
        appointmentParamsModel.setPointName(text);
    }

    /** The open slots of a station on a day; none on its rest days. */
    public void getAppointmentTime(String pointId, String appointDate) {
        formDao.getAppointmentTime(null, pointId, appointDate, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                showAppointmentTimes(JSONArray.parseArray(result, AppointmentTimeModel.class));
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                super.onFailureResult(httpResultModel);
                // A failure empties the slot lists and still notifies the form, so it does not
                // keep showing an earlier day's slots.
                showAppointmentTimes(null);
            }
        });
    }

    private void showAppointmentTimes(List<AppointmentTimeModel> list) {
        // All three slot lists are cleared together, so their indexes stay aligned.
        appointmentTimeModelList.clear();
        timaeListData.clear();
        valueListData.clear();
        if (list != null) {
            for (AppointmentTimeModel time : list) {
                // Holiday slots are dropped one by one while the rest are kept; the newer
                // getAppointmentCountByDate rejects the whole day instead.
                if (!time.isHoliday()) {
                    appointmentTimeModelList.add(time);
                    timaeListData.add(time.getTimeString() + " (余" + time.getAvailableAppointCount() + "人)");
                    valueListData.add(time.getId());
                }
            }
        }
        if (appointmentFormListener != null) {
            appointmentFormListener.SuccessGetAppointmentTime(appointmentTimeModelList);
        }
    }

    /**
     * Submits the form of the older screens. A name or phone number that is missing or malformed
     * is marked on its field and nothing is sent.
     */
    public void submitAppointment(CreateAppointmentModel model) {
        RegexCheckViewModel check = new RegexCheckViewModel(gContext);
        // An empty string marks a valid field, so the check just below only stops the submit if
        // either message is set.
        errorUserName.set(check.checkUserName(userName.get()) ? "" : "请输入正确的姓名");
        errorTelPhone.set(check.checkPhone(telPhone.get()) ? "" : "请输入正确的手机号码");
        if (!TextUtils.isEmpty(errorUserName.get()) || !TextUtils.isEmpty(errorTelPhone.get())) {
            return;
        }
        // Only name, phone and remark come from this view model; every other form field must
        // already be set on the model passed in.
        model.setName(userName.get().trim());
        model.setPhoneNumber(telPhone.get().trim());
        model.setRemark(remark.get());
        // Only success is handled here; a failure falls to the handler's default handling and the
        // form listener is not called.
        formDao.postSubmitAppointment(null, model, new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                if (appointmentFormListener != null) {
                    appointmentFormListener.onSuccessToSubmitDataListener();
                }
            }
        });
    }

    /** The station of params, for the detail screen. */
    public void getBloodStationDetail(AppointmentParamsModel params) {
        // Asks for the station of params on the day of params, so the detail reflects that day.
        formDao.getAppointmentStationDetail(params.getAppointDate(), String.valueOf(params.pointId), new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                AppointmentStationDetailModel model = JSON.parseObject(result, AppointmentStationDetailModel.class);
                if (model == null) {
                    return;
                }
                appointmentStationDetailModel = model;
                // notifyChange refreshes every binding on this view model, since the detail field
                // itself is not observable.
                notifyChange();
                if (appointmentDetailListener != null) {
                    appointmentDetailListener.onSuccessGetPhotoListListener(model);
                }
            }
        });
    }

    /**
     * The detail screen reads this model, and cancleAppointment needs it set beforehand.
     */
    public void setMyAppointmentDetail(AppointmentMyDetailModel model) {
        appointmentMyDetailModel = model;
        notifyChange();
    }

    public void cancleAppointment() {
        // appointmentMyDetailModel must have been set through setMyAppointmentDetail, or this
        // throws a NullPointerException.
        formDao.delCancale(null, appointmentMyDetailModel.getId(), new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // The local copy is updated to status 1 only after the server accepts the cancel,
                // so the screen changes without a reload.
                appointmentMyDetailModel.setStatus(1);
                if (appointmentMyDetailListener != null) {
                    appointmentMyDetailListener.SuccessCancalAppointment();
                }
            }
        });
    }

}
