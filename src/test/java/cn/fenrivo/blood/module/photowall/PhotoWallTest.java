/*
 * Tests the photo wall reached from the home screen: liking a photo, commenting and replying,
 * handling a guest, and paging the wall. wall builds HomeActivity, clicks the tab labelled with
 * R.string.tab_three, turns the find pager to page 1 and returns the wall's RecyclerView. photo
 * taps a wall row and builds PhotoWallDetailActivity from the intent it launched. It keeps the
 * controller in shown, so that backFromDetail can take that detail through pause, stop and
 * destroy. The detail's content is read through the PhotoWallDetailViewModel registered with
 * ViewModelManager: page gives its CommentDataBinding, big gives the photo header's binding and
 * comments lists the comment texts.
 */
package cn.fenrivo.blood.module.photowall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.fenrivo.blood.CommentDataBinding;
import cn.fenrivo.blood.PhotoWallBigBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.RegLoginActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.dao.AiliuyingDao;
import cn.fenrivo.blood.dao.AlyApiHttpResponseHandler;
import cn.fenrivo.blood.model.AlyApiResultModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.model.CommentModel;
import cn.fenrivo.blood.module.common.CommentListAdapter;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import host.ServedTest;

public class PhotoWallTest extends ServedTest {

    /** The home screen's 发现 tab turned to its 爱留影 page; the wall as it has loaded. */
    private RecyclerView wall() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        TabWidget tabs = (TabWidget) home.findViewById(android.R.id.tabs);
        // Tabs are matched by their label text, not by position, and every tab whose text equals
        // tab_three is clicked.
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.tabhost_text)).getText().equals(home.getString(R.string.tab_three)))
                tabs.getChildTabViewAt(i).performClick();
        passTime(300);
        ViewPager find = (ViewPager) home.findViewById(R.id.id_fragment_find_vp);
        // Page 1 of the find pager is the 爱留影 wall, and the pager is turned without a smooth
        // scroll.
        find.setCurrentItem(1, false);
        waitUntil(() -> backend.idleFor(1000));
        return (RecyclerView) home.findViewById(R.id.phot_wall_recycler);
    }

    private ActivityController<PhotoWallDetailActivity> shown;
    private RecyclerView wall;

    /** Taps the photo at this place of the wall and opens its detail. */
    private PhotoWallDetailActivity photo(int index) throws Exception {
        // The wall is built on the first call and reused for later calls in the same test, so
        // every photo is tapped from the same list.
        if (wall == null) wall = wall();
        row(wall, index).performClick();
        // The detail is built from the launched intent through a Robolectric controller, and setup
        // takes it through create, start and resume.
        shown = Robolectric.buildActivity(PhotoWallDetailActivity.class, started(PhotoWallDetailActivity.class)).setup();
        waitUntil(() -> backend.idleFor(1000));
        return shown.get();
    }

    /** Goes back from the detail. */
    private void backFromDetail() {
        shown.get().onBackPressed();
        // After the back press, the controller takes the detail through pause, stop and destroy,
        // which a back press alone does not do here.
        shown.pause().stop().destroy();
    }

    /** The page of the detail that is shown: the photo with its comments under it. */
    private static CommentDataBinding page(PhotoWallDetailActivity detail) {
        ViewPager pager = (ViewPager) detail.findViewById(R.id.lyq_detail_viewpager);
        // The pager gets a fixed 720x1280 layout pass so its page is built, but the binding
        // returned is the one the view model holds, not one read from the pager's views.
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 720, 1280);
        return ((PhotoWallDetailViewModel) ViewModelManager.getViewModelManager()
                .getViewModel(PhotoWallDetailViewModel.class.getName())).getmBinding();
    }

    private static PhotoWallBigBinding big(CommentDataBinding page) {
        // The photo sits in the header of the comment adapter, as its first child, so its binding
        // is read from there.
        return DataBindingUtil.getBinding(((CommentListAdapter) page.commentList.getAdapter()).getHeaderLayout().getChildAt(0));
    }

    private static List<String> comments(CommentDataBinding page) {
        List<String> out = new ArrayList<>();
        for (CommentModel c : ((CommentListAdapter) page.commentList.getAdapter()).getData()) out.add(c.getCommentText());
        return out;
    }

    private void comment(PhotoWallDetailActivity detail, String text) throws Exception {
        ((EditText) detail.findViewById(R.id.id_comment_ed)).setText(text);
        served(() -> ((ViewGroup) detail.findViewById(R.id.id_comment_ll)).getChildAt(1).performClick());
    }

    @Test
    public void aPhotoIsLikedOnceFromItsDetailAndKeepsTheLike() throws Exception {
        login("13500000001");
        PhotoWallDetailActivity detail = photo(0);
        PhotoWallBigBinding photo = big(page(detail));
        assertEquals("献血后的小红心", photo.getItem().getPhotoText());
        assertFalse(photo.getItem().getIsLike());

        served(() -> photo.addLikeLayout.performClick());
        assertTrue(photo.getItem().getIsLike());
        // After one like, the photo shows 19 likes, with the current user listed first and the
        // like icon checked.
        assertEquals(19, photo.getItem().getLikeTimes());
        assertEquals("献血者0001", photo.getItem().getLikeModels().get(0).getNickname());
        assertTrue(photo.addLikeImage.isChecked());

        photo.addLikeLayout.performClick();
        settle();
        // The second tap goes without served but with settle, and the count stays at 19.
        assertEquals("a second tap sends nothing", 19, photo.getItem().getLikeTimes());
        backFromDetail();

        // A second user sees the like count and the liker, but isLike is false for that user.
        login("13500000011");
        PhotoWallBigBinding seen = big(page(photo(0)));
        assertFalse(seen.getItem().getIsLike());
        assertEquals("the like is kept", 19, seen.getItem().getLikeTimes());
        assertEquals("献血者0001", seen.getItem().getLikeModels().get(0).getNickname());
    }

    @Test
    public void aPhotosLikersStayWhenItsOwnListIsSetBack() throws Exception {
        login("13500000001");
        PhotoWallBigBinding photo = big(page(photo(0)));
        served(() -> photo.addLikeLayout.performClick());
        // Passing the photo's own liker list back to setLikeModels must still leave the first
        // liker in place.
        photo.getItem().setLikeModels(photo.getItem().getLikeModels());
        assertEquals("献血者0001", photo.getItem().getLikeModels().get(0).getNickname());
    }

    @Test
    public void aCommentOnAPhotoGoesOnTopAndAReplyNamesWhomItAnswers() throws Exception {
        login("13500000002");
        PhotoWallDetailActivity detail = photo(1);
        assertEquals("和同学一起来献血", big(page(detail)).getItem().getPhotoText());
        // The padded text is listed as 一起加油 with no spaces; newer comments come first, and the
        // input is emptied after each send.
        comment(detail, "  一起加油 ");
        comment(detail, "下次还来");
        CommentDataBinding shown = page(detail);
        assertEquals(Arrays.asList("下次还来", "一起加油"), comments(shown));
        assertEquals("", ((EditText) detail.findViewById(R.id.id_comment_ed)).getText().toString());

        row(shown.commentList, 2).performClick();   // the row of 一起加油, under the photo
        // Tapping a comment row turns the next comment into a reply, and the hint names the author
        // of that comment.
        assertEquals("回复 献血者0002", ((EditText) detail.findViewById(R.id.id_comment_ed)).getHint().toString());
        comment(detail, "谢谢");
        assertEquals(Arrays.asList("谢谢", "下次还来", "一起加油"), comments(shown));
        // After the reply, row 0 is the photo header, so row 1 is the newest comment, 谢谢.
        View reply = row(shown.commentList, 1);
        // a reply to one's own comment names no one in its text
        assertEquals("谢谢",
                ((cn.fenrivo.blood.databinding.AdapterPhotoWallCommentBinding) DataBindingUtil.getBinding(reply)).contentText.getText().toString());
    }

    @Test
    public void aGuestIsSentToLoginAndAnEmptyCommentIsRefused() throws Exception {
        // No login is done here, so both the like and the send are expected to launch
        // RegLoginActivity.
        PhotoWallDetailActivity detail = photo(0);
        big(page(detail)).addLikeLayout.performClick();
        started(RegLoginActivity.class);
        ((ViewGroup) detail.findViewById(R.id.id_comment_ll)).getChildAt(1).performClick();
        started(RegLoginActivity.class);

        login("13500000003");
        ((EditText) detail.findViewById(R.id.id_comment_ed)).setText("   ");
        ((ViewGroup) detail.findViewById(R.id.id_comment_ll)).getChildAt(1).performClick();
        settle();
        assertEquals(app.getString(R.string.comment_tips), ShadowToast.getTextOfLatestToast());
        // After login, text made only of spaces is refused with the comment_tips toast, and no
        // comment is added.
        assertEquals(0, comments(page(detail)).size());
    }

    @Test
    public void theWallLoadsItsLastPageAtTheEnd() throws Exception {
        login("13500000004");
        UserModel user = AppContext.getInstance().getUserModel(app);
        AiliuyingDao dao = new AiliuyingDao();
        // A one-element array holds the count, so the anonymous handler and the waitUntil lambdas
        // can share and update it.
        int[] answered = {0};
        AlyApiHttpResponseHandler answer = new AlyApiHttpResponseHandler() {
            @Override
            public void onSuccessEvent(AlyApiResultModel model) {
                answered[0]++;
            }

            @Override
            public void onFail(AlyApiResultModel model) {
            }
        };
        for (int i = 0; i < 18; i++) {   // with the 3 stored, 21 photos: a page of 20 and a last page of 1
            // Each round sends two requests and waits for each reply before the next, so requests
            // never overlap. For example, at i = 3 the round waits for answered to pass 6 after
            // the upload, then to pass 7 after the extra info.
            int n = 2 * i;
            dao.uploadPhoto(1, user.userID, "data:image/jpeg;base64,/9j/4AAQSkZJRg==", answer);
            waitUntil(() -> answered[0] > n);
            dao.uploadExtraInfo(1, user.userID, user.userName, "", "上海", "留影" + i, answer);
            waitUntil(() -> answered[0] > n + 1);
        }
        RecyclerView wall = wall();
        // Scrolling to row 19 and then measuring and laying out the list binds the rows at the end
        // of the first page, and settle lets the next page arrive, for 21 photos in all.
        wall.scrollToPosition(19);   // the end of the first page, where the wall asks for more
        wall.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        wall.layout(0, 0, 720, 1280);
        settle();
        assertEquals(21, ((PhotoWallAdapter) wall.getAdapter()).getData().size());
    }
}
