/*
 * Exercises the car filter screen through three flows. The first chooses options and saves them
 * back to the caller as a result. The second drags the price slider and saves when a type extra
 * makes the screen open the car list instead. The third pre-checks choices passed in the selected
 * extra and clears them with reset. option and checked find a cell by its visible text across
 * every group's inner grid and read its state from the text colour, while parse turns the JSON in
 * the search extra back into SelectFilter objects; the tall screen qualifier gives room for all
 * four groups to be laid out as children.
 */
package cn.belviria.mcb.ui.carfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.ui.cartlist.CarsTestSupport;
import cn.belviria.mcb.bean.SelectFilter;
import cn.belviria.mcb.ui.cartlist.CarListActivity;
import cn.belviria.mcb.ui.widget.DoubleSlideSeekBar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Filter cars (option groups, single/multiple choice, price slider, reset, save). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CarFilterTest {

    @Before
    public void setUp() {
        TestApi.server();
    }

    @After
    public void tearDown() {
        System.clearProperty("mcb.api");
    }

    private CarFilterActivity start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), CarFilterActivity.class);
        CarFilterActivity a = Robolectric.buildActivity(CarFilterActivity.class, intent).setup().get();
        RecyclerView groups = a.findViewById(R.id.recyclerView);
        // Waiting on the group count alone could return before the inner grids hold their cells,
        // so the check also looks for one known option.
        TestApi.waitFor(() -> groups.getChildCount() == 4 && option(a, "三厢") != null);
        return a;
    }

    /** The option cell showing text (in any group's grid). */
    static View option(CarFilterActivity a, String text) {
        RecyclerView groups = a.findViewById(R.id.recyclerView);
        // Walks each group row, skips rows without a ryl_filter grid, and returns the first cell
        // whose tv_name equals text; it returns null when nothing matches, which lets the start
        // wait keep polling.
        for (int g = 0; g < groups.getChildCount(); g++) {
            RecyclerView grid = groups.getChildAt(g).findViewById(R.id.ryl_filter);
            if (grid == null) {
                continue;
            }
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView name = grid.getChildAt(i).findViewById(R.id.tv_name);
                if (name.getText().toString().equals(text)) {
                    return grid.getChildAt(i);
                }
            }
        }
        return null;
    }

    static boolean checked(CarFilterActivity a, String text) {
        TextView name = option(a, text).findViewById(R.id.tv_name);
        // A cell counts as chosen only when its name is painted color_blue; the option must exist,
        // or the findViewById call on null throws.
        return name.getCurrentTextColor() == a.getResources().getColor(R.color.color_blue);
    }

    static List<SelectFilter> parse(String json) {
        // The anonymous TypeToken subclass keeps the generic List<SelectFilter> type so Gson
        // builds SelectFilter objects rather than maps.
        return new Gson().fromJson(json, new TypeToken<List<SelectFilter>>() {
        }.getType());
    }

    @Test
    public void choicesAreSavedBackToTheList() {
        CarFilterActivity a = start(new Intent().putExtra("selected", "[]"));
        TextView title = a.findViewById(R.id.title);
        assertEquals("筛选", title.getText().toString());
        assertEquals("不限", ((TextView) a.findViewById(R.id.tv_price)).getText().toString());
        // "级别" allows several choices and shows pictures; "车身结构" is single choice, text only.
        CarsTestSupport.click(option(a, "中型车").findViewById(R.id.ly_hasimg));
        // Each wait lets the click's repaint land before the next click, so a later check does not
        // read a stale colour.
        TestApi.waitFor(() -> checked(a, "中型车"));
        CarsTestSupport.click(option(a, "中型SUV").findViewById(R.id.ly_hasimg));
        CarsTestSupport.click(option(a, "三厢").findViewById(R.id.tv_border_name));
        TestApi.waitFor(() -> checked(a, "三厢"));
        CarsTestSupport.click(option(a, "SUV").findViewById(R.id.tv_border_name));
        // Picking SUV in the single-choice group must uncheck 三厢, while both multiple-choice 级别
        // picks stay checked.
        TestApi.waitFor(() -> checked(a, "SUV") && !checked(a, "三厢"));
        assertTrue(checked(a, "中型车") && checked(a, "中型SUV"));

        CarsTestSupport.click(a.findViewById(R.id.btn_save));
        assertTrue(a.isFinishing());
        // Without a type extra, save returns the choices to the list as a result with CODE_FILTER
        // instead of starting another screen.
        assertEquals(CarListActivity.CODE_FILTER, shadowOf(a).getResultCode());
        // The saved list keeps the order seen here: the two classes picks, ids 2 and 5, first,
        // then the body-structure pick saved under car_type with its title.
        List<SelectFilter> saved = parse(shadowOf(a).getResultIntent().getStringExtra("search"));
        assertEquals(3, saved.size());
        assertEquals("classes", saved.get(0).getSearchStr());
        assertEquals(2, saved.get(0).getId());
        assertEquals(5, saved.get(1).getId());
        assertEquals("car_type", saved.get(2).getSearchStr());
        assertEquals("SUV", saved.get(2).getTitle());
    }

    @Test
    public void slidingThePriceAddsAPriceChipAndOpensTheListWhenTypeIsGiven() {
        CarFilterActivity a = start(new Intent().putExtra("type", 1));
        DoubleSlideSeekBar bar = a.findViewById(R.id.bar_seek);
        // The touch coordinates below are derived from the measured width, so the test waits until
        // layout has given the bar a size.
        TestApi.waitFor(() -> bar.getWidth() > 0);
        // Drag the upper thumb from the right end to the middle of the track (0..40万).
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        String label = ((TextView) a.findViewById(R.id.tv_price)).getText().toString();
        // The label takes the form of the upper value followed by 万以下, e.g. 20万以下 for an upper
        // value of 20.
        assertEquals(bar.getBigRange() + "万以下", label);
        // The bound is checked loosely, between 10 and 30, rather than being required to equal 20,
        // the midpoint of the 0 to 40 track.
        assertTrue(bar.getBigRange() > 10 && bar.getBigRange() < 30);

        CarsTestSupport.click(a.findViewById(R.id.btn_save));
        // With a type extra, save starts CarListActivity and passes the type and the search JSON
        // on to it.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CarListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", -1));
        List<SelectFilter> saved = parse(next.getStringExtra("search"));
        assertEquals(1, saved.size());
        // A price chip carries id -1 and priceType 2, and its showMax equals the slider's upper
        // value.
        assertEquals(-1, saved.get(0).getId());
        assertEquals(2, saved.get(0).getPriceType());
        assertEquals(bar.getBigRange(), saved.get(0).getShowMax());
    }

    @Test
    public void earlierChoicesArePrecheckedAndResetClearsThem() {
        // Builds the selected extra as a one-element JSON list, the same shape the screen returns
        // in its search extra.
        String selected = new Gson().toJson(Collections.singletonList(new SelectFilter("classes", 2, "中型车")));
        CarFilterActivity a = start(new Intent().putExtra("selected", selected));
        TestApi.waitFor(() -> checked(a, "中型车"));

        // tv_right is the reset control: it unchecks the preset option and puts the price label
        // back to 不限.
        CarsTestSupport.click(a.findViewById(R.id.tv_right));
        TestApi.waitFor(() -> !checked(a, "中型车"));
        assertEquals("不限", ((TextView) a.findViewById(R.id.tv_price)).getText().toString());
        CarsTestSupport.click(a.findViewById(R.id.btn_save));
        assertNotNull(shadowOf(a).getResultIntent());
        // After reset, save still returns a result, now holding an empty JSON list.
        assertEquals("[]", shadowOf(a).getResultIntent().getStringExtra("search"));
    }
}
