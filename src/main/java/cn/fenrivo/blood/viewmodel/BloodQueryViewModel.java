/*
 * Drives the blood donor query screens. It verifies a donor by name, identity card, phone and SMS
 * code, then loads the donor profile and donation history, shows one donation's detail, and
 * submits or reads the user's service scores for it. Form fields and results are data-binding
 * observables, and server replies become view updates and successCallback codes on
 * iactionListener. getBloodQueryResults must fill mData before the detail, grouping and scoring
 * methods, which index into it. distinguish carries the selected donation's serial from selection
 * to submitAdvice and getUserScore.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.BloodQueryDao;
import cn.fenrivo.blood.dao.SendPhoneCodeDao;
import cn.fenrivo.blood.model.BloodQueryDetailModel;
import cn.fenrivo.blood.model.BloodQueryModel;
import cn.fenrivo.blood.model.BloodPointCommentModel;
import cn.fenrivo.blood.model.DonnrsUserInfo;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.model.base.RegexModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.widget.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import org.apache.http.Header;

public class BloodQueryViewModel extends BaseViewModel {

    /**
     * Result codes sent through successCallback so the screen can tell which request finished; the
     * other callbacks send strings instead.
     */
    public static final Integer SUCCESS_CODE_QUERY_RESULT = 201;
    public static final int GET_POSITION_DETAIL_SUCCESS = 202;
    public BindableString userName = new BindableString();
    public BindableString userIdentity = new BindableString();
    public BindableString userPhone = new BindableString();
    public BindableString teleCode = new BindableString();

    /**
     * isErr toggles the error display and isErrStr holds its text; clearError hides it without
     * clearing the text.
     */
    public ObservableBoolean isErr = new ObservableBoolean(false);
    public ObservableField<String> isErrStr = new ObservableField<String>("");

    /**
     * Label and enabled state of the send-code button, driven by the countdown in sendPhoneCode.
     */
    public ObservableField<String> butText = new ObservableField<String>("获取验证码");
    public ObservableBoolean butState = new ObservableBoolean(true);

    /**
     * Donation records from getBloodQueryResults; the position arguments of the detail methods
     * index into this list.
     */
    public ObservableList<BloodQueryModel.Donations> mData = new ObservableArrayList<BloodQueryModel.Donations>();

    public ObservableField<String> donationCount = new ObservableField<String>("");
    public ObservableField<String> wholeBloodAmount = new ObservableField<String>("");
    public ObservableField<String> displayPicture = new ObservableField<String>("");
    public ObservableField<String> rhBloodGroup = new ObservableField<String>("");
    public ObservableField<String> bloodtype = new ObservableField<String>("");
    public ObservableField<String> plasmapheresisAmount = new ObservableField<String>("");
    public ObservableField<String> bloodUserName = new ObservableField<String>("");
    public ObservableField<BloodQueryDetailModel> obsQueryDetailModel = new ObservableField<BloodQueryDetailModel>();
    public BindableString helpadvice = new BindableString();// 见面意见
    public BindableString facilities = new BindableString();// 服务设施
    public BindableString service = new BindableString();// 服务态度
    public BindableString publicNo = new BindableString();// 公众形象

    public ObservableBoolean isCanScole = new ObservableBoolean(true);// 判断是否已经打了分数

    /**
     * Set only by setBloodQueryDetail; submitAdvice reads its detailbloodDate, so a selection has
     * to happen first.
     */
    public BloodQueryModel.Donations curDonationModel;
    private UserViewModel userViewModel;
    /**
     * Holds the selected donation's serial as a long; it stays 0 until a detail is selected.
     */
    private long distinguish = 0;// 用于区分点击的是哪一次献血数据

    private Gson gson = new Gson();
    private BloodQueryDao bloodQueryDao = new BloodQueryDao();

    public BloodQueryViewModel(Context _context) {
        super(_context);
    }

    /**
     * Copies the logged-in user's name, identity card and phone from a new UserViewModel into the
     * form; the verification code is left for the user to enter.
     */
    public void setLoginData() {
        userViewModel = new UserViewModel(gContext);
        UserModel userModel = userViewModel.userModel;
        this.userName.set(userModel.userName);
        this.userIdentity.set(userModel.userIdentityCard);
        this.userPhone.set(userModel.userPhone);
    }

    /**
     * Checks the identity card, then the phone, then the name, then the code, and reports only the
     * first failure. For example, a bad phone and a bad name show just the phone message. Returns
     * true only when all four match their patterns.
     */
    public boolean checkForm() {
        boolean isOk = false;
        if (!RegexModel.checkText(userIdentity.get(), RegexModel.REGIDCARD)) {
            // Every error text set in this class gets the same leading spaces, here and in the
            // request handlers.
            isErrStr.set("       " + res.getString(R.string.tips_invalid_identity));
            isErr.set(true);
        } else if (!RegexModel.checkText(userPhone.get(), RegexModel.REGTELEPHONE)) {
            isErrStr.set("       " + res.getString(R.string.tips_invalid_telephone));
            isErr.set(true);
        } else if (!RegexModel.checkText(userName.get(), RegexModel.REGUSERNAME)) {
            isErrStr.set("       " + res.getString(R.string.tips_invalid_name));
            isErr.set(true);
        } else if (!RegexModel.checkText(teleCode.get(), RegexModel.REGVERIFY)) {
            isErrStr.set("       " + res.getString(R.string.tips_invalid_phonecode));
            isErr.set(true);
        } else {
            isOk = true;
        }
        return isOk;
    }

    /**
     * 查询献血者
     */
    public void requestBloodDonor() {
        // Sends the four form values. On success the listener gets "is_blood_nonor"; on failure
        // the server message goes into the error display.
        bloodQueryDao.requestBloodDonor(userName.get(), userIdentity.get(),
                userPhone.get(), teleCode.get(), new ApiHttpResponseHandler(
                        gContext, true) {

                    @Override
                    public void onSuccessEvent(int arg0, Header[] arg1,
                                               String result) {
                        if (iactionListener != null) {
                            iactionListener.successCallback("is_blood_nonor");
                        }
                    }

                    @Override
                    public void onFailureResult(
                            HttpResultModel httpResultModel) {
                        isErrStr.set("       " + httpResultModel.message);
                        isErr.set(true);
                    }
                });
    }

    public void clearError() {
        isErr.set(false);
    }

    public void sendPhoneCode() {
        // The phone is validated locally before any request; an invalid number only shows the
        // error.
        if (!RegexModel.checkText(userPhone.get(), RegexModel.REGTELEPHONE)) {
            isErrStr.set("       " + res.getString(R.string.tips_invalid_telephone));
            isErr.set(true);
        } else {
            // 调取发送验证码接口
            new SendPhoneCodeDao().sendCode(userPhone.get(), new ApiHttpResponseHandler(gContext, true) {
                @Override
                public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                    ToastUtils.showToast(gContext, "发送验证码成功", Toast.LENGTH_SHORT);
                }
            });
            // Countdown on a separate thread. For i from 60 down to 2 it shows i seconds, disables
            // the button and sleeps one second. At i == 1 it switches to the resend label and
            // re-enables the button, so the button stays locked for about 59 seconds. It starts
            // whether or not the send request succeeds.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    butText.set(60 + " 秒");
                    for (int i = 60; i > 0; i--) {
                        if (i > 1) {
                            butText.set(i + " 秒");
                            butState.set(false);
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } else {
                            butText.set("重新发送");
                            butState.set(true);
                        }
                    }
                }
            }).start();

        }
    }

    /**
     * 献血者是否注册过
     */
    public void isBloodDonor() {
        // Passes the raw reply string straight to the listener, which decides what it means.
        bloodQueryDao.isBloodDonor(new ApiHttpResponseHandler(gContext, true) {

            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                if (iactionListener != null) {
                    iactionListener.successCallback(result);
                }
            }
        });
    }

    /**
     * 献血者信息
     */
    public void getBloodUserInfo() {
        bloodQueryDao.getBloodUserInfo(new ApiHttpResponseHandler(gContext, true) {

            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                DonnrsUserInfo donnrsUserInfo = gson.fromJson(result,
                        DonnrsUserInfo.class);

                // The picture path from the reply is prefixed with APIHOST2 to form the full
                // address.
                displayPicture.set(AppConfig.APIHOST2 + donnrsUserInfo.displayPicture);
                bloodtype.set(donnrsUserInfo.bloodType);
                bloodUserName.set(donnrsUserInfo.userName);
                // The RH group shows as positive when the reply's text contains "D", and as
                // negative otherwise.
                rhBloodGroup.set(donnrsUserInfo.rhBloodGroup.contains("D") ? "阳性" : "阴性");

            }
        });
    }

    /**
     * 献血记录查询
     */
    public void getBloodQueryResults() {
        bloodQueryDao.getBloodQueryResults(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                BloodQueryModel bloodQueryModel = gson.fromJson(result, BloodQueryModel.class);
                if (bloodQueryModel != null) {
                    // Records are appended to any already in mData rather than replacing them, and
                    // the totals are rendered as strings. The listener gets
                    // SUCCESS_CODE_QUERY_RESULT only after the list and totals are set.
                    mData.addAll(bloodQueryModel.donations);
                    donationCount.set(bloodQueryModel.donationCount + "");
                    wholeBloodAmount.set(bloodQueryModel.wholeBloodAmount + "");
                    plasmapheresisAmount.set(bloodQueryModel.plasmapheresisAmount + "");


                    if (iactionListener != null) {
                        iactionListener.successCallback(SUCCESS_CODE_QUERY_RESULT);
                    }
                }
            }
        });
    }

    /**
     * 根据采血序号查询该次采血的详情JSON数据 postion 点击采血日期索引
     */
    public void getBloodQueryDetailForSeries(int postion) {

        // postion must be a valid index into mData; the serial is captured before the request, so
        // the callback uses the record that was clicked.
        final String series = mData.get(postion).donationSerial;
        bloodQueryDao.getBloodQueryDetailForSeries(series, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                BloodQueryDetailModel model = JSON.parseObject(result, BloodQueryDetailModel.class);
                if (model != null) {
                    // A result text containing "不" leaves isHeathy unchanged; any other text sets
                    // it true.
                    if (!model.donationResult.contains("不")) {
                        model.isHeathy = true;// 正常
                    }
                    obsQueryDetailModel.set(model);
                    // The scores are reset, scoring is re-enabled and distinguish is switched to
                    // this serial only when a listener is attached, just before
                    // GET_POSITION_DETAIL_SUCCESS is sent. The serial must be numeric for
                    // parseLong.
                    if (iactionListener != null) {
                        isCanScole.set(true);
                        facilities.set("");
                        BloodQueryViewModel.this.service.set("");
                        BloodQueryViewModel.this.publicNo.set("");
                        BloodQueryViewModel.this.helpadvice.set("");
                        distinguish = Long.parseLong(series);// 将采血序号转为Long类型
                        iactionListener.successCallback(GET_POSITION_DETAIL_SUCCESS);
                    }
                }
            }
        });
    }

    /**
     * 切换详情数据
     *
     * @param postion
     */
    public void setBloodQueryDetail(int postion) {
        // Selects a record locally without a request. It stores the record as curDonationModel,
        // clears the scores, re-enables scoring and sets distinguish from its serial, which must
        // parse as a long.
        if (mData != null && mData.size() > 0) {
            curDonationModel = mData.get(postion);
        }
        this.bloodtype.set(this.bloodtype.get()); // 血型
        isCanScole.set(true); // 设置可以打分数
        facilities.set("");
        service.set("");
        publicNo.set("");
        helpadvice.set("");
        distinguish = Long.parseLong(mData.get(postion).donationSerial);
    }

    /**
     * 提交服务态度和意见
     */
    public void submitAdvice() {
        // All three scores are required and helpadvice is optional; each score must be an integer
        // string because parseInt runs on it.
        if (facilities.get().equals("") || service.get().equals("") || publicNo.get().equals("")) {
            ToastUtils.showToast(gContext, res.getString(R.string.site_advice_err), Toast.LENGTH_LONG);
            return;

        }
        // Sends the scores with distinguish and the selected record's unmodified date, which
        // setBloodQuaryModelState saved in detailbloodDate.
        bloodQueryDao.CreateUserComments(
                Integer.parseInt(facilities.get()),
                Integer.parseInt(service.get()),
                Integer.parseInt(publicNo.get()),
                helpadvice.get(), distinguish,
                curDonationModel.detailbloodDate, new ApiHttpResponseHandler(gContext) {
                    @Override
                    public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                        if (iactionListener != null) {
                            iactionListener.successCallback("submitAdviceSuccess");
                        }
                    }
                }
        );
    }

    /**
     * 获取用户已提交的评分和意见
     */
    public void getUserScore() {
        // Looks up comments for the donation in distinguish. A reply means the user already scored
        // it, so scoring is locked and the stored values fill the fields.
        bloodQueryDao.getUserComments(String.valueOf(distinguish), new ApiHttpResponseHandler(gContext) {

            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                isCanScole.set(false);
                BloodPointCommentModel userComments = JSON.parseObject(result, BloodPointCommentModel.class);

                facilities.set(userComments.getScore1() + "");
                service.set(userComments.getScore2() + "");
                publicNo.set(userComments.getScore3() + "");
                helpadvice.set(userComments.getComment());
            }

            // The empty override drops failures silently, so the fields stay as they were and
            // scoring stays enabled.
            @Override
            public void onFailure(int statusCode, Header[] arg1, byte[] arg2,
                                  Throwable arg3) {
            }
        });
    }

    /**
     * 详情表数据气泡形式
     */
    public void setBloodQuaryModelState() {
        // Prepares mData for the timeline in one pass. It keeps the original date, shows a year
        // header on the first record of each year, trims the date to month and day, and flags
        // alternating items. It rewrites donationDate in place, so it must run only once per
        // loaded list; a second pass would trim the already trimmed dates.
        boolean headerIndexOdd = false;
        String previousYear = "";
        for (int i = 0; i < mData.size(); i++) {
            BloodQueryModel.Donations bd = mData.get(i);
            bd.detailbloodDate = bd.donationDate;//记录没做修改的血液日期
            // At i == 0, previousYear is still empty and contains("") is true, so the first entry needs
            // this explicit year header.
            if (i == 0) {
                bd.visibilityDate = 1;
            }
            if (!bd.donationDate.contains(previousYear)) {
                bd.visibilityDate = 1;
            }
            // Example: "2015-06-12" gives previousYear "2015", and below donationDate becomes "06-12" and
            // bloodDate "2015年". Dates need at least five characters.
            previousYear = bd.donationDate.substring(0, 4);// date 记录上一次的值
            // The first collection's donation type sets bloodType to 1 for one fixed type label;
            // every record needs at least one collection.
            if (bd.collections.get(0).donationType.equals("单采血小板")) {
                bd.bloodType = 1;
            }
            bd.donationDate = bd.donationDate.substring(5, bd.donationDate.length());
            if (bd.visibilityDate == 1) {
                bd.bloodDate = previousYear + "年";
                // headerIndexOdd records the parity of the header's index. Later entries in the same year
                // get visibilityItemR when their index has that parity. For example, with a header
                // at 0, indexes 0 and 2 are marked. With the next header at 3, indexes 3 and 5 are
                // marked, so each year restarts the alternation on the header's side.
                if (i % 2 == 0) {
                    headerIndexOdd = false;
                } else {
                    headerIndexOdd = true;
                }
                bd.visibilityItemR = 1;
            } else {
                if (headerIndexOdd) {
                    if (i % 2 != 0) {
                        bd.visibilityItemR = 1;
                    }

                } else {
                    if (i % 2 == 0) {
                        bd.visibilityItemR = 1;
                    }
                }
            }
        }
    }
}
