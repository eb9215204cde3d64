/*
 * Checks the favourites screen against the test server. An account is seeded with two favourite
 * car ids and logged in, and its list rows are read through the MemberTests row and text helpers.
 * Tapping a row must open car detail with that car's id. Tapping a row's praise icon and
 * confirming the dialog must remove the favourite from both the list and the server state, until
 * the empty view replaces the list.
 */
package cn.belviria.mcb.ui.mycollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static cn.belviria.mcb.ui.login.MemberTests.row;
import static cn.belviria.mcb.ui.login.MemberTests.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import apistub.State;

import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.ui.cartdetail.CarDetailActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest {

    @After
    public void tearDown() {
        // Clears the mcb.api property so a value from this test does not carry into the next.
        System.clearProperty("mcb.api");
    }

    @Test
    public void favouritesListAndDelete() {
        State st = TestApi.server().state();
        State.Account m = st.newAccount(false);
        m.telphone = String.format("135%08d", m.uid);
        m.password = "abc123";
        // Cars 1 and 5 are added in that order, and the screen lists the newest first, so car 5
        // becomes row 0.
        st.favourites(m).addAll(Arrays.asList(1, 5));
        TestApi.loginMember(m.telphone, m.password);

        MyCollectionActivity a = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        assertEquals("我的收藏", ((TextView) a.findViewById(R.id.title)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The list loads asynchronously, so the wait ends once both favourites are shown.
        TestApi.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // Newest favourite first: car 5, then car 1 (奥迪A4L).
        assertEquals("奥迪A4L", text(row(rv, 1), R.id.tv_name));
        // Car 5's name is kept only to prove later that the removed row was that one.
        String firstName = text(row(rv, 0), R.id.tv_name);

        row(rv, 0).findViewById(R.id.ly_item).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("carId", -1));

        row(rv, 0).findViewById(R.id.img_praise).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        // Nothing is removed until the dialog's OK button is pressed.
        hint.findViewById(R.id.info_msg_hint_ok).performClick();
        TestApi.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("奥迪A4L", text(row(rv, 0), R.id.tv_name));
        assertFalse(firstName.equals(text(row(rv, 0), R.id.tv_name)));
        // The server state is checked too: only car 1 is left among the account's favourites.
        assertEquals(Arrays.asList(1), Arrays.asList(st.favourites(m).toArray()));

        row(rv, 0).findViewById(R.id.img_praise).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.info_msg_hint_ok).performClick();
        // Once the last favourite is removed, the adapter is empty, so the screen shows its empty
        // view and hides the list.
        TestApi.waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_empty).getVisibility());
        assertEquals(View.GONE, rv.getVisibility());
    }
}
