/*
 * Walks the forgotten-password flow through three activities against the stub server. The first
 * test requests an SMS code and reads it from the server's smsCodes map by phone. It passes the
 * forget screen, which opens the reset screen with the phone as an extra, then saves a new
 * password and follows the intent to login with the phone prefilled. There it logs in with the new
 * password and checks that the saved token belongs to the member. The second test checks that a
 * missing code and a wrong code are refused, nothing opens, and the phone is never marked
 * verified.
 */
package cn.belviria.mcb.ui.forgetpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static cn.belviria.mcb.ui.login.MemberTests.click;
import static cn.belviria.mcb.ui.login.MemberTests.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import apistub.State;

import cn.belviria.mcb.MyApplication;
import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.ui.login.LoginActivity;
import cn.belviria.mcb.ui.resetpwd.ResetPwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {

    @Before
    public void setUp() {
        // Calls TestApi.server() before each test, ahead of any activity being built.
        TestApi.server();
    }

    @After
    public void tearDown() {
        // Clears the mcb.api system property after each test.
        System.clearProperty("mcb.api");
    }

    private static State.Account newMember() {
        State.Account m = TestApi.server().state().newAccount(false);
        // Builds a phone from "136" and the uid padded to eight digits, so each account gets its
        // own number.
        m.telphone = String.format("136%08d", m.uid);
        // The old password is never used later; only the new one is tried at login.
        m.password = "old123";
        return m;
    }

    @Test
    public void smsCodeThenNewPasswordWhichThenLogsIn() {
        State st = TestApi.server().state();
        State.Account m = newMember();
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        assertEquals("忘记密码", ((TextView) a.findViewById(R.id.title)).getText().toString());
        type(a, R.id.et_name, m.telphone);
        click(a, R.id.tv_code);
        // The code arrives asynchronously, so the test waits until the server has stored one for
        // this phone before typing it.
        TestApi.waitFor(() -> st.smsCodes.containsKey(m.telphone));
        type(a, R.id.et_code, st.smsCodes.get(m.telphone));
        click(a, R.id.btn_next);
        // Verification is asynchronous; peeking leaves the queued intent in place for the next
        // line to take.
        TestApi.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);

        // getNextStartedActivity removes the intent from the queue, unlike the peek used while
        // waiting.
        Intent reset = shadowOf(a).getNextStartedActivity();
        assertEquals(ResetPwdActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals(m.telphone, reset.getStringExtra("phone"));
        // Built from the captured intent so the reset screen receives the phone extra.
        ResetPwdActivity r = Robolectric.buildActivity(ResetPwdActivity.class, reset).setup().get();
        assertEquals("重置密码", ((TextView) r.findViewById(R.id.title)).getText().toString());
        type(r, R.id.et_pwd, "new456");
        click(r, R.id.btn_save);
        TestApi.waitFor(() -> shadowOf(r).peekNextStartedActivity() != null);

        Intent login = shadowOf(r).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Built from the reset screen's intent, which must carry the phone, because the next
        // assertion reads it back from the name field.
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        assertEquals(m.telphone, ((EditText) l.findViewById(R.id.et_name)).getText().toString());
        type(l, R.id.et_pwd, "new456");
        click(l, R.id.btn_login);
        TestApi.waitFor(l::isFinishing);
        assertEquals(LoginActivity.RESULT_LOGIN, shadowOf(l).getResultCode());
        // The token saved by the app resolves on the server to the member's uid, which shows that
        // the new password logged in this account.
        assertEquals(m.uid, st.accountOfToken(((MyApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().provideSPUtil().getTOKNE()).uid);
    }

    @Test
    public void aWrongCodeIsRefusedAndNothingOpens() {
        State st = TestApi.server().state();
        State.Account m = newMember();
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(a, R.id.et_name, m.telphone);
        // Clicks next before any code is requested; the empty-code toast is read straight away
        // with no wait.
        click(a, R.id.btn_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(a, R.id.tv_code);
        TestApi.waitFor(() -> st.smsCodes.containsKey(m.telphone));
        // Chooses a code certain to differ from the real one: if the server sent 000000 it uses
        // 111111, otherwise 000000.
        String wrong = st.smsCodes.get(m.telphone).equals("000000") ? "111111" : "000000";
        type(a, R.id.et_code, wrong);
        click(a, R.id.btn_next);
        // The refusal comes from the server asynchronously, so the test waits for its toast.
        TestApi.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        // The server never recorded this phone as verified.
        assertFalse(st.verifiedPhones.contains(m.telphone));
    }
}
