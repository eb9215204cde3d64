/*
 * Drives the encyclopedia detail screen under Robolectric against the test API. One test checks
 * the fields and web body of entry 101 and that the back control finishes the screen. The other
 * checks that an unknown id shows the server's message as a toast and leaves the title empty. Each
 * test gets the server in setUp and has the mcb.api property cleared in tearDown.
 */
package cn.belviria.mcb.ui.carencyclopediadetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Read an encyclopedia entry. */
@RunWith(RobolectricTestRunner.class)
public class CarEncyclopediaDetailTest {

    @Before
    public void setUp() {
        TestApi.server();
    }

    @After
    public void tearDown() {
        // System properties are JVM-wide, so clearing mcb.api here keeps this test's value from
        // reaching later test classes run in the same process.
        System.clearProperty("mcb.api");
    }

    private static CarEncyclopediaDetailActivity start(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarEncyclopediaDetailActivity.class).putExtra("id", id);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be looked up at once; the id extra selects the entry.
        return Robolectric.buildActivity(CarEncyclopediaDetailActivity.class, intent).setup().get();
    }

    private static String text(CarEncyclopediaDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheEntry() {
        CarEncyclopediaDetailActivity a = start(101);
        // The entry arrives asynchronously, so a non-empty title marks that the response has been
        // applied before the other fields are read.
        TestApi.waitFor(() -> text(a, R.id.text_title).length() > 0);
        assertEquals("车百科", text(a, R.id.title));
        assertEquals("新手购车指南", text(a, R.id.text_title));
        assertEquals("优选车行", text(a, R.id.text_name));
        assertEquals("2021-05-01", text(a, R.id.text_time));
        assertTrue(shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data
                .contains("先定预算，再选级别。"));
        a.findViewById(R.id.ly_left).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void anUnknownEntryShowsTheServersRefusal() {
        CarEncyclopediaDetailActivity a = start(999);
        TestApi.waitFor(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(a, R.id.text_title));
    }
}
