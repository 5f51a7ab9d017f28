/*
 * Reports another user's post in a circle topic and checks the rules around it. Submitting without
 * a reason only shows a prompt and sends no request to the report endpoint. A chosen reason sends
 * the report, shows success and closes the page, and a second report of the same post is refused
 * before ReportActivity opens. The topic is reached by clicking the third row of the topic list
 * and opening the activity that click started.
 */
package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.module.circle.CommunicationCircleAdapter;
import cn.fenrivo.blood.module.circle.CommunicationCircleListActivity;
import cn.fenrivo.blood.module.circle.CommunicationCircleTopicActivity;
import cn.fenrivo.blood.module.home.HomeActivity;
import host.ServedTest;

public class ReportActivityTest extends ServedTest {

    /** Another's post is reported from its menu: a reason must be chosen first; a second report of it is refused. */
    @Test
    public void aPostIsReportedOnceWithItsReason() throws Exception {
        login("13800138000");
        open(new Intent(app, HomeActivity.class));
        CommunicationCircleTopicActivity topics = open(new Intent(app, CommunicationCircleTopicActivity.class));
        // Row index 2 of the topic list is the topic used here; its click starts
        // CommunicationCircleListActivity, which open(started(...)) then builds.
        row((RecyclerView) topics.findViewById(R.id.id_circle_topic_more_rv), 2).performClick();
        CommunicationCircleListActivity topic = open(started(CommunicationCircleListActivity.class));
        RecyclerView essays = (RecyclerView) topic.findViewById(R.id.id_recyclerview);
        CommunicationCircleAdapter adapter = (CommunicationCircleAdapter) essays.getAdapter();
        // The adapter has one header view, so row 1 of the RecyclerView is the first post; the
        // wait covers both the header and the loaded data.
        waitUntil(() -> adapter.getHeaderLayoutCount() == 1 && !adapter.getData().isEmpty());

        tap(described(row(essays, 1), "更多"));
        tap(onTop("举报"));
        ReportActivity report = next(ReportActivity.class);
        tap(shown(report, "提交"));
        assertTrue(ShadowToast.showedToast("请选择举报类型"));
        // No logged request to the report endpoint shows the missing reason stopped the submit on
        // the device.
        assertEquals(0, count("POST /v2/circle/report"));
        tap(shown(report, "广告骚扰"));
        tap(shown(report, "提交"));
        assertTrue(ShadowToast.showedToast("举报成功，我们会尽快处理"));
        assertTrue(report.isFinishing());

        // back leaves the finished report page; the same row is used, so the second report targets
        // the same post.
        back();
        tap(described(row(essays, 1), "更多"));
        tap(onTop("举报"));
        assertTrue(ShadowToast.showedToast("你已经举报过该帖子，我们会根据举报信息做出相应处理!"));
        assertNull(nextStarted());
    }

    private static View described(View v, String description) {
        // Depth-first search by content description: the view itself is checked first, then each
        // child in order, and the first match wins; null means no match in the subtree.
        if (description.contentEquals(String.valueOf(v.getContentDescription()))) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = described(((ViewGroup) v).getChildAt(i), description);
            if (found != null) return found;
        }
        return null;
    }
}
