/*
 * Checks that the brand chooser returns a pick to its caller with result code 1111. Picking a
 * brand gives its name and id, while the first row, 不限品牌, gives id -1. The first test also checks
 * that this row comes first and that the brand letters never decrease down the list.
 */
package cn.belviria.mcb.ui.choosebrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;

import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.bean.Person;
import cn.belviria.mcb.ui.widget.PinnedHeaderListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChooseBrandTest {

    @Test
    public void pickingABrandReturnsItToTheCaller() {
        TestApi.server();
        ChooseBrandActivity a = Robolectric.buildActivity(ChooseBrandActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseBrandActivity.class)).setup().get();
        final PinnedHeaderListView list = a.findViewById(R.id.pinnedheader_listview);
        // A count above one means the brands have arrived in addition to the 不限品牌 row.
        TestApi.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        ListAdapter adapter = list.getAdapter();
        // "不限品牌" first, then the six seeded brands by letter (奥迪 under A first).
        assertEquals(7, adapter.getCount());
        assertEquals("不限品牌", ((Person) adapter.getItem(0)).getName());
        assertEquals("奥迪", ((Person) adapter.getItem(1)).getName());
        // Starting at 2 compares each brand's letter with the one before it, so items 1 through 6
        // are covered and row 0 is left out.
        for (int i = 2; i < adapter.getCount(); i++) {
            String prev = ((Person) adapter.getItem(i - 1)).getLetter();
            assertTrue(prev.compareTo(((Person) adapter.getItem(i)).getLetter()) <= 0);
        }

        // Position 1 is the first brand; its result carries brandId 1 and the activity finishes.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(1111, shadowOf(a).getResultCode());
        Intent data = shadowOf(a).getResultIntent();
        assertEquals("奥迪", data.getStringExtra("brand"));
        assertEquals(1, data.getIntExtra("brandId", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void noBrandLimitReturnsIdMinusOne() {
        TestApi.server();
        ChooseBrandActivity a = Robolectric.buildActivity(ChooseBrandActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseBrandActivity.class)).setup().get();
        final PinnedHeaderListView list = a.findViewById(R.id.pinnedheader_listview);
        TestApi.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("不限品牌", shadowOf(a).getResultIntent().getStringExtra("brand"));
        // -1, not the default 0 passed to getIntExtra, shows the value came from the 不限品牌 row.
        assertEquals(-1, shadowOf(a).getResultIntent().getIntExtra("brandId", 0));
    }
}
