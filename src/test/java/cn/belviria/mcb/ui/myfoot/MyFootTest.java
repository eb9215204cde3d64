/*
 * Checks the footprints screen, which has a ViewPager with one tab for cars viewed and one for
 * articles viewed. The first test builds a history by calling the app's own CommonApi for two car
 * details and one article detail while logged in. The screen must then list those reads. The
 * second test logs in an account with no reads and expects the empty view. Each tab's RecyclerView
 * is reached through the pager adapter's fragment, and its rows, clicks and started intents are
 * then checked.
 */
package cn.belviria.mcb.ui.myfoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.belviria.mcb.ui.login.MemberTests.row;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import apistub.Seed;
import apistub.State;

import cn.belviria.mcb.MyApplication;
import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.ui.arcitledetail.ArticleDetailActivity;
import cn.belviria.mcb.ui.cartdetail.CarDetailActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFootTest {

    @After
    public void tearDown() {
        System.clearProperty("mcb.api");
    }

    /**
     * Finds the tab's list inside the view of the fragment the pager adapter returns. getView()
     * has no view until that fragment is built, so the tests call this only after setup and idling
     * the main looper.
     */
    static RecyclerView list(MyFootActivity a, int tab) {
        ViewPager vp = a.findViewById(R.id.viewPager);
        return ((MyFootActivity.MyFootPagerAdapter) vp.getAdapter()).getItem(tab).getView()
                .findViewById(R.id.recyclerView);
    }

    @Test
    public void footprintsShowTheCarsAndArticlesRead() {
        State st = TestApi.server().state();
        State.Account m = st.newAccount(false);
        m.telphone = String.format("134%08d", m.uid);
        m.password = "abc123";
        TestApi.loginMember(m.telphone, m.password);
        CommonApi api = ((MyApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getCommonApi();
        // blockingFirst waits for each answer, so the reads land in a fixed order: car 3, then car
        // 1, then article 2.
        api.getCarDetail(3, 0f, 0f).flatMap(CommonApi::flatResponse).blockingFirst();
        api.getCarDetail(1, 0f, 0f).flatMap(CommonApi::flatResponse).blockingFirst();
        api.getArticleDetail(2).flatMap(CommonApi::flatResponse).blockingFirst();

        MyFootActivity a = Robolectric.buildActivity(MyFootActivity.class).setup().get();
        // Runs what the main looper has queued for the next 100 ms, so the pager's pages are built
        // and their loads start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("我的足迹", ((TextView) a.findViewById(R.id.title)).getText().toString());
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals("看过的车", tabs.getTabAt(0).getText().toString());
        assertEquals("看过的文章", tabs.getTabAt(1).getText().toString());

        RecyclerView cars = list(a, 0);
        TestApi.waitFor(() -> cars.getAdapter() != null);
        // Both car reads are listed; newest first puts car 3, read earlier, in row 1.
        assertEquals(2, cars.getAdapter().getItemCount());
        // Newest first: car 1 (奥迪A4L) was read last.
        assertEquals("奥迪A4L", ((TextView) row(cars, 0).findViewById(R.id.tv_name)).getText().toString());
        // The praise icon is hidden in this list.
        assertEquals(View.GONE, row(cars, 0).findViewById(R.id.img_praise).getVisibility());
        row(cars, 1).findViewById(R.id.ly_item).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 is the older read, car 3.
        assertEquals(3, detail.getIntExtra("carId", -1));

        RecyclerView articles = list(a, 1);
        TestApi.waitFor(() -> articles.getAdapter() != null);
        assertEquals(1, articles.getAdapter().getItemCount());
        View article = row(articles, 0);
        // The expected title of article 2 is read from the seed catalogue instead of being written
        // into the test.
        String title = Seed.str(Seed.byId(Seed.array("catalog", "articles"), 2), "title");
        assertEquals(title, ((TextView) article.findViewById(R.id.textViewTitle)).getText().toString());
        // Only the ending of the comment-count text is checked, not its number.
        assertTrue(((TextView) article.findViewById(R.id.textViewCommon)).getText().toString().endsWith("评论"));
        article.findViewById(R.id.ly_new_item).performClick();
        Intent read = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(2, read.getIntExtra("articleId", -1));
    }

    @Test
    public void noFootprintsShowsTheEmptyView() {
        State st = TestApi.server().state();
        State.Account m = st.newAccount(false);
        m.telphone = String.format("134%08d", m.uid);
        m.password = "abc123";
        TestApi.loginMember(m.telphone, m.password);

        MyFootActivity a = Robolectric.buildActivity(MyFootActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View empty = ((MyFootActivity.MyFootPagerAdapter) ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter())
                .getItem(0).getView().findViewById(R.id.rl_empty);
        // With no reads, the cars tab switches to its empty view after loading, and the list
        // itself stays hidden.
        TestApi.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(a, 0).getVisibility());
    }
}
