/*
 * Tests the third tab, the car chooser, against the stub server. The first test waits for the
 * condition tabs' labels, taps a car and the more link in the hot floor and a recommended series,
 * and checks each started activity and its extra. The second test first logs in five separate
 * tourists through the common API, and each opens the detail of car 11. The main screen is opened
 * only after that, and the test checks that this car's series heads the frequent-series row and
 * opens the car list for its series.
 */
package cn.belviria.mcb.ui.fragment3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.belviria.mcb.MyApplication;
import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.TouristLoginEntity;
import cn.belviria.mcb.ui.carfilter.CarFilterActivity;
import cn.belviria.mcb.ui.cartdetail.CarDetailActivity;
import cn.belviria.mcb.ui.cartlist.CarListActivity;
import cn.belviria.mcb.ui.main.MainActivity;
import cn.belviria.mcb.ui.main.Screen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Tab 3, choose a car: frequent series, hot floors with their tabs, recommendations. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class Fragment3Test {

    @Before
    public void setUp() {
        // Calls TestApi.server() before each test, ahead of any API call or screen.
        TestApi.server();
    }

    @After
    public void tearDown() {
        // Clears the mcb.api system property after each test.
        System.clearProperty("mcb.api");
    }

    @Test
    public void floorsAndRecommendationsOpenTheirScreens() {
        MainActivity main = Screen.startMain(2);
        RadioButton price = main.findViewById(R.id.rb_price);
        // The price tab's label changing to the expected text is the sign that the header data has
        // loaded.
        TestApi.waitFor(() -> "按价格".equals(price.getText().toString()));
        assertEquals("按级别", ((RadioButton) main.findViewById(R.id.rb_level)).getText().toString());
        assertEquals("按用途", ((RadioButton) main.findViewById(R.id.rb_life)).getText().toString());

        RecyclerView hot = main.findViewById(R.id.ryl_hot);
        Screen.tapText(hot, "2021款 1.5L 自动舒适版");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped trim must open the car detail for car 7.
        assertEquals(7, next.getIntExtra("carId", -1));

        Screen.tapText(hot, "更多车型");
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(CarFilterActivity.class.getName(), next.getComponent().getClassName());
        // The more link opens the filter screen with type 1.
        assertEquals(1, next.getIntExtra("type", -1));

        Screen.tapText(main.findViewById(R.id.ryl_recommend), "奥迪Q5L");
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(CarListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("奥迪Q5L", next.getStringExtra("searchKey"));
    }

    @Test
    public void frequentSeriesStartWithTheCarTheMemberLookedAt() {
        // Five people look at a CR-V (the server counts every account's footprints).
        CommonApi api = ((MyApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getCommonApi();
        for (int i = 0; i < 5; i++) {
            // Each pass logs in a different tourist, from fragment3-0 to fragment3-4, blocking
            // until the token arrives, and saves that token so the next call runs as that tourist.
            TouristLoginEntity tourist = api.touristLogin("fragment3-" + i).flatMap(CommonApi::flatResponse).blockingFirst();
            Screen.sp().setTOKNE(tourist.getAccess_token());
            // Opening car 11's detail as the current tourist adds one footprint for it.
            api.getCarDetail(11, 0f, 0f).blockingFirst();
        }
        MainActivity main = Screen.startMain(2);
        RecyclerView labels = main.findViewById(R.id.ryl_label);
        // The row stays empty until its data arrives, so the test waits for a first child.
        TestApi.waitFor(() -> labels.getChildCount() > 0);
        assertEquals("本田CR-V", ((TextView) labels.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // Runs the main looper's pending tasks before the click, so the row's item is ready to
        // handle it.
        shadowOf(Looper.getMainLooper()).idle();
        labels.getChildAt(0).findViewById(R.id.ly_item).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CarListActivity.class.getName(), next.getComponent().getClassName());
        // The first label must open the car list for series 8.
        assertEquals(8, next.getIntExtra("seriesId", -1));
    }
}
