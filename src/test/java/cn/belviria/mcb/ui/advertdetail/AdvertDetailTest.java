/*
 * Tests AdvertDetailActivity, which puts the params extra into its WebView: HTML goes in as loaded
 * data, and a URL goes in through a plain load. On leaving, it starts MainActivity when
 * jump_to_main is 1 and starts nothing without it. setUp points the app at the test API server
 * through the mcb.api property, and tearDown clears that property again. Each test builds the
 * activity from a bare intent of extras through start.
 */
package cn.belviria.mcb.ui.advertdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.ui.cartlist.CarsTestSupport;
import cn.belviria.mcb.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An advert (its HTML or its link), returning to the main screen after the splash. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class AdvertDetailTest {

    @Before
    public void setUp() {
        TestApi.server();
    }

    @After
    public void tearDown() {
        // The server stays up for the whole JVM. Only the property is cleared, and TestApi.server
        // sets it again on its next call.
        System.clearProperty("mcb.api");
    }

    private AdvertDetailActivity start(Intent intent) {
        // setClass lets each test pass a bare Intent built from extras only.
        intent.setClass(RuntimeEnvironment.getApplication(), AdvertDetailActivity.class);
        return Robolectric.buildActivity(AdvertDetailActivity.class, intent).setup().get();
    }

    @Test
    public void htmlAdvertShowsAndBackJustCloses() {
        AdvertDetailActivity a = start(new Intent().putExtra("title", "夏日购车节")
                .putExtra("params", "<h3>夏日购车节</h3>"));
        assertEquals("夏日购车节", ((TextView) a.findViewById(R.id.title)).getText().toString());
        WebView web = a.findViewById(R.id.webView);
        // getLastLoadDataWithBaseURL records only loadDataWithBaseURL calls, so this shows the
        // params went in as markup, not as a URL.
        assertEquals("<h3>夏日购车节</h3>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        CarsTestSupport.click(a.findViewById(R.id.ly_left));
        assertTrue(a.isFinishing());
        // A null result means the back row finished without starting another screen, unlike the
        // splash case below.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void fromTheSplashALinkLoadsAndLeavingOpensTheMainScreen() {
        // The title is only blanks and the params hold a URL, so the WebView is expected to record
        // a loadUrl rather than loaded data.
        AdvertDetailActivity a = start(new Intent().putExtra("title", "  ").putExtra("jump_to_main", 1)
                .putExtra("params", "http://127.0.0.1/share/article/1"));
        assertEquals("http://127.0.0.1/share/article/1", shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
        // The system back path is used here instead of the back row; both finishing and the start
        // of MainActivity are checked on it.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
