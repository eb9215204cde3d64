/*
 * Tests the first tab of the main screen against the stub server. The first test waits for the
 * feed and checks the order of an article, an album and an advert and that the server's category
 * rows appear. It then checks that tapping an article, an album, a category or the search field
 * starts the matching activity with its id or type extra. The second test lowers the fragment's
 * page size to 3 and pulls to refresh and to load more. It then switches tabs and expects the feed
 * to show the first page again.
 */
package cn.belviria.mcb.ui.fragment1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.ui.arcitledetail.ArticleDetailActivity;
import cn.belviria.mcb.ui.cartgallery.CarGalleryActivity;
import cn.belviria.mcb.ui.cartlist.CarListActivity;
import cn.belviria.mcb.ui.main.MainActivity;
import cn.belviria.mcb.ui.main.Screen;
import cn.belviria.mcb.ui.search.SearchActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Tab 1, cars home: its header from the server, the feed with adverts and albums, taps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class Fragment1Test {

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
    public void feedShowsArticlesAdvertsAndAlbumsAndEachTapOpensItsScreen() {
        MainActivity main = Screen.startMain(0);
        View tab = main.findViewById(R.id.recyclerView);
        // The second article's title appearing is the sign that the feed has loaded.
        TestApi.waitFor(() -> Screen.withText(tab, "卡罗拉双擎油耗真相") != null);
        List<String> texts = Screen.texts(tab);
        // Newest article first, the album at place 2 and the advert at place 3 of the feed.
        int article = texts.indexOf("夏季用车保养小贴士");
        int album = texts.indexOf("宝马3系 实拍图集");
        int advert = texts.indexOf("夏日购车节 到店享好礼");
        int second = texts.indexOf("卡罗拉双擎油耗真相");
        // Passes the whole text list as the failure message, so a wrong order shows every row.
        assertTrue(texts.toString(), article >= 0 && article < album && album < advert && advert < second);
        // The header's category rows come from the server's KV for page 1.
        assertTrue(texts.contains("城市SUV"));

        Screen.tapText(tab, "夏季用车保养小贴士");
        // Taking the intent removes it from the queue, so each later tap is checked against only
        // its own start.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8, next.getIntExtra("articleId", -1));

        Screen.tapText(tab, "宝马3系 实拍图集");
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(CarGalleryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("carId", -1));

        Screen.tapText(tab, "城市SUV");
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(CarListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", -1));
        // The search extra is a JSON string, and the category's search key must appear in it.
        assertTrue(next.getStringExtra("search").contains("\"searchStr\":\"bCate\""));

        Screen.click(main.findViewById(R.id.et_title_search));
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("type", -1));
    }

    /** A pull on the refresh layout: down (dy > 0) refreshes, up (dy < 0) loads more. */
    private static void pull(SmartRefreshLayout layout, float dy) {
        // Sends only a DOWN at y 800 and an UP at 800 plus dy ten milliseconds later, both at x
        // 10, with no MOVE events between them.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 800, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 800 + dy, 0));
    }

    @Test
    public void aRefreshShowsTheFirstPageAndComingBackToTheTabStartsFromItAgain() {
        MainActivity main = Screen.startMain(0);
        View tab = main.findViewById(R.id.recyclerView);
        TestApi.waitFor(() -> Screen.withText(tab, "卡罗拉双擎油耗真相") != null);
        Fragment1 feed = (Fragment1) main.getSupportFragmentManager().findFragmentByTag(Fragment1.class.getName());
        // Lowered after the first load, so the refresh fetches fewer rows than are now shown,
        // which the wait below relies on.
        feed.limit = 3;
        // Looked up in the fragment's own view, so the layout belongs to this tab.
        SmartRefreshLayout layout = feed.getView().findViewById(R.id.refreshLayout);
        int all = Screen.texts(tab).size();
        pull(layout, 400);
        // The pull moves the layout into the refreshing state at once, before the server answers.
        assertEquals(RefreshState.Refreshing, layout.getState());
        // The refresh is complete when the layout is idle again and the list has shrunk to the
        // short first page.
        TestApi.waitFor(() -> layout.getState() == RefreshState.None && Screen.texts(tab).size() < all);
        List<String> firstPage = Screen.texts(tab);

        pull(layout, -400);
        // Loading more is complete when the layout is idle and rows have been added beyond the
        // first page.
        TestApi.waitFor(() -> layout.getState() == RefreshState.None && Screen.texts(tab).size() > firstPage.size());
        Screen.click(main.findViewById(R.id.rb_tab2));
        Screen.click(main.findViewById(R.id.rb_tab1));
        // After leaving the tab and coming back, the feed must show exactly the first page again,
        // not the longer list.
        TestApi.waitFor(() -> Screen.texts(tab).equals(firstPage));
    }
}
