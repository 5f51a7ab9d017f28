/*
 * RankingViewModel loads the volunteer ranking when it is constructed. The test waits for the list
 * and checks three things: the order by TotalWorkingHours, most first; the masked phone; and the
 * working count.
 */
package cn.fenrivo.blood.viewmodel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.fenrivo.blood.model.RankVolunteerModel;
import host.AppTest;

public class RankingViewModelTest extends AppTest {

    /** The volunteers' ranking lists them by hours served, most first, with their phones masked. */
    @Test
    public void volunteersAreRankedByTheirHours() throws Exception {
        // No load call is made, because construction alone fills rankVolunteerList; waitUntil
        // polls until the list is non-empty.
        RankingViewModel ranking = new RankingViewModel(app);
        waitUntil(() -> !ranking.rankVolunteerList.isEmpty());
        List<String> names = new ArrayList<>();
        for (RankVolunteerModel v : ranking.rankVolunteerList) {
            // Each entry becomes "name hours", and the hours print as a double, so 11 shows as
            // 11.0.
            names.add(v.VolName + " " + v.TotalWorkingHours);
        }
        assertEquals(Arrays.asList("王芳 11.0", "李明 10.0", "赵强 3.0", "陈静 0.0"), names);
        assertEquals("139****0002", ranking.rankVolunteerList.get(0).VolTele);
        assertEquals(3, ranking.rankVolunteerList.get(1).TotalWorkingCount);
    }
}
