package com.android.frameproj.library.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text helpers.
 */
public class TimeUtils {

    private TimeUtils() {
    }

    /** Today's date without the time of day, as yyyy-MM-dd. */
    public static String getCurrentTimeWithOutH() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
