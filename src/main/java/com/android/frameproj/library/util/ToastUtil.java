package com.android.frameproj.library.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts shown with the application context, so callers need no Context. The application
 * calls init(Context) once at start.
 */
public class ToastUtil {
    private static Context sContext;

    private ToastUtil() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void showToast(String message) {
        if (sContext == null) {
            throw new IllegalStateException("ToastUtil.init(Context) has not been called");
        }
        Toast.makeText(sContext, message, Toast.LENGTH_SHORT).show();
    }
}
