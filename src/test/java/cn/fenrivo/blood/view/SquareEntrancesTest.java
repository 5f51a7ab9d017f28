/*
 * Checks the ways into the square's parts: the activity square's links, the contacts screen, and
 * scanned codes from the QR scanner. The contacts tests fill a content provider from a system
 * property, which is cleared after every test. Permission answers are delivered by calling
 * onRequestPermissionsResult directly with the request code the activity used. The scan tests
 * either feed NV21 preview frames built with ZXing to the scanner's camera or hand a result
 * straight to ScanRichActivity, then advance time past the delay before it opens the named page.
 */
package cn.fenrivo.blood.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.BloodSquareActivity;
import cn.fenrivo.blood.activity.ScanRichActivity;
import cn.fenrivo.blood.activity.SelfInfoLockActivity;
import cn.fenrivo.blood.activity.VolunteerActivity;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.widget.scanner.CaptureQrcodeEANActivity;
import host.PhoneBook;
import host.ServedTest;

/** The ways into the square's parts: the activity square's links, the contacts, a scanned code. */
public class SquareEntrancesTest extends ServedTest {

    @After
    public void noContacts() {
        // Clears the contact list after each test so that one test's contacts do not carry into
        // the next.
        System.clearProperty("phone.contacts");
    }

    /** The activity square lists its links: one of the app opens its page, one not open yet says so. */
    @Test
    public void theActivitySquaresLinksOpenTheSquareOrSayTheyAreNotOpenYet() throws Exception {
        ActivitysSquareMain links = open(new Intent(app, ActivitysSquareMain.class));
        RecyclerView list = (RecyclerView) links.findViewById(R.id.activitys_square_rv);
        // Waits until the links have loaded, all four of them, and the no-data tip is hidden.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, links.findViewById(R.id.id_tips_list_no_data).getVisibility());

        // The first link opens the blood square, while the fourth only shows a "not open yet"
        // toast.
        tap(row(list, 0));
        startedNow(BloodSquareActivity.class);
        tap(row(list, 3));
        assertTrue(ShadowToast.showedToast("该活动尚未开启"));
    }

    /**
     * The phone's contacts who use the app head the list under their own heading, read once when the
     * user allows it; the next opening takes the kept lists.
     */
    @Test
    public void theContactsWhoUseTheAppHeadTheList() throws Exception {
        // Once its spaces are removed, 李四's number matches the first account logged in below, so
        // 李四 is expected under the heading for app users; 张三 stays under the phone-book heading.
        System.setProperty("phone.contacts", "王五; 李四 139 7777 8888; 张三 021-63270001, 139 0000 0009");
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        // The first login ties that number to an account of the app; the second login is the user
        // who views the contacts.
        login("13977778888");
        login("13800138000");

        ContactsActivity contacts = open(new Intent(app, ContactsActivity.class));
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Answers the activity's own request, found by its request code, with a grant.
        contacts.onRequestPermissionsResult(shadowOf(contacts).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        ListView list = (ListView) contacts.findViewById(R.id.lvcontacts);
        waitUntil(() -> texts(list, 0).contains("献血好友"));
        // Row 0 holds the heading, the index letter, the name and the number, and the list has 3
        // rows in all.
        assertEquals(Arrays.asList("献血好友", "李", "李四", "13977778888"), texts(list, 0));
        assertTrue(texts(list, 1).toString(), texts(list, 1).containsAll(Arrays.asList("手机通讯录", "张三", "021-63270001")));
        assertEquals(3, list.getAdapter().getCount());

        back();
        ContactsActivity again = open(new Intent(app, ContactsActivity.class));
        // A second opening sends no further contacts POST, since exactly one is counted, and shows
        // the same first row.
        assertEquals("the kept lists, not asked again", 1, count("POST /v2/stations/contacts"));
        assertEquals(Arrays.asList("献血好友", "李", "李四", "13977778888"), texts((ListView) again.findViewById(R.id.lvcontacts), 0));
    }

    /** Refusing to let the app read the contacts says why nothing is listed, and the refresh goes. */
    @Test
    public void refusingTheContactsSaysWhy() throws Exception {
        login("13800138000");
        ContactsActivity contacts = open(new Intent(app, ContactsActivity.class));
        // Denies whatever the activity asked for; it then explains why with a toast and hides the
        // refresh button.
        String[] asked = shadowOf(contacts).getLastRequestedPermission().requestedPermissions;
        contacts.onRequestPermissionsResult(shadowOf(contacts).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.showedToast("由于您关闭了读取通讯录权限，无法读取读取通讯录"));
        assertEquals(View.GONE, contacts.findViewById(R.id.include_header_right).getVisibility());
    }

    /** A code of the app's page, seen by the camera, opens that page; a frame without a code keeps the scanner looking. */
    @Test
    public void aScannedCodeOpensThePageItNames() throws Exception {
        login("13800138000");
        ScanRichActivity scan = open(new Intent(app, ScanRichActivity.class));
        Intent scanning = startedNow(CaptureQrcodeEANActivity.class);
        CaptureQrcodeEANActivity scanner = open(scanning);
        SurfaceView preview = (SurfaceView) scanner.findViewById(R.id.preview_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Calls surfaceCreated on a copy of the callbacks, so that changes to the list cannot
        // break the loop; the scanner's private camera is then read by reflection.
        for (SurfaceHolder.Callback c : new ArrayList<>(holder.getCallbacks())) c.surfaceCreated(holder);
        Field f = CaptureQrcodeEANActivity.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(scanner);

        // An all-white frame holds no code, so the scanner must keep running.
        shadowOf(camera).invokePreviewCallback(frame(camera, null));
        settle();
        assertFalse("nothing found, still looking", scanner.isFinishing());
        // Code frames are fed until the scanner finishes, because it may skip some of them.
        waitUntil(() -> {
            shadowOf(camera).invokePreviewCallback(frame(camera, VolunteerActivity.class.getName()));
            return scanner.isFinishing();
        });
        returnTo(scan, scanning, scanner);
        // The scanned text is the activity's class name; after 1100 ms that activity is started.
        assertEquals(VolunteerActivity.class.getName(), scan.obsResultText.get());
        passTime(1100);
        startedNow(VolunteerActivity.class);
    }

    /** With the safe key on, a scanned page of the app opens behind the key; a scanned name of no page opens nothing. */
    @Test
    public void aScannedPageWaitsForTheSafeKeyAndANameOfNoPageOpensNothing() throws Exception {
        login("13800138000");
        new UserDao(app).saveUserSelfKey("1234");
        new UserDao(app).saveSafeKeyState(true);
        ScanRichActivity scan = open(new Intent(app, ScanRichActivity.class));
        Intent scanning = startedNow(CaptureQrcodeEANActivity.class);
        // With the safe key on, a scanned class name that is not a page starts nothing.
        shadowOf(scan).receiveResult(scanning, Activity.RESULT_OK, new Intent().putExtra(CaptureQrcodeEANActivity.RESULT_KEY, AppConfig.class.getName()));
        passTime(1100);
        assertNull(nextStarted());

        shadowOf(scan).receiveResult(scanning, Activity.RESULT_OK, new Intent().putExtra(CaptureQrcodeEANActivity.RESULT_KEY, VolunteerActivity.class.getName()));
        passTime(1100);
        // A page of the app is started behind the lock screen, which is given the page's name as
        // its target.
        Intent lock = startedNow(SelfInfoLockActivity.class);
        assertEquals(VolunteerActivity.class.getName(), lock.getStringExtra(SelfInfoLockActivity.TARGET_ACTIVITY));
    }

    /** A preview frame (NV21) of the camera: a QR code of text, black on white, or only white. */
    private static byte[] frame(Camera camera, String text) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 stores a luma plane of width × height bytes followed by chroma of half that size; a
        // 640 × 480 preview, for example, gives 460,800 bytes. The value 128 makes the chroma
        // neutral, so the picture is grey-scale.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        try {
            // The code is drawn at the full preview size; each luma byte is 0 for a dark module
            // and 255 otherwise, so a null text gives all white.
            BitMatrix code = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
            for (int y = 0; y < size.height; y++)
                for (int x = 0; x < size.width; x++)
                    frame[y * size.width + x] = (byte) (code != null && code.get(x, y) ? 0 : 255);
        } catch (Exception e) {
            // Wraps checked encoder errors, so callers such as the waitUntil lambda need no throws
            // clause.
            throw new IllegalStateException(e);
        }
        return frame;
    }

    /** The texts of the list's row at position. */
    private static List<String> texts(ListView list, int position) {
        List<String> out = new ArrayList<>();
        // An empty result when there is no adapter yet, or the position is past the end, lets
        // waitUntil poll before the list loads.
        if (list.getAdapter() == null || position >= list.getAdapter().getCount()) return out;
        // Passing no recycled view builds a fresh row for the read.
        collect(list.getAdapter().getView(position, null, list), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Hidden views are skipped along with their children. Non-empty texts are kept in
        // depth-first order.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
