/*
 * Walks one user path through the car gallery screen. It checks the title and photo counter, and
 * that part tabs move both the main pager and a.mContainer's pager. It also checks that paging
 * back re-checks the exterior tab and that a photo opens a popup. Finally, more info starts the
 * price query screen with the car's id and image, and the close control finishes the screen.
 */
package cn.belviria.mcb.ui.cartgallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.ui.queryprice.QueryPriceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarGalleryTest {

    /** Clicks a view like a user, then lets the main looper run. */
    private static void click(View v) {
        v.performClick();
        // Running the main looper after the click executes anything the click posted, before the
        // caller's assertions read the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void browsingACarsPhotosByPart() {
        TestApi.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarGalleryActivity.class);
        intent.putExtra("carId", 1);
        intent.putExtra("carName", "奥迪A4L 2020款 40 TFSI 时尚动感型");
        intent.putExtra("imgUrl", "http://127.0.0.1/img/car1.png");
        intent.putExtra("carDesc", "30.98万");
        CarGalleryActivity a = Robolectric.buildActivity(CarGalleryActivity.class, intent).setup().get();
        final ViewPager pager = a.findViewById(R.id.pager);
        // The pager's adapter is set once the photos are in, so it marks the screen as loaded.
        TestApi.waitFor(() -> pager.getAdapter() != null);
        TextView counter = a.findViewById(R.id.tv_gallery_count);
        assertEquals("奥迪A4L 2020款 40 TFSI 时尚动感型", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1/5", counter.getText().toString());
        RadioButton appearance = a.findViewById(R.id.rb_appearance);
        RadioButton front = a.findViewById(R.id.rb_front_row);
        assertTrue(appearance.isChecked());

        // A part tab jumps both pagers to its first photo (the front row is part 2: photo 3 of 5).
        front.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, a.mContainer.getViewPager().getCurrentItem());
        // The counter shows the current index plus one over the photo count: index 2 of 5 reads
        // 3/5.
        assertEquals("3/5", counter.getText().toString());
        assertTrue(front.isChecked());
        assertFalse(appearance.isChecked());

        // Paging back into the exterior photos checks the exterior tab again.
        pager.setCurrentItem(1);
        assertEquals("2/5", counter.getText().toString());
        assertTrue(appearance.isChecked());
        assertEquals(1, a.mContainer.getViewPager().getCurrentItem());

        // A photo opens full screen.
        pager.getChildAt(0).performClick();
        // The full-screen photo is a popup window, found through the application's shadow as the
        // latest one shown.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // "More info" asks for the car's price.
        click(a.findViewById(R.id.ly_more_info));
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(QueryPriceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("carId", -1));
        assertEquals("http://127.0.0.1/img/car1.png", started.getStringExtra("imgUrl"));

        click(a.findViewById(R.id.img_close));
        assertTrue(a.isFinishing());
    }
}
