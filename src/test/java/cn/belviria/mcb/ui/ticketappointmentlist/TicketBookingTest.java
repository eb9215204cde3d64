/*
 * Drives the coupon booking screens under Robolectric against the local API stub, checking the
 * views and the stub's stored coupon state. Each test first signs in a member and puts Shanghai
 * coordinates into SPUtil through inShanghai. It then either opens the store list through
 * openStores or starts TicketAlreadyReservedActivity directly. Asynchronous loads are awaited with
 * TestApi.waitFor, and UI work queued on the main looper runs only when the looper is idled.
 * Results that one screen returns to another are handed over by hand with receiveResult, so each
 * activity is built and checked on its own.
 */
package cn.belviria.mcb.ui.ticketappointmentlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import apistub.Coupons;

import cn.belviria.mcb.MyApplication;
import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.ui.choosecity.ChooseCityActivity;
import cn.belviria.mcb.ui.map.MapActivity;
import cn.belviria.mcb.ui.ticketalreadyreserved.TicketAlreadyReservedActivity;
import cn.belviria.mcb.ui.ticketappointmentconfirm.TicketAppointmentConfirmActivity;
import cn.belviria.mcb.util.SPUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Booking a coupon at a store, and using it there (the three coupon screens). */
@RunWith(RobolectricTestRunner.class)
public class TicketBookingTest {

    /** Clicks a view like a user, then lets the main looper run. */
    private static void click(View v) {
        v.performClick();
        // Idling runs whatever the click posted to the main looper, such as a dialog or a started
        // activity, before the caller inspects the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SPUtil sp() {
        // Reaches the same SPUtil instance the activities get from the application component, so
        // values written here are the ones the screens read.
        return ((MyApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().provideSPUtil();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A member in Shanghai, the default city, at its centre. */
    private static void inShanghai() {
        TestApi.loginMember();
        sp().setLATITUDE(31.230416);
        sp().setLONGITUDE(121.473701);
    }

    private static Coupons.Held held(int id) {
        // Looks the coupon up in the stub server's live state, so a change to the returned object
        // is seen by later requests and by later calls to held.
        return Coupons.all(TestApi.server().state()).get(id);
    }

    private static TicketAppointmentListActivity openStores(int id, int couponId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketAppointmentListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("coupon_id", couponId);
        // setup() runs the activity through create, start, resume and visible before the list is
        // awaited.
        TicketAppointmentListActivity a = Robolectric.buildActivity(TicketAppointmentListActivity.class, intent).setup().get();
        final RecyclerView list = a.findViewById(R.id.recyclerView);
        TestApi.waitFor(() -> list.getAdapter() != null);
        // The RecyclerView creates no child views until it is measured and laid out, so getChildAt
        // would return null without these two calls; the 5000-pixel height leaves room for every
        // row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return a;
    }

    @Test
    public void bookingACouponAtAStore() {
        inShanghai();
        // The precondition that coupon 1 is still bookable makes the BOOKED check at the end
        // meaningful.
        assertEquals(Coupons.TO_BOOK, held(1).status);
        TicketAppointmentListActivity list = openStores(1, 1);
        assertEquals("米票预约门店", text(list.getWindow().getDecorView(), R.id.title));
        assertEquals("上海", text(list.getWindow().getDecorView(), R.id.tv_right));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Child 0 is expected to be the Pudong store and child 1 the Xuhui store, so this ordering
        // is part of what the test checks.
        View nearest = rows.getChildAt(0);
        assertEquals("优选车行上海浦东店", text(nearest, R.id.textViewTitle));
        assertEquals("预约", text(nearest, R.id.tv_appointment));
        // Xuhui's one place is taken already.
        View full = rows.getChildAt(1);
        assertEquals("优选车行上海徐汇店", text(full, R.id.textViewTitle));
        assertEquals("直营店", text(nearest, R.id.textViewType));
        assertEquals("加盟店", text(full, R.id.textViewType));
        assertEquals("已约满", text(full, R.id.tv_appointment));
        full.findViewById(R.id.rl_right).performClick();
        // Clicking a fully booked store must start no activity at all.
        assertNull(shadowOf(list).getNextStartedActivity());

        nearest.findViewById(R.id.rl_right).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(TicketAppointmentConfirmActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(136, forResult.requestCode);
        // The store id travels as a String extra, while the later stored storeId is the int 3.
        assertEquals("3", forResult.intent.getStringExtra("store_id"));

        TicketAppointmentConfirmActivity confirm =
                Robolectric.buildActivity(TicketAppointmentConfirmActivity.class, forResult.intent).setup().get();
        final View page = confirm.getWindow().getDecorView();
        // The coupon details arrive from the stub asynchronously, so the test waits until the name
        // field is filled.
        TestApi.waitFor(() -> text(page, R.id.ticket_name).length() > 0);
        assertEquals("到店试驾礼券", text(page, R.id.ticket_name));
        assertEquals("2020-01-01~2099-12-31", text(page, R.id.ticket_valitidy));
        assertEquals("优选车行上海浦东店", text(page, R.id.ticket_shopname));
        click(confirm.findViewById(R.id.btn_ticket_appointment_confirm));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否确认预约", ((TextView) ask.findViewById(R.id.info_msg_hint_title)).getText().toString());
        ask.findViewById(R.id.info_msg_hint_ok).performClick();
        // The ok click triggers the booking request; the activity finishes only after the answer
        // arrives.
        TestApi.waitFor(confirm::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // 0x89 is 137, one more than the request code 136 checked above.
        assertEquals(0x89, shadowOf(confirm).getResultCode());
        assertEquals(1, shadowOf(confirm).getResultIntent().getIntExtra("subscribe", -1));
        // The booking is verified on the server side as well as in the UI: the stub state now
        // holds the BOOKED status and store 3.
        assertEquals(Coupons.BOOKED, held(1).status);
        assertEquals(3, held(1).storeId);

        // The booking closes the store list too.
        shadowOf(list).receiveResult(forResult.intent, 0x89, shadowOf(confirm).getResultIntent());
        // Delivering result code 0x89 back to the list is enough to make it finish.
        assertTrue(list.isFinishing());
    }

    @Test
    public void theCitySwitchOpensThePickerAndReloads() {
        inShanghai();
        TicketAppointmentListActivity list = openStores(1, 1);
        click(list.findViewById(R.id.ly_right_text));
        ShadowActivity.IntentForResult forResult = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(ChooseCityActivity.class.getName(), forResult.intent.getComponent().getClassName());
        // The picker is started with type 2.
        assertEquals(2, forResult.intent.getIntExtra("type", -1));
        sp().setCITY_ID(110100);
        sp().setCITY_NAME("北京");
        // The new city is written to SPUtil before the result is delivered, and the result carries
        // no intent, so the list must take the city from SPUtil.
        shadowOf(list).receiveResult(forResult.intent, 333, null);
        assertEquals("北京", text(list.getWindow().getDecorView(), R.id.tv_right));
        final RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The reload replaces the adapter's rows asynchronously, so each poll lays the list out
        // again to rebind child 0 before its title is read.
        TestApi.waitFor(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 5000);
            View first = rows.getChildAt(0);
            return first != null && text(first, R.id.textViewTitle).startsWith("优选车行北京");
        });
        // Beijing's two stores, Yizhuang's quota being nil.
        assertEquals(2, rows.getAdapter().getItemCount());
        // The first Beijing row is shown as fully booked.
        assertEquals("已约满", text(rows.getChildAt(0), R.id.tv_appointment));
    }

    @Test
    public void usingABookedCouponAtItsStore() {
        inShanghai();
        Coupons.Held booked = held(3);
        // Changes the status directly in the stub's state rather than booking through the UI,
        // because held returns the live object.
        booked.status = Coupons.BOOKED;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketAlreadyReservedActivity.class);
        intent.putExtra("id", 3);
        intent.putExtra("coupon_id", 1);
        intent.putExtra("is_can_use", true);
        TicketAlreadyReservedActivity a = Robolectric.buildActivity(TicketAlreadyReservedActivity.class, intent).setup().get();
        final View page = a.getWindow().getDecorView();
        // The page is considered loaded once the shop name is filled.
        TestApi.waitFor(() -> text(page, R.id.ticket_shopname).length() > 0);
        assertEquals("已预约", text(page, R.id.title));
        assertEquals("到店试驾礼券", text(page, R.id.ticket_name));
        assertEquals("优选车行北京望京店", text(page, R.id.ticket_shopname));
        assertEquals("地铁2号线 步行5分钟", text(page, R.id.tv_bus));
        // The QR code to show at the store.
        assertNotNull(((BitmapDrawable) ((ImageView) a.findViewById(R.id.imageView)).getDrawable()).getBitmap());

        click(a.findViewById(R.id.btn_ticket_appointment_confirm));
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("优选车行北京望京店", map.getStringExtra("title"));
        // The tolerance of 1e-9 only absorbs floating-point noise around the latitude value passed
        // in the intent.
        assertEquals(39.9965, map.getDoubleExtra("latitude", 0), 1e-9);
        // About 1070 km from Shanghai.
        assertTrue(map.getStringExtra("distance"), map.getStringExtra("distance").matches("10\\d\\d\\.\\d\\dkm"));

        // The store scans the code; the next status poll sees it used.
        assertTrue(Coupons.scan(TestApi.server().state(), Coupons.qrcode(booked)));
        TestApi.waitFor(() -> {
            // Advances the main looper's clock one second per attempt, so that delayed status
            // polls actually fire under the paused looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return ShadowDialog.getLatestDialog() instanceof MaterialDialog
                    && "使用成功".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        });
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Pressing the dialog's positive button closes the page.
        assertTrue(a.isFinishing());
    }

    @Test
    public void aCouponWhoseOfferHasNotStartedSaysSo() {
        inShanghai();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketAlreadyReservedActivity.class);
        intent.putExtra("id", 2);
        intent.putExtra("coupon_id", 2);
        intent.putExtra("is_can_use", false);
        TicketAlreadyReservedActivity a = Robolectric.buildActivity(TicketAlreadyReservedActivity.class, intent).setup().get();
        // With is_can_use false, the activity shows a MaterialDialog without any user action.
        TestApi.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertEquals("活动未开始", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        // The notice only informs the user; the activity stays open.
        assertFalse(a.isFinishing());
    }
}
