/*
 * Checks that SaveEditInfoActivity, opened in identity-card mode, saves a card number only when it
 * is valid and derives the user's sex from it. Three bad numbers, one too short, one ending in a
 * letter other than x and one too long, each give the error toast and leave the stored card empty.
 * A number padded with spaces and ending in lower-case x is saved trimmed and sets userSex.
 */
package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.model.UserModel;
import host.ServedTest;

public class SaveEditInfoActivityTest extends ServedTest {

    @Test
    public void anIdCardIsSavedOnlyWhenValidAndGivesTheSex() throws Exception {
        signUp("13800138004", null);
        Intent intent = new Intent(app, SaveEditInfoActivity.class).putExtra("STATE", SaveEditInfoActivity.updateUserIdcard);
        SaveEditInfoActivity edit = Robolectric.buildActivity(SaveEditInfoActivity.class, intent).setup().get();
        EditText field = (EditText) edit.findViewById(R.id.data_ed);
        // The test taps the parent of the header's right-hand view, reached through that view's
        // id.
        View save = (View) edit.findViewById(R.id.include_header_right).getParent();

        for (String wrong : new String[]{"11010519491231002", "11010519491231002Y", "1101051949123100211"}) {
            // Resetting toasts first makes each assertion read only the toast from its own
            // attempt.
            ShadowToast.reset();
            field.setText(wrong);
            tap(save);
            assertEquals(wrong, "请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        }
        settle();
        assertTrue("nothing was saved", TextUtils.isEmpty(AppContext.getInstance().getUserModel(app).userIdentityCard));

        // The spaces around the number check that it is trimmed before it is checked and stored.
        field.setText(" 11010519491231002x ");
        tap(save);
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        UserModel user = AppContext.getInstance().getUserModel(app);
        assertEquals("11010519491231002x", user.userIdentityCard);
        assertEquals("the 17th digit 2 is even: a woman", Integer.valueOf(0), user.userSex);
    }
}
