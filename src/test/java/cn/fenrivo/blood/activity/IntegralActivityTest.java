/*
 * Checks the points a user earns: a like gives 1 point and a share gives 2. A second like of the
 * same essay withdraws the like without taking the point back. The history lists rewards newest
 * first. Points are read from the points page's view model, so each reading needs a fresh open of
 * that page.
 */
package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.fenrivo.blood.ActivityIntegralBinding;
import cn.fenrivo.blood.ActivityIntegralHistoryBinding;
import cn.fenrivo.blood.enumtype.ShareType;
import cn.fenrivo.blood.model.CircleEssayDetailModel;
import cn.fenrivo.blood.model.IntegralHistoryItemModel;
import cn.fenrivo.blood.module.circle.CommunicationCircleViewModel;
import cn.fenrivo.blood.viewmodel.PowerIntegralViewModel;
import host.ServedTest;

public class IntegralActivityTest extends ServedTest {

    /**
     * The binding type comes from the caller's type witness and is not checked, so naming the
     * wrong binding class fails with ClassCastException at its first use.
     */
    private static <B extends android.databinding.ViewDataBinding> B binding(Activity a) {
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The points the points page shows. */
    private int points() throws Exception {
        IntegralActivity page = open(new Intent(app, IntegralActivity.class));
        return this.<ActivityIntegralBinding>binding(page).getViewModel().userIntegral.get().getCredits();
    }

    @Test
    public void aLikeAndAShareEarnPointsThatThePointsPagesShow() throws Exception {
        login("13700000041");
        assertEquals(0, points());

        CircleEssayDetailModel essay = new CircleEssayDetailModel();
        essay.setId(1);
        served(() -> new CommunicationCircleViewModel(app).addPraiseForTopicEssay(essay, null));
        assertTrue(essay.isLikes());
        assertEquals("the like's reward is collected by its signature", 1, points());

        served(() -> new PowerIntegralViewModel(app).addPowerAndIntegralByShare(ShareType.SHARE_CONTENT));
        IntegralActivity page = open(new Intent(app, IntegralActivity.class));
        // 1 from the like plus 2 from the share gives 3.
        assertEquals(3, this.<ActivityIntegralBinding>binding(page).getViewModel().userIntegral.get().getCredits());

        // The header's right button starts the history screen, and the intent it started is then
        // opened.
        page.headerBarViewModel.clickListener.rightClickListener(null);
        IntegralHistoryActivity history = open(started(IntegralHistoryActivity.class));
        List<String> credits = new ArrayList<>();
        for (IntegralHistoryItemModel m : this.<ActivityIntegralHistoryBinding>binding(history).getViewModel().integralHistory)
            credits.add(m.getCredits());
        // The share's +2 was earned last, so it comes before the like's +1.
        assertEquals("newest first", Arrays.asList("+2", "+1"), credits);
    }

    @Test
    public void aSecondLikeOfTheSameEssayTakesItBackAndEarnsNothing() throws Exception {
        login("13700000042");
        CircleEssayDetailModel essay = new CircleEssayDetailModel();
        essay.setId(2);
        CommunicationCircleViewModel circle = new CommunicationCircleViewModel(app);
        served(() -> circle.addPraiseForTopicEssay(essay, null));
        served(() -> circle.addPraiseForTopicEssay(essay, null));
        // The second like toggles the like off on the same model object.
        assertEquals(false, essay.isLikes());
        // The point from the first like stays, and the second like earns nothing.
        assertEquals(1, points());
    }

    @Test
    public void aNewUsersHistoryHasNothingMoreToShow() throws Exception {
        login("13700000044");
        IntegralHistoryActivity history = open(new Intent(app, IntegralHistoryActivity.class));
        RecyclerView list = this.<ActivityIntegralHistoryBinding>binding(history).recyclerView;
        // A new user has no history rows, so the only item is the footer with its no-more text.
        assertEquals("the footer alone", 1, list.getAdapter().getItemCount());
        assertEquals("没有更多了", ((TextView) row(list, 0)).getText().toString());
    }
}
