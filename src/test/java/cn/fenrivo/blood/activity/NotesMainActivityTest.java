/*
 * Drives the NotesMainActivity pager step by step as a signed-in donor would. The current step is
 * read from the ViewPager index, and each move forward is a tap on the bottom bar's right-hand
 * button. The first test goes from the notice through a refused health answer and the four picker
 * rows of the form, then enters the print code and expects SSNotesPrintActivity. The second types
 * the address on the form and round-trips the bound NotesModel through Java serialization. Both
 * start from notesAtTheNotice, so each begins on step 2.
 */
package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.fenrivo.blood.ActivityNotesMainBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.NotesModel;
import host.ServedTest;

/**
 * The older five-step notes (NotesMainActivity): the donor's data, the notice, the health questions,
 * the form and the print code.
 */
public class NotesMainActivityTest extends ServedTest {

    @Test
    public void theFiveStepNotesTakeTheDonorFromHerDataToThePrintedCard() throws Exception {
        NotesMainActivity notes = notesAtTheNotice("13600000043");
        assertEquals("the notice", 2, step(notes));
        next(notes);
        // The same view is tapped again after the refusal below, and then the forward tap is
        // accepted, so the two taps together test both outcomes of one answer.
        View firstAnswer = notes.findViewById(R.id.question_small_body_button);
        tap(firstAnswer);   // yes
        next(notes);
        assertEquals("您的条件不符合要求！", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the pager where it was: step 3, the health questions, one past the
        // notice.
        assertEquals(3, step(notes));
        tap(firstAnswer);
        next(notes);
        // Each row is found by its resource name through getIdentifier rather than an R.id
        // constant, tapped to open its picker, and confirmed with the button shown on top; after
        // the four picks the forward tap reaches step 5.
        for (String row : new String[]{"notes_form_lable_nation", "notes_form_lable_job", "notes_form_lable_edu", "notes_form_lable_live"}) {
            tap(notes.findViewById(notes.getResources().getIdentifier(row, "id", notes.getPackageName())));
            tap(onTop("确定"));
        }
        next(notes);
        assertEquals("the cards", 5, step(notes));

        tap(notes.findViewById(R.id.note_print_code));
        // The kiosk code is entered one character at a time, each turned into the one-character
        // label of a key on top of the page; after the last digit the print page is expected to
        // start.
        for (char digit : kioskCode().toCharArray()) tap(onTop(String.valueOf(digit)));
        next(SSNotesPrintActivity.class);
    }

    @Test
    public void theFormReadBackFromItsSerializedCopyHoldsTheDonorsNameAndTheAddressTyped() throws Exception {
        NotesMainActivity notes = notesAtTheNotice("13600000044");
        // Two forward taps from the notice pass the health questions with no answer chosen and
        // land on the form, step 4.
        next(notes);
        next(notes);
        assertEquals("the form", 4, step(notes));
        // The address field is picked out by its hint, since fields() returns every EditText on
        // the screen in layout order.
        for (EditText field : fields(notes.getWindow().getDecorView()))
            if ("通讯地址(选填)".equals(String.valueOf(field.getHint()))) type(field, "人民广场1号");
        // The form model is reached through the data binding of the content view's first child and
        // its view model's noteFormModel.
        NotesModel form = ((ActivityNotesMainBinding) DataBindingUtil.getBinding(((ViewGroup) notes.findViewById(android.R.id.content)).getChildAt(0)))
                .getNotesViewModel().noteFormModel.get();
        // Writing the model out and reading it back checks that the name typed on step 1 and the
        // address typed here both survive serialization, not just the live object.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(form);
        }
        NotesModel kept = (NotesModel) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("王磊", kept.getName());
        assertEquals("人民广场1号", kept.getAddress());
    }

    /** The notes opened by a donor signed in, in 上海, with her name and identity card typed: at the notice. */
    private NotesMainActivity notesAtTheNotice(String phone) throws Exception {
        login(phone);
        inCity("上海");
        NotesMainActivity notes = open(new Intent(app, NotesMainActivity.class));
        // The first EditText in layout order takes the name and the second the identity card
        // number; the forward tap then leaves the pager on the notice.
        List<EditText> basic = fields(notes.getWindow().getDecorView());
        type(basic.get(0), "王磊");
        type(basic.get(1), "310101199003071230");
        next(notes);
        return notes;
    }

    /** The right-hand button of the bottom bar. */
    private void next(NotesMainActivity notes) throws Exception {
        // The bar's first child is a group whose child at index 1 is the forward button; a change
        // to that layout breaks every step of these tests.
        tap(((ViewGroup) ((ViewGroup) notes.findViewById(R.id.notes_bottom)).getChildAt(0)).getChildAt(1));
    }

    private static int step(NotesMainActivity notes) {
        // ViewPager items count from 0, so adding 1 makes the first page step 1 and the form, at
        // index 3, step 4.
        return ((ViewPager) notes.findViewById(R.id.notes_viewpager)).getCurrentItem() + 1;
    }

    /**
     * Collects depth-first, a view before its children, so list order follows the layout; a view
     * that is not a ViewGroup ends the recursion and an empty group adds nothing.
     */
    private static List<EditText> fields(View v) {
        List<EditText> out = new ArrayList<>();
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(fields(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
