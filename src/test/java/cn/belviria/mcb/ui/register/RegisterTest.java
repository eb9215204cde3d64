/*
 * Exercises registration against the TestApi server: one test registers a fresh number with the
 * SMS code the server recorded and then logs in with it, the other checks the refusals for an
 * empty or already registered number and a password without digits. The type and click helpers
 * come from MemberTests.
 */
package cn.belviria.mcb.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static cn.belviria.mcb.ui.login.MemberTests.click;
import static cn.belviria.mcb.ui.login.MemberTests.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import apistub.State;

import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() {
        TestApi.server();
    }

    @After
    public void tearDown() {
        // Clears the mcb.api system property after each test so no value set during the run
        // carries into the next.
        System.clearProperty("mcb.api");
    }

    @Test
    public void registerWithTheSmsCodeThenThePhoneLogsIn() {
        State st = TestApi.server().state();
        // nextId gives a number for this key, padded to eight digits after 137; id 42 gives
        // 13700000042, a number the test then registers.
        String phone = String.format("137%08d", st.nextId("registerTest"));
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals("注册", ((TextView) a.findViewById(R.id.title)).getText().toString());

        type(a, R.id.et_name, phone);
        click(a, R.id.tv_code);
        TestApi.waitFor(() -> st.smsCodes.containsKey(phone));
        // The label switching to the countdown text shows the code was sent and the resend wait
        // has started.
        TestApi.waitFor(() -> ((TextView) a.findViewById(R.id.tv_code)).getText().toString().startsWith("剩余"));
        // The code is read from the server's state, where the app's request stored it for this
        // phone.
        type(a, R.id.et_code, st.smsCodes.get(phone));
        type(a, R.id.et_pwd, "abc123");
        click(a, R.id.btn_register);
        TestApi.waitFor(a::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(phone, shadowOf(a).getResultIntent().getStringExtra("phone"));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Logging in through the API with the new password proves the account now exists.
        assertNotNull(TestApi.loginMember(phone, "abc123").getAccessToken());
    }

    @Test
    public void aRegisteredNumberGetsNoCodeAndChecksRunFirst() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(a, R.id.tv_code);
        // With no phone the refusal toast is there right after the click, with no wait, so this
        // check happens before any request.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_name, TestApi.PHONE);
        click(a, R.id.tv_code);
        TestApi.waitFor(() -> "该手机号已注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()));
        // The button stays enabled with its first label, so no countdown began for a refused
        // number.
        assertTrue(a.findViewById(R.id.tv_code).isEnabled());
        assertEquals("获取验证码", ((TextView) a.findViewById(R.id.tv_code)).getText().toString());

        type(a, R.id.et_code, "123456");
        type(a, R.id.et_pwd, "abcdefg");
        click(a, R.id.btn_register);
        // abcdefg has letters but no digit, so it breaks the rule the toast states; this refusal
        // is also seen without waiting.
        assertEquals("请设置6-8位密码，含英文和数字", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
