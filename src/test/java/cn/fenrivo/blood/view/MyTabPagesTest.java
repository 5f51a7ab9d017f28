/*
 * Exercises the pages behind the my tab against the backend: the medal grid with its claim, share
 * and success pages, the older my tab's donation cell, the notices, the ranking and the invite
 * share board. Most tests log in with a phone number that no other test in the file uses; the
 * ranking test logs in as nobody. The helpers medal, donations and tap build or read grid cells
 * from the adapter, so they work whether or not a cell is laid out. Effects that leave no trace on
 * screen, such as the credits request a share sends, are checked through count.
 */
package cn.fenrivo.blood.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.net.ConnectivityManager;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import cn.fenrivo.blood.ActivityNoticesBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.ViewpagerRankingBloodBinding;
import cn.fenrivo.blood.ViewpagerRankingVolunteerBinding;
import cn.fenrivo.blood.activity.BloodFootmarkActivity;
import cn.fenrivo.blood.activity.QueryBloodActivity;
import cn.fenrivo.blood.activity.QueryBloodResultActivity;
import cn.fenrivo.blood.activity.WBShareActivity;
import cn.fenrivo.blood.activity.WebViewActivity;
import cn.fenrivo.blood.databinding.AdapterNoticeItemBinding;
import cn.fenrivo.blood.databinding.AdapterRankingBloodBinding;
import cn.fenrivo.blood.databinding.AdapterRankingVolunteerBinding;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.blood.model.HonorMedalModel;
import cn.fenrivo.blood.model.NoticeModel;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.module.setting.MydataActivity;
import host.ServedTest;

public class MyTabPagesTest extends ServedTest {

    private static HonorMedalModel medal(MyHonorActivity honors, int i) {
        return (HonorMedalModel) ((GridView) honors.findViewById(R.id.my_honor_medal_gridview)).getAdapter().getItem(i);
    }

    /** The user taps the medal at position i of the grid. */
    private static void tap(MyHonorActivity honors, int i) {
        GridView grid = (GridView) honors.findViewById(R.id.my_honor_medal_gridview);
        // A fresh cell view is built from the adapter instead of taking the grid's child, which
        // exists only once laid out; position and id are both i.
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
    }

    @Test
    public void aMedalNotHeldOpensItsClaimAndOnceHeldItsShare() throws Exception {
        login("13700000031");
        MyHonorActivity honors = open(new Intent(app, MyHonorActivity.class));
        GridView grid = (GridView) honors.findViewById(R.id.my_honor_medal_gridview);
        // A new user has three medals and none approved, so a tap opens the claim page.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("认证用户", medal(honors, 0).getBadgeName());
        assertEquals("认证献血者", medal(honors, 2).getBadgeName());
        for (int i = 0; i < 3; i++) assertFalse(medal(honors, i).isIsApprove());

        tap(honors, 0);
        // started gives the intent the tap asked for, and open then creates that page so its text
        // can be read.
        MyHonorApproveToActivity claim = open(started(MyHonorApproveToActivity.class));
        assertTrue(((TextView) claim.findViewById(R.id.control_my_honor_approve_to_textview)).getText().toString()
                .startsWith("用户完善个人信息可认领此勋章"));
        claim.findViewById(R.id.control_my_honor_approve_to_button).performClick();
        started(MydataActivity.class);

        // the user fills in the identity card, which certifies the user
        served(() -> new UserDao(app).updateUserInfoModel(new JSONObject().put("userIdentityCard", "310101199003071230"),
                new ApiHttpResponseHandler(app) {
                    // The success handler does nothing, so the reopened grid below is the only
                    // check that the update took effect.
                    @Override
                    public void onSuccessEvent(int status, Header[] headers, String result) {
                    }
                }));
        honors = open(new Intent(app, MyHonorActivity.class));
        assertTrue(medal(honors, 0).isIsApprove());
        // Only medal 0 is turned approved by the identity card; medal 1 stays unapproved.
        assertFalse(medal(honors, 1).isIsApprove());

        tap(honors, 0);
        MyHonorApproveShareActivity share = open(started(MyHonorApproveShareActivity.class));
        assertEquals("特颁认证用户勋章一枚",
                ((TextView) share.findViewById(R.id.control_my_honor_approve_share_downtextview)).getText().toString());
        // Calls the header's right-button listener directly, with a null view, to share.
        share.headerBarViewModel.clickListener.rightClickListener(null);
        Intent chooser = nextStarted();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The link is cut from the first http to the next newline after it, so the share text must
        // put a newline after the link or substring throws.
        String link = text.substring(text.indexOf("http"), text.indexOf('\n', text.indexOf("http")));
        // The link must end in the HonorID of medal 0 as the reopened grid holds it.
        assertTrue(link, link.endsWith("/persons/badges/share/" + medal(honors, 0).HonorID));
        try (InputStream page = new URL(link).openStream()) {
            // The \A delimiter makes next return the whole page, which is fetched over the
            // network.
            assertTrue(new Scanner(page, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("获得了认证用户勋章"));
        }
    }

    /** What the older my tab's cell of the donations shows. */
    private static String donations(GridView cells) {
        // Cell 1 is the donations cell, the same one the test clicks to open the footprints; its
        // view is built fresh from the adapter.
        return ((TextView) cells.getAdapter().getView(1, null, cells).findViewById(R.id.adapter_tv_data_value)).getText().toString();
    }

    @Test
    public void theOlderMyTabCountsTheDonationsOfACertificationAndOpensTheirFootprints() throws Exception {
        login("13800138000");
        inCity("上海");
        MainActivity main = open(new Intent(app, MainActivity.class));
        tap(shown(main, "我"));
        // The grid is looked up once and read again after the query, so the same view must show
        // the new count.
        GridView cells = (GridView) main.findViewById(R.id.fragment_my_datacontainer);
        assertEquals("not yet certified", "0", donations(cells));

        tap(shown(main, "行动"));
        tap(shown(main, "血检查询"));
        QueryBloodActivity query = next(QueryBloodActivity.class);
        type(query.findViewById(R.id.user_name_edit), "王磊");
        type(query.findViewById(R.id.user_id_card_edit), "310101199003071230");
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);   // a new code only a minute after the login's
        tap(query.findViewById(R.id.verify_button));
        // Two texts go to this number, the login's code and this one; the wait ends when the
        // second arrives, so smsCode reads the newer code.
        waitUntil(() -> count("SMS to 13800138000") == 2);
        type(query.findViewById(R.id.verify_code_edit), smsCode("13800138000"));
        tap(query.findViewById(R.id.approve_button));
        next(QueryBloodResultActivity.class);
        back();
        back();
        tap(shown(main, "我"));
        // Three, as many as the records listed for the same identity in the blood-record test.
        assertEquals("3", donations(cells));
        // This click uses the grid's laid-out child 1, so the cell must be on screen after
        // returning to the tab.
        cells.performItemClick(cells.getChildAt(1), 1, 1);
        started(BloodFootmarkActivity.class);
    }

    @Test
    public void aMedalsSuccessCardLeadsBackToTheMedals() throws Exception {
        login("13700000034");
        MyHonorActivity honors = open(new Intent(app, MyHonorActivity.class));
        // The medal travels as the honor_medal_model extra, so HonorMedalModel must be
        // Serializable or Parcelable.
        MyHonorApproveSuccessActivity card = open(new Intent(app, MyHonorApproveSuccessActivity.class)
                .putExtra("honor_medal_model", medal(honors, 0)));
        assertEquals("恭喜您获得认证用户勋章一枚",
                ((TextView) card.findViewById(R.id.my_honor_approve_success_textview_head)).getText().toString());
        tap(card.findViewById(R.id.my_honor_approve_success_button));
        started(MyHonorActivity.class);
    }

    @Test
    public void offlineTheMedalsAreNotAskedFor() throws Exception {
        login("13700000032");
        // With no active network info, anything asking ConnectivityManager sees the device as
        // offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MyHonorActivity honors = open(new Intent(app, MyHonorActivity.class));
        // No adapter is set at all, rather than an empty one.
        assertNull(((GridView) honors.findViewById(R.id.my_honor_medal_gridview)).getAdapter());
        assertEquals(app.getString(R.string.network_not_connected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNoticesListTheStationsMessagesNewestFirst() throws Exception {
        login("13700000033");
        NoticesActivity notices = open(new Intent(app, NoticesActivity.class));
        // The content root's first child is the view the data binding inflated, so its binding
        // gives the screen.
        ActivityNoticesBinding screen = DataBindingUtil.getBinding(((ViewGroup) notices.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(3, screen.getNoticesViewModel().noticeModellist.size());
        RecyclerView list = screen.acitivityNoticeRecycler;
        // Rows come out newest first, so row 0 is the latest notice and row 2 the oldest.
        AdapterNoticeItemBinding first = DataBindingUtil.getBinding(row(list, 0));
        assertEquals("取消预约", first.adapterNoticeTypename.getText().toString());
        // Only the start of the time and the description is checked, so the rest of their format
        // may change.
        assertTrue(first.adapterNoticeTime.getText().toString().startsWith("2025-10-30"));
        assertTrue(first.adapterNoticeDescription.getText().toString().startsWith("因设备检修"));
        assertEquals("活动通知", ((AdapterNoticeItemBinding) DataBindingUtil.getBinding(row(list, 2))).adapterNoticeTypename.getText().toString());

        served(() -> {   // a swipe up the short list, whose end is shown: it asks for more
            // All events share one down time; moving from y 600 to 200 at x 360 drags the content
            // up well past the touch slop, a swipe toward the list's end.
            long t = android.os.SystemClock.uptimeMillis();
            for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}})
                list.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 360, e[1], 0));
        });
        assertEquals("none listed twice", 3, screen.getNoticesViewModel().noticeModellist.size());
    }

    @Test
    public void aReadNoticeKeepsTheMillisecondTimeItWasRead() throws Exception {
        // a row as the stations' server sends a notice the user has read
        NoticeModel read = JSON.parseObject("{\"MessageTitle\":\"取消预约\",\"MessageCreateTime\":1482639380000,"
                + "\"MessageReadTime\":1482640000000,\"MessageStatus\":1,\"PK_ID\":103}", NoticeModel.class);
        // The read time must be kept as a long: 1482640000000 is far above Integer.MAX_VALUE,
        // 2147483647.
        assertEquals(1482640000000L, read.MessageReadTime);
    }

    @Test
    public void theRankingShowsTheDonorsByTheBloodTheyGaveTheVolunteersByTheirHoursAndItsRules() throws Exception {
        RankingActivity ranking = open(new Intent(app, RankingActivity.class));
        ViewPager pager = (ViewPager) ranking.findViewById(R.id.base_activity_vp);
        assertEquals(2, pager.getAdapter().getCount());
        // Pager children 0 and 1 are the donors and the volunteers pages; both exist because the
        // default offscreen limit keeps page 0's neighbour.
        RecyclerView blood = ((ViewpagerRankingBloodBinding) DataBindingUtil.getBinding(pager.getChildAt(0))).rankingBloodRv;
        assertEquals(3, blood.getAdapter().getItemCount());
        AdapterRankingBloodBinding top = DataBindingUtil.getBinding(row(blood, 0));
        assertEquals("王**", top.getItem().userName);
        assertEquals(700, top.getItem().wholeBloodAmount);
        assertEquals(2, top.getItem().plasmapheresisAmount);
        RecyclerView volunteers = ((ViewpagerRankingVolunteerBinding) DataBindingUtil.getBinding(pager.getChildAt(1))).rankingVolunteerRv;
        AdapterRankingVolunteerBinding most = DataBindingUtil.getBinding(row(volunteers, 0));
        assertEquals("the most hours of service", "王芳", most.adapterTopVolunteerTitle.getText().toString());
        assertEquals("11.00小时", most.adapterTopVolunteerAmount.getText().toString());

        ranking.headerBarViewModel.clickListener.rightClickListener(null);
        Intent rules = started(WebViewActivity.class);
        // The check only needs RANKINGRULEURI somewhere in the extras, whatever key holds it.
        assertTrue(rules.getExtras().toString().contains(URLs.RANKINGRULEURI));
    }

    /** Opens the my tab signed in as phone and taps its invite, which shows the share board. */
    private HomeActivity invite(String phone) throws Exception {
        login(phone);
        HomeActivity home = open(new Intent(app, HomeActivity.class));
        tap(shown(home, "我"));
        tap(shown(home, "邀请好友"));
        return home;
    }

    @Test
    public void theInviteGoesToTheChosenPlatformAndEachShareSentEarnsItsPoints() throws Exception {
        HomeActivity home = invite("13700000035");
        // The tap runs inside served, like the other actions whose requests are checked right
        // after.
        served(() -> tap(onTop("QQ")));
        assertEquals(1, count("[QQ] 一起来献血吧"));
        assertEquals(1, count("sharePlusUserCredits?type=INVITEFRIENDS"));
        assertEquals("增加了2积分和5能量", ShadowToast.getTextOfLatestToast());

        tap(shown(home, "邀请好友"));
        tap(onTop("新浪微博"));
        assertEquals(1, count("[微博] 一起来献血吧"));
        // Weibo hands its result back to WBShareActivity, which reports it and closes
        WBShareActivity weibo = next(WBShareActivity.class);
        assertTrue(weibo.isFinishing());
        // The second credits request is counted only once WBShareActivity has handled Weibo's
        // result.
        assertEquals(2, count("sharePlusUserCredits?type=INVITEFRIENDS"));
    }

    @Test
    public void aShareToWechatThatIsNotInstalledSaysSoAndEarnsNothing() throws Exception {
        invite("13700000036");
        tap(onTop("微信"));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertEquals(0, count("sharePlusUserCredits"));
    }
}
