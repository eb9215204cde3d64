/*
 * Tests MainActivity started the way Screen.startMain starts it, with or without the "position"
 * extra. Each test checks which tab radio button is checked and which one of the five BaseFragment
 * tabs is not hidden. Other tests cover recreation, caching of the open-screen data in SPUtil with
 * its picture file, the location stored at start and the store list it feeds, and the two-press
 * exit. Switching tabs and network results arrive asynchronously, so those checks poll with
 * TestApi.waitFor.
 */
package cn.belviria.mcb.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.bean.OpenScreenBean;
import cn.belviria.mcb.ui.BaseFragment;
import cn.belviria.mcb.ui.fragment1.Fragment1;
import cn.belviria.mcb.ui.fragment3.Fragment3;
import cn.belviria.mcb.ui.fragment5.Fragment5;
import cn.belviria.mcb.ui.storelist.StoreListActivity;
import cn.belviria.mcb.util.MD5Util;

import com.android.frameproj.library.util.CommonUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The main screen, its five tabs, extra "position", back twice to leave. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Before
    public void setUp() {
        // Creates the API server before the activity starts sending requests.
        TestApi.server();
    }

    @After
    public void tearDown() {
        // Clears the JVM-wide property after each test so that it does not leak into the next one.
        System.clearProperty("mcb.api");
    }

    /** The one tab fragment that is not hidden. */
    private static Fragment shown(MainActivity main) {
        // Stays null if every tab is hidden; the second assert below fails as soon as a second
        // unhidden tab is found.
        Fragment visible = null;
        List<Fragment> fragments = new ArrayList<>();
        // Only BaseFragment instances count, so any other fragment held by the manager is ignored.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment) {
                fragments.add(f);
            }
        }
        // After recreation, a duplicated set of tabs would raise this count to 10 and fail here.
        assertEquals(5, fragments.size());
        for (Fragment f : fragments) {
            if (!f.isHidden()) {
                assertEquals(null, visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void positionSelectsTheTabAndTheBarSwitchesIt() {
        // The position is zero-based: 2 selects rb_tab3 and Fragment3, and 0 is the "看车" tab
        // rb_tab1.
        MainActivity main = Screen.startMain(2);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_tab3)).isChecked());
        assertTrue(shown(main) instanceof Fragment3);

        Screen.click(main.findViewById(R.id.rb_tab5));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_tab5)).isChecked());
        // The radio button is checked at once, but the fragment switch is waited for, and the new
        // tab must also report itself visible.
        TestApi.waitFor(() -> shown(main) instanceof Fragment5);
        assertTrue(((Fragment5) shown(main)).isSupportVisible());

        Screen.click(main.findViewById(R.id.rb_tab1));
        TestApi.waitFor(() -> shown(main) instanceof Fragment1);
        assertEquals("看车", ((RadioButton) main.findViewById(R.id.rb_tab1)).getText().toString());
    }

    @Test
    public void withoutPositionTheFirstTabShows() {
        MainActivity main = Screen.startMain(-1);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_tab1)).isChecked());
        assertTrue(shown(main) instanceof Fragment1);
    }

    @Test
    public void aRecreatedScreenKeepsOneSetOfTabs() {
        // Started with no extra. After recreate, tab five must still be selected, and shown() must
        // still find exactly five tabs.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        Screen.click(screen.get().findViewById(R.id.rb_tab5));
        screen.recreate();
        assertTrue(((RadioButton) screen.get().findViewById(R.id.rb_tab5)).isChecked());
        TestApi.waitFor(() -> shown(screen.get()) instanceof Fragment5);
    }

    @Test
    public void theOpenScreenIsCachedForTheNextSplash() {
        Screen.startMain(-1);
        // The open-screen data is stored in SPUtil as JSON; an empty string means it has not
        // arrived yet.
        TestApi.waitFor(() -> !Screen.sp().getOPENSCREEN().isEmpty());
        OpenScreenBean bean = new Gson().fromJson(Screen.sp().getOPENSCREEN(), OpenScreenBean.class);
        assertEquals(3, bean.get_$2().getCount_down());
        assertTrue(bean.get_$2().isIs_active());
        // Its pictures are saved where the splash reads them.
        String dir = CommonUtils.getDiskCachePath(org.robolectric.RuntimeEnvironment.getApplication());
        // The picture's file name is the MD5Util.encrypt of the picture name taken from media_url,
        // inside the disk cache directory. The test waits for the file to exist and then checks
        // that it is not empty.
        File second = new File(dir, MD5Util.encrypt(CommonUtils.getPicNameFromPath(bean.get_$2().getMedia_url())));
        TestApi.waitFor(second::isFile);
        assertTrue(second.length() > 0);
    }

    @Test
    public void theStartLocatesAndTheDefaultCityListsItsStoresWithDistances() {
        Screen.startMain(-1);
        // A nonzero latitude in SPUtil shows that a location has been stored.
        TestApi.waitFor(() -> Screen.sp().getLATITUDE() != 0);
        assertEquals("上海市", Screen.sp().getLOCATION_CITY());
        // No city picked: the stores of 上海 (310100), each with its distance.
        StoreListActivity stores = Robolectric.buildActivity(StoreListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreListActivity.class)).setup().get();
        RecyclerView list = stores.findViewById(R.id.recyclerView);
        // Two rows are expected. The pattern accepts one decimal place only, so "距离3.2km" matches
        // and "距离3km" would not; each of the two rows must show exactly one such distance.
        TestApi.waitFor(() -> list.getChildCount() == 2);
        List<String> texts = Screen.texts(list);
        assertTrue(texts.toString(), texts.contains("优选车行上海浦东店") && texts.contains("优选车行上海徐汇店"));
        int distances = 0;
        for (String text : texts) {
            distances += text.matches("距离\\d+\\.\\dkm") ? 1 : 0;
        }
        assertEquals(texts.toString(), 2, distances);
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = Screen.startMain(1);
        // The first press only warns with a toast; the second press finishes the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void onTheCarsTabTheFirstBackOnlyWarns() {
        // Also holds on the first tab (position 0): the first press there only warns.
        MainActivity main = Screen.startMain(0);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }
}
