/*
 * Checks the profile screen. A fresh account is given a full profile in the server's state and
 * logged in, and the screen is opened and held until the phone field fills, which marks the
 * profile as loaded. The first test reads each field, edits the text fields, picks sex from a list
 * dialog and the birthday from a date picker, saves, and opens a second screen to read the stored
 * values back. The second test picks a local file through the pick intent, waits for the upload,
 * saves, and fetches the saved avatar address to compare the bytes.
 */
package cn.belviria.mcb.ui.personaldata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import apistub.State;

import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {

    /** A member of its own with a full profile, logged in. */
    private static State.Account loginNewMember() {
        State.Account a = TestApi.server().state().newAccount(false);
        a.telphone = "139" + String.format("%08d", a.uid);
        a.password = "abc12345";
        a.nickname = "老王";
        a.realname = "王五";
        a.sex = "男";
        a.birthday = "1988-08-08";
        a.hobby = "钓鱼";
        TestApi.loginMember(a.telphone, a.password);
        return a;
    }

    private static PersonalDataActivity open() {
        PersonalDataActivity a = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        TextView phone = a.findViewById(R.id.tv_phone);
        // The profile arrives asynchronously, so an empty phone field means it has not loaded yet.
        TestApi.waitFor(() -> phone.getText().length() > 0);
        return a;
    }

    private static String text(PersonalDataActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(PersonalDataActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDetailsShowAndSavedChangesReadBack() {
        State.Account m = loginNewMember();
        PersonalDataActivity a = open();
        assertEquals("个人资料", text(a, R.id.title));
        assertEquals(m.telphone, text(a, R.id.tv_phone));
        assertEquals("老王", text(a, R.id.et_nickname));
        assertEquals("王五", text(a, R.id.tv_realname));
        assertEquals("男", text(a, R.id.tv_sex));
        assertEquals("1988-08-08", text(a, R.id.tv_birthday));
        assertEquals("钓鱼", text(a, R.id.et_hobby));

        ((EditText) a.findViewById(R.id.et_nickname)).setText("小王");
        ((EditText) a.findViewById(R.id.tv_realname)).setText("王小五");
        ((EditText) a.findViewById(R.id.et_hobby)).setText("登山");
        click(a, R.id.rl_sex);
        AlertDialog sexes = ShadowAlertDialog.getLatestAlertDialog();
        // Index 1 of the list dialog is expected to set the sex field to 女.
        shadowOf(sexes).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("女", text(a, R.id.tv_sex));
        click(a, R.id.rl_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens on the stored birthday, so its year is 1988.
        assertEquals(1988, date.getDatePicker().getYear());
        // DatePicker months count from zero, so month 4 is May and the field then reads
        // 1995-05-06.
        date.updateDate(1995, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1995-05-06", text(a, R.id.tv_birthday));

        // btn_telephone_counseling is the save control here; the activity finishes once the server
        // accepts the save.
        click(a, R.id.btn_telephone_counseling);
        TestApi.waitFor(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A new activity loads the profile again from the server, so these checks read what the
        // save stored.
        PersonalDataActivity again = open();
        assertEquals("小王", text(again, R.id.et_nickname));
        assertEquals("王小五", text(again, R.id.tv_realname));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("1995-05-06", text(again, R.id.tv_birthday));
        assertEquals("登山", text(again, R.id.et_hobby));
    }

    @Test
    public void aChosenPictureIsUploadedAndSavedAsTheAvatar() throws Exception {
        State.Account m = loginNewMember();
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "me.png");
        // Eight bytes that open like a PNG file; only their exact round trip is checked.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        Files.write(picture.toPath(), bytes);
        PersonalDataActivity a = open();

        click(a, R.id.rl_profile);
        // Robolectric records the pick request instead of launching it, so the test can answer it
        // itself.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Returns a result whose data is the file's Uri, the way a gallery would.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload is asynchronous, and its success toast marks that it has finished.
        TestApi.waitFor(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));

        click(a, R.id.btn_telephone_counseling);
        TestApi.waitFor(a::isFinishing);
        // The saved avatar is the address the upload answered, and it serves the picture.
        assertTrue(m.avatar, m.avatar.startsWith(TestApi.server().baseUrl() + "upload/"));
        HttpURLConnection c = (HttpURLConnection) new URL(m.avatar).openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            // read() returns -1 at the end of the stream, which ends the copy loop.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            assertArrayEquals(bytes, out.toByteArray());
        }
    }
}
