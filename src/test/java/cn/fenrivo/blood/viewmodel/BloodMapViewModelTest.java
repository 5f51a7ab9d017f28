package cn.fenrivo.blood.viewmodel;

import static org.junit.Assert.assertEquals;

import android.text.TextWatcher;

import com.baidu.mapapi.model.LatLng;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.fenrivo.blood.module.common.map.StationPointModel;
import cn.fenrivo.blood.viewmodel.BloodMapViewModel.SearchStationType;
import host.AppTest;

public class BloodMapViewModelTest extends AppTest {
    private static final LatLng PEOPLES_SQUARE = new LatLng(31.2304, 121.4737);

    /** The map's search box: typing lists the loaded stations whose name or address holds the text. */
    @Test
    public void typingFindsAStationByItsAddress() throws Exception {
        BloodMapViewModel map = loadedNearPeoplesSquare();
        type(map.getTextWatcher(SearchStationType.STATION_NAME_ADDRESS), "徐汇区");
        assertEquals(Collections.singletonList("徐家汇献血屋"), names(map.searchResultList));
    }

    /**
     * The search's rules: blank input lists every station; name-only and address-only searches look
     * at their own field; the text is literal, not a pattern; a second load of the same area adds no
     * station twice and numbers the stations in order.
     */
    @Test
    public void theSearchRules() throws Exception {
        BloodMapViewModel map = loadedNearPeoplesSquare();
        map.getBloodStation(PEOPLES_SQUARE, 60);
        settle();
        assertEquals(2, map.placeList.size());
        assertEquals(Arrays.asList(0, 1), Arrays.asList(map.placeList.get(0).getListPosition(), map.placeList.get(1).getListPosition()));

        type(map.getTextWatcher(SearchStationType.STATION_NAME_ADDRESS), "   ");
        assertEquals(2, map.searchResultList.size());
        type(map.getTextWatcher(SearchStationType.STATION_NAME), "黄浦区");
        assertEquals(Collections.emptyList(), names(map.searchResultList));
        type(map.getTextWatcher(SearchStationType.STATION_ADDRESS), "黄浦区");
        assertEquals(Collections.singletonList("人民广场献血屋"), names(map.searchResultList));
        type(map.getTextWatcher(SearchStationType.STATION_NAME_ADDRESS), ".*");
        assertEquals(Collections.emptyList(), names(map.searchResultList));
        type(map.getTextWatcher(SearchStationType.STATION_NAME_ADDRESS), "(");
        assertEquals(Collections.emptyList(), names(map.searchResultList));
    }

    private BloodMapViewModel loadedNearPeoplesSquare() throws InterruptedException {
        BloodMapViewModel map = new BloodMapViewModel(app);
        map.getBloodStation(PEOPLES_SQUARE, 60);
        waitUntil(() -> map.placeList.size() == 2);
        return map;
    }

    private static void type(TextWatcher box, String text) {
        box.beforeTextChanged("", 0, 0, text.length());
        box.onTextChanged(text, 0, 0, text.length());
        box.afterTextChanged(null);
    }

    private static List<String> names(List<StationPointModel> stations) {
        List<String> out = new ArrayList<>();
        for (StationPointModel s : stations) {
            out.add(s.getPointName());
        }
        return out;
    }
}
