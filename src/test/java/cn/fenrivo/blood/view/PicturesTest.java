/*
 * Drives the app's picture flows end to end under Robolectric, against the backend that ServedTest
 * serves at backend.url(). Each test opens activities from intents, taps their views, and then
 * checks the intents that were started, the toasts shown and what the backend reports afterwards.
 * Setup copies System.out into a buffer so that a test can later read a code printed on the
 * console, and the console is put back after each test. The camera test depends on its order: take
 * a frame, record a voice note against the wall clock, upload with a caption, then enter the
 * printed code.
 */
package cn.fenrivo.blood.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.CirclePostActivity;
import cn.fenrivo.blood.activity.base.OnResultActivity;
import cn.fenrivo.blood.module.common.image.DataImageModel;
import cn.fenrivo.blood.module.common.image.ShowLocalImageAdapter;
import cn.fenrivo.blood.module.common.image.ShowLocalImageListActivity;
import cn.fenrivo.widget.galleryfinal.GalleryActivity;
import host.Gallery;
import host.ServedTest;

/** The phone's pictures: the local picker, and the camera's photo with its voice note, its upload and print. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")   // the phone's screen, which shows the recording button
public class PicturesTest extends ServedTest {

    /** What this test printed on the console (the stand-in's log, the printer's code). */
    private final java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
    /**
     * Holds the real console from phone() until console(), so each byte can still reach it and the
     * stream can be restored.
     */
    private java.io.PrintStream was;

    @Before
    public void phone() throws Exception {
        // Must be read before System.setOut below, because the replacement stream writes through
        // to it.
        was = System.out;
        // Each byte goes to the real console and also into printed; the test later reads printed
        // under the same lock. Autoflush is on, and the UTF-8 encoding matches the charset used to
        // decode the buffer.
        System.setOut(new java.io.PrintStream(new java.io.OutputStream() {
            @Override
            public void write(int b) {
                was.write(b);
                synchronized (printed) {
                    printed.write(b);
                }
            }
        }, true, "UTF-8"));
        Gallery.devices(app);
        // Grants the camera, location and audio permission groups up front, so the activities
        // never stop to ask for them.
        shadowOf(app).grantPermissions(OnResultActivity.P_CameraAndPhoto);
        shadowOf(app).grantPermissions(OnResultActivity.P_LocationGroup);
        shadowOf(app).grantPermissions(OnResultActivity.P_AudioGroup);
    }

    @org.junit.After
    public void console() {
        // Restores the console so that later tests do not write into this test's buffer.
        System.setOut(was);
    }

    /** The picker's grid, laid out, and its rows. */
    private static RecyclerView grid(ShowLocalImageListActivity picker) {
        return (RecyclerView) picker.findViewById(R.id.rvGalleryImage);
    }

    private static String rightText(Activity a) {
        // The header's right-hand text is the second child (index 1) of the parent of
        // include_header_right, not that view itself, so this depends on that layout order.
        return ((android.widget.TextView) ((ViewGroup) a.findViewById(R.id.include_header_right).getParent()).getChildAt(1)).getText().toString();
    }

    @Test
    public void thePickerListsThePhonesPicturesNewestFirstAndHandsTheChosenBackToThePost() throws Exception {
        login("13700000001");
        List<String> pictures = new ArrayList<>();
        // The pictures are added with last arguments 1, 2 and 3, and the picker is expected to
        // show them in reverse order.
        for (int i = 1; i <= 3; i++) pictures.add(Gallery.picture(app, "IMG_" + i + ".jpg", i));
        open(new Intent(app, cn.fenrivo.blood.module.home.HomeActivity.class));
        CirclePostActivity post = open(new Intent(app, CirclePostActivity.class));
        // Starts the picker as a tap would; the started intent is then opened by hand with
        // open(asked).
        post.chooseImages(null);
        Intent asked = startedNow(ShowLocalImageListActivity.class);
        ShowLocalImageListActivity picker = open(asked);
        // The grid fills asynchronously, so the test waits for at least one item before reading
        // it.
        waitUntil(() -> grid(picker).getAdapter().getItemCount() > 0);

        List<String> listed = new ArrayList<>();
        for (DataImageModel m : ((ShowLocalImageAdapter) grid(picker).getAdapter()).getData()) listed.add(m.path);
        // Position 0 is the camera cell, whose path is the TYPE_CAMERA marker rather than a file.
        assertEquals("the camera first", DataImageModel.TYPE_CAMERA, listed.get(0));
        List<String> newestFirst = new ArrayList<>(pictures);
        java.util.Collections.reverse(newestFirst);
        // With IMG_1 to IMG_3 saved, the cells after the camera cell must be IMG_3, IMG_2 and
        // IMG_1.
        assertEquals(newestFirst, listed.subList(1, listed.size()));
        // Tapping the camera cell must request an image capture.
        tap(row(grid(picker), 0).findViewById(R.id.photo_image));
        Intent shot = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        Gallery.jpeg((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT), Color.RED);   // the camera writes where it is asked to

        // the post takes up to nine pictures
        row(grid(picker), 3).findViewById(R.id.photo_check).performClick();
        // Rows 3 and 2 hold IMG_1 and IMG_2. Checking both shows 2 of 9, and unchecking row 3
        // leaves only IMG_2, which is pictures.get(1), as the check on the result expects.
        row(grid(picker), 2).findViewById(R.id.photo_check).performClick();
        passTime(100);
        assertEquals("（2/9）完成", rightText(picker));
        row(grid(picker), 3).findViewById(R.id.photo_check).performClick();
        passTime(100);
        assertEquals("（1/9）完成", rightText(picker));

        // The done button finishes the picker with RESULT_OK and the chosen paths under
        // "select_result".
        tap(picker.findViewById(R.id.include_header_right));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(pictures.get(1)), shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result"));
        // Delivers the picker's result to the post; one picture taken leaves 8 of the 9 places.
        returnTo(post, asked, picker);
        assertEquals("one of nine is taken", 8, (int) post.obsImageCountLeft.get());

        // the chosen picture, full screen, and back to the post
        RecyclerView thumbs = (RecyclerView) post.findViewById(R.id.recycler_view);
        // The first child of the first thumbnail row opens the full-screen viewer with the one
        // chosen path.
        tap(((ViewGroup) row(thumbs, 0)).getChildAt(0));
        Intent full = startedNow(cn.fenrivo.blood.module.common.image.ImageShowActivity.class);
        assertEquals(Arrays.asList(pictures.get(1)), full.getStringArrayListExtra("data_image_url_list"));
        Activity show = open(full);
        show.onBackPressed();
        returnTo(post, full, show);
        // Fetching the row again checks that the thumbnail is still there after the viewer closes,
        // and the count stays at 8.
        row(thumbs, 0);
        assertEquals(8, (int) post.obsImageCountLeft.get());
    }

    @Test
    public void anEssaysSecondPictureOpensFullScreenAsTheSecondOfTwo() throws Exception {
        Activity detail = open(new Intent(app, cn.fenrivo.blood.module.circle.CommunicationCircleDetailActivity.class)
                .putExtra(cn.fenrivo.blood.module.circle.CommunicationCircleDetailActivity.COMMUNICATION_CIRCLE_DETAIL_ID, 3L));
        // The essay's header binding comes from the first child of the adapter's header layout.
        // Image index 1 is its second picture, so the viewer must open at page 1, labelled 2/2.
        cn.fenrivo.blood.CommunicationCircleDetailHeaderActivityBinding head = android.databinding.DataBindingUtil.getBinding(
                ((cn.fenrivo.blood.module.circle.CommunicationCircleDetailAdapter) ((RecyclerView) detail.findViewById(R.id.id_recyclerview))
                        .getAdapter()).getHeaderLayout().getChildAt(0));
        tap(head.idImages.getImageViewList().get(1));
        Intent asked = startedNow(cn.fenrivo.blood.module.common.image.ImageShowActivity.class);
        java.util.List<?> shown = (java.util.List<?>) asked.getSerializableExtra("data_image_info_list");
        assertTrue(((cn.fenrivo.blood.model.LoadPhotoModel) shown.get(1)).getLink().endsWith("/content/essay/3-2.png"));
        Activity full = open(asked);
        assertEquals(1, ((android.support.v4.view.ViewPager) full.findViewById(R.id.image_pager)).getCurrentItem());
        assertEquals("2/2", ((android.widget.TextView) full.findViewById(R.id.page_number)).getText().toString().trim());
    }

    /** Presses the recording button for ms of the wall clock (the recorder times itself on it). */
    private void record(CameraActivity camera, long ms) throws Exception {
        // The touch is sent to the decor view at the button's window coordinates, so it passes
        // through normal touch dispatch.
        View voice = camera.findViewById(R.id.voice_ll), window = camera.getWindow().getDecorView();   // a finger touches the window
        int[] at = new int[2];
        voice.getLocationInWindow(at);
        float x = at[0] + voice.getWidth() / 2f, y = at[1] + voice.getHeight() / 2f;
        // Down and up share the down time t; the up event's time is t + ms.
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Real time passes while the main looper is drained every 20 ms, so posted UI work keeps
        // running during the hold.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.shadowMainLooper().idle();
            Thread.sleep(20);
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the work that follows the release finish before the caller checks the player row.
        settle();
    }

    /** The photo wall's photos, newest first, as the stand-in keeps them. */
    private List<Map<String, Object>> wall() throws Exception {
        // Asks for the first page of up to 20 wall entries. Gson reads JSON objects as maps and
        // arrays as lists, hence the unchecked casts.
        try (InputStream in = new URL(backend.url() + "/v2/iphoto/photoWall?pageNum=0&pageSize=20").openStream()) {
            @SuppressWarnings("unchecked")
            Map<String, Object> env = new com.google.gson.Gson().fromJson(new String(readAll(in), "UTF-8"), Map.class);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) ((Map<String, Object>) env.get("data")).get("resultList");
            return list;
        }
    }

    private byte[] file(String path) throws Exception {
        // Fetches a server-relative path, such as a photoPath or photoVoicePath from wall(), as
        // raw bytes.
        try (InputStream in = new URL(backend.url() + path).openStream()) {
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream o = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Stops when read returns -1 at the end of the stream; buf is never empty, so 0 does not
        // occur.
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    @Test
    public void theCameraTakesAPhotoAndAVoiceNoteUploadsThemAndPrintsWithTheKiosksCode() throws Exception {
        login("13700000002");
        CameraActivity camera = open(new Intent(app, CameraActivity.class));
        String me = cn.fenrivo.blood.app.AppContext.getInstance().getUserModel(app).userName;
        // The camera screen shows the logged-in user's name.
        assertEquals(me, ((android.widget.TextView) camera.findViewById(R.id.activity_camera_name)).getText().toString());

        tap(camera.findViewById(R.id.rly_camera));
        Intent galleryAsked = startedNow(GalleryActivity.class);
        GalleryActivity gallery = open(galleryAsked);
        // The grid is the second child of the first child under the content root; item 0 asks for
        // a capture.
        GridView cells = (GridView) ((ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        cells.performItemClick(null, 0, 0);
        Intent shot = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // the camera hands in a frame where it was asked to
        Gallery.jpeg((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT), Color.RED);
        // Hands the capture result to the gallery, which passes the photo back to the camera
        // screen, and the photo view must then be visible.
        shadowOf(gallery).receiveResult(shot, Activity.RESULT_OK, null);
        served(() -> returnTo(camera, galleryAsked, gallery));
        assertEquals(View.VISIBLE, camera.findViewById(R.id.iv_photo).getVisibility());

        // A 2500 ms hold is long enough for a note, after which the player row appears.
        record(camera, 2500);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.palyer_ll).getVisibility());
        // the voice note's files are the app's alone: no other app or user may read or change them
        File voiceFolder = new File(Environment.getExternalStorageDirectory(), "blood/voice");
        for (String name : new String[]{"ailiuying.raw", "ailiuying.mp3"}) {
            Set<PosixFilePermission> mode = Files.getPosixFilePermissions(new File(voiceFolder, name).toPath());
            // Passes only if neither file's permission set holds the others' read or write bits.
            assertTrue(name + " " + PosixFilePermissions.toString(mode), Collections.disjoint(mode,
                    Arrays.asList(PosixFilePermission.OTHERS_READ, PosixFilePermission.OTHERS_WRITE)));
        }
        Thread.sleep(2000);   // the voice goes 2 s after the recording ends, once it is an MP3
        // Also advances the looper's clock past the same 2 s, so both the wall-clock wait and the
        // scheduled one have elapsed; exactly one voice upload is expected.
        served(() -> passTime(2100));
        assertEquals(1, count("aly voice of user"));
        // media volume up, system sounds down: the voice note plays on the speaker
        android.media.AudioManager volume = (android.media.AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE);
        volume.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 10, 0);
        volume.setStreamVolume(android.media.AudioManager.STREAM_SYSTEM, 1, 0);
        List<android.media.MediaPlayer> speaker = new ArrayList<>();
        // Records each MediaPlayer that is created. Play must create exactly one and start it, and
        // the latest toast goes into the failure message to show why if it did not.
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((player, shadow) -> speaker.add(player));
        tap(camera.findViewById(R.id.palyer_begin_btn));
        assertTrue("playing, not refused: " + ShadowToast.getTextOfLatestToast(), speaker.size() == 1 && speaker.get(0).isPlaying());

        View caption = ((cn.fenrivo.widget.limitededittext.LimitedEditTextControl) camera.findViewById(R.id.et_phototext)).getEditText();
        // Builds 31 copies of one character, one over the limit. Submitting must show the limit
        // toast and start nothing.
        type(caption, new String(new char[31]).replace('\0', '血'));
        tap(((View) camera.findViewById(R.id.include_header_right).getParent()));
        assertEquals("a caption past its 30 characters is refused", "最多输入30个字", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        type(caption, "第十次献血");
        // A five-character caption passes, the upload runs, and the print page is started.
        served(() -> tap(((View) camera.findViewById(R.id.include_header_right).getParent())));
        Intent print = startedNow(PrintPhotoActivity.class);

        // The newest wall entry must be this upload, carrying its caption, the user's nickname and
        // the city.
        Map<String, Object> mine = wall().get(0);
        assertEquals("第十次献血", mine.get("photoText"));
        assertEquals(me, mine.get("wxUserNickName"));
        assertEquals("上海黄浦区", mine.get("city"));
        byte[] photo = file((String) mine.get("photoPath"));
        Bitmap kept = android.graphics.BitmapFactory.decodeByteArray(photo, 0, photo.length);
        // The stored photo keeps the camera frame's width of 64. The pixel at (32, 24) is checked
        // with margins of >240 and <16, because JPEG does not keep pure red exactly.
        assertEquals("the camera's frame", 64, kept.getWidth());
        int pixel = kept.getPixel(32, 24);
        assertTrue("red, as JPEG keeps it", Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16);
        byte[] voice = file((String) mine.get("photoVoicePath"));
        // More than 10,000 bytes shows a real recording of about 2 s rather than an empty file.
        assertTrue("about two seconds of MP3: " + voice.length, voice.length > 10_000);

        PrintPhotoActivity printer = open(print);
        java.util.regex.Matcher code;
        // The console buffer is read under the lock that the tee stream writes under; the pattern
        // captures the six digits after the prefix.
        synchronized (printed) {
            code = java.util.regex.Pattern.compile("打印码是 (\\d{6})").matcher(new String(printed.toByteArray(), "UTF-8"));
        }
        assertTrue(code.find());
        // a wrong code first, taken back key by key, then the one on the printer
        keys(printer, "000000");
        assertEquals(printer.getString(R.string.tips_ailiuying_invalid), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 6; i++) printer.findViewById(R.id.rly_del_num).performClick();
        keys(printer, code.group(1));
        assertEquals(printer.getString(R.string.tips_ailiuying_success), ShadowToast.getTextOfLatestToast());
        // After a successful print the newest entry's printPhoto equals its photoPath.
        assertEquals(mine.get("photoPath"), wall().get(0).get("printPhoto"));
    }

    /**
     * Indexed by digit value, so KEYS[c - '0'] maps '0' to '9' onto the ten keys; any other
     * character would fall outside the array.
     */
    private static final int[] KEYS = {R.id.num_code_0, R.id.num_code_1, R.id.num_code_2, R.id.num_code_3, R.id.num_code_4,
            R.id.num_code_5, R.id.num_code_6, R.id.num_code_7, R.id.num_code_8, R.id.num_code_9};

    /** Types a print code on the page's number keys; the sixth digit sends it. */
    private void keys(PrintPhotoActivity printer, String code) throws Exception {
        served(() -> {
            // Clicks every digit inside a single served call, so the request sent on the sixth
            // digit happens within it.
            for (char c : code.toCharArray()) printer.findViewById(KEYS[c - '0']).performClick();
        });
    }

    @Test
    public void withoutAPhotoNothingIsRecordedOrUploadedAndAGuestIsSentToLogin() throws Exception {
        CameraActivity guest = open(new Intent(app, CameraActivity.class));
        // A guest gets a toast on opening the camera, and after 1 s the login page is started.
        assertEquals(guest.getString(R.string.tips_not_arrowedailiuying), ShadowToast.getTextOfLatestToast());
        passTime(1000);
        startedNow(LoginActivity.class);

        login("13700000003");
        CameraActivity camera = open(new Intent(app, CameraActivity.class));
        // Recording without a photo is refused with its toast, and submitting is refused too; no
        // request under /v2/aly/ may be counted.
        record(camera, 300);
        assertEquals(camera.getString(R.string.tips_ailiuying_notphoto), ShadowToast.getTextOfLatestToast());
        tap(((View) camera.findViewById(R.id.include_header_right).getParent()));
        assertEquals("请选择上传照片!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertEquals(0, count("/v2/aly/"));
    }
}
