/*
 * Checks the city picker. With location permission granted, the header shows the phone's city, a
 * hot-city block leads the list, and a tap on a hot city sets it as the result with RESULT_OK.
 * Typing a letter hides the full list and shows a search list of matching cities in pinyin order,
 * and a tap there returns that city.
 */
package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.OnResultActivity;
import cn.fenrivo.blood.model.SortModel;
import host.AppTest;

public class ChooseCityActivityTest extends AppTest {

    /** The picker shows where the phone is and the hot cities; a tapped hot city goes back as the choice. */
    @Test
    public void aHotCityIsChosenUnderThePhonesLocation() throws Exception {
        shadowOf(app).grantPermissions(OnResultActivity.P_LocationGroup);
        ChooseCityActivity screen = Robolectric.buildActivity(ChooseCityActivity.class).setup().get();
        RecyclerView cities = (RecyclerView) screen.findViewById(R.id.country_recyclerview);
        waitUntil(() -> cities.getAdapter().getItemCount() > 113);
        assertEquals("上海", ((TextView) screen.findViewById(R.id.current_city)).getText().toString());

        // Child 0 is the location header, so child 1 is the first hot city, and it carries the
        // section's label.
        TextView first = (TextView) cities.getChildAt(1).findViewById(R.id.city);
        TextView letter = (TextView) cities.getChildAt(1).findViewById(R.id.catalog);
        assertEquals("热门", letter.getText().toString());
        assertEquals("上海", first.getText().toString());
        assertEquals("the location header, 3 hot cities, the 112 of the A-Z list, the footer", 1 + 3 + 112 + 1,
                cities.getAdapter().getItemCount());
        // Child 2 is the second hot city.
        TextView beijing = (TextView) cities.getChildAt(2).findViewById(R.id.city);
        beijing.performClick();
        // The shadow records the result code and intent the screen set for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("北京", shadowOf(screen).getResultIntent().getStringExtra("location"));
    }

    /** Typing the start of a spelling lists those cities in pinyin order; a tap chooses one. */
    @Test
    public void aCityIsFoundByItsSpelling() throws Exception {
        ChooseCityActivity screen = Robolectric.buildActivity(ChooseCityActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.icet_search)).setText("B");
        ListView found = (ListView) screen.findViewById(R.id.country_listview);
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.country_recyclerview).getVisibility());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < found.getAdapter().getCount(); i++) {
            names.add(((SortModel) found.getAdapter().getItem(i)).getName());
        }
        // The order follows the cities' pinyin spellings, not their characters.
        assertEquals(Arrays.asList("保定", "宝鸡", "包头", "北京", "蚌埠"), names);
        // Position 3 in that order is the fourth name; no view is needed, because the click
        // carries position and id.
        found.performItemClick(null, 3, 3);
        assertEquals("北京", shadowOf(screen).getResultIntent().getStringExtra("location"));
    }
}
