/*
 * Loads the photo wall as two independent paged feeds, nationwide and city, appending each page to
 * an observable list that the screen binds to. Each feed keeps its own page number and can-load
 * flag. getCountryList and getCityList request the current page; on a non-empty result they
 * advance the page, append the items, call IDataHasChanged and then report a status string to
 * iactionListener. A page marked last stops that feed for the life of this object.
 * getLYQDetailModel separately fills user and count details into one list item in place.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import cn.fenrivo.blood.dao.AiliuyingDao;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.model.AiLiuYingDetailModel;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.LYQModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import org.apache.http.Header;

public class LyqViewModel extends BaseViewModel {

    /** 城市数据获取成功，没有到底 */
    public static final String CITY_DATA_SUCCES = "city_data_success";
    /** 城市数据获取成功，加载到底了 */
    public static final String CITY_DATA_NOMORE = "city_data_nomore";
    /** 城市数据获取失败 */
    public static final String CITY_DATA_FAIL = "city_data_fail";
    /** 全国数据获取成功，没有到底 */
    public static final String COUNTRY_DATA_SUCCES = "country_data_success";
    /** 全国数据获取成功，加载到底了 */
    public static final String COUNTRY_DATA_NOMORE = "country_data_nomore";
    /** 全国数据获取失败 */
    public static final String COUNTRY_DATA_FAIL = "country_data_fail";
    /** 全国 */
    public static final String COUNTRY = "country";
    /** 城市 */
    public static final String CITY = "city";

    /**
     * Only ever appended to here, in page order; nothing in this class removes items.
     */
    public ObservableList<LYQModel.AiLiuYingModel> countryDataList = new ObservableArrayList<>();
    public ObservableList<LYQModel.AiLiuYingModel> cityDataList = new ObservableArrayList<>();

    public LyqViewModel(Context _context) {
        super(_context);
        lyqDao = new AiliuyingDao();
    }

    /**
     * 留影墙数据访问实体类
     */
    private AiliuyingDao lyqDao;

    /**
     * gson对象
     */
    private Gson gson = new Gson();

    /**
     * 加载回调
     */
    private IDataHasChanged iDataHasChanged;

    /**
     * 全国数据页码
     */
    private int countryPageNum = 0;
    /**
     * 城市数据页码
     */
    private int cityPageNum = 0;
    /**
     * 全国数据是否还能加载 默认为能加载
     */
    private boolean countryDataCanLoad = true;
    /**
     * 城市数据是否还能加载 默认为能加载
     */
    private boolean cityDataCanLoad = true;
    /**
     * 数据页大小
     */
    private final int pageSize = 20;

    /**
     * 获取全国所有留影图片
     */
    public void getCountryList() {
        // Once the feed has reached its last page, later calls return without sending a request.
        if (countryDataCanLoad) {
            // Pages start at 0 with 20 items each. A first page of 20 items with last false moves
            // countryPageNum to 1. A following page of 5 items with last true leaves 25 items in
            // the list and stops further loading.
            lyqDao.getLYQCountryList(countryPageNum, pageSize, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    LYQModel lyqModel = gson.fromJson(result, LYQModel.class);
                    if (lyqModel != null && lyqModel.resultList.size() > 0) {
                        countryPageNum++;
                        countryDataList.addAll(lyqModel.resultList);
                        if (iDataHasChanged != null) {
                            iDataHasChanged.dataHasChanged();
                        }
                        // iactionListener must be registered before loading, because both status
                        // calls here and the empty-result call below use it directly.
                        if (lyqModel.last) {
                            countryDataCanLoad = false;
                            iactionListener.successCallback(COUNTRY_DATA_NOMORE);
                        } else {
                            iactionListener.successCallback(COUNTRY_DATA_SUCCES);
                        }
                    } else {
                        // A null or empty result is reported as a failure with the NOMORE code. It
                        // leaves the page number and can-load flag unchanged, so the next call
                        // asks for the same page again.
                        iactionListener.failCallback(COUNTRY_DATA_NOMORE);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    if (iactionListener != null) {
                        // A request failure also leaves the page number unchanged, so a retry asks
                        // for the same page.
                        iactionListener.failCallback(COUNTRY_DATA_FAIL);
                    }
                }
            });
        }
    }

    /**
     * 加载城市数据数据
     */
    public void getCityList() {
        // Same flow as getCountryList, using cityPageNum, cityDataCanLoad, cityDataList and the
        // CITY status codes.
        if (cityDataCanLoad) {
            lyqDao.getLYQCityList(cityPageNum, pageSize, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    LYQModel lyqModel = gson.fromJson(result, LYQModel.class);
                    if (lyqModel != null && lyqModel.resultList.size() > 0) {
                        cityPageNum++;
                        cityDataList.addAll(lyqModel.resultList);
                        if (iDataHasChanged != null) {
                            iDataHasChanged.dataHasChanged();
                        }
                        if (lyqModel.last) {
                            cityDataCanLoad = false;
                            iactionListener.successCallback(CITY_DATA_NOMORE);
                        } else {
                            iactionListener.successCallback(CITY_DATA_SUCCES);
                        }
                    } else {
                        iactionListener.failCallback(CITY_DATA_NOMORE);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    if (iactionListener != null) {
                        iactionListener.failCallback(CITY_DATA_FAIL);
                    }
                }
            });
        }
    }

    /**
     * 获取留影墙图片的点赞和浏览数据
     */
    public void getLYQDetailModel(LYQModel.AiLiuYingModel model) {
        lyqDao.getLYQDetailById(model.id, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // This response is parsed with fastjson, not with the Gson instance used for the
                // lists.
                AiLiuYingDetailModel ailiuyingDetailModel = JSON.parseObject(result, AiLiuYingDetailModel.class);
                // The fields are written straight onto the list item passed in, and nothing here
                // calls IDataHasChanged or iactionListener. A null parse leaves the item
                // unchanged.
                if (ailiuyingDetailModel != null) {
                    model.userId = ailiuyingDetailModel.userId;
                    model.wxUserNickName = ailiuyingDetailModel.wxUserNickName;
                    model.wxUserPhoto = ailiuyingDetailModel.wxUserPhoto;
                    model.setWatchCount(ailiuyingDetailModel.photoWallModel.getWatchCount());
                    model.setLikeTimes(ailiuyingDetailModel.photoWallModel.getLikeTimes());
                    model.shareLink = ailiuyingDetailModel.photoWallModel.shareLink;
                }
            }
        });
    }

    /**
     * Optional: both loaders check for null before calling it.
     */
    public void setIDataHasChanged(IDataHasChanged iDataHasChanged) {
        this.iDataHasChanged = iDataHasChanged;
    }

    /**
     * 留影墙页面刷新
     */
    public interface IDataHasChanged {
        /**
         * Called after each non-empty page has been appended and before the status callback.
         */
        void dataHasChanged();
    }
}
