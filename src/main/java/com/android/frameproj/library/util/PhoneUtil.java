package com.android.frameproj.library.util;

import java.util.regex.Pattern;

/**
 * Phone number checks.
 */
public class PhoneUtil {
    /** A mainland Chinese mobile number: 11 digits starting with 1. */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private PhoneUtil() {
    }

    public static boolean isMobile(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }
}
