/*
 * Tests CarEncyclopediaActivity. It shows categories in a paged strip, the children of the chosen
 * category in a left list, and the entries of the chosen child in a right list. The id extra picks
 * a category and id2 a child. The tests check that no id and an unknown id both show the same
 * three children, and that tapping an entry starts CarEncyclopediaDetailActivity with that entry's
 * id. The tall qualifier gives every row of these short lists a view, which texts and getChildAt
 * depend on.
 */
package cn.belviria.mcb.ui.carencyclopedia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.ui.cartlist.CarsTestSupport;
import cn.belviria.mcb.ui.carencyclopediadetail.CarEncyclopediaDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The car encyclopedia (categories, their children, the entries of a child). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CarEncyclopediaTest {

    @Before
    public void setUp() {
        TestApi.server();
    }

    @After
    public void tearDown() {
        System.clearProperty("mcb.api");
    }

    private CarEncyclopediaActivity start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), CarEncyclopediaActivity.class);
        return Robolectric.buildActivity(CarEncyclopediaActivity.class, intent).setup().get();
    }

    /**
     * Reads one TextView per attached row, in row order, so it sees only rows that have views and
     * not every adapter item.
     */
    static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    @Test
    public void categoryChildrenAndEntriesLeadToAnEntry() {
        CarEncyclopediaActivity a = start(new Intent().putExtra("id", 2));
        assertEquals("车百科", ((TextView) a.findViewById(R.id.title)).getText().toString());
        RecyclerView left = a.findViewById(R.id.recyclerViewLeft);
        RecyclerView right = a.findViewById(R.id.recyclerViewRight);
        // The two lists fill from separate answers, so the wait covers both counts before either
        // list is read.
        TestApi.waitFor(() -> left.getChildCount() == 2 && right.getChildCount() == 1);
        assertEquals("[保养, 驾驶]", texts(left, R.id.tv_name).toString());
        assertEquals("首保什么时候做", texts(right, R.id.tv).get(0));

        CarsTestSupport.click(left.getChildAt(1));
        TestApi.waitFor(() -> texts(right, R.id.tv).contains("雨天驾驶注意事项"));
        // The click goes to the rl view inside the row, not to the row itself. The started intent
        // is expected to carry the entry id 106.
        CarsTestSupport.click(right.getChildAt(0).findViewById(R.id.rl));
        Intent entry = shadowOf(a).getNextStartedActivity();
        assertEquals(CarEncyclopediaDetailActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals(106, entry.getIntExtra("id", -1));
    }

    @Test
    public void aPresetChildShowsItsEntriesAndAnUnknownCategoryFallsBackToTheFirst() {
        // id2 presets the child, so the right list opens on the same entry that tapping the second
        // child reached in the test above.
        CarEncyclopediaActivity a = start(new Intent().putExtra("id", 2).putExtra("id2", 22));
        RecyclerView right = a.findViewById(R.id.recyclerViewRight);
        TestApi.waitFor(() -> right.getChildCount() == 1);
        assertEquals("雨天驾驶注意事项", texts(right, R.id.tv).get(0));

        // With id 9, the left list is expected to show the same three children as the test below
        // that passes no id.
        CarEncyclopediaActivity stale = start(new Intent().putExtra("id", 9));
        RecyclerView left = stale.findViewById(R.id.recyclerViewLeft);
        TestApi.waitFor(() -> left.getChildCount() == 3);
        assertEquals("[选车, 贷款, 保险]", texts(left, R.id.tv_name).toString());
    }

    @Test
    public void tappingAnotherCategoryReplacesTheChildren() {
        CarEncyclopediaActivity a = start(new Intent());
        RecyclerView left = a.findViewById(R.id.recyclerViewLeft);
        RecyclerView right = a.findViewById(R.id.recyclerViewRight);
        TestApi.waitFor(() -> left.getChildCount() == 3 && right.getChildCount() == 2);
        assertEquals("[选车, 贷款, 保险]", texts(left, R.id.tv_name).toString());

        // The category strip: one page of three; the third, 政策, has no children.
        ViewPager pager = a.findViewById(R.id.viewPagerClassify);
        // Each strip page is itself a RecyclerView of categories, so both the page and its three
        // rows must exist before indexing into them.
        TestApi.waitFor(() -> pager.getChildCount() == 1 && ((RecyclerView) pager.getChildAt(0)).getChildCount() == 3);
        RecyclerView strip = (RecyclerView) pager.getChildAt(0);
        assertEquals("政策", ((TextView) strip.getChildAt(2).findViewById(R.id.textView)).getText().toString());
        CarsTestSupport.click(strip.getChildAt(2));
        // A category without children empties both lists and hides the divider between them.
        TestApi.waitFor(() -> left.getChildCount() == 0 && right.getChildCount() == 0);
        assertEquals(View.GONE, a.findViewById(R.id.view_line_lr).getVisibility());
    }
}
