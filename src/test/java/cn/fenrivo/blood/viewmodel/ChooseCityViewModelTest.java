/*
 * Reads the city list into ChooseCityViewModel and checks the two views it builds.
 * sortListModelList holds one group per initial letter, and sourceDateList holds one flat entry
 * per city. Both must count 112 cities and keep the same order.
 */
package cn.fenrivo.blood.viewmodel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.fenrivo.blood.model.ChooseCityModel;
import cn.fenrivo.blood.model.SortListModel;
import cn.fenrivo.blood.model.SortModel;
import host.AppTest;

public class ChooseCityViewModelTest extends AppTest {

    /**
     * The city list of cities.xml: a group a letter, in the file's order, each city once in its
     * group and once in the flat list, under its group's letter with its pinyin.
     */
    @Test
    public void theCityListIsReadLetterByLetter() {
        ChooseCityViewModel cities = new ChooseCityViewModel(app);
        cities.readCities();

        // Each group's letter is appended in order, so a missing, repeated or reordered group
        // changes the string; no group exists for I, O, U or V.
        StringBuilder letters = new StringBuilder();
        int grouped = 0;
        for (SortListModel group : cities.sortListModelList) {
            letters.append(group.getSortLetters());
            grouped += group.getSortList().size();
        }
        assertEquals("ABCDEFGHJKLMNPQRSTWXYZ", letters.toString());
        assertEquals(112, grouped);
        assertEquals(112, cities.sourceDateList.size());
        List<String> a = new ArrayList<>();
        for (ChooseCityModel city : cities.sortListModelList.get(0).getSortList()) {
            a.add(city.city);
        }
        assertEquals(Arrays.asList("安庆", "鞍山", "安阳"), a);
        // The three A cities fill indexes 0 to 2, so index 4 is the second entry under B.
        SortModel baoding = cities.sourceDateList.get(4);
        assertEquals(Arrays.asList("保定", "baoding", "B"), Arrays.asList(baoding.getName(), baoding.getPinyin(), baoding.getSortLetters()));
        SortModel last = cities.sourceDateList.get(111);
        assertEquals("Z", last.getSortLetters());
        // Group 21 is Z, the 22nd and last letter, so the last flat entry must match the last city
        // of the last group.
        assertEquals(last.getName(), cities.sortListModelList.get(21).getSortList().get(cities.sortListModelList.get(21).getSortList().size() - 1).city);
    }
}
