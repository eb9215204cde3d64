/*
 * Tests the start-up flow against the TestApi server: StartActivity hands off to SplashActivity,
 * which on a first start or after an upgrade shows a three-page guide, and otherwise plays an
 * open-screen first stage, then a second stage with a countdown label, before starting
 * MainActivity. The main looper is paused, so advance() moves its clock by a given number of
 * milliseconds to fire the timed steps. The open-screen config is read from SPUtil, filled either
 * by seenBefore() through the main screen or written directly as JSON.
 */
package cn.belviria.mcb.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.ui.main.MainActivity;
import cn.belviria.mcb.ui.main.Screen;
import cn.belviria.mcb.util.SPUtil;

import com.android.frameproj.library.util.CommonUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the guide on the first start, the open-screen stages and countdown later. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private SPUtil sp;

    @Before
    public void setUp() {
        TestApi.server();
        sp = Screen.sp();
    }

    @After
    public void tearDown() {
        System.clearProperty("mcb.api");
    }

    private SplashActivity startSplash() {
        return Robolectric.buildActivity(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)).setup().get();
    }

    private static void advance(long ms) {
        // idleFor moves the paused looper's clock forward and runs every task due by then, delayed
        // posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A start after the guide was seen and the main screen cached the open screen. */
    private void seenBefore() {
        // Starting the main screen makes it store the open-screen config in SPUtil; the wait ends
        // once that stored text is not empty.
        Screen.startMain(-1);
        TestApi.waitFor(() -> !sp.getOPENSCREEN().isEmpty());
    }

    @Test
    public void launcherOpensTheSplash() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void firstStartShowsTheGuideAndMarksItSeen() {
        SplashActivity splash = startSplash();
        ViewPager pager = splash.findViewById(R.id.viewPager);
        TestApi.waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        // The tourist login gives the app its token.
        TestApi.waitFor(() -> !sp.getTOKNE().isEmpty());
        assertEquals(1, sp.getIS_TOURISTS());

        // Index 2 is the last of the three pages; idling lays it out before its button is tapped.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        Screen.tapText(pager, "立即体验");
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // FIRST_LOGIN becomes 1, the value the later-start tests set to skip the guide.
        assertEquals(1, sp.getFIRST_LOGIN());
    }

    @Test
    public void laterStartShowsBothStagesAndCountsDownToTheMainScreen() {
        // With FIRST_LOGIN at 1 and IS_INIT_PERMISSION at 2 the splash goes to the open-screen
        // stages instead of the guide, as the assertions below show.
        sp.setFIRST_LOGIN(1);
        sp.setIS_INIT_PERMISSION(2);
        seenBefore();
        SplashActivity splash = startSplash();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ly_adversting_main).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.image_1).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.ly_adversting).getVisibility());

        advance(1000); // stage 1 lasts count_down 1 s
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ly_adversting).getVisibility());
        assertEquals("3s | 跳过", ((TextView) splash.findViewById(R.id.tv_time)).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // 1000 ms plus 3200 ms passes the 3 s countdown with 200 ms to spare, so the main screen
        // has started; the null afterwards shows it started once.
        advance(3200);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void skipOpensTheMainScreenOnce() {
        sp.setFIRST_LOGIN(1);
        sp.setIS_INIT_PERMISSION(2);
        seenBefore();
        SplashActivity splash = startSplash();
        advance(1000);
        Screen.click(splash.findViewById(R.id.tv_time));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Another 5 s runs well past the countdown; no second start shows the skip stopped it.
        advance(5000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void inactiveSecondStageGoesStraightToTheMainScreen() {
        sp.setFIRST_LOGIN(1);
        sp.setIS_INIT_PERMISSION(2);
        // Stage 1 lasts 2 s and stage 2 is inactive, so the main screen starts at the end of stage
        // 1 and stage 2 is never shown.
        sp.setOPENSCREEN("{\"1\":{\"count_down\":2,\"is_active\":true,\"media_url\":\"\"},"
                + "\"2\":{\"count_down\":3,\"is_active\":false,\"media_url\":\"\",\"jump_link\":\"\"}}");
        SplashActivity splash = startSplash();
        // At 1900 ms stage 1 is still running; 200 ms later, 2100 ms in total, it has ended.
        advance(1900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        advance(200);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, splash.findViewById(R.id.ly_adversting).getVisibility());
    }

    @Test
    public void anUpgradeShowsTheGuideAgain() {
        sp.setFIRST_LOGIN(1);
        sp.setIS_INIT_PERMISSION(2);
        // A stored version code different from the installed one, here 100 higher, for example 112
        // against 12, counts as an upgrade: the guide comes back, FIRST_LOGIN resets to -1 and the
        // stored code is set to the installed one.
        sp.setVERSION_CODE(CommonUtils.getVersionCode(RuntimeEnvironment.getApplication()) + 100);
        SplashActivity splash = startSplash();
        ViewPager pager = splash.findViewById(R.id.viewPager);
        TestApi.waitFor(() -> pager.getAdapter() != null);
        assertEquals(-1, sp.getFIRST_LOGIN());
        assertEquals(CommonUtils.getVersionCode(RuntimeEnvironment.getApplication()), sp.getVERSION_CODE());
    }
}
