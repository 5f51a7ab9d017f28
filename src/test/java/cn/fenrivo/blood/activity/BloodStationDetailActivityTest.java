/*
 * Checks a station's detail in two ways. Opened from the point map's first card, it shows the
 * station's name, address and hours, four facilities and the appointment buttons. Opened from the
 * appointment list, the first danmaku it loads is a comment posted just before through a comments
 * view model. The first case builds each activity from the intent the previous one started; the
 * second case logs in and sets the city first. A local helper gathers texts from the view tree.
 */
package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.OnResultActivity;
import cn.fenrivo.blood.module.bloodpoint.map.BloodPointMapActivity;
import cn.fenrivo.blood.module.common.TabLayoutViewpagerAdapter;
import cn.fenrivo.blood.viewmodel.CommentsViewModel;
import host.ServedTest;

public class BloodStationDetailActivityTest extends ServedTest {

    /** A station's card on the map opens its detail: name, address, hours, facilities and the appointment button. */
    @Test
    public void aCardOnTheMapOpensTheStationsDetail() throws Exception {
        shadowOf(app).grantPermissions(OnResultActivity.P_LocationGroup);
        // The map activity is then built from the intent this static starter leaves behind.
        BloodPointMapActivity.startBloodPointMapActivityNoPoint();
        BloodPointMapActivity map = Robolectric.buildActivity(BloodPointMapActivity.class, nextStarted()).setup().get();
        ViewPager cards = (ViewPager) map.findViewById(R.id.view_pager_indicator);
        waitUntil(() -> cards.getAdapter() != null);
        ((TabLayoutViewpagerAdapter) cards.getAdapter()).getItem(0).getView().performClick();
        waitUntil(map::isFinishing);
        // The next intent started must name the detail class in its component.
        Intent intent = nextStarted();
        assertEquals(BloodStationDetailActivity.class.getName(), intent.getComponent().getClassName());

        BloodStationDetailActivity detail = Robolectric.buildActivity(BloodStationDetailActivity.class, intent).setup().get();
        View goButton = detail.findViewById(R.id.goto_btn);
        // The go button turning visible is taken as the sign that the station's data has arrived,
        // before any texts are read.
        waitUntil(() -> goButton.getVisibility() == View.VISIBLE);
        List<String> texts = texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("人民广场献血屋"));
        assertTrue(texts.contains("黄浦区人民大道120号"));
        assertTrue(texts.contains("周一至周日 09:00-17:00"));
        RecyclerView facilities = (RecyclerView) detail.findViewById(R.id.facilitie_recycle_view);
        assertEquals("留影机, Wifi, 充电, 报销服务", 4, facilities.getAdapter().getItemCount());
        assertEquals("the photo machine is announced", View.VISIBLE, detail.findViewById(R.id.photo_text).getVisibility());
        assertEquals("Shanghai takes appointments", View.VISIBLE, detail.findViewById(R.id.goto_btn2).getVisibility());
    }

    /**
     * A donor's 写弹幕 on a station, as its comment screen sends it, is among the danmaku that the
     * station's detail loads for its next reader.
     */
    @Test
    public void aCommentOnAStationReachesItsNextReader() throws Exception {
        login("13600000061");
        inCity("上海");
        // The view model is built outside any screen. The first report its listener records must
        // be POST_COMMENT_SUCCESS.
        CommentsViewModel writer = new CommentsViewModel(app);
        writer.setActionListener(listener());
        writer.obsCurrentEditConment.set("护士很耐心");
        served(() -> writer.postAppointmentComment(11));
        assertEquals(CommentsViewModel.POST_COMMENT_SUCCESS, reported.get(0));

        tap(shown(services(), "预约献血"));
        AppointmentMainActivity main = next(AppointmentMainActivity.class);
        waitUntil(() -> shown(main, "人民广场献血屋") != null);
        tap(shown(main, "人民广场献血屋"));
        BloodStationDetailActivity station = next(BloodStationDetailActivity.class);
        passTime(1000);   // the danmaku load a second after the detail
        waitUntil(() -> !station.getViewModel().getmModelArrayList().isEmpty());
        // The comment just posted must come first in the list the detail loads.
        assertEquals("护士很耐心", station.getViewModel().getmModelArrayList().get(0).getComment());
    }

    /**
     * Collects every TextView's text in pre-order, visible or not, and recurses only into view
     * groups.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
