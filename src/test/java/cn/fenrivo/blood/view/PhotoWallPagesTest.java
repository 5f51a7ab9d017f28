/*
 * Checks the photo wall and the hot topics as they load from the backend. The wall test reads the
 * country and city lists from the activity's view model, opens the third country photo and
 * inspects its detail page through shown(LyqDetailActivity), then takes the share chooser's text
 * apart. The hot topic test finds rows by their shown text and follows one to the topic page.
 */
package cn.fenrivo.blood.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.fenrivo.blood.LyqDeailForViewpagerBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.LYQModel;
import cn.fenrivo.blood.module.circle.CommunicationCircleTopicActivity;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;
import host.ServedTest;

/** The older photo-wall pages (the whole country and the phone's city, a photo's pages) and the hot topics. */
public class PhotoWallPagesTest extends ServedTest {

    private static List<String> texts(List<LYQModel.AiLiuYingModel> photos) {
        List<String> out = new ArrayList<>();
        // Keeps only the texts, in list order, so the order can be compared with a plain list.
        for (LYQModel.AiLiuYingModel p : photos) out.add(p.photoText);
        return out;
    }

    /** The page of the photo that the detail shows, its pages laid out on a phone's screen. */
    private static LyqDeailForViewpagerBinding shown(LyqDetailActivity detail) {
        ViewPager pager = (ViewPager) detail.findViewById(R.id.lyq_detail_viewpager);
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        // Measuring and laying out makes the pager create its pages; before that it may have no
        // children.
        pager.layout(0, 0, 720, 1280);
        for (int i = 0; i < pager.getChildCount(); i++) {
            LyqDeailForViewpagerBinding page = DataBindingUtil.getBinding(pager.getChildAt(i));
            // Children need not be in page order, so each one's bound index is compared with the
            // current item.
            if (page.getIndex() == pager.getCurrentItem()) return page;
        }
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    @Test
    public void theWallShowsTheCountryAndThePhonesCityAndAPhotoOpensOnItsOwnPage() throws Exception {
        inCity("上海");
        LiuyingqiangActivity wall = open(new Intent(app, LiuyingqiangActivity.class));
        assertEquals("newest first", Arrays.asList("献血后的小红心", "和同学一起来献血", "第一次献血纪念"), texts(wall.getViewModel().countryDataList));
        assertEquals(Arrays.asList("献血后的小红心"), texts(wall.getViewModel().cityDataList));
        assertFalse("one page was all", ((LoadMoreRecyclerView) wall.findViewById(R.id.lyq_country_recycleview)).isLoadMoreEnable());

        // Row 2 is the third, and oldest, of the country photos.
        tap(row((RecyclerView) wall.findViewById(R.id.lyq_country_recycleview), 2));
        LyqDetailActivity detail = next(LyqDetailActivity.class);
        LyqDeailForViewpagerBinding page = shown(detail);
        assertEquals("第一次献血纪念", page.getItem().photoText);
        assertEquals("this look is counted", 76, page.getItem().getWatchCount());
        assertEquals(25, page.getItem().getLikeTimes());

        // The share control is found by tag 2, which is the Integer 2 rather than a string.
        tap(detail.findViewById(R.id.lyq_detail_viewpager).findViewWithTag(2));
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The text must open with a fixed header line, then the photo's text, then an http link
        // naming page 3.html.
        assertTrue(text, text.startsWith("爱留影-今日献血\n第一次献血纪念\nhttp://") && text.contains("/content/iphoto/3.html"));
    }

    @Test
    public void aHotTopicOpensThePageItLinks() throws Exception {
        HotTopicActivity hot = open(new Intent(app, HotTopicActivity.class));
        RecyclerView list = (RecyclerView) hot.findViewById(R.id.test_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(shown(hot, "晒晒我的献血故事") != null);
        tap(shown(hot, "献血后吃什么"));
        // The linked page must be the last one started.
        startedNow(CommunicationCircleTopicActivity.class);
    }
}
