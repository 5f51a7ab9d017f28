/*
 * Walks the community circle from the topic list to a topic's essays and an essay's detail, then
 * checks likes, comments, replies, the likers page and what a guest may do. Helpers open each
 * screen by tapping the views a user would, and read what is shown through adapters and data
 * bindings. Actions that reach the backend run through served. Some tests sign in as another user
 * partway through, to reply or like as someone else.
 */
package cn.fenrivo.blood.module.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.fenrivo.blood.AdapterCircleTopicBinding;
import cn.fenrivo.blood.CommunicationCircleDetailHeaderActivityBinding;
import cn.fenrivo.blood.CommunicationCircleListHeaderDatabinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.RegLoginActivity;
import cn.fenrivo.blood.model.AddLikedUserModel;
import cn.fenrivo.blood.model.CircleComment;
import cn.fenrivo.blood.model.CircleEssayDetailModel;
import cn.fenrivo.blood.model.CircleTopicModel;
import host.ServedTest;

public class CommunicationCircleTest extends ServedTest {

    /** The topics screen; it also keeps the circle's view model, as the home screen does. */
    private CommunicationCircleTopicActivity topics() throws Exception {
        return open(new Intent(app, CommunicationCircleTopicActivity.class));
    }

    /** Taps the topic at this row of the topics screen and opens the topic's page. */
    private CommunicationCircleListActivity topic(CommunicationCircleTopicActivity topics, int index) throws Exception {
        row((RecyclerView) topics.findViewById(R.id.id_circle_topic_more_rv), index).performClick();
        return open(started(CommunicationCircleListActivity.class));
    }

    /** Taps the text of the essay at this row of a topic's page and opens its detail. */
    private CommunicationCircleDetailActivity essay(CommunicationCircleListActivity topic, int index) throws Exception {
        RecyclerView list = (RecyclerView) topic.findViewById(R.id.id_recyclerview);
        // The adapter lists its header rows first, so the essay's row is offset by their count.
        int header = ((CommunicationCircleAdapter) list.getAdapter()).getHeaderLayoutCount();
        TextView text = ((AdapterCircleTopicBinding) DataBindingUtil.getBinding(row(list, header + index))).idContentText;
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        return open(started(CommunicationCircleDetailActivity.class));
    }

    private static CommunicationCircleDetailHeaderActivityBinding header(Activity detail) {
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.id_recyclerview);
        // The detail header is the first child of the adapter's header layout, and its binding
        // holds the essay shown.
        return DataBindingUtil.getBinding(((CommunicationCircleDetailAdapter) list.getAdapter()).getHeaderLayout().getChildAt(0));
    }

    private static List<String> comments(Activity detail) {
        List<String> out = new ArrayList<>();
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.id_recyclerview);
        // Keeps the adapter's order, which is the order the assertions below compare.
        for (CircleComment c : ((CommunicationCircleDetailAdapter) list.getAdapter()).getData()) out.add(c.getContent());
        return out;
    }

    private void send(Activity detail, String text) throws Exception {
        ((EditText) detail.findViewById(R.id.id_comment_ed)).setText(text);
        // The send button is found by position, as the second child of the comment bar.
        served(() -> ((ViewGroup) detail.findViewById(R.id.id_comment_ll)).getChildAt(1).performClick());
    }

    @Test
    public void aTopicOpensWithItsEssaysAndAnEssayWithItsDetail() throws Exception {
        CommunicationCircleTopicActivity topics = topics();
        List<String> names = new ArrayList<>();
        RecyclerView list = (RecyclerView) topics.findViewById(R.id.id_circle_topic_more_rv);
        for (CircleTopicModel t : ((CommunicationCircleTopicAdapter) list.getAdapter()).getData()) names.add(t.getName());
        assertEquals(Arrays.asList("我的献血故事", "献血小贴士", "志愿者之家"), names);

        // Index 2 is the third topic in the list checked above.
        CommunicationCircleListActivity topic = topic(topics, 2);
        RecyclerView essays = (RecyclerView) topic.findViewById(R.id.id_recyclerview);
        CommunicationCircleAdapter adapter = (CommunicationCircleAdapter) essays.getAdapter();
        CommunicationCircleListHeaderDatabinding top = DataBindingUtil.getBinding(adapter.getHeaderLayout().getChildAt(0));
        assertEquals("志愿者之家", top.getItem().getName());
        assertEquals(1, adapter.getData().size());
        assertEquals(3L, adapter.getData().get(0).getId());

        CommunicationCircleDetailActivity detail = essay(topic, 0);
        assertTrue("the essay is on the screen", detail.findViewById(R.id.id_recyclerview).isShown());
        CircleEssayDetailModel shown = header(detail).getItem();
        assertEquals("周末在献血屋做志愿者，遇到好多第一次献血的大学生。", shown.getContent());
        assertEquals(2, shown.getCircleAttachments().size());
        // With no comments the adapter shows its empty view with this tip.
        assertEquals("还没有人评论", ((TextView) ((CommunicationCircleDetailAdapter) ((RecyclerView) detail
                .findViewById(R.id.id_recyclerview)).getAdapter()).getEmptyView().findViewById(R.id.tip_text)).getText().toString());
    }

    @Test
    public void aLikeOnAnEssayCountsAndShowsTheUserAndASecondTapTakesItBack() throws Exception {
        login("13800000001");
        CommunicationCircleDetailActivity detail = essay(topic(topics(), 1), 0);
        CommunicationCircleDetailHeaderActivityBinding head = header(detail);
        assertEquals(21, head.getItem().getLikeCount());

        // Liking raises the count by one and puts the signed-in user at the head of the likers.
        served(() -> head.idToZanLl.performClick());
        assertTrue(head.getItem().isLikes());
        assertEquals(22, head.getItem().getLikeCount());
        List<AddLikedUserModel> likers = head.idLikedLl.getLikedUserModelList();
        assertEquals("献血者0001", likers.get(0).getNickname());
        // Reopening the essay through fresh screens shows that the like and the count are still
        // there.
        CommunicationCircleDetailActivity again = essay(topic(topics(), 1), 0);
        assertTrue("the like is kept", header(again).getItem().isLikes());
        assertEquals(22, header(again).getItem().getLikeCount());

        // A second tap on the same header undoes the like and empties the likers list.
        served(() -> head.idToZanLl.performClick());
        assertFalse(head.getItem().isLikes());
        assertEquals(21, head.getItem().getLikeCount());
        assertEquals(0, head.idLikedLl.getLikedUserModelList().size());
    }

    @Test
    public void aCommentAndAReplyOnAnEssayAreListedAndTheTopicPageGetsThemBack() throws Exception {
        login("13800000002");
        CommunicationCircleListActivity topic = topic(topics(), 1);
        CommunicationCircleDetailActivity detail = essay(topic, 0);
        // The surrounding spaces are trimmed before the comment is listed, and the input is
        // cleared after sending.
        send(detail, "  早饭很重要 ");
        assertEquals(Arrays.asList("早饭很重要"), comments(detail));
        assertEquals("", ((EditText) detail.findViewById(R.id.id_comment_ed)).getText().toString());

        // A second user replies. Tapping row 1, the first comment after the header, puts the
        // commenter's name into the input hint, and the sent reply is shown with that prefix.
        login("13800000005");
        row((RecyclerView) detail.findViewById(R.id.id_recyclerview), 1).performClick();
        assertEquals("回复 献血者0002", ((EditText) detail.findViewById(R.id.id_comment_ed)).getHint().toString());
        send(detail, "谢谢");
        assertEquals("回复 献血者0002:谢谢", ((cn.fenrivo.blood.databinding.AdapterCommunicationCircleDetailItemLayoutBinding)
                DataBindingUtil.getBinding(row((RecyclerView) detail.findViewById(R.id.id_recyclerview), 1))).idContentText.getText().toString());
        // Three more comments, and the list shows the newest first.
        for (int i = 2; i <= 4; i++) send(detail, "第" + i + "条");
        assertEquals(Arrays.asList("第4条", "第3条", "第2条", "谢谢", "早饭很重要"), comments(detail));

        // Going back hands the essay to the topic page as JSON in the result: the count of all
        // five loaded comments, only three of them as the preview, and the essay's position.
        detail.onBackPressed();
        Intent back = org.robolectric.Shadows.shadowOf(detail).getResultIntent();
        CircleEssayDetailModel result = new com.google.gson.Gson().fromJson(
                back.getStringExtra(CommunicationCircleDetailActivity.COMMUNICATION_CIRCLE_DATA), CircleEssayDetailModel.class);
        assertEquals("all loaded comments are counted", 5, result.getCommentCount());
        assertEquals("three go back as the preview", 3, result.getCircleComments().size());
        assertEquals(0, result.getPosition());
    }

    @Test
    public void whoLikedAnEssayIsListedOnItsOwnPage() throws Exception {
        login("13800000004");
        CommunicationCircleDetailHeaderActivityBinding head = header(essay(topic(topics(), 2), 0));
        served(() -> head.idToZanLl.performClick());
        // Tapping the likers row opens the page listing who liked the essay.
        head.idLikedLl.performClick();
        cn.fenrivo.blood.module.common.UserIconListActivity likers = open(started(cn.fenrivo.blood.module.common.UserIconListActivity.class));
        cn.fenrivo.blood.CircleLikedUserListBinding list = DataBindingUtil.getBinding(((ViewGroup) likers.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(1, list.getData().size());
        // The only liker is the signed-in user, listed under their alias.
        assertEquals(cn.fenrivo.blood.app.AppContext.getInstance().getUserModel(app).userAlias,
                ((AddLikedUserModel) list.getData().get(0)).getNickname());
        assertEquals(1, list.idRecyclerview.getAdapter().getItemCount());
    }

    @Test
    public void aGuestIsSentToLoginAndAnEmptyCommentIsRefused() throws Exception {
        CommunicationCircleDetailActivity detail = essay(topic(topics(), 2), 0);
        // As a guest, both the like and the send button start the login screen instead of acting.
        header(detail).idToZanLl.performClick();
        started(RegLoginActivity.class);
        ((ViewGroup) detail.findViewById(R.id.id_comment_ll)).getChildAt(1).performClick();
        started(RegLoginActivity.class);
        settle();
        // After settling, the essay is still not liked.
        assertFalse(header(detail).getItem().isLikes());

        login("13800000003");
        ((EditText) detail.findViewById(R.id.id_comment_ed)).setText("   ");
        ((ViewGroup) detail.findViewById(R.id.id_comment_ll)).getChildAt(1).performClick();
        settle();
        assertEquals(app.getString(R.string.comment_tips), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertEquals(0, comments(detail).size());
    }
}
