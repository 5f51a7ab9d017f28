/*
 * Exercises the sample dialog screen: the first list style's confirm button and the extended
 * dialog's cancel button each close their dialog and toast the index they report, 0 for confirm
 * and -1 for cancel.
 */
package cn.fenrivo.blood.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import host.ServedTest;

public class IOSAlertTestActivityTest extends ServedTest {

    @Test
    public void theFirstStyleAndTheExtendedDialogShowAndTheirButtonsAnswer() throws Exception {
        IOSAlertTestActivity sample = open(new Intent(app, IOSAlertTestActivity.class));
        tap(shown(sample, "列表框风格01"));
        tap(onTop("确定"));
        assertEquals("点击了第0个", ShadowToast.getTextOfLatestToast());
        assertNull("closed", onTop("内容"));

        tap(shown(sample, "窗口拓展例子"));
        // The text field is the second child of the layout that holds the dialog's title.
        EditText name = (EditText) ((ViewGroup) onTop("标题").getParent()).getChildAt(1);
        type(name, "王磊");
        tap(onTop("取消"));
        assertEquals("点击了第-1个", ShadowToast.getTextOfLatestToast());
        assertNull("closed", onTop("标题"));
    }
}
