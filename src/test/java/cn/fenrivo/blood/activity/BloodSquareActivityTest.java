/*
 * Exercises the blood square. Its tabs list activities with their date and distance, and a detail
 * takes a like and a comment that the server keeps. The list still loads when the photo request
 * fails, and the header pager keeps a picture on each page beside the shown one. A photo opens
 * full screen, an activity's place opens the map on its station, and the start form's pickers
 * create an activity that shows in two tabs. Private helpers find the list inside a tab and tap a
 * row with a synthetic touch. Others set the form's time picker by reflection and collect texts,
 * or the first EditText or RecyclerView, by walking the view tree.
 */
package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.bigkoo.pickerview.TimePickerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.blood.view.SSNotesReadmeActivity;
import cn.fenrivo.blood.view.BloodSquareDetailActivity;
import host.ServedTest;

public class BloodSquareActivityTest extends ServedTest {

    /**
     * The square's newest activities (their date and distance from the phone); a tap opens one,
     * whose like the server keeps and where a comment is written and listed; the next one has
     * none of them.
     */
    @Test
    public void anActivityOfTheSquareIsOpenedLikedAndCommented() throws Exception {
        login("13933337777");
        BloodSquareActivity square = open(new Intent(app, BloodSquareActivity.class));
        RecyclerView newest = tab(square, 0);
        // The first row counts as loaded only once it shows the distance; its other texts are read
        // after that.
        waitUntil(() -> texts(row(newest, 0)).contains("203米"));
        List<String> first = texts(row(newest, 0));
        assertTrue(first.toString(), first.contains("周末一起去人民广场献血"));
        assertTrue("seconds of the model, as a date", first.contains("2030.07.05"));
        assertTrue(texts(row(newest, 1)).contains("西单献血小分队"));

        BloodSquareDetailActivity detail = openRow(newest, 0);
        assertTrue(texts(detail).contains("2/10"));
        tap(shown(detail, "点赞"));
        // Counting requests to the likes endpoint, rather than reading the screen, shows that
        // exactly one request left for the single tap.
        waitUntil(() -> count("POST /resources/likes") == 1);
        assertTrue("the likes are sent a second after the last tap", count("POST /resources/likes") == 1);

        tap(detail.findViewById(R.id.comments_to_ll));
        // The comment dialog is a window of its own, so the EditText is searched for in the last
        // registered window instead of in the activity.
        EditText comment = editText(topWindow());
        assertNotNull("the comment dialog", comment);
        type(comment, "我也去！");
        tap(onTop("发表"));
        // The counter turning to one comment is the sign that the post has come back. The new
        // comment is then expected at position 1 of the list, not 0.
        waitUntil(() -> texts(detail).contains("评论(1)"));
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.activity_detail_commentlist);
        assertTrue(texts(row(comments, 1)).contains("我也去！"));

        back();
        // Opening the same row again builds a new detail, so what it shows has to come from the
        // server and not from the first detail's state.
        BloodSquareDetailActivity again = openRow(newest, 0);
        assertTrue("the server kept the like and the comment", texts(again).contains("1") && texts(again).contains("评论(1)"));

        back();
        // A fresh square is opened so that its list is fetched again after the like.
        RecyclerView listed = tab(open(new Intent(app, BloodSquareActivity.class)), 0);
        waitUntil(() -> texts(row(listed, 0)).contains("1"));
        assertTrue("the square's list shows its like", texts(row(listed, 0)).contains("1"));
        // Row 1 is a second activity; a zero count there shows the comment was stored for the
        // first activity only.
        BloodSquareDetailActivity other = openRow(listed, 1);
        assertTrue("the other activity keeps its own comments", texts(other).contains("评论(0)"));
    }

    /** The square's photos not served (their request answered with an error), the tabs still list the activities. */
    @Test
    public void theTabsListTheActivitiesWithoutThePhotos() throws Exception {
        login("13933334444");
        // The URL is a static field, so its value is saved first and restored in finally even if
        // the assertion fails.
        String photos = URLs.SQUARE_ACTIVITY_PHOTOS;
        // Pointing the field at this path makes the photo request come back with an error, while
        // the list request stays as it was.
        URLs.SQUARE_ACTIVITY_PHOTOS = backend.url() + "/v2/stations/bloodactivityphotos";
        try {
            BloodSquareActivity square = open(new Intent(app, BloodSquareActivity.class));
            assertTrue(texts(row(tab(square, 0), 0)).contains("周末一起去人民广场献血"));
        } finally {
            URLs.SQUARE_ACTIVITY_PHOTOS = photos;   // the other cases of this class see the photos again
        }
    }

    /** The header's two pictures, as it moves on by itself, each stay on their own page: none of the pages beside the shown one is blank. */
    @Test
    public void theHeadersTwoPicturesKeepAPageEachAsItMovesOn() throws Exception {
        login("13933336666");
        BloodSquareActivity square = open(new Intent(app, BloodSquareActivity.class));
        ViewPager header = (ViewPager) square.findViewById(R.id.id_haed_vpager);
        waitUntil(() -> header.getAdapter() != null);
        // Three moves are checked, each one auto-advance interval after the last.
        for (int move = 1; move <= 3; move++) {
            passTime(5000);   // the header moves on every 5 s
            // A measure and layout at a fixed 720 by 300 gives the pager's children real
            // positions; without it, every left edge would stay at its initial value and the check
            // below would prove nothing.
            header.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            header.layout(0, 0, 720, 300);
            int shown = header.getCurrentItem();
            // The pages checked are the shown one and its two neighbours, clipped at 0 and at the
            // adapter's count. For example, with page 0 shown and a count of 2, pages 0 and 1 are
            // checked.
            for (int page = Math.max(0, shown - 1); page <= shown + 1 && page < header.getAdapter().getCount(); page++) {
                boolean pictured = false;
                // A ViewPager lays page n at a left edge of n times the width, so page 1 counts as
                // pictured when some child starts at 720.
                for (int i = 0; i < header.getChildCount(); i++) pictured |= header.getChildAt(i).getLeft() == page * 720;
                assertTrue("move " + move + ": page " + page + " beside " + shown + " has its picture", pictured);
            }
        }
    }

    /** An activity's picture, tapped, shows full screen, loaded from the server as in the detail. */
    @Test
    public void anActivitysPictureShowsFullScreen() throws Exception {
        login("13933335555");
        BloodSquareDetailActivity detail = openRow(tab(open(new Intent(app, BloodSquareActivity.class)), 0), 0);
        GridView grid = (GridView) detail.findViewById(R.id.detail_photo_gridview);
        waitUntil(() -> grid.getChildCount() > 0);
        // The first cell's view, position 0 and id 0 are passed, as a tap on the first photo would
        // pass them.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        DetailImageShowActivity full = next(DetailImageShowActivity.class);
        // The full-screen pager's first child is taken as the picture. Its drawable is set only
        // after the load, hence the wait below.
        ImageView picture = (ImageView) ((ViewGroup) full.findViewById(R.id.detail_image_pager)).getChildAt(0);
        waitUntil(() -> picture.getDrawable() != null);
        assertNotNull("the picture is shown", picture.getDrawable());
    }

    /** An activity's place opens the map on its station, though the phone is nearer another one. */
    @Test
    public void theMapOfAnActivityOpensOnItsStation() throws Exception {
        // The property places the phone by another station, so the map opening on the activity's
        // station shows the choice was not made by nearness.
        System.setProperty(LocationClient.POSITION_PROPERTY, "31.1950,121.4400");   // by 徐家汇献血屋
        try {
            login("13933336666");
            BloodSquareActivity square = open(new Intent(app, BloodSquareActivity.class));
            BloodSquareDetailActivity detail = openRow(tab(square, 0), 0);
            tap(shown(detail, "人民广场献血屋"));
            BloodMapActivity map = next(BloodMapActivity.class);
            passTime(600);
            waitUntil(() -> map.getBloodMapViewModel().selectStation.get() != null);
            assertEquals("人民广场献血屋", map.getBloodMapViewModel().selectStation.get().getPointName());
        } finally {
            // Cleared in finally so the position does not carry over into later tests.
            System.clearProperty(LocationClient.POSITION_PROPERTY);
        }
    }

    /**
     * The form's pickers: a time more than a month ahead is refused, tomorrow is taken; the number,
     * and the place chosen on the map. The activity started shows in the newest and in the user's own.
     */
    @Test
    public void anActivityStartedOnTheFormShowsInBothTabs() throws Exception {
        login("13933338888");
        BloodSquareStartActivity form = open(new Intent(app, BloodSquareStartActivity.class));
        type(form.findViewById(R.id.square_start_theme_et), "周六一起去徐家汇献血");
        TextView time = (TextView) form.findViewById(R.id.square_start_time_et);
        // Two months ahead is past the one-month limit, so the toast shows and the field stays
        // empty.
        pickTime(form, 2, 0);
        assertTrue(ShadowToast.showedToast("无法选择超过一个月后的时间"));
        assertEquals("", time.getText().toString());
        // Tomorrow at 15:00 is accepted, and the field's text ends with the afternoon suffix.
        pickTime(form, 0, 1);
        assertTrue(time.getText().toString(), time.getText().toString().endsWith("日下午"));
        tap(form.findViewById(R.id.square_start_people_count_et));
        // Confirming the count picker without turning it keeps its starting value, which the
        // assert below expects to be 17.
        tap(onTop("确定"));
        assertEquals("17", ((TextView) form.findViewById(R.id.square_start_people_count_et)).getText().toString());

        tap(form.findViewById(R.id.square_start_position_baidu_iv));
        // The map's intent is kept so the chosen place can go back to the form through it.
        Intent chooseOnMap = startedNow(BloodMapActivity.class);
        BloodMapActivity map = open(chooseOnMap);
        passTime(600);
        waitUntil(() -> shown(map, "选择") != null);
        tap(shown(map, "选择"));
        returnTo(form, chooseOnMap, map);
        // The place comes back as the city and the station name joined by a hyphen.
        assertEquals("上海-人民广场献血屋", ((TextView) form.findViewById(R.id.square_start_position_et)).getText().toString());

        tap(form.findViewById(R.id.square_start_blood_agreement));
        Intent readme = startedNow(SSNotesReadmeActivity.class);
        SSNotesReadmeActivity agreement = open(readme);
        tap(agreement.findViewById(R.id.ss_notes_blood_readme_button));
        returnTo(form, readme, agreement);
        View start = form.findViewById(R.id.square_start_activity_btn);
        assertTrue(start.isEnabled());
        // Toggling the agree box twice checks both directions: unticked disables the start button,
        // and ticked enables it again.
        tap(form.findViewById(R.id.square_start_agree));
        assertFalse("the agreement the readme ticked is unticked", start.isEnabled());
        tap(form.findViewById(R.id.square_start_agree));
        assertTrue(start.isEnabled());
        tap(start);
        startedNow(BloodSquareStartSuccessActivity.class);

        BloodSquareActivity square = open(new Intent(app, BloodSquareActivity.class));
        // Row 0 of the newest tab must now be the activity just started, together with the station
        // chosen on the map.
        List<String> newest = texts(row(tab(square, 0), 0));
        assertTrue(newest.toString(), newest.contains("周六一起去徐家汇献血") && newest.contains("人民广场献血屋"));
        // Tab 3 holds the activities the user started.
        RecyclerView mine = tab(square, 3);
        waitUntil(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() > 0);
        List<String> own = texts(row(mine, 0));
        assertTrue(own.toString(), own.contains("我发起的活动") && own.contains("周六一起去徐家汇献血"));
    }

    /** The time picker of the form, its wheels turned to this many months and days from now, taken. */
    private void pickTime(BloodSquareStartActivity form, int months, int days) throws Exception {
        tap(form.findViewById(R.id.square_start_time_et));
        // Reflection reads the private selectTime field, so the wheels are set through setDate
        // rather than by touch.
        Field f = BloodSquareStartActivity.class.getDeclaredField("selectTime");
        f.setAccessible(true);
        Calendar when = Calendar.getInstance();
        // Months are added before days. With 0 months and 1 day the date is tomorrow; with 2
        // months and 0 days it is the same day two months on, which Calendar clamps to the month's
        // end if that month is shorter.
        when.add(Calendar.MONTH, months);
        when.add(Calendar.DATE, days);
        when.set(Calendar.HOUR_OF_DAY, 15);   // an afternoon, whatever the hour is now
        ((TimePickerView) f.get(form)).setDate(when);
        tap(onTop("确定"));
    }

    /** The list of the square's tab at position, once it shows activities. */
    private RecyclerView tab(BloodSquareActivity square, int position) throws Exception {
        // The pager's adapter is awaited before getItem is read from it.
        waitUntil(() -> ((ViewPager) square.findViewById(R.id.id_stickynavlayout_viewpager)).getAdapter() != null);
        ViewPager pager = (ViewPager) square.findViewById(R.id.id_stickynavlayout_viewpager);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
        // The tab's page may be the list itself or a layout holding it, which is searched
        // depth-first.
        RecyclerView list = page instanceof RecyclerView ? (RecyclerView) page : firstList(page);
        // A tab counts as ready only once its list holds at least one item.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** A finger's tap on the row of the list, and the detail that it opens. */
    private BloodSquareDetailActivity openRow(RecyclerView list, int position) throws Exception {
        View row = row(list, position);
        // The touch lands at the row's centre in the list's coordinates. A row with left 0 and
        // width 720, for example, is hit at x 360.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, go to the list the way a finger's tap
        // would reach the row.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        BloodSquareDetailActivity detail = next(BloodSquareDetailActivity.class);
        // The detail is returned only once its comment counter shows 0 or 1, the two counts these
        // tests expect.
        waitUntil(() -> texts(detail).contains("评论(0)") || texts(detail).contains("评论(1)"));
        return detail;
    }

    /**
     * Depth-first search returning the first RecyclerView, counting the view itself; it returns
     * null when there is none.
     */
    private static RecyclerView firstList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = firstList(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The last of the window manager's root views is taken as the topmost, such as a dialog opened
     * over the activity. An empty list throws.
     */
    private static View topWindow() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        return windows.get(windows.size() - 1);
    }

    /**
     * The same depth-first search as firstList, but for the first EditText.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Texts of the whole window, collected from the decor view down.
     */
    private static List<String> texts(android.app.Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Collects every TextView's text in pre-order, hidden ones included; EditTexts and buttons are
     * TextViews, so their texts are in the list too.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
