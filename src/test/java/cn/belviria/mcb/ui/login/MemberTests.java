package cn.belviria.mcb.ui.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import apistub.State;

import cn.belviria.mcb.TestApi;

/**
 * Test support of the member screens: clicks through ButterKnife's bindings, typing, list rows and
 * fresh members of the server stand-in.
 */
public final class MemberTests {
    private MemberTests() {
    }

    /**
     * Clicks like a user: ButterKnife's DebouncingOnClickListener drops a click until the main
     * looper has run its re-enable, so the looper is idled after each click.
     */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Lays the list out at a phone's size and returns its row i. */
    public static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(i);
    }

    /** A fresh member of the server stand-in (phone 139 + uid), so tests share no account. */
    public static State.Account newMember(String password) {
        State.Account a = TestApi.server().state().newAccount(false);
        a.telphone = String.format("139%08d", a.uid);
        a.password = password;
        a.nickname = "会员" + a.uid;
        return a;
    }
}
