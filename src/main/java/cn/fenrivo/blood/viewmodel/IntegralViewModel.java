/*
 * Holds a user's points data: the balance, the points store link and a paged points history, each
 * fetched through IntegralDao. Each request is answered by an asynchronous handler that stores its
 * result in a public field and then calls iactionListener with one of the string constants below,
 * so listeners can read the field inside the callback. History paging keeps state across calls:
 * mPageNum moves forward only when a parsed page is accepted, integralHistory accumulates every
 * page and integralHistoryPage holds the latest one. It also formats credit counts and can build
 * synthetic history pages.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.IntegralDao;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.IntegralHistoryItemModel;
import cn.fenrivo.blood.model.IntegralModel;
import cn.fenrivo.blood.model.ListPagesModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.widget.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class IntegralViewModel extends BaseViewModel {
    /**
     * These event keys are passed to successCallback or failCallback, and listeners tell requests
     * apart by comparing against them.
     */
    public static final String GET_USER_INTEGRAL_SUCCESS = "get_user_integral_success";
    public static final String GET_USER_INTEGRAL_FAIL = "get_user_integral_fail";

    public static final String GET_INTEGRAL_STORE_URL_SUCCESS = "get_integral_store_url_success";
    public static final String GET_INTEGRAL_STORE_URL_FAIL = "get_integral_store_url_fail";

    public static final String GET_INTEGRAL_HISTORY_SUCCESS = "get_integral_history_success";
    public static final String GET_INTEGRAL_HISTORY_FAIL = "get_integral_history_fail";
    /**
     * Sent through successCallback instead of GET_INTEGRAL_HISTORY_SUCCESS when the server flags
     * the page as the last one.
     */
    public static final String GET_INTEGRAL_HISTORY_NO_MORE = "get_integral_history_no_more";

    /**
     * Bound views see the new value when it is set, and it is set only after a successful parse.
     */
    public ObservableField<IntegralModel> userIntegral = new ObservableField<>();
    /**
     * Null or empty means no usable link; it is cleared at the start of every store request.
     */
    public String integralStoreUrl;

    public List<IntegralHistoryItemModel> integralHistory = new ArrayList<>();
    /**
     * Replaced with a new list on each accepted page rather than appended to.
     */
    public List<IntegralHistoryItemModel> integralHistoryPage = new ArrayList<>();
    private final int mPageSize = 10;
    /**
     * Zero-based index of the next page to request. Nothing here resets it, so repeated calls walk
     * forward through the pages.
     */
    private int mPageNum = 0;

    private IntegralDao mIntegralDao;

    public IntegralViewModel(Context _context) {
        super(_context);
        mIntegralDao = new IntegralDao();
    }

    public void getUserIntegral() {

        mIntegralDao.getUserIntegral(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // Json解析 to model
                IntegralModel integralModel = JSON.parseObject(result, IntegralModel.class);
                // A null parse result, such as from an empty body, is reported the same way as a
                // network failure.
                if (integralModel == null) {
                    iactionListener.failCallback(GET_USER_INTEGRAL_FAIL);
                } else {
                    userIntegral.set(integralModel);
                    iactionListener.successCallback(GET_USER_INTEGRAL_SUCCESS);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                iactionListener.failCallback(GET_USER_INTEGRAL_FAIL);
            }
        });
    }

    public void getIntegralStoreUrl() {
        // Without this, a failed parse below would leave the previous link in place and the
        // isEmpty check would wrongly report success.
        integralStoreUrl = null; // clear
        mIntegralDao.getIntegralStoreUrl(new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString returns an empty string when "shopUrl" is absent, so the isEmpty
                    // check below also catches a missing key.
                    integralStoreUrl = jsonObject.optString("shopUrl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (StringUtils.isEmpty(integralStoreUrl)) {
                    iactionListener.failCallback(GET_INTEGRAL_STORE_URL_FAIL);
                } else {
                    iactionListener.successCallback(GET_INTEGRAL_STORE_URL_SUCCESS);
                }

            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                iactionListener.failCallback(GET_INTEGRAL_STORE_URL_FAIL);
            }
        });
    }


    public void getIntegralHistory() {
        // Reads mPageNum when the request is sent, so a second call made before the first response
        // arrives asks for the same page again.
        mIntegralDao.getIntegralHistory(mPageNum, mPageSize, new ApiHttpResponseHandler(gContext) {

            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                ListPagesModel<IntegralHistoryItemModel> listPagesModel = JSON.parseObject(result, new TypeReference<ListPagesModel<IntegralHistoryItemModel>>() {
                });
                if (ObjectUtils.notEmpty(listPagesModel)) {
                    // The page counter advances before filtering, so a page whose items are all
                    // filtered out still moves paging forward.
                    mPageNum++;

                    // Matches are collected first and removed afterwards, because removing during
                    // the for-each would throw ConcurrentModificationException.
                    List<IntegralHistoryItemModel> deleteList = new ArrayList<>();
                    // 过滤掉 "+0"
                    for (IntegralHistoryItemModel model : listPagesModel.resultList) {
                        // Credits are compared as text, so only the exact string "+0" is dropped,
                        // while "0" or "-0" would stay.
                        if ("+0".equals(model.getCredits())) {
                            deleteList.add(model);
                        }
                    }
                    listPagesModel.resultList.removeAll(deleteList);

                    // This is the same list object as resultList, not a copy.
                    integralHistoryPage = listPagesModel.resultList;
                    integralHistory.addAll(listPagesModel.resultList);

                    if (listPagesModel.last) {
                        iactionListener.successCallback(GET_INTEGRAL_HISTORY_NO_MORE);
                    } else {
                        iactionListener.successCallback(GET_INTEGRAL_HISTORY_SUCCESS);
                    }
                } else {
                    iactionListener.failCallback(GET_INTEGRAL_HISTORY_FAIL);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                iactionListener.failCallback(GET_INTEGRAL_HISTORY_FAIL);
            }
        });

    }

    public String formatCredits(int credits) {
        // Groups digits in threes with the default locale's separator, for example 1234567 gives
        // "1,234,567" and -1500 gives "-1,500".
        return new DecimalFormat("#,###,###,###").format(credits);
    }

    private ListPagesModel<IntegralHistoryItemModel> mock(int pageNum, int pageSize) {
        ListPagesModel<IntegralHistoryItemModel> mock = new ListPagesModel<>();
        mock.totalElements = 101;
        mock.size = pageSize;
        mock.number = pageNum;
        // With 101 elements and a page size of 10 this is ceil(10.1) = 11 pages, so page 10 is
        // marked last.
        mock.totalPages = (int) Math.ceil((float) mock.totalElements / (float) pageSize);
        mock.first = pageNum == 0;
        mock.last = (pageNum + 1) >= mock.totalPages;
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        List<IntegralHistoryItemModel> list = new ArrayList<>();
        // The upper bound is the smaller of the page end and totalElements, so page 10 builds only
        // index 100 (id 101).
        for (int i = pageNum * pageSize; i < (mock.totalElements > ((pageNum + 1) * pageSize) ? ((pageNum + 1) * pageSize) : mock.totalElements); i++) {
            IntegralHistoryItemModel item = new IntegralHistoryItemModel();
            item.setId(i + 1);
            // Random credits from -500 to 500, so some items are negative.
            item.setCredits(String.valueOf(Math.round(Math.random() * 1000) - 500));
            item.setStationName("深圳血液中心");
            item.setProductNo(null);
            item.setProductImg(null);
            item.setProductName("雪莲花大礼一份");
            item.setType("coupon");
            item.setUserActions("兑吧兑换物品一次");
            item.setSource("兑吧");
            item.setCreditsStatus(0);
            // Each index steps 30 days further back. The 30L literal makes the product long,
            // because in int arithmetic it would overflow for most indexes.
            long time = currentTime - i * 30L * 24L * 60L * 60L * 1000L;
            Date date = new Date(time);
            item.setCreateTimeStr(sdf.format(date));
            list.add(item);
        }
        mock.resultList = list;
        return mock;
    }

}
