/*
 * Converts between dp, sp and pixels and reads the screen size; dpToPixel uses the system display
 * density, while the other methods read the display metrics of the given context.
 */
package cn.belviria.mcb.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Unit conversions and screen sizes.
 */
public class DimensUtils {

    /** dp to pixels with the system display density. */
    public static float dpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int sp2px(Context context, int sp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 14sp at scale 2.75
        // gives 38.5 + 0.5 = 39.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
