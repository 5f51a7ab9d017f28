/*
 * Checks posting to the circle. From a topic page, an essay with one picture chosen twice and some
 * text is posted, and it shows first on that topic's list with the topic, the poster's alias and
 * one attachment. The editor keeps a single topic tag at the start of its text: picking another
 * topic replaces the tag, and breaking the tag with the delete key drops both tag and topic.
 * Helpers submit through the header, read the editor's text and pick a topic by answering the
 * picker's result.
 */
package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import cn.fenrivo.blood.CommunicationCircleListDatabinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.CircleEssayDetailModel;
import cn.fenrivo.blood.module.circle.CommunicationCircleAdapter;
import cn.fenrivo.blood.module.circle.CommunicationCircleListActivity;
import cn.fenrivo.blood.module.circle.CommunicationCircleTopicActivity;
import host.ServedTest;

public class CirclePostActivityTest extends ServedTest {

    /**
     * The click goes to the parent of the header's right view rather than to the view itself.
     */
    private static void submit(Activity a) {
        ((View) a.findViewById(R.id.include_header_right).getParent()).performClick();
    }

    private static String text(CirclePostActivity post) {
        return ((EditText) post.findViewById(R.id.conten_ed)).getText().toString();
    }

    /** Taps the topic row, answers the topic picker with this index and returns to the post. */
    private void pickTopic(CirclePostActivity post, int index) throws Exception {
        // The fifth child of the editor's parent is the topic row that opens the picker.
        served(() -> ((ViewGroup) post.findViewById(R.id.conten_ed).getParent()).getChildAt(4).performClick());
        Intent picker = started(EditInfoActivity.class);
        // The picker must offer exactly these three topics in this order, and the index answered
        // below counts from 0 in this list.
        assertEquals(Arrays.asList("我的献血故事", "献血小贴士", "志愿者之家"), picker.getStringArrayListExtra("flag_select_list"));
        // The picker's answer is fed in as its result, with the index under
        // flag_result_select_index; settle then lets the post apply it.
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("flag_result_select_index", index));
        settle();
    }

    @Test
    public void anEssayWithAPicturePostedFromATopicPageAppearsFirstOnIt() throws Exception {
        login("13900000001");
        shadowOf(app).grantPermissions(CirclePostActivity.P_CameraAndPhoto);
        // A 64 by 48 red JPEG is written to the cache, so the image selector's answer points at a
        // real file.
        File photo = new File(app.getCacheDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CommunicationCircleTopicActivity topics = open(new Intent(app, CommunicationCircleTopicActivity.class));
        // Row 1 of the topics list is the topic whose page opens; the post started from that page
        // begins with that topic chosen.
        row((RecyclerView) topics.findViewById(R.id.id_circle_topic_more_rv), 1).performClick();
        CommunicationCircleListActivity topic = open(started(CommunicationCircleListActivity.class));
        CommunicationCircleListDatabinding page = DataBindingUtil.getBinding(((ViewGroup) topic.findViewById(android.R.id.content)).getChildAt(0));
        page.postingFloatingActionButton.performClick();
        Intent asked = started(CirclePostActivity.class);
        CirclePostActivity post = open(asked);
        assertEquals("献血小贴士", post.obsSelectedTopic.get());

        // With null, chooseImages starts the local image list, and its intent is then taken to
        // answer it.
        post.chooseImages(null);
        Intent selector = nextStarted();
        assertTrue(selector.getComponent().getClassName().endsWith("ShowLocalImageListActivity"));
        // The same path is chosen twice, so the single attachment asserted at the end shows the
        // duplicate is dropped.
        ArrayList<String> chosen = new ArrayList<>(Arrays.asList(photo.getPath(), photo.getPath()));
        shadowOf(post).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        passTime(1600);
        ((EditText) post.findViewById(R.id.conten_ed)).setText("献血后多喝水，今天献了400毫升");
        Thread.sleep(2000);   // the user types; taps within 2 s of the last one are dropped
        served(() -> submit(post));
        waitUntil(() -> shadowOf(post).getResultCode() == Activity.RESULT_OK);
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());

        // The post's result is handed to the topic page by hand. Waiting until the backend has
        // been idle for a second lets the page's list load finish.
        shadowOf(topic).receiveResult(asked, Activity.RESULT_OK, null);
        waitUntil(() -> backend.idleFor(1000));
        CircleEssayDetailModel first = ((CommunicationCircleAdapter) ((RecyclerView) topic.findViewById(R.id.id_recyclerview))
                .getAdapter()).getData().get(0);
        assertEquals("献血后多喝水，今天献了400毫升", first.getContent());
        assertEquals("献血者0001", first.getUserAlais());
        assertEquals("献血小贴士", first.getTopicName());
        assertEquals("the same picture goes once", 1, first.getCircleAttachments().size());
        // The attachment keeps the picture's width of 64.
        assertEquals(64, first.getCircleAttachments().get(0).getMaxWidth());
        assertTrue(first.getCircleAttachments().get(0).getLink().startsWith("/content/upload/"));
    }

    @Test
    public void theEditorHoldsOneTopicTagAndDroppingItDropsTheTopic() throws Exception {
        login("13900000002");
        CirclePostActivity post = open(new Intent(app, CirclePostActivity.class));
        // Submitting an empty editor is refused with a toast.
        submit(post);
        settle();
        assertEquals("nothing to post", "说点什么吧！", ShadowToast.getTextOfLatestToast());

        pickTopic(post, 0);
        // Picking a topic makes its name between two hash marks the editor's whole text; index 0
        // gives topic id 1.
        assertEquals("#我的献血故事#", text(post));
        assertEquals(Long.valueOf(1), post.circlePostModel.getTopicId());
        // A second pick replaces the tag rather than adding another one; index 2 gives topic id 3.
        pickTopic(post, 2);
        assertEquals("#志愿者之家#", text(post));
        assertEquals("志愿者之家", post.obsSelectedTopic.get());
        assertEquals(Long.valueOf(3), post.circlePostModel.getTopicId());

        EditText ed = (EditText) post.findViewById(R.id.conten_ed);
        ed.append("周末见");
        // In the editor's text, position 6 lies between the topic name and the closing hash, so
        // the delete key then removes a character inside the tag.
        ed.setSelection("#志愿者之家".length());
        ed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("a broken tag goes as a whole", "周末见", text(post));
        assertEquals("选择话题", post.obsSelectedTopic.get());
        assertNull(post.circlePostModel.getTopicId());
    }
}
