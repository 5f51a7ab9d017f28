/*
 * Runs two server requests for a blood-donation screen and reports both through iactionListener.
 * One reads the number of registered donors into obsBloodDonerCount and signals
 * GET_BLOOD_DONOR_COUNT_SUCCESS. The other looks up the test result of one donation and passes on
 * either the raw response or the server's message.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.BloodCheckDao;
import cn.fenrivo.blood.dao.BloodDao;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.widget.utils.StringUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class BloodViewModel extends BaseViewModel {

    private BloodDao bloodDao = new BloodDao();

    public static final String GET_BLOOD_DONOR_COUNT_SUCCESS = "get_blood_donor_count_success";
    public BloodViewModel(Context _context) {
        super(_context);
    }

    /** 注册献血人员数*/
    public ObservableField<Integer> obsBloodDonerCount = new ObservableField<>(0);
    /**
     * 获取注册献血者数量
     */
    public void getBloodDonorCount() {
        bloodDao.getBloodPeopleCount(new ApiHttpResponseHandler(gContext) {

            @Override
            public void onSuccessEvent(int statusCode, Header[] headers,
                                       String result) {
                // An empty body, a missing "registNumber" key (JSONException) or an empty value
                // leaves the count at its last value and sends no callback.
                if (!StringUtils.isEmpty(result)) {
                    try {
                        JSONObject jsObj = new JSONObject(result);
                        String donNum = jsObj
                                .getString("registNumber");
                        if (!StringUtils.isEmpty(donNum)) {
                            // The field is updated before the callback, so a listener reading
                            // obsBloodDonerCount already sees the new number.
                            obsBloodDonerCount.set(Integer.parseInt(donNum));
                            iactionListener.successCallback(GET_BLOOD_DONOR_COUNT_SUCCESS);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * 按证件号码和献血流水号查询该次献血的检测结果：成功回调结果JSON，失败回调服务器的提示
     */
    public void bloodQueryResultCommit(String identityCard, String bloodSerial) {
        new BloodCheckDao().getBloodResult(identityCard, bloodSerial, new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // The response body goes to the listener unparsed, so the caller decides how to
                // read the result JSON.
                iactionListener.successCallback(result);
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                // A null model still produces a failure callback, with a null message.
                iactionListener.failCallback(httpResultModel == null ? null : httpResultModel.message);
            }
        });
    }
}
