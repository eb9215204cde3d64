// Stand-in for com.umeng.socialize.media.UMImage (Umeng share SDK 6.x, not served by any
// registry): an image attached to a share, from a bitmap, a resource or a URL.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final Bitmap mBitmap;
    private final int mResId;
    private final String mUrl;

    public UMImage(Context context, Bitmap bitmap) {
        this(bitmap, 0, null);
    }

    public UMImage(Context context, int resId) {
        this(null, resId, null);
    }

    public UMImage(Context context, String url) {
        this(null, 0, url);
    }

    private UMImage(Bitmap bitmap, int resId, String url) {
        mBitmap = bitmap;
        mResId = resId;
        mUrl = url;
    }

    public Bitmap asBitmap() {
        return mBitmap;
    }

    public int getResId() {
        return mResId;
    }

    public String toUrl() {
        return mUrl;
    }
}
