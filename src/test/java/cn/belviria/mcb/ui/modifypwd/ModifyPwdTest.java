/*
 * Drives the change-password screen under Robolectric against the test API server. Each test
 * creates a fresh account in the server's state, logs it in, opens the activity, types into the
 * three password fields and clicks views. The first test checks that save only takes clicks once
 * every field has text, that the eye controls switch each field's transformation and icon, and
 * that after saving the server accepts only the new password. The second test feeds three inputs
 * the screen rejects by itself, then a wrong old password that only the server can refuse.
 */
package cn.belviria.mcb.ui.modifypwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import apistub.State;

import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.api.CommonApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModifyPwdTest {

    /** A member of its own, logged in, whose password is abc12345. */
    private static String loginNewMember() {
        // The phone number is built from the account's uid, so each test gets its own login; for
        // example, uid 42 gives 13900000042.
        State.Account a = TestApi.server().state().newAccount(false);
        a.telphone = "139" + String.format("%08d", a.uid);
        a.password = "abc12345";
        // The member must be logged in before the activity opens so the change is sent for this
        // account.
        TestApi.loginMember(a.telphone, a.password);
        return a.telphone;
    }

    private static ModifyPwdActivity open() {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist when get() returns it.
        return Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
    }

    private static void fill(ModifyPwdActivity a, String old, String now, String confirm) {
        ((EditText) a.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) a.findViewById(R.id.et_new_pwd)).setText(now);
        ((EditText) a.findViewById(R.id.et_new_confirm_pwd)).setText(confirm);
    }

    private static void click(ModifyPwdActivity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, so the checks that follow see its
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int icon(ModifyPwdActivity a, int id) {
        // Tells the open-eye icon from the closed one by the resource the ImageView's drawable was
        // created from.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void afterAChangeOnlyTheNewPasswordLogsIn() {
        String phone = loginNewMember();
        ModifyPwdActivity a = open();
        assertFalse(a.findViewById(R.id.btn_save).isClickable());
        fill(a, "abc12345", "xyz789", "");
        // Two filled fields out of three are still not enough to enable save.
        assertFalse(a.findViewById(R.id.btn_save).isClickable());
        ((EditText) a.findViewById(R.id.et_new_confirm_pwd)).setText("xyz789");
        assertTrue(a.findViewById(R.id.btn_save).isClickable());

        // The eyes show and hide each field; the confirm field's eye is its image.
        EditText confirm = a.findViewById(R.id.et_new_confirm_pwd);
        // A single click reveals the confirm field and swaps its own image to the open eye.
        click(a, R.id.img_show_new_confirm_pwd);
        assertTrue(confirm.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(R.mipmap.icon_open_eye, icon(a, R.id.img_show_new_confirm_pwd));
        click(a, R.id.ly_show_old_pwd);
        // Two clicks toggle the old-password field shown and back again, so it ends hidden with
        // the closed-eye icon.
        click(a, R.id.ly_show_old_pwd);
        assertTrue(((EditText) a.findViewById(R.id.et_old_pwd)).getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.mipmap.icon_close_eye, icon(a, R.id.img_show_old_pwd));

        click(a, R.id.btn_save);
        // The save answer arrives asynchronously, and the activity finishing marks that the change
        // was accepted.
        TestApi.waitFor(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        try {
            // loginMember throws when the server refuses, so reaching fail() means the old
            // password still worked.
            TestApi.loginMember(phone, "abc12345");
            fail("the old password still logs in");
        } catch (RuntimeException e) {
            // blockingFirst wraps the checked APIException.
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof CommonApi.APIException);
            assertEquals("账号或密码错误", e.getCause().getMessage());
        }
        // No exception here means the new password is accepted.
        TestApi.loginMember(phone, "xyz789");
    }

    @Test
    public void thePresenterChecksBeforeSending() {
        loginNewMember();
        ModifyPwdActivity a = open();
        // Each row holds old, new and confirm values and the expected toast. The rows cover an old
        // password of spaces only, a new password that is too short, and a confirmation that
        // differs in its last character.
        String[][] cases = {
                {"   ", "xyz789", "xyz789", "请输入旧密码"},
                {"abc12345", "xyz", "xyz", "新密码长度必须为为6-8位，包含英文和数字"},
                {"abc12345", "xyz789", "xyz780", "两次新密码不一致"},
        };
        for (String[] c : cases) {
            fill(a, c[0], c[1], c[2]);
            click(a, R.id.btn_save);
            // The toast is read right after the click with no wait on the server, so these checks
            // must run on the screen itself.
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // The server's refusal is shown and the screen stays.
        fill(a, "wrong123", "xyz789", "xyz789");
        click(a, R.id.btn_save);
        // The server's answer is asynchronous, so the test polls until its toast appears.
        TestApi.waitFor(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
