/*
 * Backs the volunteer screens. It prefills bound form fields from the logged-in user, sends
 * requests through VolunteerDao, and reports each outcome to iactionListener as either a parsed
 * model or one of the string constants. Calls share state, so order matters. isVolunteer fills
 * oVolInfo, which getVolunteerRecordPage reads for the volunteer id. applyVolunteer or
 * getVolunteerApplyInfoLast fill volApplyResultModel, which getVolunteerApplyInfo and
 * cancelVolunteerApply dereference. checkApplyForm and checkApproveForm validate the same fields
 * that applyVolunteer and verifyVolunteer later send.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.VolunteerDao;
import cn.fenrivo.blood.model.BloodDictionaryModel;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.IconModel;
import cn.fenrivo.blood.model.ListPagesModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.model.VolApplyInfoModel;
import cn.fenrivo.blood.model.VolApplyResultModel;
import cn.fenrivo.blood.model.VolInfoModel;
import cn.fenrivo.blood.model.VolWorktimeModel;
import cn.fenrivo.blood.model.base.ApiExceptionCode;
import cn.fenrivo.blood.model.base.RegexModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class VolunteerViewModel extends BaseViewModel {
    //volunteer state
    public ObservableInt volunteerState = new ObservableInt(0);
    public final int Is_Volunteer = 1;
    public final int Not_Volunteer = 2;
    /**
     * getVolunteerRecordPage sends this value unchanged and never advances it, so the caller must
     * step it before asking for the next page of pageSize rows.
     */
    public int pageNum = 0;
    private final int pageSize = 10;

    private VolunteerDao dao;
    public UserModel userModel;

    public List<IconModel> volIconList = new ArrayList<>();
    public ObservableField<String> oReadmeText = new ObservableField<>("");
    /**
     * getVolunteerRecordPage only appends to this list and never clears it here, so the caller
     * must clear it when paging restarts.
     */
    public ObservableList<VolWorktimeModel> oWorktimeDataList = new ObservableArrayList<>();
    public ObservableField<VolInfoModel> oVolInfo = new ObservableField<>();
    public boolean hasDictionaryDatas = false;
    /**
     * initData prefills the name, id card, phone and email. applyVolunteer serializes the whole
     * object as the request body.
     */
    public VolApplyInfoModel oApplyModel = new VolApplyInfoModel();
    public List<String> formJobList;
    public List<String> formEducationList;
    public ObservableList<BloodDictionaryModel> oFormServiceAdress = new ObservableArrayList<>();
    public ObservableList<BloodDictionaryModel> oFormServiceTime = new ObservableArrayList<>();
    /**
     * These three fields make up the approval form: checkApproveForm validates them and
     * verifyVolunteer sends them.
     */
    public BindableString oUserName = new BindableString();
    public BindableString oIdCard = new BindableString();
    public BindableString oPhoneNum = new BindableString();

    private Gson gson = new Gson();

    /**
     * These strings are passed as the callback payload, so a listener can tell which operation
     * succeeded by comparing against them.
     */
    public static final String Approve_Success = "approve_success";
    public static final String Get_Apply_Result_Success = "get_apply_result_success";
    public static final String No_Volunteer_No_Apply = "no_volunteer_no_apply";
    public static final String Cancel_Apply_Success = "cancel_apply_success";
    /**
     * Stays null until applyVolunteer or getVolunteerApplyInfoLast parses a response, so the calls
     * that read its id must come after one of those.
     */
    public VolApplyResultModel volApplyResultModel;

    public VolunteerViewModel(Context _context) {
        super(_context);
        // The user model has to be loaded before initData, which reads its fields.
        userModel = appContext.getUserModel(gContext);
        dao = new VolunteerDao();
        initData();
    }

    /**
     * Copies the user's name, id card and phone into both the approval fields and the application
     * model, and the email into the application model only, so both forms open prefilled.
     */
    private void initData() {
        oUserName.set(userModel.userName);
        oIdCard.set(userModel.userIdentityCard);
        oPhoneNum.set(userModel.userPhone);

        oApplyModel.volName.set(userModel.userName);
        oApplyModel.volIdCard.set(userModel.userIdentityCard);
        oApplyModel.volPhoneNum.set(userModel.userPhone);
        oApplyModel.volEmail.set(userModel.userEmail);
    }

    /**
     * Appends four icons in the order sign-in, work time, apply, approve; the list is never
     * cleared, so a second call duplicates all four.
     */
    public void setVolIconList() {
        IconModel iconSignIn = new IconModel();
        iconSignIn.iconId = getDrawble(R.drawable.volunteer_signin);
        iconSignIn.iconText = getString(R.string.vol_sign_in);

        IconModel iconWorkTime = new IconModel();
        iconWorkTime.iconId = getDrawble(R.drawable.volunteer_worktime);
        iconWorkTime.iconText = getString(R.string.vol_worktime);

        IconModel iconApply = new IconModel();
        iconApply.iconId = getDrawble(R.drawable.volunteer_apply);
        iconApply.iconText = getString(R.string.vol_apply);

        IconModel iconApprove = new IconModel();
        iconApprove.iconId = getDrawble(R.drawable.volunteer_approve);
        iconApprove.iconText = getString(R.string.vol_approve);

        volIconList.add(iconSignIn);
        volIconList.add(iconWorkTime);
        volIconList.add(iconApply);
        volIconList.add(iconApprove);
    }

    //是否是成功的志愿者
    public void isVolunteer() {
        dao.isVolunteer(new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                // A body that parses to null sets Not_Volunteer without notifying the listener;
                // only a parsed model is passed to successCallback.
                VolInfoModel volInfoModel = JSON.parseObject(result, VolInfoModel.class);
                if (volInfoModel != null) {
                    oVolInfo.set(volInfoModel);
                    volunteerState.set(Is_Volunteer);
                    if (iactionListener != null) {
                        iactionListener.successCallback(volInfoModel);
                    }
                } else {
                    volunteerState.set(Not_Volunteer);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                // A failed request is treated the same as not being a volunteer, and the listener
                // is not told.
                volunteerState.set(Not_Volunteer);
            }
        });
    }

    //志愿者工作信息
    public void getVolunteerRecordPage() {
        // Needs oVolInfo to have been set by a successful isVolunteer call, because its id is read
        // here.
        dao.getVolunteerRecordPage(oVolInfo.get().id, pageNum, pageSize, new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                // A blank body is skipped, so nothing is appended and no callback fires.
                if (!result.trim().equals("")) {
                    ListPagesModel<VolWorktimeModel> volWorkTimeModel = JSON.parseObject(result, new TypeReference<ListPagesModel<VolWorktimeModel>>() {
                    });
                    if (volWorkTimeModel != null) {
                        oWorktimeDataList.addAll(volWorkTimeModel.resultList);
                        if (iactionListener != null) {
                            // The listener hears only about the first or last page; middle pages
                            // are appended silently. A result that fits on one page is both first
                            // and last and produces one callback.
                            if (volWorkTimeModel.first || volWorkTimeModel.last) {
                                iactionListener.successCallback(volWorkTimeModel);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
            }
        });
    }

    //志愿者申请
    public void applyVolunteer() {
        dao.applyVolunteer(JSON.toJSONString(oApplyModel), new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                // Stored even when parsing yields null, in which case no callback fires. Failures
                // fall through to the handler's default behaviour, since onFailureResult is not
                // overridden here.
                volApplyResultModel = JSON.parseObject(result, VolApplyResultModel.class);
                if (volApplyResultModel != null && iactionListener != null) {
                    iactionListener.successCallback(Get_Apply_Result_Success);
                }
            }
        });
    }

    //检查申请表单规则
    public boolean checkApplyForm() {
        // The && chain stops at the first check that fails, so only that field's messages are
        // passed on. The address check has no pattern and no error message, so it tests presence
        // only. Job, education and blood history go through checkNumber, and the service area and
        // time selections go through checkList.
        if (RegexModel.checkText(gContext, oApplyModel.getUsername(), RegexModel.REG_USER_NAME, res.getString(R.string.no_username), res.getString(R.string.error_username))
                && RegexModel.checkText(gContext, oApplyModel.getIdentityCard(), RegexModel.REG_IDCARD, res.getString(R.string.no_idcard), res.getString(R.string.error_idcard))
                && RegexModel.checkText(gContext, oApplyModel.getPhone(), RegexModel.REG_TELE_PHONE, res.getString(R.string.no_tell_num), res.getString(R.string.error_tell_num))
                && RegexModel.checkText(gContext, oApplyModel.getEmail(), RegexModel.REG_EMAIL, res.getString(R.string.null_usermail), res.getString(R.string.error_tips_usermail))
                && RegexModel.checkNumber(gContext, oApplyModel.getJob(), res.getString(R.string.null_job))
                && RegexModel.checkNumber(gContext, oApplyModel.getEducation(), res.getString(R.string.null_education))
                && RegexModel.checkText(gContext, oApplyModel.getAddress(), null, res.getString(R.string.null_adress), null)
                && RegexModel.checkList(gContext, oApplyModel.getVolAreasList(), res.getString(R.string.null_service_adress))
                && RegexModel.checkList(gContext, oApplyModel.getVolTimeList(), res.getString(R.string.null_service_time))
                && RegexModel.checkNumber(gContext, oApplyModel.getBloodHistory(), res.getString(R.string.null_blood_history))
                ) {
            return true;
        } else {
            return false;
        }
    }

    //获取志愿者申请信息
    public void getVolunteerApplyInfo() {
        // The success body is ignored, so this call has no effect visible to the listener. It also
        // requires volApplyResultModel to be set.
        dao.getVolunteerApplyInfo(volApplyResultModel.getId(), new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String result) {

            }
        });
    }

    //获取志愿者申请结果
    public void getVolunteerApplyInfoLast() {
        // Any failure, whatever its code, is reported as No_Volunteer_No_Apply.
        dao.getVolunteerApplyInfoLast(new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                volApplyResultModel = JSON.parseObject(result, VolApplyResultModel.class);
                if (volApplyResultModel != null) {
                    if (iactionListener != null) {
                        iactionListener.successCallback(volApplyResultModel);
                    }
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                if (iactionListener != null) {
                    // Unlike the success path, this passes a constant string, so the listener can
                    // tell the two cases apart by the payload type.
                    iactionListener.failCallback(No_Volunteer_No_Apply);
                }
            }
        });
    }

    //取消志愿者申请
    public void cancelVolunteerApply() {
        // Requires an earlier application or last-application lookup, because the id comes from
        // volApplyResultModel.
        dao.cancelVolunteerApply(volApplyResultModel.getId(), new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                // Success is decided by the raw body containing the substring "success"; any other
                // body produces no callback.
                if (result.contains("success")) {
                    if (iactionListener != null) {
                        iactionListener.successCallback(Cancel_Apply_Success);
                    }
                }
            }
        });
    }

    //志愿者信息核对
    public void verifyVolunteer() {
        dao.verifyVolunteer(oUserName.get(), oIdCard.get(), oPhoneNum.get(), new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                // The same substring test as cancelVolunteerApply. volunteerState changes only
                // inside the listener check, so with no listener attached the state is left as it
                // was.
                if (result.contains("success")) {
                    if (iactionListener != null) {
                        volunteerState.set(Is_Volunteer);
                        iactionListener.successCallback(Approve_Success);
                    }
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                // ISVOLUNTEERNOTAPPROVE is handled like a successful verification; every other code
                // goes to the base failure handling.
                if (httpResultModel.code == ApiExceptionCode.ISVOLUNTEERNOTAPPROVE) {
                    if (iactionListener != null) {
                        volunteerState.set(Is_Volunteer);
                        iactionListener.successCallback(Approve_Success);
                    }
                }else{
                    super.onFailureResult(httpResultModel);
                }
            }
        });
    }

    //志愿者审核规则
    public boolean checkApproveForm() {
        // Checks only name, id card and phone, using the same patterns and messages as the first
        // three checks in checkApplyForm.
        if (RegexModel.checkText(gContext, oUserName.get(), RegexModel.REG_USER_NAME, res.getString(R.string.no_username), res.getString(R.string.error_username))
                && RegexModel.checkText(gContext, oIdCard.get(), RegexModel.REG_IDCARD, res.getString(R.string.no_idcard), res.getString(R.string.error_idcard))
                && RegexModel.checkText(gContext, oPhoneNum.get(), RegexModel.REG_TELE_PHONE, res.getString(R.string.no_tell_num), res.getString(R.string.error_tell_num))
                ) {
            return true;
        } else {
            return false;
        }
    }

    public void setReadmeText() {
        // Reads the bundled readme raw resource as text, one line at a time.
        BufferedReader reader = new BufferedReader(new InputStreamReader(res
                .openRawResource(R.raw.volunteer_approve_readme)));
        StringBuilder builder = new StringBuilder();
        try {
            String readline;
            while ((readline = reader.readLine()) != null) {
                // readLine strips line terminators and nothing is appended in their place, so the
                // lines run together; for example, "ab" and "cd" become "abcd".
                builder.append(readline);
            }
        } catch (IOException e) {

            e.printStackTrace();
        } finally {
            try {
                // Closing in finally releases the stream even when a read throws. The text read so
                // far is still published below.
                reader.close();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }

        // Publishes the text to the bound field; an empty resource yields "".
        oReadmeText.set(builder.toString());
    }
}
