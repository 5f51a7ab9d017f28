package cn.fenrivo.blood.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.fenrivo.blood.model.base.URLs;
import host.ServedTest;

public class BloodSquareActivityDetailViewModelTest extends ServedTest {

    /** A signed-in user opens an open activity of the square, joins it and leaves it again. */
    @Test
    public void aUserJoinsAnActivityAndLeavesIt() throws Exception {
        login("13933335555");
        BloodSquareActivityDetailViewModel detail = opened(1);
        assertTrue("10 may join, 2 have", detail.oIsNormal.get());
        assertFalse(detail.oIsOwner.get());
        assertFalse(detail.oIsJoined.get());

        detail.joinActivity();
        waitUntil(detail.oIsJoined::get);
        assertEquals(3, detail.activityModel.get().getParticipateSum());
        assertFalse(detail.oIsNormal.get());
        BloodSquareActivityDetailViewModel again = opened(1);
        assertTrue("the server keeps the join", again.oIsJoined.get());
        assertEquals(3, again.activityModel.get().getParticipateSum());

        detail.exitActivity();
        waitUntil(detail.oIsNormal::get);
        assertFalse(detail.oIsJoined.get());
        assertEquals(2, detail.activityModel.get().getParticipateSum());
    }

    /** An activity that is full cannot be joined: it shows as full, and a join the server refuses changes nothing. */
    @Test
    public void aFullActivityCannotBeJoined() throws Exception {
        login("13933336666");
        BloodSquareActivityDetailViewModel detail = opened(2);
        assertTrue("5 may join, 5 have", detail.oIsOver.get());
        assertFalse(detail.oIsNormal.get());

        detail.joinActivity();
        waitUntil(() -> ShadowToast.showedToast("活动已结束"));
        assertTrue("the server's reason is shown", ShadowToast.showedToast("活动已结束"));
        assertFalse(detail.oIsJoined.get());
        assertEquals(5, detail.activityModel.get().getParticipateSum());
    }

    /** A page of comments lost to a network error stops no paging: after a refresh the next page is asked for. */
    @Test
    public void commentPagesLoadAgainAfterAFailedPage() throws Exception {
        login("13933334444");
        BloodSquareActivityDetailViewModel detail = opened(1);
        String comments = URLs.BLOOD_COMMENTS;
        URLs.BLOOD_COMMENTS = "http://127.0.0.1:1/resources/comments";   // nothing answers there
        detail.getPageComments();
        waitUntil(() -> ShadowToast.showedToast("网络错误!"));
        assertTrue("the page was asked for and failed", ShadowToast.showedToast("网络错误!"));
        URLs.BLOOD_COMMENTS = comments;
        int asked = count("GET /resources/comments");
        detail.refreshComments();
        waitUntil(() -> backend.idleFor(1000));
        detail.getPageComments();
        waitUntil(() -> count("GET /resources/comments") > asked);
        assertEquals(asked + 1, count("GET /resources/comments"));
    }

    /** The detail as its screen loads it, for the activity the square's list hands over. */
    private BloodSquareActivityDetailViewModel opened(int id) throws InterruptedException {
        BloodSquareActivityDetailViewModel detail = new BloodSquareActivityDetailViewModel(app);
        detail.setActivityModel(null);
        detail.getActivityDetail(id);
        waitUntil(() -> detail.activityModel.get() != null);
        return detail;
    }
}
