/*
 * Walks the SSNotes card flow through its activities: the begin screen, a three-step form, readme,
 * health questions, interval date, success, then the card with its number pad, printing and the
 * print record. Each step is reached by tapping a button and then calling next(...) with the class
 * that tap should have started. Other tests check a health answer that stops the flow, cards kept
 * by SSNotesDao with today's or an old date, a card saved while logged out, and the photo download
 * being kept off the main thread. The helpers at the end find views by type, read texts, and turn
 * pad key names into ids.
 */
package cn.fenrivo.blood.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.control.SSNotesForm;
import cn.fenrivo.blood.control.SSNotesMyNote;
import cn.fenrivo.blood.dao.SSNotesDao;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.module.setting.SettingActivity;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import host.ServedTest;

/**
 * The older notes' card (SSNotes): begin, form, readme, questionnaire, interval, success, print code
 * and print record.
 */
public class SSNotesTest extends ServedTest {

    @Test
    public void aDonorFillsInReadsAnswersAndPrintsTheCardMadeForHerThenSeesItsRecord() throws Exception {
        login("13600000041");
        SSNotesBeginActivity begin = open(new Intent(app, SSNotesBeginActivity.class));
        tap(begin.findViewById(R.id.activity_create_notes));

        SSNotesFormActivity form = next(SSNotesFormActivity.class);
        // views walks the whole decor tree, so every form step that is laid out is found, in tree
        // order.
        List<SSNotesForm> steps = views(form.getWindow().getDecorView(), SSNotesForm.class);
        // The first field of the first step comes filled in; its value is kept to compare with the
        // name on the finished card.
        String user = fields(steps.get(0)).get(0).getText().toString();   // the user's name and phone come filled in
        type(fields(steps.get(0)).get(0), "王磊");
        type(fields(steps.get(0)).get(1), "310101199003071230");
        tap(steps.get(0).getButton());
        tap(steps.get(1).getButton());                                      // nation, job, schooling, living: the first of each
        passTime(100);   // the pager lays out its third page
        // The earlier steps are removed from a fresh search, so the first form left is the third
        // page, which only exists once the pager has laid it out.
        List<SSNotesForm> shown = views(form.getWindow().getDecorView(), SSNotesForm.class);
        shown.removeAll(steps);
        SSNotesForm third = shown.get(0);
        tap(third.findViewById(R.id.control_form_image_textview));   // the address
        tap(onTop("确定"));
        tap(third.getButton());

        tap(next(SSNotesReadmeActivity.class).findViewById(R.id.ss_notes_blood_readme_button));
        tap(next(SSNotesHealthyQuestionActivity.class).findViewById(R.id.notes_healthy_question_button));
        tap(next(SSNotesBloodIntervalDateActivity.class).findViewById(R.id.ss_notes_interval_date_commit));
        tap(next(SSNotesSuccessActivity.class).findViewById(R.id.ss_notes_success_button));

        SSNotesBeginActivity card = next(SSNotesBeginActivity.class);
        assertEquals(user, text(card, R.id.my_note_my_name));
        // Validity is expected to be today plus 6 months, then plus 15 days, added in that order
        // and formatted as yyyy/MM/dd.
        Calendar valid = Calendar.getInstance();
        valid.add(Calendar.MONTH, 6);
        valid.add(Calendar.DAY_OF_MONTH, 15);
        assertEquals("有效期至：" + DateTimeUtils.getDateTime(valid.getTimeInMillis(), "yyyy/MM/dd"), text(card, R.id.my_note_validity_date));
        String code = kioskCode();
        // The wrong code is 1111 unless the real code is 1111, in which case it is 2222. Four
        // deletes then clear the four digits.
        for (char digit : (code.equals("1111") ? "2222" : "1111").toCharArray()) tap(key(card, "num_code_" + digit));
        assertEquals("打印码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());
        for (int i = 0; i < 4; i++) tap(key(card, "rly_del_num"));
        for (char digit : code.toCharArray()) tap(key(card, "num_code_" + digit));

        next(SSNotesPrintActivity.class);
        // Polls for up to 15 s of wall time, advancing 200 ms per pass, until the print screen
        // starts its next activity.
        for (long end = System.currentTimeMillis() + 15000; shadowOf(app).peekNextStartedActivity() == null
                && System.currentTimeMillis() < end; ) passTime(200);   // the printer's ring turns for five seconds, then 3, 2, 1
        // step is 1-based, so 5 means the pager ends on its fifth page.
        assertEquals("the cards", 5, step(next(NotesMainActivity.class)));

        SSNotesBeginActivity again = open(new Intent(app, SSNotesBeginActivity.class));
        // Once printed, the card needs renewing. The header button opens the print record, whose
        // single row starts with "第1次".
        assertEquals("printed: a new card is needed", View.VISIBLE, again.findViewById(R.id.activity_notes_renote).getVisibility());
        tap(again.findViewById(R.id.include_header_right));
        SSNotesPrintRecordActivity record = next(SSNotesPrintRecordActivity.class);
        ListView rows = (ListView) record.findViewById(R.id.notes_pring_record_listview);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("第1次", ((String[]) rows.getAdapter().getItem(0))[0]);
    }

    @Test
    public void aYesToAHealthQuestionStopsTheDonorWithItsMessageAndNoCardIsMade() throws Exception {
        login("13600000042");
        // Opens the questions directly with a JSON form model, skipping the earlier steps.
        SSNotesHealthyQuestionActivity questions = open(new Intent(app, SSNotesHealthyQuestionActivity.class)
                .putExtra("notesFormModel", "{\"donorName\":\"王磊\",\"donorIdentity\":\"310101199003071230\"}"));
        assertNotNull("the groups are headed by their contents", shown(questions, "今日/现时您是否"));
        assertNotNull(shown(questions, "在过去您是否"));
        // Answering yes to the first question makes submit open the stop dialog. Its return button
        // only closes the dialog, so submitting again opens it once more.
        tap(questions.findViewById(R.id.question_small_body_button));   // yes, the first
        tap(questions.findViewById(R.id.notes_healthy_question_button));
        SSNotesHealthyQuestionDialog stop = next(SSNotesHealthyQuestionDialog.class);
        assertNotNull(shown(stop, "根据您的回答，您暂时不适宜献血。"));
        tap(stop.findViewById(R.id.dlg_notes_question_return));
        assertTrue(stop.isFinishing());

        tap(questions.findViewById(R.id.notes_healthy_question_button));   // still yes
        tap(next(SSNotesHealthyQuestionDialog.class).findViewById(R.id.dlg_notes_question_exit));
        next(SSNotesBeginActivity.class);
        // Exiting goes back to the begin screen, and no createPersonInfo request may have been
        // sent.
        assertEquals(0, count("createPersonInfo"));
    }

    @Test
    public void aCardKeptOnThePhoneCanBePrintedOnlyWithinItsValidity() throws Exception {
        SSNotesDao dao = new SSNotesDao();
        // A card saved with today's date shows the print area and hides the renewal view.
        dao.saveBloodCard(app, "100002", DateTimeUtils.getCurDateTime("yyyy-MM-dd"), true);
        SSNotesBeginActivity fresh = open(new Intent(app, SSNotesBeginActivity.class));
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.activity_print_ll).getVisibility());
        assertEquals(View.GONE, fresh.findViewById(R.id.activity_notes_renote).getVisibility());

        // A card with an old date shows the renewal view, and its validity text is empty.
        dao.saveBloodCard(app, "100002", "2020-01-02", true);
        SSNotesBeginActivity old = open(new Intent(app, SSNotesBeginActivity.class));
        assertEquals(View.GONE, old.findViewById(R.id.activity_print_ll).getVisibility());
        assertEquals(View.VISIBLE, old.findViewById(R.id.activity_notes_renote).getVisibility());
        assertEquals("", text(old, R.id.my_note_validity_date));
    }

    @Test
    public void aCardKeptOnThePhoneAfterALogoutShowsWhenTheOpenCardScreenComesBack() throws Exception {
        login("13600000043");
        open(new Intent(app, HomeActivity.class));
        SSNotesBeginActivity begin = open(new Intent(app, SSNotesBeginActivity.class));
        assertEquals("no card yet", View.VISIBLE, begin.findViewById(R.id.activity_no_notes).getVisibility());
        open(new Intent(app, SettingActivity.class));
        // Logs out while the settings screen is on top; the card is saved only after the logout
        // has finished.
        new UserViewModel(app).logout(true, null);   // 退出当前账号
        waitUntil(() -> !appLoggedIn());
        new SSNotesDao().saveBloodCard(app, "100002", DateTimeUtils.getCurDateTime("yyyy-MM-dd"), true);   // a card made logged out
        // Returning to the begin screen must now show the saved card, so the screen has to read
        // its card again when it comes back.
        back();
        assertEquals(View.VISIBLE, begin.findViewById(R.id.activity_print_ll).getVisibility());
        assertTrue(text(begin, R.id.my_note_validity_date).startsWith("有效期至："));
    }

    @Test
    public void theCardFetchesTheDonorsPhotoOffTheMainThreadAndShowsIt() throws Exception {
        AtomicBoolean onMain = new AtomicBoolean();
        // Flags any image stream that is opened on the main looper, while still passing every
        // download through.
        BaseImageDownloader watched = new BaseImageDownloader(app) {
            @Override
            public InputStream getStream(String uri, Object extra) throws IOException {
                if (Looper.myLooper() == Looper.getMainLooper()) onMain.set(true);
                return super.getStream(uri, extra);
            }
        };
        // the app's image loader, set up here before the app first uses it, its downloads watched
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(app).imageDownloader(watched).build());
        SSNotesBeginActivity begin = open(new Intent(app, SSNotesBeginActivity.class));
        UserModel donor = new UserModel();
        donor.userName = "王磊";
        donor.userPhoto = "/content/news/1.png";   // her photo, on the server
        // The placeholder drawable is captured before initControl so that the test can tell when
        // the downloaded photo replaces it.
        SSNotesMyNote card = new SSNotesMyNote(begin, null);
        ImageView photo = (ImageView) card.findViewById(R.id.my_note_my_photo);
        Drawable placeholder = photo.getDrawable();
        card.initControl("上海市血液中心", "NO.010 000000001", donor, true);
        // Waits for the swap, then requires that no download ran on the main thread.
        waitUntil(() -> photo.getDrawable() != placeholder);
        assertFalse("the screen does not wait for the network", onMain.get());
        assertNotSame("her photo", placeholder, photo.getDrawable());
    }

    private static int step(NotesMainActivity notes) {
        // The pager's index is 0-based; adding 1 gives the step number.
        return ((ViewPager) notes.findViewById(R.id.notes_viewpager)).getCurrentItem() + 1;
    }

    /** A key of the card's number pad. */
    private static View key(SSNotesBeginActivity card, String id) {
        // Resolves a key by its resource name, for example "num_code_7" or "rly_del_num", in the
        // card's package.
        return card.findViewById(card.getResources().getIdentifier(id, "id", card.getPackageName()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<EditText> fields(View v) {
        return views(v, EditText.class);
    }

    /**
     * Collects depth-first with each parent before its children, including v itself when it
     * matches.
     */
    private static <V> List<V> views(View v, Class<V> c) {
        List<V> out = new ArrayList<>();
        if (c.isInstance(v)) out.add(c.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), c));
        return out;
    }
}
