package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppStates;
import cn.fenrivo.blood.module.common.map.MapActivity;
import cn.fenrivo.blood.module.common.map.StationPointModel;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.view.BloodListActivity;
import host.ServedTest;

public class StationsTest extends ServedTest {

    /**
     * The map's search lists the loaded stations that hold the text; the one tapped is marked on the
     * map, its card opens its detail, and a point handed to the map screen shows its name.
     */
    @Test
    public void aStationFoundByTheMapsSearchOpensItsDetail() throws Exception {
        login("13922224444");
        inCity("上海");
        BloodMapActivity map = open(new Intent(app, BloodMapActivity.class));
        passTime(600);
        waitUntil(() -> map.getBloodMapViewModel().placeList.size() == 2);
        tap(shown(map, "搜索献血点名称或地址"));
        Intent searching = startedNow(BaiduMapSearchActivity.class);
        BaiduMapSearchActivity search = open(searching);
        type(search.findViewById(R.id.baidumap_search_sv), "徐汇");
        RecyclerView found = (RecyclerView) search.findViewById(R.id.baidumap_search_recyclerview);
        assertEquals(1, found.getAdapter().getItemCount());
        tap(row(found, 0));
        returnTo(map, searching, search);
        assertEquals("徐家汇献血屋", map.getBloodMapViewModel().selectStation.get().getPointName());

        tap(panel(map).findViewById(R.id.baidumap_info_title));
        BloodStationDetailActivity detail = next(BloodStationDetailActivity.class);
        waitUntil(() -> shown(detail, "徐家汇献血屋") != null);
        assertNotNull("the detail of the station chosen", shown(detail, "徐汇区漕溪北路18号"));

        StationPointModel point = map.getBloodMapViewModel().selectStation.get();
        MapActivity.startMapActivity(point);
        MapActivity shown = next(MapActivity.class);
        assertEquals("徐家汇献血屋", ((TextView) shown.findViewById(R.id.baidumap_info_title)).getText().toString());
    }

    /** A station of another city than the app's: its card switches the app to that city and opens its detail. */
    @Test
    public void aStationOfAnotherCityOpensItsDetailAfterTheAppSwitchesToIt() throws Exception {
        login("13922225555");
        inCity("北京");
        BloodMapActivity map = open(new Intent(app, BloodMapActivity.class));
        passTime(600);
        waitUntil(() -> map.getBloodMapViewModel().placeList.size() == 2);
        assertEquals("人民广场献血屋", map.getBloodMapViewModel().selectStation.get().getPointName());

        tap(panel(map).findViewById(R.id.baidumap_info_title));
        BloodStationDetailActivity detail = next(BloodStationDetailActivity.class);
        waitUntil(() -> shown(detail, "人民广场献血屋") != null);
        assertEquals("上海", AppStates.getInstance().accessTokenModel.city);
    }

    /** The panel of the station chosen on the map, below the cards of the stations. */
    private static View panel(BloodMapActivity map) {
        ViewGroup screen = (ViewGroup) map.findViewById(R.id.baidumap_rl);
        for (int i = 0; i < screen.getChildCount(); i++)
            if (screen.getChildAt(i).getId() == R.id.baidumap_blood_station_info) return screen.getChildAt(i);
        throw new AssertionError("no panel");
    }

    /** The city chosen from the home screen's header goes back to it: the header shows it and the app switches to it. */
    @Test
    public void aCityChosenOnTheHomeScreenBecomesTheAppsCity() throws Exception {
        HomeActivity home = open(new Intent(app, HomeActivity.class));
        tap(shown(home, "选择城市"));
        Intent choosing = startedNow(ChooseCityActivity.class);
        ChooseCityActivity chooser = open(choosing);
        RecyclerView cities = (RecyclerView) chooser.findViewById(R.id.country_recyclerview);
        waitUntil(() -> cities.getAdapter().getItemCount() > 113);
        tap(row(cities, 2).findViewById(R.id.city));
        returnTo(home, choosing, chooser);
        waitUntil(() -> "北京".equals(AppStates.getInstance().accessTokenModel.city));
        assertEquals("北京", AppStates.getInstance().accessTokenModel.city);
        assertNotNull("the header shows the city", shown(home, "北京"));
    }

    /** The older list of stations counts in its header the stations that the server holds. */
    @Test
    public void theOlderStationListCountsTheStations() throws Exception {
        BloodListActivity list = open(new Intent(app, BloodListActivity.class));
        assertNotNull(shown(list, "共有4个献血点"));
    }

}
