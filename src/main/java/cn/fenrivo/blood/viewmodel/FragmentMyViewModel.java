/*
 * Loads the "my" tab's data: whether the user is a donor or a volunteer, the donation history, and
 * three page addresses (points, power, footprint). Results go to iactionListener as string codes,
 * raw text or a parsed model. The donation-history call also keeps the stored last donation date
 * and type up to date, schedules the interval alarm and shows the interval notification. donorsDao
 * is created on first use and shared by the history and address calls.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;

import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.common.AlarmUtils;
import cn.fenrivo.blood.common.NotificationUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.DonorsDao;
import cn.fenrivo.blood.dao.IntervalDao;
import cn.fenrivo.blood.dao.VolunteerDao;
import cn.fenrivo.blood.model.BloodHistoryModel;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.VolInfoModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.widget.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class FragmentMyViewModel extends BaseViewModel {
    public static final String GET_BLOOD_RECORD_SUCCESS = "get_blood_record_success";
    public static final String GET_BLOOD_RECORD_FAIL = "get_blood_record_fail";
    public static final String GET_INTEGRAL_SUCCESS = "get_integral_success";
    public static final String GET_FOOTPRINT_SUCCESS = "get_footprint_success";
    public static final String GET_POWER_SUCCESS = "get_power_success";
    /**
     * Last parsed donation history; null after a failed request.
     */
    public BloodHistoryModel bloodQueryModel;
    // the cells of the older my tab: a feature not yet open, and the number of donations
    public List<String> listvalue = new ArrayList<>();
    public String integralUrl;
    public String footPrintUrl;
    public String powerUrl;
    private DonorsDao donorsDao;
    private VolunteerDao dao;
    private String tipsNotApprove = "需要完成血检查询才能查看献血足迹";
    private String tipsHasApprove = "暂无献血记录";
    private String tipsApproveFail = "您还不是献血者";
    private UserViewModel userViewModel;
    private Gson gson = new Gson();


    public FragmentMyViewModel(Context _context) {
        super(_context);
        userViewModel = new UserViewModel(_context);
    }

    public void isBloodDonor() {
        // A new DAO replaces any shared one on each call.
        donorsDao = new DonorsDao();
        donorsDao.verifyDonors(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                if (iactionListener != null) {
                    // The raw response text is passed on unparsed.
                    iactionListener.successCallback(result);
                }
            }
        });
    }

    /**
     * 获取志愿者信息
     */
    public void isVolunteer() {
        dao = new VolunteerDao();
        dao.isVolunteer(new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                VolInfoModel volInfoModel = JSON.parseObject(result, VolInfoModel.class);
                // An unparsable answer is dropped without a callback.
                if (volInfoModel == null) {
                    return;
                }
                if (iactionListener != null) {
                    iactionListener.successCallback(volInfoModel);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
            }
        });
    }


    public void getBloodAllRecord() {
        if (donorsDao == null) {
            donorsDao = new DonorsDao();
        }
        donorsDao.getBloodAllRecord(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                bloodQueryModel = gson.fromJson(result, BloodHistoryModel.class);
                // A donation count of zero or an unparsable answer clears the stored interval data
                // instead.
                if (bloodQueryModel != null && bloodQueryModel.donationCount > 0) {
                    // The first donation entry, and the first collection within it, supply the
                    // date and type that get stored.
                    BloodHistoryModel.DonateModel donateModel = bloodQueryModel.donations.get(0);
                    IntervalDao intervalDao = new IntervalDao();
                    // On first use the notification flag starts as true.
                    if (!intervalDao.containsNotifyStatus()) {
                        intervalDao.setNotifyStatus(true);
                    }
                    // A new date or a new type means a new donation: it is stored, the flag is
                    // turned back on and the alarm is scheduled again; an unchanged record leaves
                    // the flag as the user last set it.
                    if (!donateModel.donationDate.equals(intervalDao.getDate()) || !intervalDao.sameType(donateModel.collections.get(0).donationType)) {
                        intervalDao.saveDate(donateModel.donationDate);
                        intervalDao.saveType(donateModel.collections.get(0).donationType);
                        intervalDao.setNotifyStatus(true);
                        new AlarmUtils().setIntervalAlarm(gContext);
                    }
                    // The notification shows on every successful load while the flag is on.
                    if (intervalDao.getNotifyStatus()) {
                        NotificationUtils.showIntervalNotification(gContext);
                    }
                } else {
                    new IntervalDao().clearData();
                }
                // the older my tab (fragment/FragmentMy) shows the count in its second cell
                if (listvalue.size() > 1) {
                    // The count becomes "0" when the history could not be parsed.
                    listvalue.set(1, String.valueOf(bloodQueryModel != null ? bloodQueryModel.donationCount : 0));
                }
                if (iactionListener != null) {
                    // Sent after any successful response, including one with no donations.
                    iactionListener.successCallback(GET_BLOOD_RECORD_SUCCESS);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                bloodQueryModel = null;
                if (iactionListener != null) {
                    iactionListener.failCallback(GET_BLOOD_RECORD_FAIL);
                }
            }
        });
    }

    public void getUserIntegral() {
        if (donorsDao == null) {
            donorsDao = new DonorsDao();
        }
        donorsDao.getUserIntegralUrl(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                //后台的返回可能是相对路径
                integralUrl = result.contains("http") ? result : AppConfig.HOST_URL + result;
                // The same normalising and StringUtils.replaceQuotation step follows in
                // getUserPower and getFootprint, each storing into its own field before its own
                // success code is sent.
                integralUrl = StringUtils.replaceQuotation(integralUrl);
                iactionListener.successCallback(GET_INTEGRAL_SUCCESS);
            }
        });
    }

    public void getUserPower() {
        if (donorsDao == null) {
            donorsDao = new DonorsDao();
        }
        donorsDao.getUserPowerUrl(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                //后台的返回可能是相对路径
                powerUrl = result.contains("http") ? result : AppConfig.HOST_URL + result;
                powerUrl = StringUtils.replaceQuotation(powerUrl);
                iactionListener.successCallback(GET_POWER_SUCCESS);
            }
        });
    }

    public void getFootprint() {
        if (donorsDao == null) {
            donorsDao = new DonorsDao();
        }
        donorsDao.getFootprintUrl(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                //后台的返回可能是相对路径
                footPrintUrl = result.contains("http") ? result : AppConfig.HOST_URL + result;
                footPrintUrl = StringUtils.replaceQuotation(footPrintUrl);
                iactionListener.successCallback(GET_FOOTPRINT_SUCCESS);
            }
        });
    }


}
