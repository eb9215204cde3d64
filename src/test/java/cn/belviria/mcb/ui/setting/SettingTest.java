/*
 * Tests the settings screen against the TestApi server, with a newly created member logged in for
 * each test. The first test walks logout: a mask asks for confirmation, a tap on the mask cancels,
 * and confirming replaces the member's token with a new tourist token in the app and on the
 * server, finishing with result 222. The second puts a file in the cache directory, clears it from
 * the screen and checks two rows that open other screens. Clicks go through click(), which idles
 * the main looper after each one.
 */
package cn.belviria.mcb.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import apistub.State;

import cn.belviria.mcb.MyApplication;
import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.ui.about.AboutActivity;
import cn.belviria.mcb.ui.modifypwd.ModifyPwdActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private static ApplicationComponent app() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    /** Logs in a member of its own, so that logging out touches no other test's account. */
    private static void loginNewMember() {
        State.Account a = TestApi.server().state().newAccount(false);
        // The phone is 139 plus the uid padded to eight digits, so uid 57 gives 13900000057, one
        // phone per account.
        a.telphone = "139" + String.format("%08d", a.uid);
        a.password = "abc12345";
        // The login stores this member's token in the app, the token the settings screen later
        // logs out.
        TestApi.loginMember(a.telphone, a.password);
    }

    private static void click(SettingActivity a, int id) {
        a.findViewById(id).performClick();
        // DebouncingOnClickListener takes clicks again once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loggingOutStoresTheTouristAndAnswers222() {
        loginNewMember();
        // Kept to show below that logout replaces it and that the server forgets it.
        String memberToken = app().getUserStorage().getToken();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", ((TextView) a.findViewById(R.id.title)).getText().toString());

        // The mask asks first; a tap on it cancels.
        click(a, R.id.ly_login_out);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ly_mask).getVisibility());
        click(a, R.id.ly_mask);
        assertEquals(View.GONE, a.findViewById(R.id.ly_mask).getVisibility());
        // Cancelling leaves the app a member: the tourist flag is still 0.
        assertEquals(0, app().provideSPUtil().getIS_TOURISTS());

        click(a, R.id.ly_login_out);
        click(a, R.id.tv_login_out_confirm);
        TestApi.waitFor(a::isFinishing);
        assertEquals(222, shadowOf(a).getResultCode());
        assertEquals(1, app().provideSPUtil().getIS_TOURISTS());
        String touristToken = app().getUserStorage().getToken();
        assertNotEquals(memberToken, touristToken);
        State state = TestApi.server().state();
        // The server no longer knows the member token, while the new token belongs to a visitor
        // account whose uid the app now stores.
        assertNull(state.accountOfToken(memberToken));
        State.Account tourist = state.accountOfToken(touristToken);
        assertEquals(1, tourist.is_vistor);
        assertEquals(tourist.uid, app().getUserStorage().getUser().getUid());
    }

    @Test
    public void rowsClearTheCacheAndOpenAboutAndChangePassword() throws IOException {
        loginNewMember();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures/a.jpg");
        // mkdirs creates the pictures folder under the cache directory, since the file can be
        // written only once its folder exists.
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 KB of zero bytes makes the size row show a KB value starting with a digit from 1
            // to 9, as the regex demands.
            out.write(new byte[3 * 1024]);
        }
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = a.findViewById(R.id.tv_1);
        assertTrue(size.getText().toString(), size.getText().toString().matches("[1-9][0-9.]*KB"));

        click(a, R.id.ly_clear);
        // Clearing empties the cache: the label drops to 0.00KB and the written file is gone.
        assertEquals("0.00KB", size.getText().toString());
        assertFalse(cached.exists());

        click(a, R.id.ly_about);
        // getNextStartedActivity consumes each started intent, so the next check sees only the
        // change-password start.
        assertEquals(AboutActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.ly_modify_passwd);
        assertEquals(ModifyPwdActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
