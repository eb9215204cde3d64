/*
 * Tests SearchActivity in its car mode (type 1) and its mode for all content (type 3), and the
 * article results in ArticleListActivity, against the TestApi server. A key leaves the search
 * screen as an intent extra, to the car list or the article list, or back to the car list as
 * result 126, and each searched key is saved into the matching history in SPUtil. The tall
 * w400dp-h2000dp screen lets each list lay out all its rows, so child counts match item counts and
 * names() can read every row.
 */
package cn.belviria.mcb.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.belviria.mcb.MyApplication;
import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.ui.cartlist.CarsTestSupport;
import cn.belviria.mcb.ui.arcitledetail.ArticleDetailActivity;
import cn.belviria.mcb.ui.arcitlelist.ArticleListActivity;
import cn.belviria.mcb.ui.cartlist.CarListActivity;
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

/** Search (hot keys, history, typing) and the article results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SearchTest {

    private SPUtil sp;

    @Before
    public void setUp() {
        TestApi.server();
        sp = ((MyApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().provideSPUtil();
    }

    @After
    public void tearDown() {
        System.clearProperty("mcb.api");
    }

    private SearchActivity start(Intent intent) {
        // The caller's extras stay on the intent; only its target class is set here.
        intent.setClass(RuntimeEnvironment.getApplication(), SearchActivity.class);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /**
     * Reads tv_name of each attached row in order; only laid-out rows are children.
     */
    static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    @Test
    public void hotKeyOpensTheCarListAndIsRemembered() {
        SearchActivity a = start(new Intent().putExtra("type", 1));
        assertEquals("搜索车型", ((EditText) a.findViewById(R.id.et_title_search)).getHint().toString());
        RecyclerView hot = a.findViewById(R.id.ryl_hot_search);
        // The server gives four hot keys, the first of them 奥迪.
        TestApi.waitFor(() -> hot.getChildCount() == 4);
        assertEquals("奥迪", names(hot).get(0));
        // The history block is hidden because nothing has been searched in this test yet.
        assertEquals(View.GONE, a.findViewById(R.id.ly_history).getVisibility());

        CarsTestSupport.click(hot.getChildAt(0));
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(CarListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("奥迪", list.getStringExtra("searchKey"));
        assertEquals(1, list.getIntExtra("comefromsearch", -1));
        // Clicking a hot key both starts the car list and saves the key into the car history.
        assertTrue(sp.getHISTORY_SEARCH_CAR().contains("奥迪"));

        // Back on the search screen the key shows under the history.
        shadowOf(a).receiveResult(list, 126, new Intent().putExtra("searchKey", "奥迪"));
        RecyclerView history = a.findViewById(R.id.ryl_history_search);
        // The history list picks up the key after the result with code 126 arrives, and its block
        // becomes visible once it has an entry.
        TestApi.waitFor(() -> names(history).contains("奥迪"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ly_history).getVisibility());
    }

    @Test
    public void fromTheCarListATypedKeyGoesBackAsResult126() {
        // The key arrives under the extra searchkey and leaves under searchKey; the casing differs
        // between the two.
        SearchActivity a = start(new Intent().putExtra("type", 1).putExtra("comefromcarlist", 1)
                .putExtra("searchkey", "宝马"));
        EditText box = a.findViewById(R.id.et_title_search);
        assertEquals("宝马", box.getText().toString());
        box.setText("比亚迪");
        // Pressing the keyboard's search action with comefromcarlist set sends the typed key back
        // to the car list as result 126.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(a.isFinishing());
        assertEquals(126, shadowOf(a).getResultCode());
        assertEquals("比亚迪", shadowOf(a).getResultIntent().getStringExtra("searchKey"));
    }

    @Test
    public void searchingAllOffersTheArticlesRowWhichOpensTheResults() {
        SearchActivity a = start(new Intent().putExtra("type", 3));
        EditText box = a.findViewById(R.id.et_title_search);
        // Setting the text alone shows the articles row, whose label quotes the typed key.
        box.setText("油耗");
        View articleRow = a.findViewById(R.id.rl_article);
        assertEquals(View.VISIBLE, articleRow.getVisibility());
        assertEquals("搜索\"油耗\"文章", ((TextView) a.findViewById(R.id.tv_article)).getText().toString());
        CarsTestSupport.click(articleRow);
        Intent results = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleListActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("油耗", results.getStringExtra("searchcontent"));
        // Opening the results saves the key into the article history, which has its own getter
        // apart from the car history.
        assertTrue(sp.getHISTORY_SEARCH_ARTICLE().contains("油耗"));
    }

    @Test
    public void articleResultsOpenAnArticle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleListActivity.class)
                .putExtra("searchcontent", "奥迪");
        ArticleListActivity a = Robolectric.buildActivity(ArticleListActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerViewResult);
        // The server answers 奥迪 with two articles; the first has id 1, the id the detail screen is
        // opened with.
        TestApi.waitFor(() -> rv.getChildCount() == 2);
        assertEquals("新款奥迪A4L到店实拍", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        CarsTestSupport.click(rv.getChildAt(0).findViewById(R.id.ly_item));
        Intent article = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(1, article.getIntExtra("articleId", -1));
    }

    @Test
    public void noArticleFoundShowsTheHint() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleListActivity.class)
                .putExtra("searchcontent", "火箭");
        ArticleListActivity a = Robolectric.buildActivity(ArticleListActivity.class, intent).setup().get();
        // A key no article matches makes the empty block visible with its hint text.
        TestApi.waitFor(() -> a.findViewById(R.id.ly_empty).getVisibility() == View.VISIBLE);
        assertEquals("没有找到相关文章", ((TextView) a.findViewById(R.id.tv_empty_hint)).getText().toString());
    }
}
