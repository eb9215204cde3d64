/*
 * Drives LoginActivity through Robolectric against the API server from TestApi: password login,
 * the presenter's input checks, the register and forgot-password links, and QQ, WeChat and Alipay
 * sign-in. Third-party sign-in is steered by test hooks: a profile installed in UMShareAPI for QQ
 * or WeChat, and a queued AuthTask answer for Alipay. tearDown resets both hooks, so a test only
 * sees what it set itself. A login counts as successful when the result code is RESULT_LOGIN, the
 * token in SPUtil matches the one in UserStorage, and the server state maps that token to the
 * expected member's uid. Each test builds its own member with newMember, so the tests share no
 * account.
 */
package cn.belviria.mcb.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static cn.belviria.mcb.ui.login.MemberTests.click;
import static cn.belviria.mcb.ui.login.MemberTests.newMember;
import static cn.belviria.mcb.ui.login.MemberTests.type;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import apistub.State;

import cn.belviria.mcb.MyApplication;
import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.ui.forgetpwd.ForgetPwdActivity;
import cn.belviria.mcb.ui.register.RegisterActivity;
import cn.belviria.mcb.ui.resetpwd.ResetPwdActivity;
import cn.belviria.mcb.ui.thirdregister.ThirdRegisterActivity;

import com.alipay.sdk.app.AuthTask;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The application's dependency graph, used to read what a login stored in SPUtil and
     * UserStorage.
     */
    private ApplicationComponent component() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    @Before
    public void setUp() {
        // Called before each test so that the server exists before any activity sends a request;
        // its state is read later through TestApi.server().state().
        TestApi.server();
    }

    @After
    public void tearDown() {
        // System properties and these hooks are JVM-wide. Without these resets, a later test's QQ
        // click would find an installed profile, or its Alipay click would get a queued answer.
        UMShareAPI.uninstallAllForTest();
        AuthTask.answerNextWith(null);
        System.clearProperty("mcb.api");
    }

    /**
     * The class is set here, so callers pass intents that carry only extras; setup() runs the
     * activity through create, start and resume.
     */
    private LoginActivity start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), LoginActivity.class);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void passwordLoginStoresTheTokenAndReturns333() {
        State.Account member = newMember("abc123");
        LoginActivity a = start(new Intent().putExtra("fromMine", 1));
        assertEquals("登录", ((TextView) a.findViewById(R.id.title)).getText().toString());
        type(a, R.id.et_name, member.telphone);
        type(a, R.id.et_pwd, "abc123");
        click(a, R.id.btn_login);
        // The login answers asynchronously, so the test waits until the activity is finishing
        // before it reads its result.
        TestApi.waitFor(a::isFinishing);

        assertEquals(LoginActivity.RESULT_LOGIN, shadowOf(a).getResultCode());
        // The stored token is checked against the server: it must map to this member's uid, and it
        // must also be the token held in UserStorage.
        String token = component().provideSPUtil().getTOKNE();
        assertEquals(member.uid, TestApi.server().state().accountOfToken(token).uid);
        assertEquals(token, component().getUserStorage().getToken());
        assertEquals(0, component().provideSPUtil().getIS_TOURISTS());
        assertEquals(member.nickname, component().getUserStorage().getUser().getNickName());
    }

    @Test
    public void presenterChecksAndServerRefusalAreShown() {
        State.Account member = newMember("abc123");
        LoginActivity a = start(new Intent());
        // "1380000" has only seven digits. Its toast is asserted right after the click with no
        // wait, while the refusal from the server below has to be waited for.
        type(a, R.id.et_name, "1380000");
        type(a, R.id.et_pwd, "abc123");
        click(a, R.id.btn_login);
        assertEquals("手机号无效", ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_name, member.telphone);
        // "123456" has no letters, so it breaks the rule in the toast that a password must contain
        // both letters and digits.
        type(a, R.id.et_pwd, "123456");
        click(a, R.id.btn_login);
        assertEquals("请设置6-8位密码，含英文和数字", ShadowToast.getTextOfLatestToast());

        // "abc999" passes the format check but is not the member's password ("abc123"), so only
        // the server can refuse it, and the screen stays open.
        type(a, R.id.et_pwd, "abc999");
        click(a, R.id.btn_login);
        TestApi.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void registerAndForgotPasswordOpenTheirScreensAndRegisteredPhoneComesBack() {
        LoginActivity a = start(new Intent());
        click(a, R.id.tv_forget_pwd);
        assertEquals(ForgetPwdActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        click(a, R.id.tv_register);
        Intent register = shadowOf(a).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        // Simulates RegisterActivity returning RESULT_OK with a "phone" extra; the login screen
        // must copy that phone into et_name.
        shadowOf(a).receiveResult(register, android.app.Activity.RESULT_OK,
                new Intent().putExtra("phone", "13912345678"));
        assertEquals("13912345678", ((EditText) a.findViewById(R.id.et_name)).getText().toString());
    }

    @Test
    public void qqOnAPhoneWithoutQqFailsAndStaysHere() {
        LoginActivity a = start(new Intent());
        // Captured first, so the test can show that the failed QQ attempt leaves the stored token
        // unchanged.
        String tokenBefore = component().provideSPUtil().getTOKNE();
        click(a, R.id.img_login_qq);
        TestApi.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("授权失败"));
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(tokenBefore, component().provideSPUtil().getTOKNE());
    }

    @Test
    public void newQqAccountIsBoundThroughThirdRegisterThenLogsInDirectly() {
        State.Account member = newMember("abc123");
        Map<String, String> profile = new HashMap<>();
        // The "uid" of the profile becomes the "openId" extra of the binding intent, as the
        // asserts below check.
        profile.put("uid", "qq-" + member.uid);
        profile.put("name", "QQ昵称");
        profile.put("iconurl", "");
        UMShareAPI.installForTest(SHARE_MEDIA.QQ, profile);

        LoginActivity a = start(new Intent().putExtra("fromMine", 1));
        click(a, R.id.img_login_qq);
        // peek does not consume the intent, so polling it is harmless;
        // getNextStartedActivityForResult then takes it along with its request.
        TestApi.waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent bind = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ThirdRegisterActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("qq", bind.getStringExtra("loginType"));
        assertEquals("qq-" + member.uid, bind.getStringExtra("openId"));
        assertEquals("QQ昵称", bind.getStringExtra("nickname"));

        // The binding screen: the member's phone, its sms code, next.
        ThirdRegisterActivity t = Robolectric.buildActivity(ThirdRegisterActivity.class, bind).setup().get();
        assertEquals("QQ昵称", ((TextView) t.findViewById(R.id.tv_user_name)).getText().toString());
        ((EditText) t.findViewById(R.id.et_name)).setText(member.telphone);
        // Asking for a code makes the server record one in smsCodes, keyed by phone. The test
        // waits for both the record and the disabled code button before it types the code it read
        // back from the server.
        click(t, R.id.tv_code);
        TestApi.waitFor(() -> TestApi.server().state().smsCodes.containsKey(member.telphone));
        TestApi.waitFor(() -> !t.findViewById(R.id.tv_code).isEnabled());
        ((EditText) t.findViewById(R.id.et_code)).setText(TestApi.server().state().smsCodes.get(member.telphone));
        click(t, R.id.btn_next);
        TestApi.waitFor(t::isFinishing);
        // 109 is the result code the binding screen finishes with after the phone is bound; by
        // then the stored token already belongs to the member.
        assertEquals(109, shadowOf(t).getResultCode());
        assertEquals(member.uid,
                TestApi.server().state().accountOfToken(component().provideSPUtil().getTOKNE()).uid);

        // Hands 109 back to the login screen as the result of the binding intent; the login screen
        // then finishes with RESULT_LOGIN.
        shadowOf(a).receiveResult(bind, 109, null);
        assertTrue(a.isFinishing());
        assertEquals(LoginActivity.RESULT_LOGIN, shadowOf(a).getResultCode());

        // Bound now: the next QQ sign-in logs in at once.
        LoginActivity again = start(new Intent());
        // The same QQ profile is still installed, and its openId is now bound, so the login
        // finishes without opening the binding screen.
        click(again, R.id.img_login_qq);
        TestApi.waitFor(again::isFinishing);
        assertEquals(LoginActivity.RESULT_LOGIN, shadowOf(again).getResultCode());
    }

    @Test
    public void weChatWithANewPhoneSetsAPasswordAndBecomesAMember() {
        State st = TestApi.server().state();
        // The phone is 138 plus eight digits. For example, nextId 1 gives 50000001 and the phone
        // 13850000001. The 138 prefix keeps it apart from the 139 phones of newMember, so no
        // member has it yet.
        String phone = String.format("138%08d", st.nextId("wechatTest") + 50000000);
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", "wx-" + phone);
        profile.put("name", "微信昵称");
        UMShareAPI.installForTest(SHARE_MEDIA.WEIXIN, profile);

        LoginActivity a = start(new Intent());
        click(a, R.id.img_login_wechart);
        TestApi.waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent bind = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("wechat", bind.getStringExtra("loginType"));

        ThirdRegisterActivity t = Robolectric.buildActivity(ThirdRegisterActivity.class, bind).setup().get();
        type(t, R.id.et_name, phone);
        click(t, R.id.tv_code);
        TestApi.waitFor(() -> st.smsCodes.containsKey(phone));
        TestApi.waitFor(() -> !t.findViewById(R.id.tv_code).isEnabled());
        type(t, R.id.et_code, st.smsCodes.get(phone));
        click(t, R.id.btn_next);
        // No member has this phone: a password is set first.
        TestApi.waitFor(() -> shadowOf(t).peekNextStartedActivityForResult() != null);
        Intent setPwd = shadowOf(t).getNextStartedActivityForResult().intent;
        assertEquals(ResetPwdActivity.class.getName(), setPwd.getComponent().getClassName());
        // The screen that opens for an unknown phone is ResetPwdActivity, titled "设置密码". Saving
        // "wx1234" finishes it with 109.
        ResetPwdActivity r = Robolectric.buildActivity(ResetPwdActivity.class, setPwd).setup().get();
        assertEquals("设置密码", ((TextView) r.findViewById(R.id.title)).getText().toString());
        type(r, R.id.et_pwd, "wx1234");
        click(r, R.id.btn_save);
        TestApi.waitFor(r::isFinishing);
        assertEquals(109, shadowOf(r).getResultCode());

        // The server now holds an account for the phone with the chosen password, and the stored
        // token belongs to that account.
        State.Account m = st.accountByPhone(phone);
        assertEquals("wx1234", m.password);
        assertEquals(m.uid, st.accountOfToken(component().provideSPUtil().getTOKNE()).uid);
        assertEquals(0, component().provideSPUtil().getIS_TOURISTS());
        // The results travel back one screen at a time: 109 from ResetPwdActivity to
        // ThirdRegisterActivity, then 109 to the login screen, which turns it into RESULT_LOGIN.
        shadowOf(t).receiveResult(setPwd, 109, null);
        assertEquals(109, shadowOf(t).getResultCode());
        shadowOf(a).receiveResult(bind, 109, null);
        assertEquals(LoginActivity.RESULT_LOGIN, shadowOf(a).getResultCode());
    }

    @Test
    public void alipayWithoutTheAppIsCancelledAndWithItAsksToBind() {
        LoginActivity a = start(new Intent());
        // No AuthTask answer is queued (tearDown sets it to null), so the Alipay attempt ends as
        // cancelled and nothing is started.
        click(a, R.id.img_login_alipay);
        TestApi.waitFor(() -> "授权已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());

        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "9000");
        // The openId must come from the user_id field of this result string, so it is checked to
        // start with "2088".
        answer.put("result", "success=true&auth_code=code-7&result_code=200&alipay_open_id=open-7&user_id=2088");
        answer.put("memo", "");
        AuthTask.answerNextWith(answer);
        click(a, R.id.img_login_alipay);
        TestApi.waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent bind = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ThirdRegisterActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("alipay", bind.getStringExtra("loginType"));
        assertTrue(bind.getStringExtra("openId").startsWith("2088"));
        assertNotNull(bind.getStringExtra("nickname"));
    }
}
