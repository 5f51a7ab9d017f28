/*
 * Wraps the Baidu SDK for location, nearby POI search, suggestion search and geocoding, and adds
 * static helpers that format distances and pick stations near a point. The constructor builds one
 * LocationClient and registers one listener. openLocation either replays a cached fix younger than
 * an hour or starts the client. The listener writes each fix into AppStates, caches it in SPUtils
 * and passes it to the callback from setOnLocationSuccess, which must be set before openLocation.
 * Search instances are made per call and destroyed after their result, or on the next search or
 * closeLocationClient.
 */
package cn.fenrivo.widget.baidumap;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.fenrivo.blood.app.AppStates;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.module.common.map.StationPointModel;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.mapapi.utils.DistanceUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class BaiduMapUtils {
    /**
     * Number of nearest stations returned when none lies within defultShowDistance.
     */
    public static final int defultStationCountToMe = 3;/*最近血站的数目*/
    /**
     * Threshold in meters, the unit getDistance formats as 米; a station exactly 2000 m away still
     * counts as near.
     */
    public static final double defultShowDistance = 2000;/*数字条标识的距离*/
    /**
     * Keyword search uses when the caller passes an empty keyword.
     */
    public final String defultKeyWord = "血站";
    /**
     * 60*60*1000 = 3,600,000 ms; openLocation replays a cached fix only while it is at most this
     * old.
     */
    public final long CACHE_TIME_LOCATION = 60*60*1000;//1小时缓存时间
    private Context mContext;
    /**
     * True only after openLocation delivered a cached fix; while true, the listener does not
     * overwrite the cached fix or its timestamp, so a later getLocation leaves the cache age
     * unchanged.
     */
    private boolean isUsedCache = false;
    private LocationClient mLocationClient;
    private PoiSearch mPoiSearch;
    private ILocationListener onLocationSuccess;
    private OnGetPoiSearchResultListener onSearchResultListener;
    /**
     * When set, it takes over any fix that has coordinates but no city, and the normal success
     * path is skipped for that fix.
     */
    private IGetCityInfoByLatlngListener iGetCityInfoByLatlng;
    private MyBDLocationListener myLocation;
    private SPUtils spUtils;
    public interface ILocationListener {
        void onReceiveLocation(LocationModel locationModel);
    }

    public interface IGetCityInfoByLatlngListener {
        public void onGetCityInfoByLatlngSuccess(LatLng latlng);
    }

    public BaiduMapUtils(Context mContext) {
        super();
        this.mContext = mContext;
        // Holds the cached fix under "baidu_location__model", its save time under
        // "baidu_location__model_time" and the last city under "location".
        spUtils = new SPUtils(mContext,SPUtils.CACHE_ACCESSTOKEN_INFO);
        mLocationClient = new LocationClient(mContext);
        initUtils();
    }

    private void initUtils(){

        // Every fix first updates AppStates coordinates and province, so these change even when
        // the fix is then passed on for city lookup or dropped.
        myLocation = new MyBDLocationListener() {
            @Override
            public void onReceiveLocation(LocationModel locationModel) {
                AppStates app = AppStates.getInstance();
                app.latitude = locationModel.latitude;
                app.longitude = locationModel.longitude;
                app.locationProvince = locationModel.province;
                // Coordinates count as present unless both are null. A fix with an empty city goes
                // to the city listener if one is set; with no city listener it is dropped, because
                // the success branch also needs a city.
                if ((!(locationModel.latitude == null && locationModel.longitude == null) && StringUtils.isEmpty(locationModel.city)) && iGetCityInfoByLatlng != null) {
                    iGetCityInfoByLatlng.onGetCityInfoByLatlngSuccess(locationModel.getLatlng());
                } else {
                    if (onLocationSuccess != null && !StringUtils.isEmpty(locationModel.city)) {
                        stopLocation();/*先把定位停止，再做相关缓存的工作*/
                        if(!isUsedCache){/*如果没有使用缓存，则把本此定位的结果缓存起来*/
                            spUtils.put(mContext,"baidu_location__model_time",System.currentTimeMillis());
                            spUtils.put(mContext,"baidu_location__model",JSON.toJSONString(locationModel));
                        }
                        app.locationCity = locationModel.city;
                        // Saved on every successful fix, whether or not the fix itself was cached.
                        spUtils.put(mContext,"location",app.locationCity);
                        onLocationSuccess.onReceiveLocation(locationModel);
                    }
                }
            }
        };
        mLocationClient.registerLocationListener(myLocation);    //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setAddrType("all");
        option.setCoorType("bd09ll"); //设置坐标类型
        // With a span under one second the client locates once per start, so getLocation calls
        // requestLocation to get another fix while the client is still started.
        option.setScanSpan(0);//可选，设置发起定位请求的间隔，默认是0
        option.disableCache(false);//设置是否允许使用默认缓存
        option.setPriority(2); //设置定位的优先级
        // If the SDK rejects the options, the failure is only logged and the client keeps its
        // default options.
        try {
            mLocationClient.setLocOption(option);
        } catch (Exception e) {
            LogUtils.i("BaiduMapUtils系统设置改变");
        }
    }

    /**
     * @title openLocation
     * @description 先判断缓存情况、如果有在缓存时间内，则直接获取缓存返回。否则，开启定位服务。
     */
    public void openLocation(){
        // Example: saved at 10:00 and read at 10:30 gives a difference of 1,800,000 ms, within the
        // hour, so the cache is used.
        long cache_time_location = spUtils.getLong(mContext,"baidu_location__model_time");
        LocationModel locationModel = null;
        if(System.currentTimeMillis() - cache_time_location <= CACHE_TIME_LOCATION){
            isUsedCache = true;
            String json = spUtils.getString(mContext,"baidu_location__model");
            LogUtils.i("location_cache_"+json);
            if(!StringUtils.isEmpty(json)){
                locationModel = JSON.parseObject(json, LocationModel.class);
                if(locationModel!=null){
                    AppStates app = AppStates.getInstance();
                    app.latitude = locationModel.latitude;
                    app.longitude = locationModel.longitude;
                    app.locationProvince = locationModel.province;
                    // Called without a null check, so the success callback must already be set
                    // when a cached fix exists.
                    onLocationSuccess.onReceiveLocation(locationModel);
                }
            }
        }
        // Also covers an expired cache and an empty or unparsable JSON string, so the SDK is
        // started whenever nothing was replayed.
        if(locationModel == null){/*当缓存为空时再启动定位*/
            isUsedCache = false;
            startLocation();
        }
    }

    public void startLocation(){
        if(mLocationClient!=null && !mLocationClient.isStarted()){
            mLocationClient.start();
        }
    }

    public void stopLocation(){
        if(mLocationClient!=null && mLocationClient.isStarted()){
            mLocationClient.stop();
        }
    }

    /**
     * Unlike startLocation, this also asks an already started client for a fresh fix.
     */
    public void getLocation() {
        if(mLocationClient!=null){
            if(!mLocationClient.isStarted()){
                mLocationClient.start();
            }else{
                mLocationClient.requestLocation();
            }
        }
    }

    public void closeLocationClient() {
        if (mLocationClient != null) {/*需要停止定位一定不要置空mLocationClient，会出百度的异常。*/
            // Clearing the callback and unregistering stop late fixes from reaching the caller;
            // registration happens only in the constructor, so after this no fix reaches the
            // callbacks again.
            onLocationSuccess = null;
            mLocationClient.unRegisterLocationListener(myLocation);
            if (mLocationClient.isStarted()) {
                mLocationClient.stop();
            }
        }
        // The POI instance is destroyed here as well, and a later search creates a new one.
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
            mPoiSearch = null;
        }
    }

    public void search(String keyWord, LatLng latlng) {
        // Only one POI search instance stays alive; each call destroys the previous one, which
        // also ends its pending result.
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        mPoiSearch = PoiSearch.newInstance();
        // Without a result listener the instance is created but no request is sent.
        if (onSearchResultListener != null) {
            mPoiSearch.setOnGetPoiSearchResultListener(onSearchResultListener);
            PoiNearbySearchOption searchOption = new PoiNearbySearchOption();
            LogUtils.i(latlng);
            // Results are sorted nearest first and only page 0 is requested.
            searchOption.keyword(StringUtils.isEmpty(keyWord) ? defultKeyWord
                    : keyWord).location(latlng).sortType(PoiSortType.distance_from_near_to_far).pageNum(0);//按距离排序
            mPoiSearch.searchNearby(searchOption); //发起附近检索请求
        }
    }

    /**
     * @title getDistance
     * @description 两个经纬度之间的距离
     * @param model1
     * @param model2
     * @return
     */
    public static String getDistance(LatLng model1, LatLng model2) {
        String distance = "";
        if (model1 != null && model2 != null) {
            // Example: 850.7 m gives "850米", 3456 m gives "3.5公里", 1000 m gives "1.0公里", 12000 m
            // gives "大于10公里"; a null point gives an empty string.
            DecimalFormat df = new DecimalFormat("#.0");
            double myDistance = DistanceUtil.getDistance(model1, model2);
            if(myDistance<1000){
                distance = (int)myDistance + "米";
            }else if((myDistance>=1000)&&(myDistance<=10000)){/*公里保留1位小数*/
                distance = df.format(myDistance/1000)+"公里";
            }else{
                distance = "大于10公里";
            }
        }
        return distance;
    }

    /**
     * 根据string，生成LatLng對象
     */
    public static LatLng getLatlng(String position) {

        // Expects "latitude,longitude"; a string without a comma throws
        // ArrayIndexOutOfBoundsException and a non-numeric part throws NumberFormatException.
        LatLng latlngs = null;
        if (position != null && !position.equals("")) {
            String[] split = position.split(",");
            latlngs = new LatLng(Double.parseDouble(split[0]),
                    Double.parseDouble(split[1]));
        }

        return latlngs;
    }
    public static LatLng getLnglat(String position) {

        // Same parsing as getLatlng but with longitude first: "116.40,39.91" yields latitude
        // 39.91, longitude 116.40.
        LatLng latlngs = null;
        if (position != null && !position.equals("")) {
            String[] split = position.split(",");
            latlngs = new LatLng(Double.parseDouble(split[1]),
                    Double.parseDouble(split[0]));
        }

        return latlngs;
    }

    /**
     * @title getDistanceBloodPosition
     * @description 筛选两公里内的血站提供用户选择，如果没有则筛选最近的3个提供
     * @return
     */
    public List<LatLng> getDistanceBloodPosition(List<LatLng> placeList, LatLng myLatlng) {
        List<LatLng> searchPlace = new ArrayList<LatLng>();
        // Keeps each distance at its list index so stations can be found again after the
        // distances are filtered or sorted.
        double[] arr = new double[placeList.size()];
        for (int i = 0; i < placeList.size(); i++) {
            LatLng place = placeList.get(i);
            // Each distance is stored at its list index so sortIndexByDistance can map sorted
            // distances back to places.
            double distance = DistanceUtil.getDistance(myLatlng, place);
            arr[i] = distance;
        }
        /*1、<2公里的，经度和纬度	2、都是>2公里的，按距离最近的上3个*/
        for (int i = 0; i < arr.length; i++) {
            double k = arr[i];
            // Example: distances [2500, 1800, 2000] keep indices 1 and 2, in list order.
            if(k<=defultShowDistance)
            searchPlace.add(placeList.get(i));
        }
        if(searchPlace.size()>0){
            LogUtils.i("BaiduMapUtils两公里内的血站获取成功"+searchPlace.size());
        }else{/*如果没有两公里内的血站，则在离我最近的集合中添加3个最近血站*/
            // Example: distances [5000, 2500, 9000, 3000] give order [1, 3, 0, 2], and indices 1,
            // 3 and 0 are added; a list with fewer than three places yields all of them, and an
            // empty list yields an empty result.
            Integer[] order = sortIndexByDistance(arr);/*数组排序，从小到大*/
            for (int i = 0; i < defultStationCountToMe && i < order.length; i++) {
                int index = order[i];
                searchPlace.add(placeList.get(index));
            }
            LogUtils.i("BaiduMapUtils距离我最近的上个血站获取成功");
        }
        return searchPlace;
    }

    /**
     * @title getRecentStationPlace
     * @description 获取离某一点距离最近的一个血站
     * @return
     */
    public static StationPointModel getRecentStationPlace(List<StationPointModel> stationList, LatLng latlng) {
        StationPointModel uStationPlace = null;/*保存最终获取最近距离的血站*/
        // -1 marks that no station has been seen yet, since real distances are never negative.
        double uDistance = -1;/*保存最终获取的最近距离*/
        for(StationPointModel stationPlace : stationList){
            LatLng placeLatlng = stationPlace.getLatLng();
            double distance = DistanceUtil.getDistance(placeLatlng, latlng);
            if(uDistance < 0){
                uDistance = distance;
                uStationPlace = stationPlace;
            }else{
                // Strict comparison keeps the earlier station on ties; an empty list returns null.
                if(distance<uDistance){
                    uDistance = distance;
                    uStationPlace = stationPlace;
                }
            }
        }
        return uStationPlace;
    }

    /**
     * @title getDistanceBloodStation
     * @description 筛选两公里内的血站提供用户选择，如果没有则筛选最近的3个提供
     * @param stationList
     * @param latlng
     * @return
     */
    public static List<StationPlace> getDistanceBloodStation(List<StationPlace> stationList, LatLng latlng) {
        // With no reference point the input list itself is returned unfiltered.
        if(latlng==null){
            return stationList;
        }
        List<StationPlace> searchPlace = new ArrayList<StationPlace>();
        double[] arr = new double[stationList.size()];
        for (int i = 0; i < stationList.size(); i++) {
            StationPlace place = stationList.get(i);
            // Same near-or-nearest-three selection as getDistanceBloodPosition, with coordinates
            // read from StationPlace fields.
            double distance = DistanceUtil.getDistance(latlng,new LatLng(place.getLatitude(),place.getLongitude()));
            arr[i] = distance;
        }
        /*1、<2公里的，经度和纬度	2、都是>2公里的，按距离最近的上3个*/
        for (int i = 0; i < arr.length; i++) {
            double k = arr[i];
            if(k<=defultShowDistance)
                searchPlace.add(stationList.get(i));
        }
        if(searchPlace.size()>0){
            LogUtils.i("BaiduMapUtils两公里内的血站获取成功"+searchPlace.size());
        }else{/*如果没有两公里内的血站，则在离我最近的集合中添加3个最近血站*/
            Integer[] order = sortIndexByDistance(arr);/*数组排序，从小到大*/
            for (int i = 0; i < defultStationCountToMe && i < order.length; i++) {
                int index = order[i];
                searchPlace.add(stationList.get(index));
            }
            LogUtils.i("BaiduMapUtils距离我最近的上个血站获取成功");
        }
        return searchPlace;
    }

    private static Integer[] sortIndexByDistance(final double[] arr) {
        // Boxed indices are needed because Arrays.sort takes a comparator only for object arrays;
        // that sort is stable, so equal distances keep list order.
        Integer[] order = new Integer[arr.length];
        for (int i = 0; i < arr.length; i++) {
            order[i] = i;
        }
        Arrays.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Double.compare(arr[a], arr[b]);
            }
        });
        return order;
    }

    public void getSuggestSearch(SuggestionSearchOption suggestOption,OnGetSuggestionResultListener onSuggestResult){
        if(suggestOption!=null){
            // A new instance per request, destroyed after its first result; a null option sends
            // nothing and the listener is never called.
            final SuggestionSearch mSuggestionSearch = SuggestionSearch.newInstance();
            final OnGetSuggestionResultListener resultListener = onSuggestResult;
            mSuggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
                @Override
                public void onGetSuggestionResult(SuggestionResult result) {
                    if (resultListener != null) {
                        resultListener.onGetSuggestionResult(result);
                    }
                    mSuggestionSearch.destroy();
                }
            });
            mSuggestionSearch.requestSuggestion(suggestOption);
        }
    }

    public void getGeoCode(String cityName,OnGetGeoCoderResultListener listener) {
        // 创建地理编码检索实例
        final GeoCoder geoCoder = GeoCoder.newInstance();
        final OnGetGeoCoderResultListener resultListener = listener;
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (resultListener != null) {
                    resultListener.onGetGeoCodeResult(result);
                }
                geoCoder.destroy();
            }
        });
        // 发起地理编码请求
        geoCoder.geocode(new GeoCodeOption().city(cityName).address(""));
    }

    public void setOnLocationSuccess(ILocationListener onLocationSuccess) {
        this.onLocationSuccess = onLocationSuccess;
    }

    public void setOnSearchResultListener(OnGetPoiSearchResultListener onSearchResultListener) {
        this.onSearchResultListener = onSearchResultListener;
    }

    /**
     * @title setOnGetCityInfoByLatlngListener
     * @description 地理逆编码/用于获取百度地图定位不准确的城市位置信息
     * @param iGetCityInfoByLatlng
     */
    public void setOnGetCityInfoByLatlngListener(IGetCityInfoByLatlngListener iGetCityInfoByLatlng){
        this.iGetCityInfoByLatlng = iGetCityInfoByLatlng;
    }

    public LocationClient getLocationClient() {
        return mLocationClient;
    }

    /**
     * @title constructBaiduWebUrl
     * @description 构造百度地图官方web导航的链接
     * @param mStartLatlng  开始坐标
     * @param mEndLatlng    结束坐标
     */
    public String constructBaiduWebUrl(@NonNull LatLng mStartLatlng,@NonNull LatLng mEndLatlng,@NonNull String startCityName,@NonNull String endCityName,@NonNull String mBeginAddress,@NonNull String mEndAddress){
        // A missing city name is filled from the other one; if both are empty, both stay empty.
        if(TextUtils.isEmpty(startCityName)){
            startCityName = endCityName;
        }
        if(TextUtils.isEmpty(endCityName)){
            endCityName = startCityName;
        }
        // Without both coordinates only the bare origin prefix comes back, with no coordinates or
        // names.
        if(mEndLatlng==null || mStartLatlng==null){
            return "http://api.map.baidu.com/direction?origin=latlng:";
        }
        // Origin and destination are written as "latlng:lat,lng|name:address", with driving mode,
        // both regions and HTML output; names and cities are inserted as given.
        return "http://api.map.baidu.com/direction?" + "origin=latlng:"
                + mStartLatlng.latitude + "," + mStartLatlng.longitude + "|name:"
                + mBeginAddress + "&destination=latlng:"
                + mEndLatlng.latitude + "," + mEndLatlng.longitude + "|name:"
                + mEndAddress
                + "&mode=driving&"
                + "origin_region=" + startCityName
                + "&destination_region="+ endCityName
                + "&output=html";
    }
}
