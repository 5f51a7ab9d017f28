/*
 * Walks the self-service donor form through its steps, read from the screen's step observable:
 * intro 0, questions 1, form 2, consent 3 and print 4. One test goes from the home tile all the
 * way to printing at the kiosk. Others cover the login for a signed-out user, each check that
 * holds the donor back, and a screen size that needs no scrolling. The last test checks how
 * answers are kept per city.
 */
package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import cn.fenrivo.blood.R;
import host.ServedTest;
import cn.fenrivo.blood.module.home.HomeActivity;

public class NoteMainActivityTest extends ServedTest {

    @Test
    public void aDonorReadsAnswersFillsInAgreesAndPrintsTheNoteAtTheKiosk() throws Exception {
        login("13600000004");
        inCity("上海");
        // Starts from the services screen's form tile, as a user would.
        tap(shown(services(), "自助填表"));
        NoteMainActivity note = next(NoteMainActivity.class);
        tap(onTop("我已阅读，开始征询"));
        assertEquals("questions", 1, note.obsCurrentStep.get());
        // Tapping the scroll prompt is what marks the questions as read on this screen size;
        // without it the next step is refused, as the third test shows.
        tap(shown(note, "向下滑动查看全部问题"));
        tap(shown(note, "下一步"));
        assertEquals("form", 2, note.obsCurrentStep.get());

        ((EditText) ((ViewGroup) shown(note, "姓名").getParent()).getChildAt(1)).setText("王磊");
        ((EditText) note.findViewById(R.id.notes_id_card_et)).setText("310101199003071230");
        // Each of the three pickers is opened and confirmed, since the form is refused while any
        // of them is unset.
        for (String row : new String[]{"民族", "文化程度", "居住情况"}) {
            tap(shown(note, row));
            tap(onTop("确定"));
        }
        tap(shown(note, "下一步"));
        // Next on the form leads to the consent, and agreeing to it leads on to printing.
        tap(onTop("同意"));
        assertEquals("print", 4, note.obsCurrentStep.get());
        assertNotNull("the card is made", note.getViewModel().obsNoteFormModel.get().getId());

        tap(note.findViewById(R.id.id_note_print_code));
        for (char digit : kioskCode().toCharArray()) tap(onTop(String.valueOf(digit)));
        next(NotePrintSuccessActivity.class);
        // Printing uses up the note, so the view model no longer reports one as available.
        assertEquals("a printed card is used up", false, note.getViewModel().hasAvailableNote);
    }

    @Test
    public void signedOutTheTileOpensTheLogin() throws Exception {
        inCity("上海");
        tap(shown(services(), "自助填表"));
        // Without a login, the tile leads to the login screen instead of the form.
        startedNow(RegLoginActivity.class);
    }

    @Test
    public void unreadOrUnfitAnswersAnIncompleteFormAndAnAgeUnder18HoldTheDonorBack() throws Exception {
        login("13600000005");
        inCity("上海");
        open(new Intent(app, HomeActivity.class));
        NoteMainActivity note = open(new Intent(app, NoteMainActivity.class));
        tap(onTop("我已阅读，开始征询"));
        // Next without tapping the scroll prompt is refused with a dialog, and the step stays at
        // 1.
        tap(shown(note, "下一步"));
        assertNotNull(onTop("征询尚未完成"));
        assertEquals("still the questions", 1, note.obsCurrentStep.get());
        tap(onTop("我知道了"));

        View firstAnswer = note.findViewById(R.id.note_question_answer);
        tap(firstAnswer);   // "not well today"
        assertNotNull(onTop("不适宜献血"));
        // An unfit answer shows a dialog and disables the header's next button.
        assertFalse("next is shut", note.headerBarViewModel.obsRightClickable.get());
        tap(onTop("我知道了"));
        // Tapping the same answer again undoes it and enables next again.
        tap(firstAnswer);
        assertTrue(note.headerBarViewModel.obsRightClickable.get());
        tap(shown(note, "向下滑动查看全部问题"));
        tap(shown(note, "下一步"));

        ((EditText) ((ViewGroup) shown(note, "姓名").getParent()).getChildAt(1)).setText("王磊");
        tap(shown(note, "下一步"));
        assertNotNull("nation, schooling, living yet to pick", onTop("信息不全"));
        tap(onTop("我知道了"));
        for (String row : new String[]{"民族", "文化程度", "居住情况"}) {
            tap(shown(note, row));
            tap(onTop("确定"));
        }
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -18);
        // The birth date is one day short of 18 years ago, so the donor is still 17 and is
        // refused.
        birth.add(Calendar.DAY_OF_MONTH, 1);   // 18 tomorrow
        type(note.findViewById(R.id.notes_id_card_et), "110101" + new SimpleDateFormat("yyyyMMdd").format(birth.getTime()) + "0015");
        tap(shown(note, "下一步"));
        assertNotNull(onTop("年龄必须在18至55周岁之间，包含18及55周岁"));
        assertEquals(2, note.obsCurrentStep.get());
        tap(onTop("我知道了"));
        // One day earlier, the donor turns 18 today, and 18 itself is accepted.
        birth.add(Calendar.DAY_OF_MONTH, -1);   // 18 today
        type(note.findViewById(R.id.notes_id_card_et), "110101" + new SimpleDateFormat("yyyyMMdd").format(birth.getTime()) + "0015");
        tap(shown(note, "下一步"));
        assertEquals("on to the consent", 3, note.obsCurrentStep.get());
    }

    /**
     * Here next works without tapping the scroll prompt, unlike the same step in the other tests.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")   // the phone's screen, which shows all the questions
    public void questionsShownWholeNeedNoScrollToBeRead() throws Exception {
        login("13600000007");
        inCity("上海");
        NoteMainActivity note = open(new Intent(app, NoteMainActivity.class));
        tap(onTop("我已阅读，开始征询"));
        tap(shown(note, "下一步"));
        assertEquals("form", 2, note.obsCurrentStep.get());
    }

    @Test
    public void theAnswersAndTheFormAreKeptForTheDayInTheSameCityOnly() throws Exception {
        login("13600000006");
        inCity("上海");
        open(new Intent(app, HomeActivity.class));
        NoteMainActivity note = open(new Intent(app, NoteMainActivity.class));
        tap(onTop("我已阅读，开始征询"));
        tap(shown(note, "向下滑动查看全部问题"));
        tap(shown(note, "下一步"));
        type(((ViewGroup) shown(note, "姓名").getParent()).getChildAt(1), "王磊");
        // Leaving partway through the form keeps the answers and the typed name for this city.
        back();

        NoteMainActivity again = open(new Intent(app, NoteMainActivity.class));
        assertEquals("straight back to the form", 2, again.obsCurrentStep.get());
        assertEquals("王磊", again.getViewModel().obsNoteFormModel.get().getName());
        back();

        // Switching to another city starts the form again from the intro.
        inCity("北京");
        NoteMainActivity elsewhere = open(new Intent(app, NoteMainActivity.class));
        assertNotNull("from the start", onTop("我已阅读，开始征询"));
        assertEquals(0, elsewhere.obsCurrentStep.get());
        back();

        NoteMainActivity reopened = open(new Intent(app, NoteMainActivity.class));
        // Still in the second city, reopening starts at the intro again, since nothing was read
        // there.
        assertEquals("nothing read here yet: from the start again", 0, reopened.obsCurrentStep.get());
    }
}
