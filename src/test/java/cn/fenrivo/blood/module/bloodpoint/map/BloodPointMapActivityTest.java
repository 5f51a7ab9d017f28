/*
 * Opens the blood station map with location permission granted and checks the cards in its
 * ViewPager and the markers on the Baidu map. The stations near the phone's starting position are
 * loaded first. Moving the map far enough loads those around the new centre, and stations already
 * shown are not added again. The activity controller is kept in a field so that each test's map is
 * torn down afterwards.
 */
package cn.fenrivo.blood.module.bloodpoint.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.OnResultActivity;
import cn.fenrivo.blood.module.common.TabLayoutViewpagerAdapter;
import host.AppTest;

public class BloodPointMapActivityTest extends AppTest {
    private ActivityController<BloodPointMapActivity> screen;
    /**
     * Spans every latitude and longitude, so getMarkersInBounds counts all markers on the map.
     */
    private static final LatLngBounds WORLD = new LatLngBounds.Builder().include(new LatLng(90, 180)).include(new LatLng(-90, -180)).build();

    /** The service tab's map: the stations near the phone (People's Square) get a card and a marker each. */
    @Test
    public void theMapShowsTheStationsNearThePhone() throws Exception {
        BloodPointMapActivity map = open();
        ViewPager cards = (ViewPager) map.findViewById(R.id.view_pager_indicator);

        TabLayoutViewpagerAdapter adapter = (TabLayoutViewpagerAdapter) cards.getAdapter();
        // Only stations within reach of the starting point get a card.
        assertEquals("Shanghai's two points lie within 60 km, Beijing's and Hangzhou's do not", 2, adapter.getCount());
        assertEquals(2, ((MapView) map.findViewById(R.id.baidumap_view)).getMap().getMarkersInBounds(WORLD).size());
        TextView title = (TextView) adapter.getItem(0).getView().findViewById(R.id.baidumap_info_title);
        assertEquals("人民广场献血屋", title.getText().toString());
    }

    /** Moving the map 40 km or more loads the stations around its new centre, each station once. */
    @Test
    public void movingTheMapFarLoadsTheStationsThere() throws Exception {
        BloodPointMapActivity map = open();
        ViewPager cards = (ViewPager) map.findViewById(R.id.view_pager_indicator);
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.baidumap_view)).getMap();

        // Recentres the map far from the start, which triggers a load around the new centre and
        // adds one more card.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(new LatLng(30.2741, 120.1646)).zoom(13).build()));
        waitUntil(() -> cards.getAdapter().getCount() == 3);
        assertEquals("Hangzhou's point is added", 3, cards.getAdapter().getCount());
        // Back at the starting centre, its two stations are already present, so both the card
        // count and the marker count stay at three.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(new LatLng(31.2304, 121.4737)).zoom(13).build()));
        settle();
        assertEquals("back in Shanghai, its points are not added again", 3, cards.getAdapter().getCount());
        assertEquals(3, baiduMap.getMarkersInBounds(WORLD).size());
    }

    /** The service tab's map button opens the map, which loads the stations around the phone. */
    private BloodPointMapActivity open() throws InterruptedException {
        // Granted up front so the activity can locate the phone without a permission prompt.
        shadowOf(app).grantPermissions(OnResultActivity.P_LocationGroup);
        BloodPointMapActivity.startBloodPointMapActivityNoPoint();
        // Builds the activity from the intent the static starter issued and runs it through to
        // resumed.
        screen = Robolectric.buildActivity(BloodPointMapActivity.class, nextStarted()).setup();
        ViewPager cards = (ViewPager) screen.get().findViewById(R.id.view_pager_indicator);
        // Waits for the card adapter, which is set once the first stations have arrived.
        waitUntil(() -> cards.getAdapter() != null);
        return screen.get();
    }

    @After
    public void leaveTheMap() {
        // Finishes the lifecycle so that one test's map does not outlive it.
        screen.pause().stop().destroy();
    }
}
