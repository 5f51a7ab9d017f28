/*
 * Shows the donor verification form with four required fields (name, phone, ID card and SMS code)
 * and submits it. The first three fields are prefilled from the stored user model. On commit,
 * every field is checked, and only if all pass does DonorsVerifyThread build a JSON payload and
 * send it through DonorsDao. A successful response opens ResultActivity. It passes a serialized
 * TipControlModel and sets ResultActivity's static button listener so that the result button leads
 * to MyHonorActivity.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.fenrivo.blood.ActivityBloodApproveBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.control.FormItemVerify;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.DonorsDao;
import cn.fenrivo.blood.model.TipControlModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.widget.form.BaseFormItem;
import cn.fenrivo.widget.form.FormItemEditText;
import cn.fenrivo.widget.form.FormItemPhoneEditText;
import cn.fenrivo.blood.model.base.RegexModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 献血者认证
 */
public class BloodApproveFormActivity extends BaseActivity {

    private ActivityBloodApproveBinding binding;
    private LinearLayout ll_body;
    private Button btn_conmit;
    private FormItemEditText etuserName, etidCard;
    private FormItemPhoneEditText etcellPhone;
    private FormItemVerify etverify;
    private Context mContext;
    private Resources res;
    /**
     * Every form item is added here as it is built, in display order; the commit handler validates
     * exactly this list, so a field left out of it is never checked.
     */
    private List<BaseFormItem> formItemsList;
    private UserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through data binding, and the shared header bar view model is
        // bound before the title is set elsewhere.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blood_approve_form);
        binding.setHeaderBarViewModel(headerBarViewModel);
        this.mContext = this;
        this.res = getResources();
        this.ll_body = binding.bloodApproveForm;
        this.btn_conmit = binding.bloodApproveFormCommit;

        this.formItemsList = new ArrayList<BaseFormItem>();
        // Its userName, userPhone and userIdentityCard fields are copied into the form by
        // initActivity, so it must be loaded first.
        this.userModel = appContext.getUserModel(this);

        // Must run after ll_body, formItemsList and userModel are assigned, because it adds views
        // to ll_body, fills the list and reads the user model.
        initActivity();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("认证献血者");
    }

    public void initActivity() {
        etuserName = new FormItemEditText(mContext, null);
        etuserName.setContainer();
        etuserName.setTitle("姓名");
        etuserName.setRequired(true);
        etuserName.initEditText("请填写您的姓名");
        etuserName.setText(this.userModel.userName);
        formItemsList.add(etuserName);
        ll_body.addView(etuserName);

        etcellPhone = new FormItemPhoneEditText(mContext, null);
        etcellPhone.setContainer();
        etcellPhone.setTitle("手机号码");
        etcellPhone.setRequired(true);
        etcellPhone.initEditText("请填写您的手机号码");
        etcellPhone.setText(this.userModel.userPhone);
        formItemsList.add(etcellPhone);
        ll_body.addView(etcellPhone);

        etidCard = new FormItemEditText(mContext, null);
        etidCard.setContainer();
        etidCard.setTitle("身份证号码");
        etidCard.setRequired(true);
        etidCard.initEditText("请填写您的身份证号码");
        etidCard.setText(this.userModel.userIdentityCard);
        // The ID card item is the only one given a format pattern here, on top of the required
        // check.
        etidCard.setTextFormat(RegexModel.REGIDCARD);
        formItemsList.add(etidCard);
        ll_body.addView(etidCard);

        etverify = new FormItemVerify(mContext, null);
        etverify.setContainer();
        etverify.setTitle("短信验证码");
        etverify.setRequired(true);
        // The code item is given the phone item's EditText, so etcellPhone has to be created
        // before this call.
        etverify.initEditText("请填写短信验证码", etcellPhone.getEditText());
        formItemsList.add(etverify);
        ll_body.addView(etverify);

        btn_conmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop does not stop at the first failure: checkFormItem runs on every item.
                // For example, if both name and phone are empty, both items are still checked,
                // while ischeck is already false.
                boolean ischeck = true;
                for (int i = 0; i < formItemsList.size(); i++) {
                    BaseFormItem form = formItemsList.get(i);
                    if (!form.checkFormItem())
                        ischeck = false;
                }
                if (ischeck) {
                    // run() is called directly instead of starting a Thread, so the payload is
                    // built and the request issued from within this onClick call.
                    new DonorsVerifyThread().run();
                }

            }
        });

    }

    /**
     * Reads the four form items when run and submits them as one verification request.
     */
    class DonorsVerifyThread implements Runnable {

        @Override
        public void run() {

            // When offline, only the not-connected notice is shown and nothing is sent.
            if (appContext.isNetworkConnected()) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // Keys sent are userName, userPhone, userIdentity and phoneCode. If put
                    // throws, the error is only printed, and the request still goes out with the
                    // keys added before it.
                    jsonObject.put("userName", etuserName.getViewInfo());
                    jsonObject.put("userPhone", etcellPhone.getViewInfo());
                    jsonObject.put("userIdentity", etidCard.getViewInfo());
                    jsonObject.put("phoneCode", etverify.getViewInfo());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DonorsDao donorsDao = new DonorsDao();
                // Only the success event is overridden, so other outcomes are left to
                // ApiHttpResponseHandler's own handling.
                donorsDao.verifyDonors(jsonObject, new ApiHttpResponseHandler(BloodApproveFormActivity.this, true) {
                    @Override
                    public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                        // The model fills the result page's icon, header, title, description and
                        // button text.
                        TipControlModel tipsModel = new TipControlModel();
                        tipsModel.tipDrawable = R.drawable.my_honor_approve_success;
                        tipsModel.headerTitle = "认证献血者";
                        tipsModel.tipsTitle = "恭喜您，认证成功";
                        tipsModel.tipsDescription = "感谢您的参与，无偿献血事业有您参与更精彩";
                        tipsModel.buttonText = "查看勋章";

                        Gson gson = new Gson();
                        Bundle bun = new Bundle();
                        // ResultActivity receives the model as a JSON string under the key
                        // "result".
                        bun.putString("result", gson.toJson(tipsModel));
                        // This is a static field on ResultActivity, so it is assigned before the
                        // activity starts. It stays set for later ResultActivity uses until
                        // something replaces it.
                        ResultActivity.btnClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                appContext.startActivity(mContext, MyHonorActivity.class, null);
                            }
                        };
                        appContext.startActivity(mContext, ResultActivity.class, bun);

                    }
                });
            } else {
                appContext.displayNotConnectedNetwork();
            }
        }
    }

}
