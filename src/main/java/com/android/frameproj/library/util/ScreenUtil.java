/*
 * Returns the display width in pixels from the context's resources, wrapped in a Size value that
 * only holds that pixel count.
 */
package com.android.frameproj.library.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size helpers.
 */
public class ScreenUtil {

    private ScreenUtil() {
    }

    /** The screen's width. */
    public static Size width(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Size(dm.widthPixels);
    }

    /** A length in pixels. */
    public static class Size {
        public final int px;

        Size(int px) {
            this.px = px;
        }
    }
}
