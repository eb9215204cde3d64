/*
 * Tests the second tab's article list against the stub server and its NewsAdapter in isolation.
 * The first test checks the rows under the first category, switches to a second category, checks
 * that the list changes, and checks that tapping an article opens its detail with the article id.
 * The second test builds the adapter on a plain activity, binds one article row and one advert row
 * the way RecyclerView would, and checks each row's text and the activity its click starts.
 */
package cn.belviria.mcb.ui.fragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.bean.AdvertisAndlbums;
import cn.belviria.mcb.bean.ArticleAdvertis;
import cn.belviria.mcb.bean.ArticleList;
import cn.belviria.mcb.ui.advertdetail.AdvertDetailActivity;
import cn.belviria.mcb.ui.arcitledetail.ArticleDetailActivity;
import cn.belviria.mcb.ui.main.MainActivity;
import cn.belviria.mcb.ui.main.Screen;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Tab 2, articles: the category strip and each category's articles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class Fragment2Test {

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
    public void eachCategoryShowsItsArticles() {
        // Opens the main screen on the tab at index 1.
        MainActivity main = Screen.startMain(1);
        View tab = main.findViewById(R.id.recyclerViewNews);
        // The first category (评测) is chosen at first.
        TestApi.waitFor(() -> Screen.withText(tab, "卡罗拉双擎油耗真相") != null);
        List<String> texts = Screen.texts(tab);
        assertTrue(texts.toString(), texts.contains("评测") && texts.contains("导购") && texts.contains("新款奥迪A4L到店实拍"));
        assertTrue(texts.contains("车主课堂：新手保养指南"));
        // An article from the other category is not shown until that category is chosen.
        assertTrue(!texts.contains("夏季用车保养小贴士"));

        Screen.tapText(tab, "导购");
        TestApi.waitFor(() -> Screen.withText(tab, "夏季用车保养小贴士") != null);
        // Choosing the second category drops the first category's articles from the list.
        assertNull(Screen.withText(tab, "新款奥迪A4L到店实拍"));

        Screen.tapText(tab, "家用紧凑型车怎么选");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        // Article id 3 must match the tapped title in the server's data.
        assertEquals(3, next.getIntExtra("articleId", -1));
    }

    @Test
    public void theNewsAdapterFillsArticleAndAdvertRowsAndOpensThem() {
        // A plain activity is enough as the adapter's context, and its shadow records the
        // activities the rows start.
        Activity main = Robolectric.setupActivity(Activity.class);
        Gson gson = new Gson();
        NewsAdapter adapter = new NewsAdapter(main);
        // Each item carries either an article or an advert, with the other slot null; Gson's
        // lenient parsing accepts the unquoted keys and single quotes in these strings.
        adapter.setLists(Arrays.asList(
                new ArticleAdvertis(1, gson.fromJson("{id:8,title:'夏季用车保养小贴士',author:'编辑部'}", ArticleList.Article.class), null, null),
                new ArticleAdvertis(2, null, gson.fromJson("{title:'夏日购车节',jump_link:'http://h5.example/ad'}", AdvertisAndlbums.Adverts.class), null)));
        FrameLayout parent = new FrameLayout(main);
        // Asks the adapter for the view type of position 0 and creates the holder for it, as
        // RecyclerView would.
        RecyclerView.ViewHolder article = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(article, 0);
        assertEquals("编辑部", ((TextView) article.itemView.findViewById(R.id.textViewName)).getText().toString());
        article.itemView.findViewById(R.id.ly_new_item).performClick();
        // The article row's click must start an activity carrying the article's id, 8.
        assertEquals(8, shadowOf(main).getNextStartedActivity().getIntExtra("articleId", -1));

        RecyclerView.ViewHolder advert = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(advert, 1);
        assertEquals("夏日购车节", ((TextView) advert.itemView.findViewById(R.id.textViewTitle)).getText().toString());
        advert.itemView.findViewById(R.id.ly_ad_item).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(AdvertDetailActivity.class.getName(), open.getComponent().getClassName());
        // The advert's jump link is passed on unchanged as the params extra.
        assertEquals("http://h5.example/ad", open.getStringExtra("params"));
    }
}
