/*
 * Wraps the one OkHttpClient given at construction and, being final, returns that same instance on
 * every call.
 */
package cn.belviria.mcb.components.okhttp;

import okhttp3.OkHttpClient;

/**
 * Holds the app's general OkHttpClient.
 */
public class OkHttpHelper {
    private final OkHttpClient mOkHttpClient;

    public OkHttpHelper(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
}
