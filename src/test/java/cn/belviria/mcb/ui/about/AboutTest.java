/*
 * Drives the About screen under Robolectric. It checks the title and version text, then taps the
 * two rows that each start H5Activity with a url and a title extra. It then builds H5Activity from
 * the captured privacy intent to check its title, its WebView's recorded load and that its back
 * row finishes it. Every click goes through tap, which idles the main looper so that work posted
 * by the click has run before the asserts.
 */
package cn.belviria.mcb.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.ui.h5.H5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About (version, legal and privacy pages) and the H5 page it opens. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void showsTheVersionAndOpensTheLegalAndPrivacyPages() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals("版本号V1.0.0", ((TextView) a.findViewById(R.id.tv_version)).getText().toString());

        // getNextStartedActivity removes the intent it returns, so each tap is followed by exactly
        // one read, and the legal intent must be read before the privacy row is tapped.
        tap(a.findViewById(R.id.ly_clear));
        Intent legal = shadowOf(a).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), legal.getComponent().getClassName());
        assertEquals("http://203.0.113.10:8085/h5/legal", legal.getStringExtra("url"));
        assertEquals("法律声明", legal.getStringExtra("title"));

        tap(a.findViewById(R.id.ly_about));
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals("http://203.0.113.10:8085/h5/privacy", privacy.getStringExtra("url"));
        assertEquals("隐私政策", privacy.getStringExtra("title"));

        // The H5 page as About starts it (under Robolectric the WebView only records the load).
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, privacy).setup().get();
        assertEquals("隐私政策", ((TextView) h5.findViewById(R.id.title)).getText().toString());
        assertEquals("http://203.0.113.10:8085/h5/privacy",
                shadowOf((WebView) h5.findViewById(R.id.webView)).getLastLoadedUrl());
        tap(h5.findViewById(R.id.ly_left));
        assertTrue(h5.isFinishing());
        // About is still alive after H5 finished, so its own back row is checked last.
        tap(a.findViewById(R.id.ly_left));
        assertTrue(a.isFinishing());
    }

    /** Clicks, then lets the main looper run what the click posted. */
    private static void tap(android.view.View v) {
        // performClick runs the listener at once, and the idle drains anything it posted before
        // control returns.
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
