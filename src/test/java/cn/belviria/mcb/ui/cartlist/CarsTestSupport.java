package cn.belviria.mcb.ui.cartlist;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;

/** Test support of the car, store, search, encyclopedia and advert screens. */
public final class CarsTestSupport {

    private CarsTestSupport() {
    }

    /**
     * ButterKnife's DebouncingOnClickListener keeps one static "enabled" flag that a click turns off
     * until a runnable posted to the clicked view turns it on again. A click at the end of an
     * earlier test (whose looper is then reset) leaves it off for the whole JVM, so every test
     * that clicks bound views turns it back on first.
     */
    public static void enableClicks() {
        try {
            Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user's tap: clicks the view, then lets the main looper run what the click posted. */
    public static void click(View view) {
        enableClicks();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
