// Stand-in for com.umeng.socialize.UMShareAPI (Umeng share SDK 6.x, not served by any registry).
// It answers as a phone on which none of the platforms' apps (WeChat, QQ, Weibo) is installed:
// shares and sign-ins end in onError with Umeng's "not installed" error. Only a test's own call
// (installForTest) puts an app "on the phone", after which that platform's shares succeed and
// its sign-in returns the profile the test gave.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** Umeng's message when the platform's app is missing (error code 2008). */
    public static final String NOT_INSTALLED = "错误码：2008 错误信息：没有安装应用";

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    /** The platforms whose app a test has put "on the phone", with the profile its sign-in gives. */
    private static final Map<SHARE_MEDIA, Map<String, String>> sInstalled = new EnumMap<>(SHARE_MEDIA.class);

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Test hook: makes the platform's app present; its sign-in then answers with profile. */
    public static synchronized void installForTest(SHARE_MEDIA platform, Map<String, String> profile) {
        sInstalled.put(platform, profile == null ? new HashMap<String, String>() : new HashMap<>(profile));
    }

    /** Test hook: back to a phone without any of the apps. */
    public static synchronized void uninstallAllForTest() {
        sInstalled.clear();
    }

    static synchronized boolean installed(SHARE_MEDIA platform) {
        return platform != null && sInstalled.containsKey(platform);
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return installed(platform);
    }

    /** Signs in with the platform's app and reads the user's profile (uid, name, iconurl...). */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final Map<String, String> profile;
        synchronized (UMShareAPI.class) {
            profile = sInstalled.containsKey(platform) ? new HashMap<>(sInstalled.get(platform)) : null;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (profile != null) {
                    listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, profile);
                } else {
                    listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable(NOT_INSTALLED));
                }
            }
        });
    }

    /** The platforms' apps answer through the activity result; with no app there is nothing to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    /** Callbacks come on the main thread after the call returns, as the SDK delivers them. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
