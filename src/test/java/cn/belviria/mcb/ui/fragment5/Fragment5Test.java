/*
 * Tests the fifth tab, the user's own page, for a tourist and for a member. The opened helper taps
 * a view inside this tab and reports the class of the activity started, or null when none was. For
 * a tourist, the name reads as a guest, and both the name and the ticket entry lead to login. For
 * a logged-in member, the test waits for the name and the nearest store, then checks each entry's
 * target. It also checks that the store row passes the store name shown.
 */
package cn.belviria.mcb.ui.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.ui.helpercenter.HelperCenterActivity;
import cn.belviria.mcb.ui.login.LoginActivity;
import cn.belviria.mcb.ui.main.MainActivity;
import cn.belviria.mcb.ui.main.Screen;
import cn.belviria.mcb.ui.messageclassify.MessageClassifyActivity;
import cn.belviria.mcb.ui.mycollection.MyCollectionActivity;
import cn.belviria.mcb.ui.myfoot.MyFootActivity;
import cn.belviria.mcb.ui.myticket.MyTicketActivity;
import cn.belviria.mcb.ui.personaldata.PersonalDataActivity;
import cn.belviria.mcb.ui.setting.SettingActivity;
import cn.belviria.mcb.ui.storedetail.StoreDetailActivity;
import cn.belviria.mcb.ui.storelist.StoreListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Tab 5, mine, for a tourist and for a member. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class Fragment5Test {

    @Before
    public void setUp() {
        // Calls TestApi.server() before each test, ahead of any login or screen.
        TestApi.server();
    }

    @After
    public void tearDown() {
        // Clears the mcb.api system property after each test.
        System.clearProperty("mcb.api");
    }

    /** Taps the view of tab 5 with this id (tab 2 has an img_msg too) and names what it opened. */
    private static String opened(MainActivity main, int id) {
        // The parent of the personal section is taken as this tab's root, and lookups stay inside
        // it.
        View tab = (View) main.findViewById(R.id.ll_personal).getParent();
        Screen.click(tab.findViewById(id));
        // Taking the intent empties the queue, so each call reports only its own tap.
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void aTouristIsShownTheWayToLogIn() {
        MainActivity main = Screen.startMain(4);
        TextView name = main.findViewById(R.id.tv_name);
        assertEquals("游客", name.getText().toString());

        Screen.click(name);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login opened from this tab is marked with fromMine set to 1.
        assertEquals(1, login.getIntExtra("fromMine", -1));
        // One tap opens one login screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        // For a tourist, the ticket entry also leads to login instead of the ticket list.
        assertEquals(LoginActivity.class.getName(), opened(main, R.id.rl_my_ticket));
    }

    @Test
    public void aMemberSeesNameAndNearestStoreAndEveryEntryOpensItsScreen() {
        // Logs in before the main screen starts, so the tab loads a member's profile.
        TestApi.loginMember();
        MainActivity main = Screen.startMain(4);
        TextView name = main.findViewById(R.id.tv_name);
        // The name is filled from the server after the tab opens, so the test waits for it.
        TestApi.waitFor(() -> "张三".equals(name.getText().toString()));
        // The store section becomes visible only after the nearest store has loaded, and its name
        // is read only after that.
        TestApi.waitFor(() -> main.findViewById(R.id.ll_shop_list).getVisibility() == View.VISIBLE);
        String store = ((TextView) main.findViewById(R.id.tv_shop_name)).getText().toString();

        assertEquals(PersonalDataActivity.class.getName(), opened(main, R.id.tv_name));
        assertEquals(MyFootActivity.class.getName(), opened(main, R.id.rl_my_foot));
        assertEquals(MyCollectionActivity.class.getName(), opened(main, R.id.rl_my_collection));
        assertEquals(MyTicketActivity.class.getName(), opened(main, R.id.rl_my_ticket));
        assertEquals(HelperCenterActivity.class.getName(), opened(main, R.id.rl_help_center));
        assertEquals(StoreListActivity.class.getName(), opened(main, R.id.tv_more_shop));
        assertEquals(MessageClassifyActivity.class.getName(), opened(main, R.id.img_msg));
        assertEquals(SettingActivity.class.getName(), opened(main, R.id.tv_setting));

        Screen.click(main.findViewById(R.id.ry_near_store));
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), shop.getComponent().getClassName());
        // The store row passes the same name it displays.
        assertEquals(store, shop.getStringExtra("storeName"));
    }
}
