/*
 * Checks the coupon screen's three tabs against coupons placed straight into the test server's
 * state. hold builds a held coupon for the account, derives its id from the uid and a slot number,
 * and registers it in the server's coupon table. The first test checks which tab each coupon lands
 * in, what its row shows, and which screen its button opens. The second destroys the screen while
 * the coupon loads are still unanswered and expects an empty result from whileUnanswered. The
 * third marks the session as a tourist and expects to be sent back to the main screen.
 */
package cn.belviria.mcb.ui.myticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.belviria.mcb.ui.login.MemberTests.row;
import static cn.belviria.mcb.ui.login.MemberTests.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import apistub.Coupons;
import apistub.State;

import cn.belviria.mcb.MyApplication;
import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.ui.main.MainActivity;
import cn.belviria.mcb.ui.ticketalreadyreserved.TicketAlreadyReservedActivity;
import cn.belviria.mcb.ui.ticketappointmentlist.TicketAppointmentListActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyTicketTest {

    @After
    public void tearDown() {
        System.clearProperty("mcb.api");
    }

    /**
     * Same lookup as in the footprints test: take the tab's fragment from the pager adapter, then
     * the list in that fragment's view.
     */
    static RecyclerView list(MyTicketActivity a, int tab) {
        ViewPager vp = a.findViewById(R.id.viewPager);
        return ((MyTicketActivity.MyTicketPagerAdapter) vp.getAdapter()).getItem(tab).getView()
                .findViewById(R.id.recyclerView);
    }

    private static Coupons.Held hold(State st, State.Account m, int n, int couponId, int status, int storeId) {
        Coupons.Held h = new Coupons.Held();
        // For example, uid 7 and slot 2 give 100072. Slots must stay in 0..9, or ids could clash
        // across accounts.
        h.id = 100000 + m.uid * 10 + n;
        h.uid = m.uid;
        h.couponId = couponId;
        h.status = status;
        h.storeId = storeId;
        // Adding the coupon to Coupons.all is what makes the server return it for this uid.
        Coupons.all(st).put(h.id, h);
        return h;
    }

    @Test
    public void couponTabsNotUsedUsedAndExpired() {
        State st = TestApi.server().state();
        State.Account m = st.newAccount(false);
        m.telphone = String.format("133%08d", m.uid);
        m.password = "abc123";
        // A coupon not yet booked has store -1, while the booked copy is tied to store 1.
        Coupons.Held toBook = hold(st, m, 1, 1, Coupons.TO_BOOK, -1);
        Coupons.Held booked = hold(st, m, 2, 1, Coupons.BOOKED, 1);
        hold(st, m, 3, 2, Coupons.USED, 1);
        // This coupon has status TO_BOOK, yet it is expected as the only row of the third tab.
        hold(st, m, 4, 3, Coupons.TO_BOOK, -1);
        TestApi.loginMember(m.telphone, m.password);

        MyTicketActivity a = Robolectric.buildActivity(MyTicketActivity.class).setup().get();
        // Lets the pager build its pages and start their loads before anything is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("我的米票", ((TextView) a.findViewById(R.id.title)).getText().toString());
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals("未使用", tabs.getTabAt(0).getText().toString());
        assertEquals("已使用", tabs.getTabAt(1).getText().toString());
        assertEquals("已过期", tabs.getTabAt(2).getText().toString());

        RecyclerView notUsed = list(a, 0);
        TestApi.waitFor(() -> notUsed.getAdapter() != null);
        // The first tab holds the TO_BOOK and BOOKED copies of coupon 1, in that order.
        assertEquals(2, notUsed.getAdapter().getItemCount());
        View first = row(notUsed, 0);
        assertEquals("到店试驾礼券", text(first, R.id.ticket_name));
        assertEquals("使用日期：2020-01-01~2099-12-31", text(first, R.id.ticket_time));
        // On a current coupon the out-of-date mark is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.iv_out_data).getVisibility());
        assertEquals("预约", text(first, R.id.btn_feedback));
        first.findViewById(R.id.btn_feedback).performClick();
        Intent book = shadowOf(a).getNextStartedActivity();
        assertEquals(TicketAppointmentListActivity.class.getName(), book.getComponent().getClassName());
        // Booking passes both the held coupon's id and its coupon definition id.
        assertEquals(toBook.id, book.getIntExtra("id", -1));
        assertEquals(1, book.getIntExtra("coupon_id", -1));

        View second = row(notUsed, 1);
        // A BOOKED coupon's button opens the reserved screen with is_can_use set to true.
        assertEquals("去使用", text(second, R.id.btn_feedback));
        second.findViewById(R.id.btn_feedback).performClick();
        Intent use = shadowOf(a).getNextStartedActivity();
        assertEquals(TicketAlreadyReservedActivity.class.getName(), use.getComponent().getClassName());
        assertEquals(booked.id, use.getIntExtra("id", -1));
        assertTrue(use.getBooleanExtra("is_can_use", false));

        ViewPager vp = a.findViewById(R.id.viewPager);
        // Each page is selected before its list is read, so the pager has built that page.
        vp.setCurrentItem(1);
        RecyclerView used = list(a, 1);
        TestApi.waitFor(() -> used.getAdapter() != null);
        assertEquals(1, used.getAdapter().getItemCount());
        assertEquals("首次保养代金券", text(row(used, 0), R.id.ticket_name));

        vp.setCurrentItem(2);
        RecyclerView expired = list(a, 2);
        TestApi.waitFor(() -> expired.getAdapter() != null);
        assertEquals(1, expired.getAdapter().getItemCount());
        assertEquals("新春购车红包", text(row(expired, 0), R.id.ticket_name));
    }

    @Test
    public void leavingWhileTheCouponsLoadIsQuiet() {
        TestApi.loginMember();
        // The block opens the screen, pages through all three tabs and destroys it while the
        // coupon requests are unanswered, and whileUnanswered must then return an empty list.
        assertEquals(Collections.emptyList(), TestApi.whileUnanswered(() -> {
            ActivityController<MyTicketActivity> screen = Robolectric.buildActivity(MyTicketActivity.class).setup();
            ViewPager vp = screen.get().findViewById(R.id.viewPager);
            vp.setCurrentItem(1);
            vp.setCurrentItem(2);
            shadowOf(Looper.getMainLooper()).idle();
            screen.destroy();
        }));
    }

    @Test
    public void aTouristIsSentBackToTheMainScreen() {
        TestApi.server();
        ((MyApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().provideSPUtil().setIS_TOURISTS(1);
        MyTicketActivity a = Robolectric.buildActivity(MyTicketActivity.class).setup().get();
        assertTrue(a.isFinishing());
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Position 4 is the main-screen page the tourist is sent back to.
        assertEquals(4, main.getIntExtra("position", -1));
    }
}
