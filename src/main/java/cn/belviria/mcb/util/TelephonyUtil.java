package cn.belviria.mcb.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * A device id for the tourist login: the phone's IMEI when the app may read it, else the Android
 * id, else a random id kept in the app's preferences so it stays the same across starts.
 */
public class TelephonyUtil {

    @SuppressWarnings("deprecation")
    public static String getDeviceId(Context context) {
        String deviceId = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                deviceId = tm.getDeviceId();
            }
        } catch (SecurityException e) {
            // READ_PHONE_STATE not granted, or a system that no longer hands out the IMEI.
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(deviceId)) {
            SharedPreferences sp = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
            deviceId = sp.getString("id", null);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("id", deviceId).apply();
            }
        }
        return deviceId;
    }
}
