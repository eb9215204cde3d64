// Stand-in for com.umeng.socialize.ShareAction (Umeng share SDK 6.x, not served by any registry):
// one share to one platform. As on a phone without the platform's app, share() ends in
// UMShareListener.onError with Umeng's "not installed" error; a platform a test has installed
// (UMShareAPI.installForTest) answers onResult.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static ShareAction sLast;

    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private UMWeb mWeb;
    private String mText;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return mPlatform;
    }

    public UMWeb getWeb() {
        return mWeb;
    }

    public String getText() {
        return mText;
    }

    /** The last share started in this process (what was handed to the platform), or null. */
    public static synchronized ShareAction lastShare() {
        return sLast;
    }

    public void share() {
        synchronized (ShareAction.class) {
            sLast = this;
        }
        final SHARE_MEDIA platform = mPlatform;
        final UMShareListener listener = mListener;
        final boolean installed = UMShareAPI.installed(platform);
        if (listener == null) {
            return;
        }
        UMShareAPI.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (installed) {
                    listener.onResult(platform);
                } else {
                    listener.onError(platform, new Throwable(UMShareAPI.NOT_INSTALLED));
                }
            }
        });
    }
}
