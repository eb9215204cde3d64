// Stand-in for me.crosswall.lib.coverflow.core.CoverTransformer (android-coverflow 1.0, not served
// by any registry): a page transformer that shrinks, shifts and turns the pages beside the current
// one in proportion to their distance from it.
package me.crosswall.lib.coverflow.core;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CoverTransformer implements ViewPager.PageTransformer {

    private final float scale;
    private final float pagerMargin;
    private final float spaceValue;
    private final float rotationY;

    /**
     * @param scale       how much smaller a page gets per page of distance (0 = none)
     * @param pagerMargin how far (px) a page is pulled toward the current one per page of distance
     * @param spaceValue  extra shift (px) added to the pull, per page of distance
     * @param rotationY   degrees a page is turned per page of distance
     */
    public CoverTransformer(float scale, float pagerMargin, float spaceValue, float rotationY) {
        this.scale = scale;
        this.pagerMargin = pagerMargin;
        this.spaceValue = spaceValue;
        this.rotationY = rotationY;
    }

    @Override
    public void transformPage(View page, float position) {
        if (scale != 0f) {
            float s = Math.max(0.1f, 1f - Math.abs(position * scale));
            page.setScaleX(s);
            page.setScaleY(s);
        }
        if (pagerMargin != 0f) {
            float shift = position * pagerMargin;
            if (spaceValue != 0f) {
                shift += position * spaceValue;
            }
            page.setTranslationX(-shift);
        }
        if (rotationY != 0f) {
            page.setRotationY(Math.max(-90f, Math.min(90f, -position * rotationY)));
        }
    }
}
