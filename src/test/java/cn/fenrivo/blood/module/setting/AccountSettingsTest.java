/*
 * Drives the account settings screens under Robolectric against a served backend, with one test
 * per flow: binding and unbinding WeChat, a WeChat user binding a phone by SMS code, changing the
 * password, changing the phone number, and the older two-step phone pages. Each test uses its own
 * phone number, signs up or logs in with it, and then acts on the screens through the shared
 * helpers. It checks toasts, the user model stored in AppContext, and whether logins with the old
 * and the new credentials succeed. Codes are read back with smsCode once the backend has sent one.
 */
package cn.fenrivo.blood.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.BindingCellPhoneActivity;
import cn.fenrivo.blood.activity.RegLoginActivity;
import cn.fenrivo.blood.activity.ResetPasswordActivity;
import cn.fenrivo.blood.activity.SelectTagActivity;
import cn.fenrivo.blood.activity.UpdateCellPhoneActivity;
import cn.fenrivo.blood.activity.WechatBindingListActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.blood.view.UpdateBindingCellphoneActivity;
import cn.fenrivo.blood.view.UpdatephoneFirstActivity;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood_platform_widget.wechat.api.WechatUserInfoModel;
import host.ServedTest;

/** Account settings: WeChat, a new password, a new phone number (and the older phone pages). */
public class AccountSettingsTest extends ServedTest {

    /** Lets the minute pass after which the app sends another phone code. */
    private void codeMayBeSentAgain() throws Exception {
        // Idles the main looper for 61 seconds, one past the minute, so any resend countdown
        // posted on it has run out before settle is called.
        shadowMainLooper().idleFor(Duration.ofSeconds(61));
        settle();
    }

    @Test
    public void weChatIsNotOnThisPhoneAndABindingItGaveIsListedAndRemoved() throws Exception {
        // Signs up with a null second argument, where the password tests give a password.
        UserViewModel user = signUp("13600136101", null);
        AccountSettings settings = open(new Intent(app, AccountSettings.class));
        // No WeChat client is installed under Robolectric, so tapping the row only toasts that
        // WeChat is missing.
        tap(shown(settings, "绑定微信"));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        WechatUserInfoModel wechat = new WechatUserInfoModel();   // what WeChat hands on after its sign-in
        wechat.openid = "openid-1";
        wechat.unionid = "union-1";
        wechat.nickname = "微信小明";
        // The binding is made straight through the view model, inside served, with the model that
        // WeChat's sign-in would hand on, because that sign-in cannot run here.
        served(() -> user.weixinBinding(wechat));
        assertTrue(reported.contains(UserViewModel.BINDING_WECHAT_SUCCESS));
        // Logs in again so the stored user model is reloaded with the binding from the backend's
        // details.
        login("13600136101");   // the details now tell of the binding

        settings = open(new Intent(app, AccountSettings.class));
        // Taps whichever label the row shows once bound: the binding text if it is still there,
        // otherwise a row showing just WeChat's name.
        tap(shown(settings, "绑定微信") != null ? shown(settings, "绑定微信") : shown(settings, "微信"));
        WechatBindingListActivity list = next(WechatBindingListActivity.class);
        tap(shown(list, "解除绑定"));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // Unbinding also clears wechatBinding on the user model that AppContext holds.
        assertFalse(AppContext.getInstance().getUserModel(app).wechatBinding);
        // A freshly opened binding list has no unbind button, so the backend no longer lists the
        // binding.
        assertNull(shown(open(new Intent(app, WechatBindingListActivity.class)), "解除绑定"));
    }

    @Test
    public void aWeChatUserBindsAPhoneByCodeAndTheAccountTakesTheWeChatName() throws Exception {
        WechatUserInfoModel wechat = new WechatUserInfoModel();   // what the app kept of WeChat's sign-in
        wechat.openid = "openid-2";
        wechat.unionid = "union-2";
        wechat.nickname = "微信小红";
        // Keeps the WeChat sign-in result in UserDao, where the app keeps it after a WeChat login,
        // before the binding page is opened.
        new UserDao(app).putWeixinLoginModel(wechat);
        BindingCellPhoneActivity bind = open(new Intent(app, BindingCellPhoneActivity.class));
        type(bind.findViewById(R.id.binding_cellphone), "13600136107");
        tap(bind.findViewById(R.id.binding_cellphone_send));
        // smsCode gives null until the backend has texted that number, so the test waits instead
        // of reading it right after the tap.
        waitUntil(() -> smsCode("13600136107") != null);
        type(bind.findViewById(R.id.binding_cellphone_verify), smsCode("13600136107"));
        tap(bind.findViewById(R.id.binding_cellphone_submit));
        waitUntil(this::appLoggedIn);
        // A new account made by binding goes on to the tag selection page; the backend is then
        // left to go idle so its follow-up requests end before the next login.
        startedNow(SelectTagActivity.class);
        waitUntil(() -> backend.idleFor(1000));

        login("13600136107");
        // The account created by the binding takes the WeChat nickname as its alias.
        assertEquals("微信小红", AppContext.getInstance().getUserModel(app).userAlias);
    }

    @Test
    public void aPasswordIsChangedWithTheOldOneAndThenOnlyTheNewOneLogsIn() throws Exception {
        signUp("13600136102", "first123");
        AccountSettings settings = open(new Intent(app, AccountSettings.class));
        tap(shown(settings, "修改密码"));
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        // The old password here is one character off the real one, "first124" against "first123",
        // so the commit is refused with a toast and the page stays open for the retry below.
        type(reset.findViewById(R.id.reset_password_old), "first124");
        type(reset.findViewById(R.id.reset_password_new), "second12");
        tap(reset.findViewById(R.id.reset_password_commit));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        type(reset.findViewById(R.id.reset_password_old), "first123");
        tap(reset.findViewById(R.id.reset_password_commit));
        // Half a second after a successful change the app opens the login screen.
        passTime(500);
        startedNow(RegLoginActivity.class);
        assertFalse(passwordLogin("13600136102", "first123"));
        assertTrue(passwordLogin("13600136102", "second12"));
    }

    @Test
    public void aNewPhoneNumberIsWhatTheStandInHoldsAndTheLoginTakes() throws Exception {
        signUp("13600136103", "pass1234");
        String name = AppContext.getInstance().getUserModel(app).userAlias;
        AccountSettings settings = open(new Intent(app, AccountSettings.class));
        tap(shown(settings, "手机号"));
        UpdateCellPhoneActivity update = next(UpdateCellPhoneActivity.class);
        // Entering the account's own number is refused with a toast, even though a code has been
        // typed.
        type(update.findViewById(R.id.update_cellphone_new), "13600136103");
        type(update.findViewById(R.id.update_cellphone_verify), "123456");
        tap(update.findViewById(R.id.update_cellphone_submit));
        assertEquals("原手机号与新手机号相同！", ShadowToast.getTextOfLatestToast());

        // Lets a minute pass so a code may be asked for again before one is sent to the new
        // number.
        codeMayBeSentAgain();
        type(update.findViewById(R.id.update_cellphone_new), "13600136104");
        tap(update.findViewById(R.id.update_cellphone_send));
        waitUntil(() -> smsCode("13600136104") != null);
        type(update.findViewById(R.id.update_cellphone_verify), smsCode("13600136104"));
        tap(update.findViewById(R.id.update_cellphone_submit));
        assertEquals("修改成功,请重新登录", ShadowToast.getTextOfLatestToast());
        // A successful change logs the app out, so the user has to log in again with the new
        // number.
        assertFalse("the app logs out", appLoggedIn());

        assertFalse(passwordLogin("13600136103", "pass1234"));
        assertTrue(passwordLogin("13600136104", "pass1234"));
        login("13600136104");
        // The alias is unchanged, so the number moved to the same account rather than to a new
        // one.
        assertEquals("the same user", name, AppContext.getInstance().getUserModel(app).userAlias);
    }

    @Test
    public void theOlderPhonePagesAskThePasswordThenBindTheNewNumber() throws Exception {
        signUp("13600136105", "pass1234");
        UpdatephoneFirstActivity first = open(new Intent(app, UpdatephoneFirstActivity.class));
        type(first.findViewById(R.id.activity_update_cellphone_password), "pass4321");
        tap(first.findViewById(R.id.activity_update_cellphone_nextone));
        // A wrong password only toasts; even after a second has passed, no next page has been
        // started.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        passTime(1000);
        assertNull("nothing opens", shadowOf(app).peekNextStartedActivity());

        type(first.findViewById(R.id.activity_update_cellphone_password), "pass1234");
        tap(first.findViewById(R.id.activity_update_cellphone_nextone));
        // The next page opens only after a delay, so a second is passed before it is looked for.
        passTime(1000);
        UpdateBindingCellphoneActivity bind = next(UpdateBindingCellphoneActivity.class);
        type(bind.findViewById(R.id.activity_phone), "13600136106");
        tap(bind.findViewById(R.id.activity_register_send_verify));
        waitUntil(() -> smsCode("13600136106") != null);
        type(bind.findViewById(R.id.update_binding_cellphone_verify), smsCode("13600136106"));
        tap(bind.findViewById(R.id.activity_register_commit_register));
        // The success text becomes visible, and a second later the page moves on to
        // MydataActivity.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.suceessText).getVisibility());
        passTime(1000);
        startedNow(MydataActivity.class);
        assertEquals("13600136106", AppContext.getInstance().getUserModel(app).userPhone);

        // Logs out directly through a new view model so the logins below run against the backend
        // alone.
        new UserViewModel(app).logout(true, null);
        waitUntil(() -> !appLoggedIn());
        assertFalse(passwordLogin("13600136105", "pass1234"));
        assertTrue(passwordLogin("13600136106", "pass1234"));
    }
}
