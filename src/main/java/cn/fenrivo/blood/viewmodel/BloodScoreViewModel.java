/*
 * Backs a donation-history screen. It loads the user's full donation record, the supporter count,
 * a paged supporter list and a share link, and publishes them through observable fields for data
 * binding. Each loader issues an asynchronous DAO request; on success it updates fields and then
 * reports one of the string constants to iactionListener. The user model and blood-type code come
 * from a UserViewModel at construction. toShare builds its message from obsYearCount,
 * obsDonationCount and obsShareUrl, so getBloodAllRecord and getBloodShareLink should complete
 * before it runs.
 */
package cn.fenrivo.blood.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.widget.Toast;

import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.DonorsDao;
import cn.fenrivo.blood.dao.SupporterDao;
import cn.fenrivo.blood.model.BloodHistoryModel;
import cn.fenrivo.blood.model.BloodSupporterModel;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood_platform_widget.ShareAction;
import cn.fenrivo.blood_platform_widget.model.ShareModel;
import cn.fenrivo.blood_platform_widget.type.ChannelEnum;
import cn.fenrivo.widget.utils.DateUtils;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.http.Header;

public class BloodScoreViewModel extends BaseViewModel {
    /**
     * These strings are passed to iactionListener.successCallback to tell the screen which request
     * finished.
     */
    public static final String GET_BLOOD_RECORD_SUCCESS = "get_blood_record_success";
    public static final String GET_BLOOD_RECORD_FAIL = "get_blood_record_fail";
    public static final String GET_BLOOD_SUPPORTER_NUM_SUCCESS = "get_blood_supporter_num_success";
    public static final String GET_BLOOD_SUPPORTER_NUM_FAIL = "get_blood_supporter_num_fail";
    public static final String GET_BLOOD_SUPPORTER_PAGE_SUCCESS = "get_blood_supporter_page_success";
    public static final String GET_BLOOD_SUPPORTER_PAGE_NOMORE = "get_blood_supporter_page_nomore";
    public static final String GET_BLOOD_SUPPORTER_PAGE_FAIL = "get_blood_supporter_page_fail";
    public static final String GET_BLOOD_SHARE_LINK_SUCCESS = "get_blood_share_link_success";
    public static final String GET_BLOOD_SHARE_LINK_FAIL = "get_blood_share_link_fail";

    // 各类献血量
    public ObservableField<String> obsWholeAmount = new ObservableField<>("0");        // 全血
    public ObservableField<String> obsPlasmapheresisAmount = new ObservableField<>("0");   // 血浆
    /**
     * Stays at 1 until getBloodAllRecord derives it from the oldest listed donation.
     */
    public ObservableInt obsYearCount = new ObservableInt(1);         //过去年份
    public ObservableField<String> obsDonationCount = new ObservableField<>("0");          //献血次数
    public ObservableField<BloodHistoryModel.DonateModel> obsLastBloodModel = new ObservableField<>();

    public ObservableList<BloodHistoryModel.DonateModel> obsDonateList = new ObservableArrayList<>();
    /**
     * Holds 0 to 3 as assigned by setBloodType.
     */
    public ObservableInt obsBloodType = new ObservableInt(0);   // ABO血型
    public ObservableField<UserModel> obsUserModel = new ObservableField<>(new UserModel());

    public ObservableList<BloodSupporterModel.SupportModel> supporterList = new ObservableArrayList<>();//支持者列表
    public ObservableInt supporterNum = new ObservableInt(0);//支持人数
    public ObservableBoolean isShowNoSupport = new ObservableBoolean(false);//无人支持标志
    public ObservableField<String> obsShareUrl = new ObservableField<>();
    public String footText;

    /**
     * Zero-based number of the next supporter page; it advances after each successfully parsed
     * page.
     */
    private int pageNum = 0;
    private int pageSize = 10;

    private SupporterDao dao = new SupporterDao();
    private DonorsDao donorsDao = new DonorsDao();

    private Gson gson = new Gson();
    private UserViewModel userViewModel = new UserViewModel(gContext);


    public BloodScoreViewModel(Context _context) {
        super(_context);
        obsUserModel.set(userViewModel.userModel);
        setBloodType();
    }

    /**
     * "AB" is tested before "A" and "B" because an AB value contains both letters. So "AB+" gives
     * 3, "A-" gives 1, "B" gives 2, and anything else, such as "O", gives 0. userBloodType must be
     * non-null.
     */
    private void setBloodType() {
        final String bloodType = userViewModel.userModel.userBloodType;
        if (bloodType.contains("AB")) {
            obsBloodType.set(3);
        } else if (bloodType.contains("A")) {
            obsBloodType.set(1);
        } else if (bloodType.contains("B")) {
            obsBloodType.set(2);
        } else {
            obsBloodType.set(0);
        }
    }

    public void getBloodAllRecord() {

        donorsDao.getBloodAllRecord(new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                BloodHistoryModel bloodQueryModel = gson.fromJson(result, BloodHistoryModel.class);

                if (null != bloodQueryModel) {
                    // Numbers the entries in descending order: with 3 donations, i=0 gets index 3
                    // and i=2 gets index 1. isShowRight alternates, so odd positions are true.
                    // Only the final entry gets isLast. Each donation must carry at least one
                    // collection, because collections.get(0) is read.
                    for (int i = 0; i < bloodQueryModel.donations.size(); i++) {
                        BloodHistoryModel.DonateModel donateModel = bloodQueryModel.donations.get(i);
                        donateModel.lastCollection = donateModel.collections.get(0);
                        donateModel.index = bloodQueryModel.donations.size() - i;
                        donateModel.isShowRight = (i % 2 != 0);
                        if (i == bloodQueryModel.donations.size() - 1)
                            donateModel.isLast = true;
                    }

                    obsWholeAmount.set("" + bloodQueryModel.wholeBloodAmount);
                    obsPlasmapheresisAmount.set("" + bloodQueryModel.plasmapheresisAmount);
                    obsDonationCount.set("" + bloodQueryModel.donationCount);
                    try {
                        // Uses the first four characters of the last donation's date as a year. If
                        // that year is 8 before the current one, the count becomes 8; Math.abs
                        // keeps it non-negative. An empty list or a non-numeric prefix throws, the
                        // exception is caught, and obsYearCount keeps its previous value.
                        String donationDate = bloodQueryModel.donations.get(bloodQueryModel.donations.size() - 1).donationDate;
                        if (!StringUtils.isEmpty(donationDate)) {
                            donationDate = donationDate.substring(0, 4);
                            obsYearCount.set(Math.abs(DateUtils.getYear(new Date()) - Integer.parseInt(donationDate)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Appends rather than replaces, so calling getBloodAllRecord twice lists each
                    // donation twice.
                    obsDonateList.addAll(bloodQueryModel.donations);
                    if (iactionListener != null)
                        iactionListener.successCallback(GET_BLOOD_RECORD_SUCCESS);
                }
            }
        });
    }

    /**
     * supporterNum and the callback change only when the body is non-empty.
     */
    public void getSupporterNum() {
        dao.getSupporterNum(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                // The count comes as the handler writes the data back out (a number as 5.0), so Gson
                // reads it; an answer that isn't a number throws.
                if (!StringUtils.isEmpty(result)) {
                    supporterNum.set(gson.fromJson(result, int.class));
                    if (iactionListener != null)//成功后进行操作，例如处理视图等
                        iactionListener.successCallback(GET_BLOOD_SUPPORTER_NUM_SUCCESS);
                }
            }
        });
    }

    /**
     * Each successful call fetches the page at pageNum and appends its results to supporterList,
     * so repeated calls page forward. footText is assigned only inside the listener branches, so
     * it stays unchanged when iactionListener is null.
     */
    public void getBloodSupporterPage() {
        dao.getBloodSipporterPage(pageNum, pageSize, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                BloodSupporterModel bloodSupporterModel = gson.fromJson(result, BloodSupporterModel.class);
                if (null != bloodSupporterModel) {
                    pageNum++;

                    LogUtils.i("jdoe_viewModel_" + bloodSupporterModel.resultList.size());
                    supporterList.addAll(bloodSupporterModel.resultList);
                    // The result's last flag selects the no-more event over the ordinary page
                    // event.
                    if (bloodSupporterModel.last && iactionListener != null) {
                        footText = "没有更多了";
                        iactionListener.successCallback(GET_BLOOD_SUPPORTER_PAGE_NOMORE);
                    } else if (iactionListener != null) {
                        footText = "加载完成";
                        iactionListener.successCallback(GET_BLOOD_SUPPORTER_PAGE_SUCCESS);
                    }
                }
            }
        });
    }

    public void getBloodShareLink() {
        dao.getBloodShareLink(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                // Stores the raw body as it arrives. toShare later strips double quotes from it.
                if (!StringUtils.isEmpty(result)) {
                    obsShareUrl.set(result);
                    if (iactionListener != null)
                        iactionListener.successCallback(GET_BLOOD_SHARE_LINK_SUCCESS);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                ToastUtils.showToast(gContext, "抱歉，获取分享链接失败！", Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Sharing runs only when isClickAllowed() returns true. gContext must be an Activity, and
     * obsShareUrl must already be set by getBloodShareLink(), or get() returns null.
     */
    public void toShare() {
        if (DoubleClickUtils.isClickAllowed()) {
            ShareModel shareModel = new ShareModel();
            // The title embeds the alias, the year count and the donation count as currently held
            // in the observables, so values not yet loaded show their defaults ("1" and "0").
            shareModel.shareTitle = userViewModel.userModel.userAlias + "在过去" + obsYearCount.get() + "年里，共献血救人" + obsDonationCount.get() + "次！";
            shareModel.shareContent = "快来看看我的献血足迹";
            // The stored photo path is resolved to a full request URL through AppConfig.
            shareModel.shareImageUrl = AppConfig.getAppRequestUrl(userViewModel.userModel.userPhoto);
            // replaceAll removes every double-quote character, so a body delivered as a quoted
            // JSON string becomes a bare URL.
            shareModel.shareUrl = obsShareUrl.get().replaceAll("\"","");

            // The share is sent to the WeChat moments channel.
            new ShareAction((Activity) gContext)
                    .setChannelEnum(ChannelEnum.TENCENT_WECHAT_CIRCLE)
                    .setShareModel(shareModel)
                    .share();
        }
    }

    /**
     * Converts a "yyyy-MM-dd" string into the year-month-day Chinese form. Both formatters are
     * created per call, so no SimpleDateFormat instance is shared between calls. Input that fails
     * to parse, including null, is returned unchanged. Because parse reads from the start of the
     * text, a trailing time part is ignored and dropped from the result.
     */
    public String formatDate(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat newSdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        Date date;
        try {
            date = sdf.parse(dateStr);
            dateStr = newSdf.format(date);
        } catch (Exception e) {
        }
        return dateStr;
    }
}
