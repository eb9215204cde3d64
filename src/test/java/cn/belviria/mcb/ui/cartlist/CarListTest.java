/*
 * Covers the car list screen. It searches by keyword and re-sorts through a popup, then applies
 * and removes filter chips returned by the filter screen. It also covers a banner category,
 * toggling a favourite and following the detail screen's result, and opening a banner advert. The
 * remaining tests return a keyword to the search screen and show the empty view. start keeps the
 * controller so tearDown can end the activity; rows and rowOf read only the laid-out rows by their
 * name and description texts, which is why the tall screen qualifier matters.
 */
package cn.belviria.mcb.ui.cartlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import apistub.ApiServer;
import apistub.State;

import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.bean.SelectFilter;
import cn.belviria.mcb.ui.advertdetail.AdvertDetailActivity;
import cn.belviria.mcb.ui.carfilter.CarFilterActivity;
import cn.belviria.mcb.ui.cartdetail.CarDetailActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Browse car models (list, sort, filter chips, favourite, banner advert, detail). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CarListTest {

    /**
     * Set by start and used by tearDown; it stays null if a test never builds an activity.
     */
    private ActivityController<CarListActivity> controller;

    @Before
    public void setUp() {
        TestApi.server();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Takes the activity through pause, stop and destroy so it does not outlive its test.
            controller.pause().stop().destroy();
        }
        System.clearProperty("mcb.api");
    }

    private CarListActivity start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), CarListActivity.class);
        controller = Robolectric.buildActivity(CarListActivity.class, intent).setup();
        return controller.get();
    }

    /** The texts of the car rows shown (R.id.tv_name + tv_desc), in order. */
    static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_name);
            TextView desc = row.findViewById(R.id.tv_desc);
            // Rows without both texts, such as the header banner, are skipped, so the counts cover
            // car rows only.
            if (name != null && desc != null) {
                out.add(name.getText() + " " + desc.getText());
            }
        }
        return out;
    }

    static View rowOf(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Returns the first row whose tv_desc equals text exactly, or null when none is laid
            // out.
            TextView desc = row.findViewById(R.id.tv_desc);
            if (desc != null && desc.getText().toString().equals(text)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void searchKeyListsMatchingCarsAndSortReordersThem() {
        CarListActivity a = start(new Intent().putExtra("searchKey", "奥迪"));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The wait ends only when exactly three car rows are shown.
        TestApi.waitFor(() -> rows(rv).size() == 3);
        assertEquals("奥迪", ((TextView) a.findViewById(R.id.et_title_search)).getText().toString());
        for (String r : rows(rv)) {
            assertTrue(r, r.startsWith("奥迪"));
        }
        // Hottest first by default: 40 TFSI 时尚动感型 (heat 86) leads.
        assertEquals("奥迪A4L 2020款 40 TFSI 时尚动感型", rows(rv).get(0));

        CarsTestSupport.click(a.findViewById(R.id.tv_sort));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        RecyclerView items = popup.getContentView().findViewById(R.id.recyclerView);
        // The popup's list binds after it is shown; four sort options are expected, and index 2 is
        // the price-descending one.
        TestApi.waitFor(() -> items.getChildCount() == 4);
        CarsTestSupport.click(items.getChildAt(2).findViewById(R.id.tv_name)); // 价格降序
        // Re-sorting by price puts the 荣享进取型 car first; the mask behind the popup is hidden once a
        // choice is made.
        TestApi.waitFor(() -> rows(rv).size() == 3 && rows(rv).get(0).endsWith("荣享进取型"));
        assertEquals("价格降序", ((TextView) a.findViewById(R.id.tv_sort)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.layout_mask).getVisibility());
    }

    @Test
    public void filterResultShowsChipsAndRemovingOneWidensTheList() {
        CarListActivity a = start(new Intent().putExtra("brandId", 1));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        TestApi.waitFor(() -> rows(rv).size() == 3);

        CarsTestSupport.click(a.findViewById(R.id.tv_screen));
        Intent toFilter = shadowOf(a).getNextStartedActivity();
        assertEquals(CarFilterActivity.class.getName(), toFilter.getComponent().getClassName());

        // The filter screen answers with one class chip: 中型SUV (id 5).
        List<SelectFilter> chosen = Collections.singletonList(new SelectFilter("classes", 5, "中型SUV"));
        // receiveResult hands this intent to the activity's result handling with CODE_FILTER, as
        // if the filter screen had returned it.
        shadowOf(a).receiveResult(toFilter, CarListActivity.CODE_FILTER,
                new Intent().putExtra("search", new Gson().toJson(chosen)));
        TestApi.waitFor(() -> rows(rv).size() == 1);
        assertEquals("奥迪Q5L 2021款 40 TFSI 荣享进取型", rows(rv).get(0));
        RecyclerView chips = a.findViewById(R.id.ryl_search);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ly_search_criteria).getVisibility());
        TestApi.waitFor(() -> chips.getChildCount() == 2); // the chip and the reset footer
        assertEquals("中型SUV", ((TextView) chips.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // Deleting the only chip empties the criteria, which hides the chip bar and reloads the
        // unfiltered three rows.
        CarsTestSupport.click(chips.getChildAt(0).findViewById(R.id.img_del));
        TestApi.waitFor(() -> rows(rv).size() == 3);
        assertEquals(View.GONE, a.findViewById(R.id.ly_search_criteria).getVisibility());
    }

    @Test
    public void aBannersCategoryFiltersTheFirstPage() {
        // A banner opens the list with a "bCate" extra only: 新能源 (1) holds the two BYD cars.
        CarListActivity a = start(new Intent().putExtra("bCate", "1"));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        TestApi.waitFor(() -> rows(rv).size() > 0);
        assertEquals(2, rows(rv).size());
        for (String r : rows(rv)) {
            assertTrue(r, r.startsWith("比亚迪"));
        }
    }

    @Test
    public void heartTogglesTheFavouriteOnTheServerAndDetailResultRepaintsIt() {
        TestApi.loginMember();
        ApiServer server = TestApi.server();
        State.Account member = server.state().accountByPhone(TestApi.PHONE);
        // Removing car 4 first makes the first heart tap an add.
        server.state().favourites(member).remove(4);
        CarListActivity a = start(new Intent().putExtra("seriesId", 3));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        TestApi.waitFor(() -> rows(rv).size() == 1);
        View row = rowOf(rv, "2020款 325Li M运动套装");

        CarsTestSupport.click(row.findViewById(R.id.img_praise));
        // Both the server state and the toast are awaited, since the answer arrives
        // asynchronously.
        TestApi.waitFor(() -> server.state().favourites(member).contains(4));
        TestApi.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // The detail screen reports "not favourite" on its way back: the row's heart follows.
        CarsTestSupport.click(row.findViewById(R.id.ly_item));
        Intent toDetail = shadowOf(a).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals(4, toDetail.getIntExtra("carId", -1));
        // This mimics the detail screen's result: 135 with isCollect 0 for car 4, so the row
        // should repaint to the default heart.
        shadowOf(a).receiveResult(toDetail, 135, new Intent().putExtra("isCollect", 0).putExtra("carId", 4));
        TestApi.waitFor(() -> {
            View r = rowOf(rv, "2020款 325Li M运动套装");
            // The drawable's resource id is what tells the heart's state apart in the row.
            return r != null && shadowOf(((android.widget.ImageView) r.findViewById(R.id.img_praise)).getDrawable())
                    .getCreatedFromResId() == R.mipmap.icon_default_heart;
        });
    }

    @Test
    public void advertBannerFetchesTheAdvertAndOpensIt() {
        CarListActivity a = start(new Intent());
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        TestApi.waitFor(() -> rows(rv).size() > 0);
        // The header banner of show_page 3 links "…api/Advert/read?id=1&to=advertPage".
        // The banner answer (500 ms debounce) is in before the list's (1000 ms).
        CarsTestSupport.click(rv.findViewById(R.id.img_banner));
        TestApi.waitFor(() -> {
            // peek leaves the intent queued, so it can still be taken below with
            // getNextStartedActivity.
            Intent next = shadowOf(a).peekNextStartedActivity();
            return next != null && AdvertDetailActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent advert = shadowOf(a).getNextStartedActivity();
        assertEquals("夏日购车节", advert.getStringExtra("title"));
        assertTrue(advert.getStringExtra("params").contains("到店购车享最高1万元优惠"));
    }

    @Test
    public void openedFromSearchTheSearchBoxReturnsTheKeyword() {
        CarListActivity a = start(new Intent().putExtra("searchKey", "卡罗拉").putExtra("comefromsearch", 1));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        TestApi.waitFor(() -> rows(rv).size() == 2);
        CarsTestSupport.click(a.findViewById(R.id.ly_title_search));
        // With comefromsearch set, tapping the search box finishes this screen and returns code
        // 126 with the keyword.
        assertTrue(a.isFinishing());
        assertEquals(126, shadowOf(a).getResultCode());
        assertEquals("卡罗拉", shadowOf(a).getResultIntent().getStringExtra("searchKey"));
    }

    @Test
    public void noMatchShowsTheEmptyView() {
        CarListActivity a = start(new Intent().putExtra("searchKey", "拖拉机"));
        // A keyword with no matching car leads to the rl_empty view being shown.
        TestApi.waitFor(() -> a.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
    }
}
