package cn.belviria.mcb.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept in one SharedPreferences file. Each key has a getter and a setter named after
 * it; int keys default to -1 unless noted.
 */
public class SPUtil {
    private static final String PREFS_NAME = "mcb_settings";

    private static final String VERSION_CODE = "VERSION_CODE";
    private static final String FIRST_LOGIN = "FIRST_LOGIN";
    private static final String IS_SHOW_POP = "IS_SHOW_POP";
    private static final String OPENSCREEN = "OPENSCREEN";
    private static final String IS_INIT_PERMISSION = "IS_INIT_PERMISSION";
    private static final String TOKNE = "TOKNE";
    private static final String IS_TOURISTS = "IS_TOURISTS";
    private static final String CITY_ID = "CITY_ID";
    private static final String CITY_NAME = "CITY_NAME";
    private static final String LATITUDE = "LATITUDE";
    private static final String LONGITUDE = "LONGITUDE";
    private static final String LOCATION_CITY = "LOCATION_CITY";
    private static final String CAR_ID_NEW = "CAR_ID_NEW";
    private static final String HISTORY_SEARCH_CAR = "HISTORY_SEARCH_CAR";
    private static final String HISTORY_SEARCH_ARTICLE = "HISTORY_SEARCH_ARTICLE";
    private static final String HISTORY_SEARCH_CITY = "HISTORY_SEARCH_CITY";
    private static final String USER = "USER";

    private final SharedPreferences mPreferences;

    public SPUtil(Context context) {
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private int getInt(String key, int def) {
        return mPreferences.getInt(key, def);
    }

    private void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    private String getString(String key, String def) {
        return mPreferences.getString(key, def);
    }

    private void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    // Doubles are kept as their raw long bits, since SharedPreferences has no double type.
    private double getDouble(String key, double def) {
        if (!mPreferences.contains(key)) {
            return def;
        }
        return Double.longBitsToDouble(mPreferences.getLong(key, 0));
    }

    private void putDouble(String key, double value) {
        mPreferences.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    /** -1 until the splash has saved the installed version once. */
    public int getVERSION_CODE() {
        return getInt(VERSION_CODE, -1);
    }

    public void setVERSION_CODE(int versionCode) {
        putInt(VERSION_CODE, versionCode);
    }

    /** -1 (the default) makes the splash show the guide pages. */
    public int getFIRST_LOGIN() {
        return getInt(FIRST_LOGIN, -1);
    }

    public void setFIRST_LOGIN(int firstLogin) {
        putInt(FIRST_LOGIN, firstLogin);
    }

    public void setIS_SHOW_POP(int isShowPop) {
        putInt(IS_SHOW_POP, isShowPop);
    }

    /** The cached open-screen JSON, "" when none. */
    public String getOPENSCREEN() {
        return getString(OPENSCREEN, "");
    }

    public void setOPENSCREEN(String openScreen) {
        putString(OPENSCREEN, openScreen);
    }

    public int getIS_INIT_PERMISSION() {
        return getInt(IS_INIT_PERMISSION, -1);
    }

    public void setIS_INIT_PERMISSION(int isInitPermission) {
        putInt(IS_INIT_PERMISSION, isInitPermission);
    }

    /** The access token sent with every request, "" when none. */
    public String getTOKNE() {
        return getString(TOKNE, "");
    }

    public void setTOKNE(String token) {
        putString(TOKNE, token);
    }

    /** 1 means a tourist; a new install counts as a tourist until someone logs in. */
    public int getIS_TOURISTS() {
        return getInt(IS_TOURISTS, 1);
    }

    public void setIS_TOURISTS(int isTourists) {
        putInt(IS_TOURISTS, isTourists);
    }

    /** Defaults to Shanghai (310100). */
    public int getCITY_ID() {
        return getInt(CITY_ID, 310100);
    }

    public void setCITY_ID(int cityId) {
        putInt(CITY_ID, cityId);
    }

    public String getCITY_NAME() {
        return getString(CITY_NAME, "上海");
    }

    public void setCITY_NAME(String cityName) {
        putString(CITY_NAME, cityName);
    }

    /** The last located position; 0 until a location has been received. */
    public double getLATITUDE() {
        return getDouble(LATITUDE, 0);
    }

    public void setLATITUDE(double latitude) {
        putDouble(LATITUDE, latitude);
    }

    public double getLONGITUDE() {
        return getDouble(LONGITUDE, 0);
    }

    public void setLONGITUDE(double longitude) {
        putDouble(LONGITUDE, longitude);
    }

    /** The last located city name, "" until a location has been received. */
    public String getLOCATION_CITY() {
        return getString(LOCATION_CITY, "");
    }

    public void setLOCATION_CITY(String locationCity) {
        putString(LOCATION_CITY, locationCity);
    }

    /** -1 when no car is selected. */
    public int getCAR_ID_NEW() {
        return getInt(CAR_ID_NEW, -1);
    }

    public void setCAR_ID_NEW(int carId) {
        putInt(CAR_ID_NEW, carId);
    }

    /** Search histories as JSON strings, "" when empty. */
    public String getHISTORY_SEARCH_CAR() {
        return getString(HISTORY_SEARCH_CAR, "");
    }

    public void setHISTORY_SEARCH_CAR(String history) {
        putString(HISTORY_SEARCH_CAR, history);
    }

    public String getHISTORY_SEARCH_ARTICLE() {
        return getString(HISTORY_SEARCH_ARTICLE, "");
    }

    public void setHISTORY_SEARCH_ARTICLE(String history) {
        putString(HISTORY_SEARCH_ARTICLE, history);
    }

    public String getHISTORY_SEARCH_CITY() {
        return getString(HISTORY_SEARCH_CITY, "");
    }

    public void setHISTORY_SEARCH_CITY(String history) {
        putString(HISTORY_SEARCH_CITY, history);
    }

    /** The logged-in user as JSON (written by UserStorage), "" when none. */
    public String getUSER() {
        return getString(USER, "");
    }

    public void setUSER(String userJson) {
        putString(USER, userJson);
    }
}
