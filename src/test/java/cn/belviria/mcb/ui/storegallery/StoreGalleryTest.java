/*
 * Tests the store photo gallery against the TestApi server. open() starts StoreGalleryActivity for
 * store 3 with its name and phone and waits for the pager's adapter. Whether the ask-the-store row
 * shows depends on CAR_ID_NEW in SPUtil, so each test sets it before opening: with a car id the
 * row opens QueryPriceActivity for that car, with -1 it is hidden.
 */
package cn.belviria.mcb.ui.storegallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.belviria.mcb.MyApplication;
import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.ui.queryprice.QueryPriceActivity;
import cn.belviria.mcb.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreGalleryTest {

    /** Clicks a view like a user, then lets the main looper run. */
    private static void click(View v) {
        v.performClick();
        // Idling lets the work the click queued on the main looper run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SPUtil sp() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().provideSPUtil();
    }

    private static StoreGalleryActivity open() {
        TestApi.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreGalleryActivity.class);
        intent.putExtra("storeId", 3);
        intent.putExtra("storeName", "优选车行上海浦东店");
        intent.putExtra("storePhone", "021-58001003");
        StoreGalleryActivity a = Robolectric.buildActivity(StoreGalleryActivity.class, intent).setup().get();
        final ViewPager pager = a.findViewById(R.id.pager);
        // Waiting for the adapter means the pager has pages to count and switch between.
        TestApi.waitFor(() -> pager.getAdapter() != null);
        return a;
    }

    @Test
    public void browsingAStoresPhotosWithACarInView() {
        // Set before open(), since the screen is built inside it.
        sp().setCAR_ID_NEW(5);
        StoreGalleryActivity a = open();
        assertEquals("优选车行上海浦东店", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        ViewPager pager = a.findViewById(R.id.pager);
        int n = pager.getAdapter().getCount();
        assertTrue(n > 1);
        TextView counter = a.findViewById(R.id.tv_gallery_count);
        // The counter is 1-based over the adapter's count: page index 0 of n shows 1/n, index 1
        // shows 2/n.
        assertEquals("1/" + n, counter.getText().toString());
        pager.setCurrentItem(1);
        assertEquals("2/" + n, counter.getText().toString());
        // mContainer's pager follows the same position, index 1.
        assertEquals(1, a.mContainer.getViewPager().getCurrentItem());

        // A tap on the large photo opens it full screen.
        pager.getChildAt(0).performClick();
        // The full-screen photo is a popup window, found as the latest one on the application's
        // shadow.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // "详询门店" asks for the price of the car in view.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ly_more_info).getVisibility());
        assertEquals("详询门店", ((TextView) a.findViewById(R.id.tv_more_info)).getText().toString());
        click(a.findViewById(R.id.ly_more_info));
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(QueryPriceActivity.class.getName(), started.getComponent().getClassName());
        // The car id passed on is the CAR_ID_NEW set before opening, 5.
        assertEquals(5, started.getIntExtra("carId", -1));
    }

    @Test
    public void withoutACarInViewThereIsNoAsking() {
        sp().setCAR_ID_NEW(-1);
        StoreGalleryActivity a = open();
        // With CAR_ID_NEW at -1 the ask row is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.ly_more_info).getVisibility());
        click(a.findViewById(R.id.img_close));
        // The close button finishes the gallery.
        assertTrue(a.isFinishing());
    }
}
