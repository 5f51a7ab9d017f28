/*
 * Validates account inputs against RegexModel patterns and publishes each result in an
 * ObservableBoolean as well as returning it. Phone, verify code, name, id card and email text is
 * trimmed before matching, while passwords are matched as typed. The WithToast variants run the
 * same checks and show a short toast on failure. checkPwd and checkPwdLength write the same flag,
 * so whichever ran last decides it.
 */
package cn.fenrivo.blood.viewmodel.base;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.widget.Toast;

import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.model.base.RegexModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;

/**
 * Checks the account inputs as they are typed; each flag tells whether its field is valid, so
 * the pages can enable their buttons.
 */
public class RegexCheckViewModel extends BaseViewModel {
    public ObservableBoolean obsIsUserPhoneChecked = new ObservableBoolean();
    public ObservableBoolean obsIsUserPhoneNewChecked = new ObservableBoolean();
    public ObservableBoolean obsIsUserPasswordChecked = new ObservableBoolean();
    public ObservableBoolean obsIsUserPasswordNewChecked = new ObservableBoolean();
    public ObservableBoolean obsIsVerifyChecked = new ObservableBoolean();
    public ObservableBoolean obsIsUserNameChecked = new ObservableBoolean();
    public ObservableBoolean obsIsUserIdcardChecked = new ObservableBoolean();

    public RegexCheckViewModel(Context context) {
        super(context, false);
    }

    /**
     * Checks the fields the user model already holds (name, id card, phone).
     */
    public void checkUserViewModelField(UserViewModel userViewModel) {
        // A null user model leaves every flag as it was.
        UserModel userModel = userViewModel.obsUserModel.get();
        if (userModel != null) {
            checkUserName(userModel.userName);
            checkUserIdcard(userModel.userIdentityCard);
            checkPhone(userModel.userPhone);
        }
    }

    public boolean checkPhone(String phone) {
        // Surrounding spaces are dropped first, so " abc " is matched as "abc"; a null phone is
        // passed on as null.
        obsIsUserPhoneChecked.set(RegexModel.checkText(trim(phone), RegexModel.REG_TELE_PHONE));
        return obsIsUserPhoneChecked.get();
    }

    public boolean checkPhoneNew(String phone) {
        obsIsUserPhoneNewChecked.set(RegexModel.checkText(trim(phone), RegexModel.REG_TELE_PHONE));
        return obsIsUserPhoneNewChecked.get();
    }

    public boolean checkPwd(String pwd) {
        // The password is not trimmed, so spaces count as characters of it.
        obsIsUserPasswordChecked.set(RegexModel.checkText(pwd, RegexModel.REG_PASSWORD));
        return obsIsUserPasswordChecked.get();
    }

    public boolean checkPwdNew(String pwd) {
        obsIsUserPasswordNewChecked.set(RegexModel.checkText(pwd, RegexModel.REG_PASSWORD));
        return obsIsUserPasswordNewChecked.get();
    }

    /**
     * For logging in with an existing password only its length (at least 6) is checked.
     */
    public boolean checkPwdLength(String pwd) {
        // Six characters pass, five fail, and null fails without reaching any regex.
        obsIsUserPasswordChecked.set(pwd != null && pwd.length() >= 6);
        return obsIsUserPasswordChecked.get();
    }

    public boolean checkVerify(String code) {
        obsIsVerifyChecked.set(RegexModel.checkText(trim(code), RegexModel.REGVERIFY));
        return obsIsVerifyChecked.get();
    }

    /**
     * checkUserViewModelField calls this and the next check, so these flags also reflect the
     * stored profile.
     */
    public boolean checkUserName(String name) {
        obsIsUserNameChecked.set(RegexModel.checkText(trim(name), RegexModel.REG_USER_NAME));
        return obsIsUserNameChecked.get();
    }

    public boolean checkUserIdcard(String idcard) {
        obsIsUserIdcardChecked.set(RegexModel.checkText(trim(idcard), RegexModel.REG_IDCARD));
        return obsIsUserIdcardChecked.get();
    }

    public boolean checkPhoneWithToast(String phone) {
        return toastUnless(checkPhone(phone), "请输入正确的手机号码");
    }

    public boolean checkUserNameWithToast(String name) {
        return toastUnless(checkUserName(name), "请输入正确的姓名");
    }

    public boolean checkUserIdcardWithToast(String idcard) {
        return toastUnless(checkUserIdcard(idcard), "请输入正确的身份证号码");
    }

    public boolean checkUserEmailWithToast(String email) {
        // Email has no observable flag; only the return value and the toast report it.
        return toastUnless(RegexModel.checkText(trim(email), RegexModel.REG_EMAIL), "请输入正确的邮箱地址");
    }

    private boolean toastUnless(boolean valid, String tips) {
        if (!valid) {
            // The toast uses gContext, inherited from BaseViewModel.
            Toast.makeText(gContext, tips, Toast.LENGTH_SHORT).show();
        }
        return valid;
    }

    private static String trim(String text) {
        // Null-tolerant trim, so the checks never call trim on null themselves.
        return text == null ? null : text.trim();
    }
}
