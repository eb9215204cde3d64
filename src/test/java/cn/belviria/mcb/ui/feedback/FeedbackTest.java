/*
 * Tests the feedback screen against the stub server. Each test logs in a fresh member and opens
 * the screen, then waits until the phone field is filled. The first test submits once and compares
 * the last entry in the server's FEEDBACK list with the member's uid, real name and phone and the
 * typed text. The second test submits rows that each break one field, checks the toast for each,
 * and confirms the server list did not grow and the screen stayed open.
 */
package cn.belviria.mcb.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import apistub.RoutesAccount;
import apistub.State;

import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private static State.Account loginNewMember() {
        State.Account a = TestApi.server().state().newAccount(false);
        // The phone is "139" followed by the uid padded to eight digits, so uid 42 gives
        // "13900000042", a distinct 11-digit number for each account while the uid fits in eight
        // digits.
        a.telphone = "139" + String.format("%08d", a.uid);
        a.password = "abc12345";
        a.nickname = "小赵";
        a.realname = "赵六";
        // Logs in with the phone and password set just above, so those fields must be assigned
        // before this call.
        TestApi.loginMember(a.telphone, a.password);
        return a;
    }

    private static FeedbackActivity open() {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText phone = a.findViewById(R.id.et_phone);
        // The phone field is filled after the activity starts, so the test waits until it is
        // non-empty before reading or overwriting any field.
        TestApi.waitFor(() -> phone.getText().length() > 0);
        return a;
    }

    private static List<JsonObject> received() {
        // Reads the stub server's list stored under the FEEDBACK key, with ArrayList::new given as
        // the factory argument.
        return TestApi.server().state().global(RoutesAccount.FEEDBACK, ArrayList::new);
    }

    /**
     * Sets all three fields each time, so values left by a previous case never carry into the next
     * one.
     */
    private static void fill(FeedbackActivity a, String name, String phone, String content) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_content)).setText(content);
    }

    @Test
    public void feedbackIsSentWithTheMembersNameAndPhone() {
        State.Account m = loginNewMember();
        FeedbackActivity a = open();
        assertEquals("意见反馈", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals("赵六", ((EditText) a.findViewById(R.id.et_name)).getText().toString());
        assertEquals(m.telphone, ((EditText) a.findViewById(R.id.et_phone)).getText().toString());

        ((EditText) a.findViewById(R.id.et_content)).setText("车型对比功能在哪里？");
        // The counter shows characters typed over the limit of 140; the question typed above has
        // 10 characters, so it reads "10/140".
        assertEquals("10/140", ((TextView) a.findViewById(R.id.tv_count)).getText().toString());
        a.findViewById(R.id.btn_submit).performClick();
        // The submission completes asynchronously, and the activity finishing is the sign that it
        // succeeded.
        TestApi.waitFor(a::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // Takes the last entry, which is the one this submission added to the server's list.
        JsonObject sent = received().get(received().size() - 1);
        assertEquals(m.uid, sent.get("uid").getAsInt());
        assertEquals("赵六", sent.get("name").getAsString());
        assertEquals(m.telphone, sent.get("mobile").getAsString());
        assertEquals("车型对比功能在哪里？", sent.get("content").getAsString());
    }

    @Test
    public void thePresenterChecksBeforeSending() {
        loginNewMember();
        FeedbackActivity a = open();
        int before = received().size();
        StringBuilder tooLong = new StringBuilder();
        // 141 characters is one over the 140 limit.
        for (int i = 0; i < 141; i++) {
            tooLong.append('字');
        }
        // Each row holds a name, a phone, a content and the expected toast, and breaks exactly one
        // field while the other two stay valid.
        String[][] cases = {
                {"赵六", "13900000001", "", "请详细描述您的问题"},
                {"赵六", "13900000001", tooLong.toString(), "问题不能超过140个字符"},
                {"赵六", "", "好", "请输入联系方式"},
                {"赵六", "12345", "好", "手机号码格式错误"},
                {"", "13900000001", "好", "请输入姓名"},
        };
        for (String[] c : cases) {
            fill(a, c[0], c[1], c[2]);
            a.findViewById(R.id.btn_submit).performClick();
            // Runs the main looper's pending tasks so that the toast for this click exists before
            // it is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // No rejected submission reached the server.
        assertEquals(before, received().size());
        assertFalse(a.isFinishing());
    }
}
