/*
 * Tests the store list and one store's detail page against the TestApi server, starting each test
 * from Beijing with a stored position. The list shows the city's stores, or only those selling the
 * car whose id is in CAR_ID_NEW, and reloads after a city picked through ChooseCityActivity is
 * written to SPUtil. The detail page shows a header with address, hours and photos above the cars
 * on sale; its rows open the gallery, favourite a car or open the car. texts() reads one view's
 * text from each laid-out row.
 */
package cn.belviria.mcb.ui.storelist;

import static org.junit.Assert.assertEquals;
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
import cn.belviria.mcb.ui.cartdetail.CarDetailActivity;
import cn.belviria.mcb.ui.choosecity.ChooseCityActivity;
import cn.belviria.mcb.ui.map.MapActivity;
import cn.belviria.mcb.ui.storedetail.StoreDetailActivity;
import cn.belviria.mcb.ui.storegallery.StoreGalleryActivity;
import cn.belviria.mcb.util.SPUtil;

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

/** Dealer stores (the city's stores or those selling a car) and one store's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class StoresTest {

    private SPUtil sp;

    @Before
    public void setUp() {
        TestApi.server();
        sp = ((MyApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().provideSPUtil();
        // Each test starts from Beijing with a stored position, so the list has a city and each
        // row a distance.
        sp.setCITY_ID(110100);
        sp.setCITY_NAME("北京");
        sp.setLATITUDE(39.99);
        sp.setLONGITUDE(116.48);
    }

    @After
    public void tearDown() {
        System.clearProperty("mcb.api");
    }

    /**
     * Rows without the given view are skipped, so the result can be shorter than the child count.
     */
    static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    private StoreListActivity startList() {
        StoreListActivity a = Robolectric.buildActivity(StoreListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreListActivity.class)).setup().get();
        return a;
    }

    @Test
    public void cityStoresOpenAStore() {
        StoreListActivity a = startList();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Beijing has two stores on the server, and both rows fit on the tall screen.
        TestApi.waitFor(() -> rv.getChildCount() == 2);
        assertEquals("门店列表", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals("北京", ((TextView) a.findViewById(R.id.tv_right)).getText().toString());
        // Nearest first: 望京 is next to the stored position.
        assertEquals("优选车行北京望京店", texts(rv, R.id.tv_name).get(0));
        // The distance is in km with one decimal, such as 距离1.2km.
        assertTrue(texts(rv, R.id.tv_distance).get(0).matches("距离\\d+\\.\\dkm"));

        CarsTestSupport.click(rv.getChildAt(0).findViewById(R.id.ly_into_store));
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        // The store's id and name travel to the detail page as extras.
        assertEquals(1, store.getIntExtra("storeId", -1));
        assertEquals("优选车行北京望京店", store.getStringExtra("storeName"));

        CarsTestSupport.click(rv.getChildAt(0).findViewById(R.id.ly_map));
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The map gets the store's latitude, compared within 1e-6 since it is a double.
        assertEquals(39.9965, map.getDoubleExtra("latitude", 0), 1e-6);
    }

    @Test
    public void storesOfTheCarInViewAndChangingCity() {
        sp.setCAR_ID_NEW(3); // set by the car detail's "more stores"
        try {
            StoreListActivity a = startList();
            RecyclerView rv = a.findViewById(R.id.recyclerView);
            // With a car id set the list holds only stores selling that car: one in Beijing.
            TestApi.waitFor(() -> rv.getChildCount() == 1);
            assertEquals("优选车行北京亦庄店", texts(rv, R.id.tv_name).get(0));

            CarsTestSupport.click(a.findViewById(R.id.ly_right));
            Intent choose = shadowOf(a).getNextStartedActivity();
            assertEquals(ChooseCityActivity.class.getName(), choose.getComponent().getClassName());
            assertEquals(2, choose.getIntExtra("type", -1));
            sp.setCITY_ID(310100);
            sp.setCITY_NAME("上海");
            // The test writes Shanghai into SPUtil as the picker would, then returns
            // CODE_CHOOSE_CITY as the result code for the recorded request.
            shadowOf(a).receiveResult(choose, StoreListActivity.CODE_CHOOSE_CITY, new Intent());
            TestApi.waitFor(() -> texts(rv, R.id.tv_name).contains("优选车行上海浦东店"));
            // The Shanghai list still holds only the car's store, one row.
            assertEquals(1, rv.getChildCount());
            assertEquals("上海", ((TextView) a.findViewById(R.id.tv_right)).getText().toString());
        } finally {
            // Reset in finally so the car filter is cleared even when an assertion fails.
            sp.setCAR_ID_NEW(-1);
        }
    }

    @Test
    public void cityWithoutStoresShowsTheEmptyView() {
        // A city id with no stores on the server makes the empty view show.
        sp.setCITY_ID(420100);
        StoreListActivity a = startList();
        TestApi.waitFor(() -> a.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void storePageShowsDetailsPhotosAndCarsOnSale() {
        TestApi.loginMember();
        ApiServer server = TestApi.server();
        State.Account member = server.state().accountByPhone(TestApi.PHONE);
        // Removing car 7 from the member's favourites first means the later tap must add it for
        // the wait to end.
        server.state().favourites(member).remove(7);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class)
                .putExtra("storeId", 1).putExtra("storeName", "优选车行北京望京店")
                .putExtra("lng", 116.481).putExtra("lat", 39.9965);
        StoreDetailActivity a = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The header and the five cars on sale.
        TestApi.waitFor(() -> rv.getChildCount() == 6
                && ((TextView) rv.findViewById(R.id.tv_address)).getText().length() > 0);
        View header = rv.getChildAt(0);
        assertEquals("优选车行北京望京店", ((TextView) header.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("北京市朝阳区望京街10号", ((TextView) header.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("周一至周五 09:00-18:00\n周六至周日 10:00-17:00", ((TextView) header.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(View.VISIBLE, header.findViewById(R.id.tv_directly).getVisibility());
        RecyclerView photos = header.findViewById(R.id.ryl_img);
        // The header's own photo list lays out its three photos.
        TestApi.waitFor(() -> photos.getChildCount() == 3);

        CarsTestSupport.click(photos.getChildAt(0).findViewById(R.id.img));
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(StoreGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(1, gallery.getIntExtra("storeId", -1));
        // The gallery gets the store id and the phone from the loaded details.
        assertEquals("010-64001001", gallery.getStringExtra("storePhone"));

        View lavida = null;
        // Car rows start at child 1; the loop finds the row by its car name.
        for (int i = 1; i < rv.getChildCount(); i++) {
            if ("大众朗逸".equals(((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                lavida = rv.getChildAt(i);
            }
        }
        CarsTestSupport.click(lavida.findViewById(R.id.img_praise));
        // The wait ends only once the server records car 7 as a favourite of this member.
        TestApi.waitFor(() -> server.state().favourites(member).contains(7));

        CarsTestSupport.click(lavida.findViewById(R.id.ly_item));
        Intent car = shadowOf(a).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), car.getComponent().getClassName());
        // The car opened is id 7, the same car that was just favourited.
        assertEquals(7, car.getIntExtra("carId", -1));
    }
}
