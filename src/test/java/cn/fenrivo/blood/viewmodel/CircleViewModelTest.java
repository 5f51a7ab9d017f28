/*
 * Checks the guards in CircleViewModel.postCreateEssay. The same text posted twice within three
 * seconds goes out only once, the same text posts again after the pause, and blank content fails.
 * Every outcome is read from the listener messages collected in told.
 */
package cn.fenrivo.blood.viewmodel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.fenrivo.blood.model.CirclePostModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import host.ServedTest;

public class CircleViewModelTest extends ServedTest {

    /**
     * Builds a new object on each call, so the repeat is caught even though it is not the same
     * instance.
     */
    private static CirclePostModel essay(String text) {
        CirclePostModel m = new CirclePostModel();
        m.setTopicId(2L);
        m.setContent(text);
        return m;
    }

    @Test
    public void theSameEssayIsPostedOnceWithinThreeSecondsAndAnEmptyOneIsRefused() throws Exception {
        login("13900000011");
        List<String> told = new ArrayList<>();
        CircleViewModel model = new CircleViewModel(app);
        model.setActionListener(new IactionListener<String>() {
            @Override
            public void successCallback(String s) {
                told.add(s);
            }

            @Override
            public void failCallback(String s) {
                told.add(s);
            }
        });
        served(() -> {
            model.postCreateEssay(essay("献血后记得多喝水"));
            model.postCreateEssay(essay("献血后记得多喝水"));
        });
        assertEquals("a repeat within 3 s is dropped", Arrays.asList("create_post_success"), told);

        // Waits 3000 ms so the repeat window has passed and the third post counts as new.
        Thread.sleep(3000);
        served(() -> model.postCreateEssay(essay("献血后记得多喝水")));
        // Content made only of whitespace gives create_post_fail.
        served(() -> model.postCreateEssay(essay("  ")));
        assertEquals(Arrays.asList("create_post_success", "create_post_success", "create_post_fail"), told);
    }
}
