// Stands in for Alipay's auth SDK (com.alipay.sdk.app.AuthTask), which no registry serves: the
// sign-in call LoginActivity makes. It answers as a phone without the Alipay app: the user backs
// out of the sign-in, so the answer is "6001" (cancelled). Only a test's own call to
// answerNextWith makes the next call answer otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static Map<String, String> sNextAnswer;

    private final Activity mActivity;

    public AuthTask(Activity activity) {
        mActivity = activity;
    }

    /**
     * Signs in with the auth info string the server signed. Blocks like the real call (run it off
     * the main thread) and answers {resultStatus, result, memo}: "9000" with
     * "success=true&auth_code=...&result_code=200&alipay_open_id=...&user_id=..." on success,
     * "6001" when the user cancels.
     */
    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> answer;
        synchronized (AuthTask.class) {
            answer = sNextAnswer;
            sNextAnswer = null;
        }
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", "6001");
        cancelled.put("result", "");
        cancelled.put("memo", "操作已经取消。");
        return cancelled;
    }

    /** Test hook (not in the real SDK): the next authV2 call answers with this map, once. */
    public static void answerNextWith(Map<String, String> answer) {
        synchronized (AuthTask.class) {
            sNextAnswer = answer == null ? null : new HashMap<>(answer);
        }
    }
}
