/*
 * Checks the car detail screen against the test API. It covers the fields shown for a car,
 * toggling the favourite on the server, and the screens opened for the nearest store, more stores
 * and full configuration. It also checks the toast shown when the car id is unknown. setUp writes
 * a city id and coordinates to SPUtil before any activity starts, and start waits until the car
 * name is shown so each test reads a loaded screen; the favourite tests first edit the server's
 * favourites for the logged-in member so the heart's starting state is known, then read result
 * code 135 with isCollect on the way back.
 */
package cn.belviria.mcb.ui.cartdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import apistub.ApiServer;
import apistub.State;

import cn.belviria.mcb.MyApplication;
import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.ui.cartlist.CarsTestSupport;
import cn.belviria.mcb.ui.carconfig.CarConfigActivity;
import cn.belviria.mcb.ui.storedetail.StoreDetailActivity;
import cn.belviria.mcb.ui.storelist.StoreListActivity;
import cn.belviria.mcb.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A car's detail (texts, favourite, stores, configuration, result 135). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CarDetailTest {

    /**
     * Preferences helper from the application's component; setUp writes location values through it
     * and one test reads back the car id the screen stores.
     */
    private SPUtil sp;

    @Before
    public void setUp() {
        TestApi.server();
        sp = ((MyApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().provideSPUtil();
        // Written before any screen is built, so whatever the screen reads from preferences when
        // it is created already sees them.
        sp.setCITY_ID(110100);
        sp.setLATITUDE(39.99);
        sp.setLONGITUDE(116.48);
    }

    @After
    public void tearDown() {
        System.clearProperty("mcb.api");
    }

    private CarDetailActivity start(int carId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class).putExtra("carId", carId);
        ActivityController<CarDetailActivity> c = Robolectric.buildActivity(CarDetailActivity.class, intent).setup();
        CarDetailActivity a = c.get();
        // The name field fills only after the car response is applied, so waiting on it gives
        // every caller a loaded screen.
        TestApi.waitFor(() -> ((TextView) a.findViewById(R.id.tv_name)).getText().length() > 0);
        return a;
    }

    private static String text(CarDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCarAndTogglesTheFavourite() {
        TestApi.loginMember();
        ApiServer server = TestApi.server();
        State.Account member = server.state().accountByPhone(TestApi.PHONE);
        // Removing car 2 from the member's favourites first fixes the heart at 收藏, independent of
        // the seeded favourites.
        server.state().favourites(member).remove(2);
        CarDetailActivity a = start(2);
        assertEquals("奥迪A4L", text(a, R.id.tv_name));
        assertEquals("37.98万", text(a, R.id.tv_price));
        assertEquals("棕色+蓝色", text(a, R.id.tv_color));
        assertEquals("1/5", text(a, R.id.tv_page_index));
        assertEquals("优选车行北京望京店", text(a, R.id.tv_store_name));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ly_near_store).getVisibility());
        RecyclerView configs = a.findViewById(R.id.ryl_config);
        // Configuration rows bind separately from the car's own fields, so they get their own
        // wait.
        TestApi.waitFor(() -> configs.getChildCount() > 0);
        assertEquals("级别", ((TextView) configs.getChildAt(0).findViewById(R.id.tv_config_name)).getText().toString());
        assertEquals("收藏", text(a, R.id.tv_collection));

        CarsTestSupport.click(a.findViewById(R.id.ly_collection));
        // The label flips to 取消收藏 after the server accepts the change, which the state check below
        // confirms.
        TestApi.waitFor(() -> "取消收藏".equals(text(a, R.id.tv_collection)));
        assertTrue(server.state().favourites(member).contains(2));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        CarsTestSupport.click(a.findViewById(R.id.ly_left));
        assertTrue(a.isFinishing());
        // Leaving reports 135 with isCollect 1 and the car id; the list screen uses such a result
        // to repaint that car's heart.
        assertEquals(135, shadowOf(a).getResultCode());
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("isCollect", -1));
        assertEquals(2, shadowOf(a).getResultIntent().getIntExtra("carId", -1));
    }

    @Test
    public void unfavouriteAndBackKeyReportZero() {
        TestApi.loginMember();
        ApiServer server = TestApi.server();
        State.Account member = server.state().accountByPhone(TestApi.PHONE);
        // Here the car starts as a favourite, so the first tap removes it.
        server.state().favourites(member).add(7);
        CarDetailActivity a = start(7);
        assertEquals("取消收藏", text(a, R.id.tv_collection));
        CarsTestSupport.click(a.findViewById(R.id.ly_collection));
        TestApi.waitFor(() -> "收藏".equals(text(a, R.id.tv_collection)));
        assertFalse(server.state().favourites(member).contains(7));
        // The back key leads to the same 135 result as the left control, now with isCollect 0.
        a.onBackPressed();
        assertEquals(135, shadowOf(a).getResultCode());
        assertEquals(0, shadowOf(a).getResultIntent().getIntExtra("isCollect", -1));
    }

    @Test
    public void storesAndConfigurationOpenWithTheCar() {
        CarDetailActivity a = start(1);
        CarsTestSupport.click(a.findViewById(R.id.ly_near_store));
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(1, store.getIntExtra("storeId", -1));
        assertEquals("优选车行北京望京店", store.getStringExtra("storeName"));
        // The passed longitude, 116.481, differs from the 116.48 written in setUp, so it comes
        // from the store data and not from preferences.
        assertEquals(116.481, store.getDoubleExtra("lng", 0), 1e-6);

        CarsTestSupport.click(a.findViewById(R.id.tv_more_store));
        assertEquals(StoreListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Before opening the store list, the screen writes the car id to preferences.
        assertEquals(1, sp.getCAR_ID_NEW());

        CarsTestSupport.click(a.findViewById(R.id.btn_more_config));
        Intent config = shadowOf(a).getNextStartedActivity();
        assertEquals(CarConfigActivity.class.getName(), config.getComponent().getClassName());
        assertEquals(1, config.getIntExtra("carId", -1));
    }

    @Test
    public void unknownCarShowsTheServersRefusal() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class).putExtra("carId", 999);
        // start() is not used here, because its wait on the name would never end for a car the
        // server refuses.
        Robolectric.buildActivity(CarDetailActivity.class, intent).setup();
        TestApi.waitFor(() -> "车型不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
