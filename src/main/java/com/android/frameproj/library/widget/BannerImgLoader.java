package com.android.frameproj.library.widget;

import android.content.Context;
import android.widget.ImageView;

import com.android.frameproj.library.util.imageloader.ImageLoaderUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * The Banner's image loader: each page's path is an image URL loaded with Glide.
 */
public class BannerImgLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoaderUtil.getInstance().loadImage(path == null ? null : String.valueOf(path), imageView);
    }
}
