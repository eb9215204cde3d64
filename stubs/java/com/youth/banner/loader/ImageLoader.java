// Stand-in for com.youth.banner.loader.ImageLoader (youth Banner 1.4, not served by any
// registry): creates the ImageView of each page and loads one image path into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
