/*
 * Opens the privacy-policy screen and checks its title, the page its WebView was told to load, and
 * that the ly_left control closes the screen.
 */
package cn.belviria.mcb.ui.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import cn.belviria.mcb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolicyTest {

    @Test
    public void thePolicyPageLoadsInTheWebView() {
        PolicyActivity a = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        assertEquals("隐私政策", ((TextView) a.findViewById(R.id.title)).getText().toString());
        WebView web = a.findViewById(R.id.webView);
        // The WebView shadow only records the URL it was asked to load; nothing is fetched.
        assertEquals("http://203.0.113.10:8085/h5/privacy", shadowOf(web).getLastLoadedUrl());
        a.findViewById(R.id.ly_left).performClick();
        // DebouncingOnClickListener takes clicks again once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
