/*
 * Tests the fourth tab, owner services, against the stub server. The first test waits for the
 * advert, checks that the service and category entries are listed, and checks that tapping a
 * category, a service and an advert starts the matching screen with its extra. The second test
 * changes the stored city, leaves the tab and comes back, and waits until the tab's title shows
 * the new city.
 */
package cn.belviria.mcb.ui.fragment4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.ui.advertdetail.AdvertDetailActivity;
import cn.belviria.mcb.ui.carencyclopedia.CarEncyclopediaActivity;
import cn.belviria.mcb.ui.cartlist.CarListActivity;
import cn.belviria.mcb.ui.main.MainActivity;
import cn.belviria.mcb.ui.main.Screen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Tab 4, owner services: services, encyclopedia categories, adverts; the city. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class Fragment4Test {

    @Before
    public void setUp() {
        // Calls TestApi.server() before each test, ahead of building the main screen.
        TestApi.server();
    }

    @After
    public void tearDown() {
        // Clears the mcb.api system property after each test.
        System.clearProperty("mcb.api");
    }

    @Test
    public void servicesCategoriesAndAdvertsOpenTheirScreens() {
        MainActivity main = Screen.startMain(3);
        View tab = main.findViewById(R.id.recyclerViewCarAd);
        // The advert's title appearing is the sign that the tab's data has loaded.
        TestApi.waitFor(() -> Screen.withText(tab, "夏日购车节") != null);
        assertTrue(Screen.texts(tab).containsAll(java.util.Arrays.asList("门店", "车百科", "购车", "用车")));

        Screen.tapText(tab, "用车");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CarEncyclopediaActivity.class.getName(), next.getComponent().getClassName());
        // This category opens the encyclopedia with id 2.
        assertEquals(2, next.getIntExtra("id", -1));

        Screen.tapText(tab, "门店");
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(CarListActivity.class.getName(), next.getComponent().getClassName());
        // The service entry opens the car list with brand id 1.
        assertEquals(1, next.getIntExtra("brandId", -1));

        Screen.tapText(tab, "夏日购车节");
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(AdvertDetailActivity.class.getName(), next.getComponent().getClassName());
        // The advert's title is passed on as the title extra.
        assertEquals("夏日购车节", next.getStringExtra("title"));
    }

    @Test
    public void anotherCityReloadsTheTab() {
        MainActivity main = Screen.startMain(3);
        // The lookup goes through the content container's top bar, so the city view found is the
        // one in the tab that is showing.
        TextView city = main.findViewById(R.id.fl_main_content).findViewById(R.id.ly_top).findViewById(R.id.tv_title_city);
        assertEquals("上海", city.getText().toString());
        // Changing the stored city alone does not refresh the tab; switching to tab 1 and back
        // makes it read the new city.
        Screen.sp().setCITY_ID(110100);
        Screen.sp().setCITY_NAME("北京");
        Screen.click(main.findViewById(R.id.rb_tab1));
        Screen.click(main.findViewById(R.id.rb_tab4));
        TestApi.waitFor(() -> "北京".equals(city.getText().toString()));
    }
}
