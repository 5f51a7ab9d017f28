package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.function.Predicate;

import cn.fenrivo.blood.ActivitySquareStartBinding;
import cn.fenrivo.blood.model.BloodSquareActivityModel;
import cn.fenrivo.blood.model.SquareMakeActivityModel;
import cn.fenrivo.blood.viewmodel.BloodSquareMyActivityViewModel;
import host.ServedTest;

public class BloodSquareStartActivityTest extends ServedTest {
    /**
     * A signed-in donor starts an activity: theme, agreement and the start button on the form (time,
     * number and place as their pickers would set them); the success page follows and the activity
     * heads the donor's own list.
     */
    @Test
    public void aDonorStartsAnActivity() throws Exception {
        login("13944447777");
        BloodSquareStartActivity screen = Robolectric.buildActivity(BloodSquareStartActivity.class).setup().get();
        ActivitySquareStartBinding form = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        form.squareStartThemeEt.setText("  周六一起去徐家汇献血  ");
        SquareMakeActivityModel activity = form.getBloodSquareMyActivityViewModel().squareMakeActivityModel;
        long saturday = System.currentTimeMillis() / 1000 + 3 * 24 * 3600;
        activity.setActivityTime(saturday);
        activity.activityTimeStr.set("星期六 上午");
        activity.activityNumberStr.set("6");
        activity.setPointDonateBloodId(12);
        activity.pointDonateName.set("徐家汇献血屋");
        find(screen, v -> "我已阅读并同意".equals(v.getContentDescription())).performClick();
        assertTrue(activity.isClick.get());

        find(screen, v -> v instanceof Button && "发起活动".equals(((TextView) v).getText().toString())).performClick();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        assertEquals(BloodSquareStartSuccessActivity.class.getName(), next.getComponent().getClassName());

        BloodSquareMyActivityViewModel mine = new BloodSquareMyActivityViewModel(app);
        mine.getBloodSquaerInitiate(null);
        waitUntil(() -> !mine.mData.isEmpty());
        BloodSquareActivityModel started = mine.mData.get(0);
        assertEquals("周六一起去徐家汇献血", started.getTheme());
        assertEquals("我发起的活动", started.groupText);
        assertEquals(6, started.getActivityNumber());
        assertEquals("徐家汇献血屋", started.getPointDonateBlood().pointName);
        assertEquals("已通过", started.getPassed());
    }

    private static View find(Activity screen, Predicate<View> which) {
        View found = find(screen.getWindow().getDecorView(), which);
        if (found == null) {
            throw new AssertionError("no such view");
        }
        return found;
    }

    private static View find(View view, Predicate<View> which) {
        if (which.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), which);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
