package cn.belviria.mcb.ui.cartlist;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

/** Test support of the car, store, search, encyclopedia and advert screens. */
public final class CarsTestSupport {

    private CarsTestSupport() {
    }

    /** A user's tap: clicks the view, then lets the main looper run what the click posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
