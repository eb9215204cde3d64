/*
 * Writes info messages under one fixed tag, and error messages under a tag the caller chooses, to
 * logcat.
 */
package com.android.frameproj.library.util.log;

import android.util.Log;

/**
 * Logging to logcat with the app's tag.
 */
public class Logger {
    private static final String TAG = "mcb";

    private Logger() {
    }

    public static void i(String message) {
        // String.valueOf logs a null message as the text null.
        Log.i(TAG, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
