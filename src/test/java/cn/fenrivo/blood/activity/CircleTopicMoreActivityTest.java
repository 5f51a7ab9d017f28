/*
 * Checks that a second launch of the topic list at once shows the topics that the first launch
 * loaded.
 */
package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import org.junit.Test;

import cn.fenrivo.blood.ActivityCircleTopicMoreBinding;
import host.ServedTest;

public class CircleTopicMoreActivityTest extends ServedTest {

    @Test
    public void theTopicListOpensAgainOnTheTopicsItHasLoaded() throws Exception {
        open(new Intent(app, CircleTopicMoreActivity.class));
        CircleTopicMoreActivity again = open(new Intent(app, CircleTopicMoreActivity.class));
        // The screen's binding is read from the first child of the content frame, where the layout
        // is inflated.
        ActivityCircleTopicMoreBinding screen = DataBindingUtil.getBinding(((ViewGroup) again.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(3, screen.idCircleTopicMoreRv.getAdapter().getItemCount());
    }
}
