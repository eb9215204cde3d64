// Stand-in for com.umeng.socialize.UMAuthListener (Umeng share SDK 6.x, not served by any
// registry): what UMShareAPI.getPlatformInfo reports back to LoginActivity's QQ / WeChat sign-in.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    int ACTION_AUTHORIZE = 0;
    int ACTION_DELETE = 1;
    int ACTION_GET_PROFILE = 2;

    void onStart(SHARE_MEDIA platform);

    /** data: "uid" (the user's id on the platform), "name", "iconurl", "gender"... */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
