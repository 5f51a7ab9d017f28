/*
 * Exercises the app's update check against a test backend. The first test publishes nothing, while
 * the other two post a version entry through publish before the home or about screen runs the
 * check. The dialog is found by scanning every window for upload_btn, so it is caught whether
 * HomeActivity or AboutActivity raised it. The download test follows the whole chain: the button
 * starts UpdateService with a URL, the test runs the service by hand, an install intent follows
 * the finished file, and a package-replaced broadcast deletes the file.
 */
package cn.fenrivo.blood.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.broadcast.InitApkBroadCastReceiver;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.module.main.FirstActivity;
import cn.fenrivo.blood.module.setting.AboutActivity;
import cn.fenrivo.blood.service.UpdateService;
import host.AppTest;

/** The update check: a version published on the server is offered, downloaded and installed. */
public class UpdateTest extends AppTest {

    @Test
    public void aWithNoNewerVersionNoDialogShowsAndAboutSaysItIsTheLatest() throws Exception {
        openHome();
        assertNull(updateDialog());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.activity_about_update).performClick();
        // The answer comes later, so the test waits for any toast to appear before reading its
        // text.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已经是最新版本了！", ShadowToast.getTextOfLatestToast());
        assertNull(updateDialog());
    }

    @Test
    public void bANewerVersionShowsTheDialogAndItsButtonDownloadsAndInstallsThePackage() throws Exception {
        // AppConfig outlives a test in the sandbox; each test has its own external storage
        AppConfig.savePath = Environment.getExternalStorageDirectory() + "/blood/";
        // The version name 2.0.3 sets the package name checked below: blood-2.0.3.apk under
        // /content/app on the backend, and the same name under savePath on the device.
        publish("{\"versionCode\":76,\"versionName\":\"2.0.3\",\"description\":\"新增献血证书\"}");
        openHome();
        View dialog = updateDialog();
        assertNotNull("the update dialog is shown", dialog);
        assertTrue(texts(dialog).contains("新增献血证书"));
        // The expected width in pixels is 280 times the display density, and the 0.5 tolerance
        // covers rounding to whole pixels; the measured view is the button's parent.
        assertEquals("the dialog keeps its 280dp width", 280 * app.getResources().getDisplayMetrics().density,
                ((View) dialog.findViewById(R.id.upload_btn).getParent()).getWidth(), 0.5f);

        // Storage permissions are granted before the tap, since the package is written to external
        // storage under savePath.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Clearing queued activity starts means the next start seen after the download is the
        // install intent.
        shadowOf(app).clearNextStartedActivities();
        dialog.findViewById(R.id.upload_btn).performClick();
        assertNull("the dialog closes", updateDialog());
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        assertEquals(backend.url() + "/content/app/blood-2.0.3.apk", download.getStringExtra(UpdateService.DOWNLOAD_URL));

        // The service is created by hand with the captured intent and sent a single start command,
        // with flags 0 and start id 1.
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        File apk = new File(AppConfig.savePath + "blood-2.0.3.apk");
        // peek waits without consuming anything, and nextStarted below takes that same intent.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The file must be larger than 49152 bytes, so the package body was written out and the
        // file was not merely created.
        assertTrue(apk.length() > 48 * 1024);
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getName(), install.getData().getLastPathSegment());

        // once the new package replaces the app, the download is cleared
        new InitApkBroadCastReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:cn.fenrivo.blood")));
        assertFalse(apk.exists());
    }

    @Test
    public void cAboutOffersANewerVersionInTheWholeDialog() throws Exception {
        publish("{\"versionCode\":76,\"versionName\":\"2.0.3\",\"description\":\"新增献血证书\"}");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.activity_about_update).performClick();
        waitUntil(() -> updateDialog() != null);
        assertEquals("the dialog keeps its 280dp width", 280 * app.getResources().getDisplayMetrics().density,
                ((View) updateDialog().findViewById(R.id.upload_btn).getParent()).getWidth(), 0.5f);
    }

    /** Starts the app as a returning user and opens HomeActivity as the splash does, waiting past the check. */
    private void openHome() throws Exception {
        // Setting isFirstUse to false in the access-token preferences sets up the returning-user
        // path; the 3200 ms then let FirstActivity start the next activity, and HomeActivity is
        // built from that intent.
        new SPUtils(app, SPUtils.CACHE_ACCESSTOKEN_INFO).put(app, "isFirstUse", false);
        Robolectric.buildActivity(FirstActivity.class).setup();
        passTime(3200);
        Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup();
        passTime(4000);
    }

    /** The window that holds the update dialog's button, or null. */
    private static View updateDialog() {
        for (View w : WindowManagerGlobal.getInstance().getWindowViews())
            if (w.isShown() && w.findViewById(R.id.upload_btn) != null) return w;
        return null;
    }

    private static String texts(View v) {
        // A TextView, and so also a button, yields its own text, while groups join their
        // children's texts, each followed by a newline, so contains on the result is a substring
        // test.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i))).append('\n');
        return sb.toString();
    }

    private void publish(String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/admin/versions").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Asserting 200 here makes a failed publish fail at its cause instead of showing up later
        // as a missing dialog.
        assertEquals(200, c.getResponseCode());
    }
}
