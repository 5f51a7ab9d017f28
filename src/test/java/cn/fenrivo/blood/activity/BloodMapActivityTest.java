/*
 * Checks the blood map screen with location permission granted. Once the screen settles, its list
 * of stations near the phone holds two entries and the card pager holds one card for each. Every
 * listed station has a marker at the same coordinates, and the nearest station is selected with
 * its distance shown in the map panel. A recursive helper searches the view tree for a visible
 * text.
 */
package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.HashSet;
import java.util.Set;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.OnResultActivity;
import cn.fenrivo.blood.module.common.map.StationPointModel;
import host.AppTest;

public class BloodMapActivityTest extends AppTest {

    /** The stations near the phone (People's Square) get a marker and a card; the nearest is picked. */
    @Test
    public void theMapShowsTheStationsNearThePhoneAndPicksTheNearest() throws Exception {
        // Permission is granted before the activity is built, so it is already held while the
        // screen is set up.
        shadowOf(app).grantPermissions(OnResultActivity.P_LocationGroup);
        BloodMapActivity map = Robolectric.buildActivity(BloodMapActivity.class).setup().get();
        // Time is moved on before the wait, so work delayed during setup gets to run.
        passTime(600);
        waitUntil(() -> !map.getBloodMapViewModel().placeList.isEmpty());

        assertEquals("Shanghai's two points lie within 60 km, Beijing's and Hangzhou's do not",
                2, map.getBloodMapViewModel().placeList.size());
        assertEquals(2, ((ViewPager) map.findViewById(R.id.view_pager_indicator)).getAdapter().getCount());
        // Bounds spanning from one corner of the globe to the opposite corner cover every
        // coordinate, so every marker on the map is returned.
        LatLngBounds world = new LatLngBounds.Builder().include(new LatLng(90, 180)).include(new LatLng(-90, -180)).build();
        Set<String> marked = new HashSet<>();
        // Markers are keyed by latitude and longitude joined with a comma, and stations are looked
        // up by the same key, so their coordinates must match exactly.
        for (Marker m : ((MapView) map.findViewById(R.id.baidumap_view)).getMap().getMarkersInBounds(world))
            marked.add(m.getPosition().latitude + "," + m.getPosition().longitude);
        for (StationPointModel s : map.getBloodMapViewModel().placeList)
            assertTrue(s.getPointName() + " is marked", marked.contains(s.getLatLng().latitude + "," + s.getLatLng().longitude));

        assertEquals("人民广场献血屋", map.getBloodMapViewModel().selectStation.get().getPointName());
        assertTrue("the panel tells how far the nearest is", shows(map.findViewById(R.id.baidumap_rl), "距我203米"));
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given one. isShown also
     * requires every ancestor to be visible, so text inside hidden panels does not match.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
