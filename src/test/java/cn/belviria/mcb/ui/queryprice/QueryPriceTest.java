/*
 * Drives the price enquiry screen against the TestApi server: open() logs a member in, stores a
 * position and starts QueryPriceActivity for car 5, then lays the store list out so rows can be
 * read by index. Each test then acts on the screen and checks the enquiries recorded on the
 * server, the latest toast or dialog, or the intent the activity started. Enquiries are compared
 * against a count taken just before the action, so records left by earlier tests on the same
 * server do not disturb the checks.
 */
package cn.belviria.mcb.ui.queryprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import apistub.RoutesLeaf;

import cn.belviria.mcb.MyApplication;
import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.ui.choosecity.ChooseCityActivity;
import cn.belviria.mcb.ui.h5.H5Activity;
import cn.belviria.mcb.util.SPUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QueryPriceTest {

    /** Clicks a view like a user, then lets the main looper run. */
    private static void click(View v) {
        v.performClick();
        // Idling runs what the click queued on the main looper, so the next assertion or the next
        // click sees its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SPUtil sp() {
        // The tests write the position and the picked city through this SPUtil before the screen
        // needs them.
        return ((MyApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().provideSPUtil();
    }

    /** Opens the enquiry of car 5 (sold in Beijing, Shanghai and Hangzhou) in Shanghai, the default city. */
    private static QueryPriceActivity open() {
        TestApi.loginMember();
        // The stored position lets each store row show a distance, which the first test checks as
        // text starting with the distance prefix.
        sp().setLATITUDE(31.230416);
        sp().setLONGITUDE(121.473701);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QueryPriceActivity.class);
        intent.putExtra("carId", 5);
        intent.putExtra("imgUrl", "http://127.0.0.1/img/car5.png");
        QueryPriceActivity a = Robolectric.buildActivity(QueryPriceActivity.class, intent).setup().get();
        final RecyclerView list = a.findViewById(R.id.recyclerView);
        // Waits until the car name is filled in and the adapter holds more than one item, the
        // first row plus at least one store row.
        TestApi.waitFor(() -> {
            TextView carName = a.findViewById(R.id.tv_name);
            return carName != null && carName.getText().length() > 0 && list.getAdapter() != null
                    && list.getAdapter().getItemCount() > 1;
        });
        // Without a measure and layout pass the RecyclerView attaches no children and getChildAt
        // returns null; the 5000 px height leaves room for every row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return a;
    }

    private static View storeRow(QueryPriceActivity a, int i) {
        // Store rows start at child 1, so storeRow(a, 0) is the first store.
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(i + 1);
    }

    private static List<JsonObject> enquiries() {
        // Each enquiry sent adds one entry at the end of this list, which is how the tests find
        // the new one.
        return RoutesLeaf.enquiries(TestApi.server().state());
    }

    @Test
    public void askingForAPriceSendsTheEnquiry() {
        QueryPriceActivity a = open();
        assertEquals("立即询价", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals("比亚迪汉", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2020款 EV 超长续航版豪华型", ((TextView) a.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("上海", ((TextView) a.findViewById(R.id.tv_city)).getText().toString());
        assertEquals("张三丰", ((EditText) a.findViewById(R.id.et_name)).getText().toString());
        assertEquals(TestApi.PHONE, ((EditText) a.findViewById(R.id.et_phone)).getText().toString());
        // The one Shanghai store that sells it, checked from the start.
        View row = storeRow(a, 0);
        assertEquals("优选车行上海浦东店", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_address)).getText().toString().startsWith("距离"));
        assertTrue(((CheckBox) row.findViewById(R.id.cd_checked)).isChecked());

        // With two earlier enquiries before is 2, so the one sent here is read back at index 2.
        int before = enquiries().size();
        click(a.findViewById(R.id.btn_submit));
        TestApi.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("门店业务经理将尽快与您联系", dialog.getContentView().getText().toString());
        JsonObject sent = enquiries().get(before);
        assertEquals("张三丰", sent.get("name").getAsString());
        assertEquals(5, sent.get("car_id").getAsInt());
        assertEquals(310100, sent.get("city_id").getAsInt());
        // store_ids is a JSON array of the ticked stores' ids; only store 3 is ticked, so it
        // prints as [3].
        assertEquals("[3]", sent.get("store_ids").toString());

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aRefusedEnquiryIsShownAndNothingIsSent() {
        QueryPriceActivity a = open();
        int before = enquiries().size();
        View store = storeRow(a, 0);
        ((EditText) a.findViewById(R.id.et_phone)).setText("12345");
        // A five-digit phone is refused, so the enquiry count stays the same and the screen stays
        // open.
        click(a.findViewById(R.id.btn_submit));
        TestApi.waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, enquiries().size());
        assertFalse(a.isFinishing());

        // Unticked by its name, the one store is no longer sent.
        ((EditText) a.findViewById(R.id.et_phone)).setText(TestApi.PHONE);
        click(store.findViewById(R.id.tv_name));
        click(a.findViewById(R.id.btn_submit));
        // The phone is valid again, so the refusal now comes from having no store ticked.
        TestApi.waitFor(() -> "请选择门店".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, enquiries().size());
    }

    @Test
    public void changingTheCityReloadsTheStores() {
        QueryPriceActivity a = open();
        a.findViewById(R.id.tv_city).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ChooseCityActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(1, forResult.intent.getIntExtra("type", -1));
        assertEquals(666, forResult.requestCode);

        // The picker stores Hangzhou and answers 666.
        sp().setCITY_ID(330100);
        sp().setCITY_NAME("杭州");
        // The test plays the picker's part: it writes Hangzhou into SPUtil, then hands back result
        // code 666 for the recorded request, and the label shows the city read back.
        shadowOf(a).receiveResult(forResult.intent, 666, null);
        assertEquals("杭州", ((TextView) a.findViewById(R.id.tv_city)).getText().toString());
        final RecyclerView list = a.findViewById(R.id.recyclerView);
        TestApi.waitFor(() -> {
            // Layout is repeated on each check because the reloaded rows arrive after the result
            // and are attached only once laid out.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 5000);
            View row = list.getChildAt(1);
            return row != null && "优选车行杭州滨江店".equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        });
    }

    @Test
    public void thePrivacyLinkOpensThePolicyPage() {
        QueryPriceActivity a = open();
        a.findViewById(R.id.tv_policy).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("隐私政策", started.getStringExtra("title"));
        assertEquals("http://203.0.113.10:8085/h5/privacy", started.getStringExtra("url"));
    }
}
