package cn.belviria.mcb.util;

import java.util.regex.Pattern;

/**
 * The password rule that the screens state: 6 to 8 characters, letters and digits only, with at
 * least one of each.
 */
public class PasswordUtil {
    private static final Pattern PASSWORD = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,8}$");

    public static boolean isPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
