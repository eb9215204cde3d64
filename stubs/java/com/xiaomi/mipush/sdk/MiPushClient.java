// Stand-in for com.xiaomi.mipush.sdk.MiPushClient (Xiaomi push SDK, not served by any registry).
// There is no push service here: a registration goes nowhere and no message ever arrives; the
// call is only noted in the SDK's log hook.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("registerPush " + appId + ": no push service, not registered");
    }
}
