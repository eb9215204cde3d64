// Stand-in for com.example.zhouwei.library.CustomPopWindow (CustomPopwindow 2.x, not served by any
// registry): a PopupWindow made by a builder from a content view and a size. It is focusable and
// closes on a touch outside it.
package com.example.zhouwei.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CustomPopWindow {

    private final PopupWindow mPopupWindow;

    private CustomPopWindow(PopupWindowBuilder builder) {
        mPopupWindow = new PopupWindow(builder.mContentView, builder.mWidth, builder.mHeight, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    /** Closes the popup (the library spells it this way). */
    public void dissmiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public static class PopupWindowBuilder {
        private final Context mContext;
        private View mContentView;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float mBgDarkAlpha;

        public PopupWindowBuilder(Context context) {
            mContext = context;
        }

        public PopupWindowBuilder setView(View view) {
            mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        /**
         * The alpha of the dimmed background behind the popup. As in the library, it only takes
         * effect together with enableBackgroundDark(true), which this app never calls.
         */
        public PopupWindowBuilder setBgDarkAlpha(float darkValue) {
            mBgDarkAlpha = darkValue;
            return this;
        }

        public CustomPopWindow create() {
            if (mContentView == null) {
                throw new IllegalStateException("setView must be called before create");
            }
            return new CustomPopWindow(this);
        }
    }
}
