/*
 * Tests two parts of UserViewModel. The first is the password lockout, whose state is kept through
 * SPUtils under pwd_error_times and pwd_error_timestamp. The test counts five failures, then shows
 * that a correct password is blocked. It then moves the timestamp back a day, which restarts the
 * count and lets the login through. The second part is the avatar flow: taking a photo opens
 * ClipPhotoActivity, the camera result is handed back, and the upload becomes userPhoto.
 */
package cn.fenrivo.blood.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.widget.utils.ClipPhotoActivity;
import host.Gallery;
import host.ServedTest;

public class UserViewModelTest extends ServedTest {

    @Test
    public void fiveWrongPasswordsInADayStopPasswordLoginUntilTheNextDay() throws Exception {
        UserViewModel vm = signUp("13600136000", "right123");
        vm.logout(false, null);
        SPUtils sp = new SPUtils(app, SPUtils.CACHE_ACCESSTOKEN_INFO);
        vm.obsUserPhone.set("13600136000");

        vm.obsUserPwd.set("wrong123");
        for (int i = 1; i <= 5; i++) {
            int times = i;
            served(vm::loginWithPwd);
            // Waits until the stored count equals this attempt's number, so each failure adds
            // exactly one.
            waitUntil(() -> (int) sp.get(app, "pwd_error_times", 0) == times);
            assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        }
        vm.obsUserPwd.set("right123");
        // Called directly, without served, and its toast is checked at once: the block happens
        // before any request.
        vm.loginWithPwd();
        assertEquals("not even the right password is sent", "输入密码错误达到5次，请明天再试", ShadowToast.getTextOfLatestToast());
        assertFalse(appLoggedIn());

        // Setting the timestamp 24 hours back stands for the next day, and the next wrong password
        // counts 1, not 6.
        sp.put(app, "pwd_error_timestamp", System.currentTimeMillis() - 24 * 3600_000L);
        vm.obsUserPwd.set("wrong123");
        served(vm::loginWithPwd);
        waitUntil(() -> (int) sp.get(app, "pwd_error_times", 0) != 5);
        assertEquals("the next day a mistake counts from one", 1, (int) sp.get(app, "pwd_error_times", 0));
        vm.obsUserPwd.set("right123");
        served(vm::loginWithPwd);
        waitUntil(this::appLoggedIn);
        assertTrue("the next day it logs in", appLoggedIn());
        // A successful login resets the counter to 0.
        assertEquals("and the count starts again", 0, (int) sp.get(app, "pwd_error_times", 0));
        assertFalse("the login's uuid is kept", AppContext.getInstance().getUserModel(app).uuid.isEmpty());
    }

    /** A photo taken for the avatar is clipped, uploaded and becomes the user's photo. */
    @Test
    public void aPhotoTakenForTheAvatarBecomesTheUsersPhoto() throws Exception {
        UserViewModel vm = signUp("13600136001", null);
        Gallery.devices(app);
        // takePhoto starts ClipPhotoActivity, which in turn starts the camera intent. The test
        // writes a red JPEG to that intent's output Uri and returns RESULT_OK to the clip
        // activity.
        vm.takePhoto();
        Activity clip = next(ClipPhotoActivity.class);
        Intent shot = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        Gallery.jpeg((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT), Color.RED);
        served(() -> shadowOf(clip).receiveResult(shot, Activity.RESULT_OK, null));
        // String.valueOf turns a still-null userPhoto into "null", so the poll cannot throw before
        // the upload lands.
        waitUntil(() -> String.valueOf(AppContext.getInstance().getUserModel(app).userPhoto).contains("/content/"));
        assertTrue(clip.isFinishing());
        assertTrue(AppContext.getInstance().getUserModel(app).userPhoto.contains("/content/"));
    }
}
