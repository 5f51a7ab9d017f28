/*
 * Covers the older blood query pages against a served backend that knows one donor, 13800138000,
 * named 王磊. The tests certify by SMS code to see the donations by year, open a donation's detail
 * and score its service once, and refuse a wrong code or serial in the check by identity card.
 * They also fill the serial from a scanned barcode and certify through the donor badge form.
 * certify fills the entrance form and asks with the texted code or a given wrong one; ratingBars
 * and collect find the star bars of a page, tapStar touches one star as a finger would, and field
 * finds an edit text by its hint.
 */
package cn.fenrivo.blood.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.widget.scanner.CaptureQrcodeEANActivity;
import host.ServedTest;

/**
 * The older blood query: certification by phone code, the donations by year, a donation's detail and
 * its service score; a donation's check by identity card and serial; the donor badge's certification form.
 */
public class BloodQueryMainActivityTest extends ServedTest {

    @Test
    public void aDonorCertifiesByCodeSeesTheDonationsAndScoresTheStationOnce() throws Exception {
        login("13800138000");
        open(new Intent(app, HomeActivity.class));   // where the app's pages go back to
        BloodQueryMainActivity main = open(new Intent(app, BloodQueryMainActivity.class));
        // Passes null, so the code actually texted to the donor is used.
        certify(main, null);

        RecyclerView list = (RecyclerView) main.findViewById(R.id.acitivity_blood_query_rec);
        assertNotNull(shown(main, "王磊"));
        assertNotNull(shown(main, "共3次献血"));
        assertNotNull(shown(main, "全血：700ml"));
        assertNotNull("the year before its first donation", shown(main, "2025年"));
        // Binds the fourth row so that the platelet donation is on screen.
        row(list, 3);
        assertNotNull("platelets", shown(main, "2个治疗量"));

        tap(shown(main, "人民广场献血屋"));   // 2025-10-12, whole blood
        Intent opened = startedNow(BloodQueryDetailActivity.class);
        BloodQueryDetailActivity detail = open(opened);
        assertNotNull(shown(detail, "您的血液检测结果：合格"));
        assertNotNull(shown(detail, "2025-10-12"));
        tap(detail.findViewById(R.id.blood_query_submit_advice));
        // Submitting before any stars are given is refused with a toast.
        assertEquals("all three scored first", "请为服务设施、服务态度和公众形象都打分", ShadowToast.getTextOfLatestToast());
        List<RatingBar> bars = ratingBars(detail);
        // Gives 4, 3 and 2 stars in turn: i = 0 gives 4, i = 1 gives 3, i = 2 gives 2.
        for (int i = 0; i < 3; i++) tapStar(bars.get(i), 4 - i);
        type(detail.findViewById(R.id.blood_query_advice), "护士很耐心");
        tap(detail.findViewById(R.id.blood_query_submit_advice));
        BloodQueryServiceSuccessActivity thanks = next(BloodQueryServiceSuccessActivity.class);
        assertNotNull(shown(thanks, "感谢您的评价"));
        tap(shown(thanks, "返回"));
        returnTo(main, opened, thanks);

        tap(shown(main, "人民广场献血屋"));
        detail = next(BloodQueryDetailActivity.class);
        // Once scored, the detail page has no submit button and shows the saved score and advice.
        assertNull("scored once: no second score", shown(detail, "提交评价"));
        assertEquals(4f, ratingBars(detail).get(0).getRating(), 0f);
        assertEquals("护士很耐心", ((android.widget.TextView) detail.findViewById(R.id.blood_query_advice)).getText().toString());
    }

    @Test
    public void aWrongCodeOrSerialIsRefused() throws Exception {
        login("13800138000");
        BloodQueryMainActivity main = open(new Intent(app, BloodQueryMainActivity.class));
        certify(main, "000000");
        // A wrong code swaps the query button for an error bar whose text begins with spaces;
        // tapping the bar brings the button back.
        assertNotNull("the error bar instead of the query button", shown(main, "       验证码错误"));
        assertNull(shown(main, "查询"));
        tap(shown(main, "       验证码错误"));
        assertNotNull(shown(main, "查询"));

        BloodQueryResultActivity check = open(new Intent(app, BloodQueryResultActivity.class));
        type(check.findViewById(R.id.control_form_edittext_value), "310101199003071230");
        // A serial one digit off the right one finds nothing: a toast, and no page is started.
        type(check.findViewById(R.id.control_form_edittext), "0125101200872");
        tap(check.findViewById(R.id.blood_check_result_query_commit));
        assertEquals("没有查到检测结果，请核对证件号码和献血流水号", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        type(check.findViewById(R.id.control_form_edittext), "0125060600419");   // another donor's
        tap(check.findViewById(R.id.blood_check_result_query_commit));
        assertNull("not this identity card's donation", nextStarted());

        // The right serial for this identity card opens the donation's record detail.
        type(check.findViewById(R.id.control_form_edittext), "0125101200871");
        tap(check.findViewById(R.id.blood_check_result_query_commit));
        BloodRecordDetailActivity result = next(BloodRecordDetailActivity.class);
        assertNotNull(shown(result, "王磊"));
        assertNotNull(shown(result, "合格"));
        assertNotNull(shown(result, "2025-10-12"));
    }

    /** The serial's scanner reads the donation's barcode, held level with the portrait screen, into the serial field. */
    @Test
    public void aScannedSerialBarcodeFillsTheSerialField() throws Exception {
        login("13800138000");
        BloodQueryResultActivity check = open(new Intent(app, BloodQueryResultActivity.class));
        tap(check.findViewById(R.id.control_form_scanner));
        Intent scanning = startedNow(CaptureQrcodeEANActivity.class);
        CaptureQrcodeEANActivity scanner = open(scanning);
        // Robolectric's surface does not report its creation by itself, so surfaceCreated is
        // called on each registered callback, over a copy of the list, to make the scanner open
        // its camera.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scanner.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : new ArrayList<>(holder.getCallbacks())) c.surfaceCreated(holder);
        // Reads the scanner's private camera field so that preview frames can be fed to it.
        Field f = CaptureQrcodeEANActivity.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(scanner);
        // the preview is shown turned a quarter (portrait), so the frame holds the code's bars across its rows
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Encodes with width size.height and height size.width, so the code fits the preview once
        // it is turned a quarter.
        BitMatrix code = new Code128Writer().encode("0125101200871", BarcodeFormat.CODE_128, size.height, size.width);
        // A YUV 4:2:0 frame: one luminance byte per pixel plus half as many chroma bytes, so
        // 640x480 gives 307200 + 153600 = 460800. The value 128 gives neutral chroma.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++)
            for (int x = 0; x < size.width; x++)
                frame[y * size.width + x] = (byte) (code.get(size.height - 1 - y, x) ? 0 : 255);
        // Feeds the same frame again until the scanner decodes it and finishes, since one frame
        // may not be enough.
        waitUntil(() -> {
            shadowOf(camera).invokePreviewCallback(frame);
            return scanner.isFinishing();
        });
        returnTo(check, scanning, scanner);
        assertEquals("0125101200871", ((TextView) check.findViewById(R.id.control_form_edittext)).getText().toString());
    }

    @Test
    public void theDonorBadgesFormRefusesAMissingIdentityCardThenCertifies() throws Exception {
        String phone = "13800138000";
        login(phone);
        open(new Intent(app, HomeActivity.class));
        BloodApproveFormActivity form = open(new Intent(app, BloodApproveFormActivity.class));
        type(field(form.getWindow().getDecorView(), "请填写您的姓名"), "王磊");
        // Lets the minute since the login's code pass, so that a new code may be sent.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        // Keeps the last text so that the arrival of the new one can be told apart.
        String before = backend.lastText(phone);
        tap(form.findViewById(R.id.control_form_verify_button));
        waitUntil(() -> backend.lastText(phone) != before);
        type(form.findViewById(R.id.control_form_verify_EditText), smsCode(phone));
        tap(form.findViewById(R.id.blood_approve_form_commit));
        // Without an identity card the form sends no isBloodDonor request and starts no page.
        assertEquals("no identity card: not sent", 0, count("POST /v2/stations/donors/isBloodDonor"));
        assertNull(nextStarted());

        type(field(form.getWindow().getDecorView(), "请填写您的身份证号码"), "310101199003071230");
        tap(form.findViewById(R.id.blood_approve_form_commit));
        ResultActivity done = next(ResultActivity.class);
        assertNotNull(shown(done, "恭喜您，认证成功"));
        BloodQueryMainActivity main = open(new Intent(app, BloodQueryMainActivity.class));
        waitUntil(() -> shown(main, "共3次献血") != null);
        // After certifying, the query page goes straight to the donations instead of the entrance
        // form.
        assertNotNull("a donor now: straight to the donations", shown(main, "共3次献血"));
    }

    /** The form's field whose hint is hint. */
    private static android.widget.EditText field(View v, String hint) {
        // Returns v itself if it is an EditText with exactly this hint; otherwise it searches the
        // children depth first and gives the first match, or null if there is none.
        if (v instanceof android.widget.EditText && hint.contentEquals(String.valueOf(((android.widget.EditText) v).getHint())))
            return (android.widget.EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.EditText f = field(((ViewGroup) v).getChildAt(i), hint);
                if (f != null) return f;
            }
        return null;
    }

    /** Fills the entrance form as 王磊 and asks with the code of his text message, or with wrongCode. */
    private void certify(BloodQueryMainActivity main, String wrongCode) throws Exception {
        // The entrance form's name field appears only once the page has learned that the user is
        // not yet a donor.
        waitUntil(() -> main.findViewById(R.id.blood_query_name) != null);   // not yet a donor: the entrance form
        type(main.findViewById(R.id.blood_query_name), "王磊");
        type(main.findViewById(R.id.blood_query_identity), "310101199003071230");
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);   // a new code only a minute after the login's
        String before = backend.lastText("13800138000");
        tap(main.findViewById(R.id.blood_query_send_code));
        waitUntil(() -> backend.lastText("13800138000") != before);
        type(main.findViewById(R.id.blood_query_code), wrongCode != null ? wrongCode : smsCode("13800138000"));
        tap(shown(main, "查询"));
    }

    private static List<RatingBar> ratingBars(android.app.Activity a) {
        List<RatingBar> bars = new ArrayList<>();
        collect(a.getWindow().getDecorView(), bars);
        return bars;
    }

    /** A finger's tap on the n-th star of the bar. */
    private void tapStar(RatingBar bar, int n) throws Exception {
        // The centre of the n-th star across the bar's padded width; for example, with a width of
        // 200, no padding and 5 stars, n = 4 gives 200 × 3.5 / 5 = 140.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (n - 0.5f) / bar.getNumStars();
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            // Both touches are made at time t and at mid-height, so the bar takes them as one tap
            // on that star.
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, action, x, bar.getHeight() / 2f, 0);
            bar.dispatchTouchEvent(e);
            e.recycle();
        }
        answered();
    }

    private static void collect(View v, List<RatingBar> out) {
        // Adds v before its children, so bars come out in depth-first layout order, nested ones
        // included.
        if (v instanceof RatingBar) out.add((RatingBar) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
