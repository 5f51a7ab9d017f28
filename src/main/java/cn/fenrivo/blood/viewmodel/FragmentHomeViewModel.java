/*
 * Loads the home screen's data from the server and exposes it as observable fields and public
 * lists for data binding. getbloodStock starts the blood-stock chain: it stores today's stock,
 * computes the scarcest type, and then calls getWeekBlood, whose result setGraphic turns into the
 * six-day chart data. The other methods load the weather, donor count, background image, ads, news
 * sections and article detail independently. Each method reports completion through
 * iactionListener, either with a string code or with the parsed list or model.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.common.AppInfoUtils;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.BaiduDao;
import cn.fenrivo.blood.dao.BloodSettingDao;
import cn.fenrivo.blood.dao.ImageLinkDao;
import cn.fenrivo.blood.dao.NewsDynamicDao;
import cn.fenrivo.blood.enumtype.BloodType;
import cn.fenrivo.blood.enumtype.EnumBloodType;
import cn.fenrivo.blood.model.BloodStationSettingModel;
import cn.fenrivo.blood.model.BloodTypeModel;
import cn.fenrivo.blood.model.EmoticonModel;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.ImageLinkModel;
import cn.fenrivo.blood.model.NewsColumnModel;
import cn.fenrivo.blood.model.NewsListModel;
import cn.fenrivo.blood.model.ObserWeatherModel;
import cn.fenrivo.blood.model.WheatherModel;
import cn.fenrivo.blood.model.WeekBloodModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.widget.utils.DataUtils;
import cn.fenrivo.widget.utils.DateUtils;
import cn.fenrivo.widget.utils.LogUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.Header;

/**
 * HomeFragment ViewModel,提供数据
 *
 */
public class FragmentHomeViewModel extends BaseViewModel {

    /**
     * Sent to iactionListener by setGraphic once the chart lists are refilled.
     */
    public static final  String  GET_BLOOD_STOCK_WEEK_SUCCESS = "get_blood_stock_week_success";
    public static final  String  GET_BLOOD_STOCK_WEEK_FAIL    = "get_blood_stock_week__fail";

    private  NewsDynamicDao  newsDynamicDao;

    public ObservableField<String> selectBloodType = new ObservableField<>("A");
    public ObservableBoolean obsIsSelectBloodAll = new ObservableBoolean(true);
    public ObservableField<String> obsDataFormCity = new ObservableField<>();

    /**
     * Only getWeekBlood sets this true, after a complete weekly answer; every failure path or
     * incomplete answer sets it false.
     */
    public ObservableBoolean isShowBloodStock = new ObservableBoolean(false);

    /**
     * 血库紧缺表情
     */
    public ObservableField<WeekBloodModel> obsTodayBloodStock = new ObservableField<>(new WeekBloodModel());
    /**
     * Chinese type label ("A型", "B型", "AB型" or "O型") of the type with the smallest stock today,
     * set by setLessBloodType.
     */
    public ObservableField<String>   lessBloodType = new ObservableField<>("");

    /**
     * 周六天表情model
     */
    public ObservableField<EmoticonModel> obsModel = new ObservableField<>(new EmoticonModel());

    /**
     * x轴表格信息
     */
    public ArrayList<String> xRawDataList = new ArrayList<>(Arrays.asList("0", "1", "2", "3", "4", "5"));

    /**
     * 全血数据
     */
    public List<Double> wholeBlooddataList = new ArrayList<>();
    /**
     * 血小板数据
     */
    public List<Double> plateletpheresisdataList = new ArrayList<>();

    /**
     * Weekly stock kept by getWeekBlood, so that setGraphic can later be called again for another
     * type without a new request.
     */
    public  BloodTypeModel  bloodStockOfWeek;


    public FragmentHomeViewModel(Context _context) {
        super(_context);
        init();
    }

    private void init() {
        newsDynamicDao  = new NewsDynamicDao();
    }

    /**
     * Entry point of the blood-stock chain; the weekly request is started only after today's stock
     * has parsed to a non-null model.
     */
    public void getbloodStock() {

        newsDynamicDao.getBloodStockCurrent(new ApiHttpResponseHandler(gContext, true) {

            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {

                WeekBloodModel  weekBloodModel = JSON.parseObject(result, WeekBloodModel.class);

                if(weekBloodModel!=null) {
                    // The city label comes from the logged-in station in the app state, not from
                    // the stock response.
                    obsDataFormCity.set(appStates.accessTokenModel.stationName);
                    obsTodayBloodStock.set(weekBloodModel);
                    // getWeekBlood is asynchronous, so setLessBloodType below runs before the
                    // weekly answer arrives.
                    getWeekBlood();
                    setLessBloodType();
                }else {

                    isShowBloodStock.set(false);
                }

            }
            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                isShowBloodStock.set(false);
            }
        });

    }

    /**
     * Requires obsTodayBloodStock to hold a model, as set by getbloodStock.
     */
    public void setLessBloodType(){

        int[] intList = {obsTodayBloodStock.get().a,obsTodayBloodStock.get().b,obsTodayBloodStock.get().ab,obsTodayBloodStock.get().o};
        // After sorting ascending, intList[0] is the smallest of the four counts.
        Arrays.sort(intList);

        LogUtils.i(Arrays.toString(intList));

        // Ties resolve in the order A, B, AB, O: with a=5, b=2, ab=2, o=7 the minimum is 2, a
        // fails, b matches, so "B型" is chosen even though AB is equally low.
        if(intList[0] == obsTodayBloodStock.get().a)
            lessBloodType.set("A型");
        else  if(intList[0] == obsTodayBloodStock.get().b)
            lessBloodType.set("B型");
        else  if(intList[0] == obsTodayBloodStock.get().ab)
            lessBloodType.set("AB型");
        else
            lessBloodType.set("O型");
        // the older home's header reads the type in lower case ("a", "b", "ab", "o")
        lessBlood.set(BloodType.getEnumBloodType(lessBloodType.get()).getLowerString());
    }


    /**
     * Called from getbloodStock; on a complete answer it draws type A by default.
     */
    public void getWeekBlood() {

        newsDynamicDao.getBloodStockOfWeek(new ApiHttpResponseHandler(gContext) {

            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {

                BloodTypeModel bloodTypeModel = JSON.parseObject(result,BloodTypeModel.class);
                // Both weekly lists must be present and hold at least six days before the chart is shown.
                // Otherwise the whole stock section is hidden.
                if(bloodTypeModel!=null &&  bloodTypeModel.WHOLEREDBLOODCELL != null && bloodTypeModel.WHOLEREDBLOODCELL.size()>=6  && bloodTypeModel.PLATELETPHERESIS!=null && bloodTypeModel.PLATELETPHERESIS.size()>=6 ){

                    bloodStockOfWeek = bloodTypeModel;
                    // Type A is drawn first; the view can switch types by calling setGraphic
                    // again.
                    setGraphic(BloodType.A);
                    isShowBloodStock.set(true);
                }else {

                    isShowBloodStock.set(false);
                }

            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                isShowBloodStock.set(false);
            }
        });
    }

    /**
     * Needs bloodStockOfWeek from a successful getWeekBlood; it reads one type's column from the
     * whole-blood and platelet weekly lists.
     */
    public void setGraphic(BloodType bloodType) {

        // getFieldList picks, from each day's entry, the field named by the type's lower-case
        // name.
        List<Integer> wholeBloodStateList = DataUtils.getFieldList(bloodStockOfWeek.WHOLEREDBLOODCELL,bloodType.getLowerString());
        List<Integer> plateStateList = DataUtils.getFieldList(bloodStockOfWeek.PLATELETPHERESIS,bloodType.getLowerString());


        // Fewer than six values for this type leaves the previous chart data in place, and no
        // success callback is sent.
        if( wholeBloodStateList ==null || wholeBloodStateList .size()<6 || plateStateList == null || plateStateList.size() <6){
            return;
        }


        // Only the first six days go into the emoticon model, one field per day for each product.
        EmoticonModel emoticonModel = new EmoticonModel();
        emoticonModel.formOneData = wholeBloodStateList.get(0);
        emoticonModel.formTwoData = wholeBloodStateList.get(1);
        emoticonModel.formThreeData = wholeBloodStateList.get(2);
        emoticonModel.formFourData = wholeBloodStateList.get(3);
        emoticonModel.formFiveData = wholeBloodStateList.get(4);
        emoticonModel.formSixData = wholeBloodStateList.get(5);
        emoticonModel.plateletFormOneData = plateStateList.get(0);
        emoticonModel.plateletFormTwoData = plateStateList.get(1);
        emoticonModel.plateletFormThreeData = plateStateList.get(2);
        emoticonModel.plateletFormFourData = plateStateList.get(3);
        emoticonModel.plateletFormFiveData = plateStateList.get(4);
        emoticonModel.plateletFormSixData = plateStateList.get(5);
        obsModel.set(emoticonModel);

        // The lists are cleared and refilled in place rather than replaced, so holders of these
        // list references see the new values.
        wholeBlooddataList.clear();
        plateletpheresisdataList.clear();

        // Every value is converted, including any beyond the sixth, so a chart list may hold more
        // than six points.
        for (int i = 0; i < wholeBloodStateList.size(); i++) {
            wholeBlooddataList.add(EnumBloodType.getBloodType(wholeBloodStateList.get(i)));
        }
        for (int i = 0; i < plateStateList.size(); i++) {
            plateletpheresisdataList.add(EnumBloodType.getBloodType(plateStateList.get(i)));
        }

        if(iactionListener!= null)
            iactionListener.successCallback(GET_BLOOD_STOCK_WEEK_SUCCESS);

    }



    // The older home (fragment/FragmentSHome, control_fragment_header, NewsDetailActivity) -------

    public ObservableField<String> lessBlood = new ObservableField<>();
    /**
     * Holds the header weather; getWeather changes its values and then calls notifyChange once for
     * the whole object.
     */
    public ObserWeatherModel obserWeatherModel = new ObserWeatherModel();
    public ObservableField<String> observableCity = new ObservableField<>();
    public ObservableField<Integer> DonerNum = new ObservableField<>();
    // the home background with the link of its activity, and the ads placed among the news
    public ImageLinkModel imageLinkModel;
    public List<ImageLinkModel> imageLinkModelList = new ArrayList<>();
    public List<NewsColumnModel> newsColumnModelList = new ArrayList<>();
    // the article that NewsDetailActivity shows
    public NewsListModel newListModel;
    public ObservableField<NewsListModel> obserNewsModel = new ObservableField<>();

    /**
     * Used by getAdsImageLink for both the background request and the ads request.
     */
    private ImageLinkDao imageLinkDao = new ImageLinkDao();

    /** Today's weather of the city (Baidu's weather service), for the header. */
    public void getWeather(String city) {
        observableCity.set(city);
        // The service's key and mcode are read from the app's manifest meta-data.
        String apikey = AppInfoUtils.getMetaDataString(gContext, "com.baidu.lbsapi.API_KEY");
        String mcode = AppInfoUtils.getMetaDataString(gContext, "com.baidu.lbsapi.mcode");
        new BaiduDao().getWeather(city, apikey, mcode, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                WheatherModel model = JSON.parseObject(result, WheatherModel.class);
                // Only the first result's first weather entry, today's, is used; an empty answer
                // leaves the header unchanged.
                if (model != null && ObjectUtils.notEmpty(model.results) && ObjectUtils.notEmpty(model.results.get(0).weather_data)) {
                    WheatherModel.WheatherDetail.WeatherDataDao today = model.results.get(0).weather_data.get(0);
                    obserWeatherModel.setWeather(today.weather);
                    obserWeatherModel.setTemperature(today.temperature);
                    // Keeps only the first two characters of the day label.
                    obserWeatherModel.setDate(today.date.substring(0, 2));
                    // Reformats the response date from year-month-day form into month-day form.
                    obserWeatherModel.setCurDateTime(DateUtils.format(model.date, "yyyy-MM-dd", "MM月dd日"));
                    obserWeatherModel.notifyChange();
                }
            }
        });
    }

    /** The station's settings: the number of its donors. */
    public void getBloodSetting() {
        new BloodSettingDao().getBloodSettingData(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                BloodStationSettingModel model = JSON.parseObject(result, BloodStationSettingModel.class);
                if (model != null) {
                    // No failure handler is given, so on error the donor count keeps its previous
                    // value.
                    DonerNum.set(model.DonatedPeopleSum);
                }
            }
        });
    }

    /**
     * The home background (imageLinkModel) and the ads (imageLinkModelList), each handed to the
     * listener as a list; then the news of every section, which the ads are placed among.
     */
    public void getAdsImageLink() {
        // The background and ads requests run in parallel, so their answers may arrive in either
        // order.
        imageLinkDao.getHomeBGImageLink(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                List<ImageLinkModel> list = absolute(JSON.parseArray(result, ImageLinkModel.class));
                // With an empty or unparsable answer, imageLinkModel stays as before and the
                // listener is not called.
                if (ObjectUtils.notEmpty(list)) {
                    imageLinkModel = list.get(0);
                    if (iactionListener != null)
                        iactionListener.successCallback(list);
                }
            }
        });
        // News is loaded only after the ads request answers, on success or failure, so
        // imageLinkModelList is already set when the news list reaches the listener.
        imageLinkDao.getAdsImageLink(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                List<ImageLinkModel> list = absolute(JSON.parseArray(result, ImageLinkModel.class));
                // A null parse result becomes an empty list, so later readers never see null here.
                imageLinkModelList = list != null ? list : new ArrayList<ImageLinkModel>();
                getNewsColumn();
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                getNewsColumn();
            }
        });
    }

    /** The links with their image and page addresses made whole (the server may answer paths). */
    private static List<ImageLinkModel> absolute(List<ImageLinkModel> list) {
        // Rewrites each link in place; a null list skips the loop and is returned as null.
        for (int i = 0; list != null && i < list.size(); i++) {
            list.get(i).setImage(AppConfig.getAppRequestUrl(list.get(i).getImage()));
            list.get(i).setUrl(AppConfig.getAppRequestUrl(list.get(i).getUrl()));
        }
        return list;
    }

    /** The newest articles of each section (newsColumnModelList). */
    public void getNewsColumn() {
        // Both the background callback and this one hand the listener a plain List with no string
        // code.
        newsDynamicDao.getNewsList(10, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                List<NewsColumnModel> list = JSON.parseArray(result, NewsColumnModel.class);
                // An empty or null answer keeps the previous sections and skips the callback.
                if (ObjectUtils.notEmpty(list)) {
                    newsColumnModelList = list;
                    if (iactionListener != null)
                        iactionListener.successCallback(list);
                }
            }
        });
    }

    /** The whole article, with its read count, for NewsDetailActivity. */
    public void getNewsDetail(int articleId) {
        newsDynamicDao.getNewsDetail(articleId, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                NewsListModel model = JSON.parseObject(result, NewsListModel.class);
                if (model != null) {
                    // The article is kept both as a plain field and in the observable for binding.
                    newListModel = model;
                    obserNewsModel.set(model);
                    if (iactionListener != null)
                        iactionListener.successCallback(model);
                }
            }
        });
    }
}
