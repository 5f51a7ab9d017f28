/*
 * Logs a new user in with a phone number and a verification code. Text watchers check each field
 * against a regex as it is typed and publish the outcome to observable fields on one
 * UserViewModel. The view model also reports results back through SuccessCallback. At start-up
 * getLabels fetches the personality-tag list and caches the raw response under "Label" for later
 * screens. A success result that is the code-sent marker leaves the page open. Any other success
 * ends it: a returning user closes the page, and a new user goes on to tag selection.
 */
package cn.fenrivo.blood.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.SelectTagActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.ActivityEffectUtils;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.blood.databinding.ActivityNewloginBinding;
import cn.fenrivo.blood.model.MobclickAgentEvents;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.model.base.RegexModel;
import cn.fenrivo.widget.utils.LogUtils;

import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;

public class NewUserLoginActivity extends BaseActivity implements IactionListener<String> {
    /**
     * This single view model holds the input state, sends the requests, and carries the userModel
     * that SuccessCallback reads.
     */
    private UserViewModel newLoginmodel;
    private ActivityNewloginBinding binding;
    private EditText teleEditText;
    private EditText veryfyEditText;

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("新用户登录");
        headerBarViewModel.setLeftText("");
        // The left button behaves like the back key; the right one opens the registration screen.
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
                    @Override
                    public void leftClickListener(View view) {
                        onBackPressed();
                    }

                    @Override
                    public void rightClickListener(View view) {
                        gContext.startActivity(new Intent(gContext, RegisterActivity.class));
                        ActivityEffectUtils.setActivityEffect(null, 0);
                    }

                });


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityNewloginBinding) DataBindingUtil.setContentView(this, R.layout.activity_newlogin);
        newLoginmodel = new UserViewModel(this);
        // The listener is registered before any request can be sent, so no result goes unreported.
        newLoginmodel.setActionListener(this);
        binding.setNewLoginViewModel(newLoginmodel);
        binding.setHeaderBarViewModel(headerBarViewModel);

        initView();
        initEvent();
        // getLabels does not depend on login; it only fills the "Label" cache.
        getLabels();
    }

    private void getLabels() {
        UserDao mUserDao = new UserDao(gContext);
        mUserDao.getLabels(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int i, Header[] headers, String labels) {

                // The response text is stored unparsed; MydataActivity later parses it as a JSON
                // list of strings, so the server must return that shape.
                new SPUtils().put(AppContext.getInstance(), "Label", labels);
                LogUtils.e("个性标签数据已经缓存~");

            }
        });
    }

    @Override
    public void SuccessCallback(String result) {
        // A code sent keeps the page; a login gives the user.
        if (UserViewModel.SEND_VERIFY_CODE_SUCCESS.equals(result)) {
            return;
        }
        UserModel userModel = newLoginmodel.userModel;
        // isNew decides the route: a known user just closes this page, and a new user is sent to
        // SelectTagActivity.
        if (!userModel.isNew) {
            finish();
            MobclickAgent.onEvent(gContext, MobclickAgentEvents.LOGIN);
            // overridePendingTransition is called right after finish so the exit uses these
            // animations.
            overridePendingTransition(R.anim.push_down_in, R.anim.push_no_move);  //添加页面切换动画
        } else {
            AppManager.getAppManager().finishActivity();
            // No bundle is passed, so SelectTagActivity gets no extras from this page.
            appContext.startActivity(gContext, SelectTagActivity.class, null);

        }

    }


    @Override

    public void FailCallback(String result) {

    }

    private void initView() {
        teleEditText = binding.loginTele;
        veryfyEditText = binding.loginVerify;
    }

    private void initEvent() {
        // initView must run first, because these listeners are attached to the fields it assigns.
        teleEditText.setOnFocusChangeListener(new PhoneFocusChangeListener());
        teleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // obsUserPhone is only written when the text matches. After an invalid edit it keeps
                // the last valid number, so readers must check isPhone first.
                if (RegexModel.checkText(s.toString(), RegexModel.REGTELEPHONE)) {
                    newLoginmodel.isPhone.set(true);
                    newLoginmodel.obsUserPhone.set(s.toString());

                } else {
                    newLoginmodel.isPhone.set(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        veryfyEditText.setOnFocusChangeListener(new VerifyFocusChangeListener());
        veryfyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule for the code: obsVerifyCode keeps the last valid value, and isVerifyNum says
                // whether the current text is valid.
                if (RegexModel.checkText(s.toString(), RegexModel.REGVERIFY)) {
                    newLoginmodel.isVerifyNum.set(true);
                    newLoginmodel.obsVerifyCode.set(s.toString());
                } else {
                    newLoginmodel.isVerifyNum.set(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    class VerifyFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // obsIsFocusOfVerify always matches the code field's focus: true while it has
                // focus, false once it loses it.
                newLoginmodel.obsIsFocusOfVerify.set(true);
            } else {
                newLoginmodel.obsIsFocusOfVerify.set(false);
            }

        }
    }

    class PhoneFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // Same rule for the phone field: obsIsFocusOfPhone holds the current focus state.
                newLoginmodel.obsIsFocusOfPhone.set(true);
            } else {
                newLoginmodel.obsIsFocusOfPhone.set(false);
            }

        }
    }

}
