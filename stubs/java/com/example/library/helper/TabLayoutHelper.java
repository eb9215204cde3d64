// Stand-in for com.example.library.helper.TabLayoutHelper (a TabLayout styling helper, not served
// by any registry): a builder that applies tab text colours and a selection indicator of the given
// colour, height (px) and fixed width (px, centred under the tab).
package com.example.library.helper;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.content.res.ColorStateList;

public class TabLayoutHelper {

    private TabLayoutHelper() {
    }

    public static class Builder {
        private final TabLayout mTabLayout;
        private Integer mSelectedTextColor;
        private Integer mNormalTextColor;
        private Integer mIndicatorColor;
        private int mIndicatorHeight = -1;
        private int mIndicatorWidth = -1;

        public Builder(TabLayout tabLayout) {
            mTabLayout = tabLayout;
        }

        public Builder setSelectedTextColor(int color) {
            mSelectedTextColor = color;
            return this;
        }

        public Builder setNormalTextColor(int color) {
            mNormalTextColor = color;
            return this;
        }

        public Builder setIndicatorColor(int color) {
            mIndicatorColor = color;
            return this;
        }

        public Builder setIndicatorHeight(int heightPx) {
            mIndicatorHeight = heightPx;
            return this;
        }

        /** The indicator's width in px (the library spells it this way). */
        public Builder setIndicatorWith(int widthPx) {
            mIndicatorWidth = widthPx;
            return this;
        }

        public TabLayoutHelper build() {
            if (mSelectedTextColor != null || mNormalTextColor != null) {
                ColorStateList current = mTabLayout.getTabTextColors();
                int normal = mNormalTextColor != null ? mNormalTextColor
                        : current != null ? current.getDefaultColor() : 0xFF808080;
                int selected = mSelectedTextColor != null ? mSelectedTextColor : normal;
                mTabLayout.setTabTextColors(normal, selected);
            }
            if (mIndicatorColor != null) {
                mTabLayout.setSelectedTabIndicatorColor(mIndicatorColor);
            }
            if (mIndicatorHeight >= 0) {
                mTabLayout.setSelectedTabIndicatorHeight(mIndicatorHeight);
            }
            if (mIndicatorWidth > 0) {
                mTabLayout.setSelectedTabIndicator(new FixedWidthIndicator(mIndicatorWidth,
                        mIndicatorColor != null ? mIndicatorColor : 0xFF000000));
            }
            return new TabLayoutHelper();
        }
    }

    /** Draws a bar of fixed width centred in the bounds the TabLayout gives its indicator. */
    private static class FixedWidthIndicator extends Drawable {
        private final int mWidth;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        FixedWidthIndicator(int width, int color) {
            mWidth = width;
            mPaint.setColor(color);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            int half = Math.min(mWidth, b.width()) / 2;
            canvas.drawRect(b.centerX() - half, b.top, b.centerX() + half, b.bottom, mPaint);
        }

        @Override
        public void setTintList(ColorStateList tint) {
            if (tint != null) {
                mPaint.setColor(tint.getDefaultColor());
            }
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
