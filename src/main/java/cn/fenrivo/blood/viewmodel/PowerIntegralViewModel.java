/*
 * Grants power and integral points to the logged-in user after a sign event or a share, then
 * builds a tip text. Both flows call PowerDao and parse the reply into currentPIModel. Success
 * requires the result flag plus at least one of experiences or points passing
 * ObjectUtils.validateInt; it sets appStates.hasUpdateOfPowerAndIntegral, builds tips and runs an
 * optional Runnable. The listener then receives ADD_POWER_INTEGRAL_SUCCESS. A parsed reply that
 * grants nothing gives ADD_POWER_INTEGRAL_FAIL through successCallback. An unparsable reply or
 * failed request gives ADD_POWER_INTEGRAL_ERROR through failCallback.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;

import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.PowerDao;
import cn.fenrivo.blood.enumtype.ShareType;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.PowerIntegralModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

public class PowerIntegralViewModel extends BaseViewModel {


    /**
     * Holds the reply of the most recently completed request; setTips reads it, so tips always
     * describe that reply.
     */
    public PowerIntegralModel currentPIModel;
    public static final String ADD_POWER_INTEGRAL_SUCCESS = "add_power_integral_success";
    public static final String ADD_POWER_INTEGRAL_FAIL = "add_power_integral_fail";
    public static final String ADD_POWER_INTEGRAL_ERROR = "add_power_integral_error";

    /**
     * Format templates for the tip; the combined template takes points first, then experiences.
     */
    private String addPowerTips="增加了%d能量";
    private String addIntegralTips="增加了%d积分";
    private String addIntegralAndPowerTips="增加了%d积分和%d能量";

    /**
     * Assigned only on the success path, so a failed request leaves the previous text in place.
     */
    public String tips;

    private PowerDao dao;

    public PowerIntegralViewModel(Context _context) {
        super(_context);
        dao = new PowerDao();
    }

    /**
     * Same as the overload below, without a Runnable to run on success.
     */
    public void addPowerAndIntegralBySign() {
        addPowerAndIntegralBySign(null);
    }

    public void addPowerAndIntegralBySign(final Runnable successRunnable) {
        // With no pending sign or no login, the method returns without a request or any callback.
        if (!StringUtils.isEmpty(appStates.currentSign) && appContext.isLogin(gContext)) {
            dao.addPowerAndIntegralBySign(appStates.currentSign, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int i, Header[] headers, String s) {
                    // The sign is cleared as soon as any successful response arrives, before
                    // parsing, so it cannot be submitted twice. The onFailureResult path leaves it
                    // set for a later retry.
                    appStates.currentSign = null;

                    currentPIModel = JSON.parseObject(s, PowerIntegralModel.class);
                    if (currentPIModel != null) {
                        LogUtils.i("CommentSign_" + currentPIModel.toString());
                        if (currentPIModel.isResult() && (ObjectUtils.validateInt(currentPIModel.getExperiences()) || ObjectUtils.validateInt(currentPIModel.getPoints()))) {
                            appStates.hasUpdateOfPowerAndIntegral = true;
                            setTips();

                            // The Runnable runs before the listener is notified, so work it does
                            // is finished by the time the view hears of success.
                            if (successRunnable != null)
                                successRunnable.run();

                            if (iactionListener != null)
                                iactionListener.successCallback(ADD_POWER_INTEGRAL_SUCCESS);
                        } else {
                            if (iactionListener != null)
                                iactionListener.successCallback(ADD_POWER_INTEGRAL_FAIL);
                        }
                    } else {
                        if (iactionListener != null)
                            iactionListener.failCallback(ADD_POWER_INTEGRAL_ERROR);
                    }

                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    if (iactionListener != null)
                        iactionListener.failCallback(ADD_POWER_INTEGRAL_ERROR);
                }
            });
        }
    }

    public void addPowerAndIntegralByShare(ShareType shareType) {
        addPowerAndIntegralByShare(shareType,null);
    }

    public void addPowerAndIntegralByShare(ShareType shareType,final Runnable successRunnable) {
        // Unlike the sign flow, no shared state is cleared here, so the same share type can be
        // submitted again.
        if (shareType != null && appContext.isLogin(gContext)) {
            dao.addPowerAndIntegralByShare(shareType, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int i, Header[] headers, String s) {
                    currentPIModel = JSON.parseObject(s, PowerIntegralModel.class);
                    if (currentPIModel != null) {
                        LogUtils.e("share_jifen"+currentPIModel.toString());
                        if (currentPIModel.isResult() && (ObjectUtils.validateInt(currentPIModel.getExperiences()) || ObjectUtils.validateInt(currentPIModel.getPoints()))) {
                            appStates.hasUpdateOfPowerAndIntegral = true;

                            setTips();

                            if (successRunnable != null)
                                successRunnable.run();

                            if (iactionListener != null)
                                iactionListener.successCallback(ADD_POWER_INTEGRAL_SUCCESS);
                        } else {
                            if (iactionListener != null)
                                iactionListener.successCallback(ADD_POWER_INTEGRAL_FAIL);
                        }
                    } else {
                        if (iactionListener != null)
                            iactionListener.failCallback(ADD_POWER_INTEGRAL_ERROR);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    if (iactionListener != null)
                        iactionListener.failCallback(ADD_POWER_INTEGRAL_ERROR);
                }
            });
        }
    }

    /**
     * Picks the template from the validated counts: both valid uses the combined text, only points
     * uses the points text, and otherwise the experiences text. The callers reach this only when
     * at least one count passed validateInt. For example, points 5 and experiences 3 fill the
     * combined template with 5, then 3.
     */
    private void setTips(){
        if(ObjectUtils.validateInt(currentPIModel.getExperiences())&&ObjectUtils.validateInt(currentPIModel.getPoints())){
            tips= String.format(addIntegralAndPowerTips,currentPIModel.getPoints(),currentPIModel.getExperiences());
        }else if(ObjectUtils.validateInt(currentPIModel.getPoints())){
            tips=String.format(addIntegralTips,currentPIModel.getPoints());
        }else {
            tips=String.format(addPowerTips,currentPIModel.getExperiences());
        }
    }



}
