package cn.belviria.mcb.util;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Narrows a TabLayout's tabs (and so their indicators) by giving each tab a side margin.
 */
public class TabLayoutUtil {

    /** @param marginDp the margin on each side of every tab, in dp */
    public static void setTabLayoutWidth(TabLayout tabLayout, int marginDp) {
        if (tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof LinearLayout)) {
            return;
        }
        int margin = (int) DimensUtils.dpToPixel(marginDp);
        LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            params.leftMargin = margin;
            params.rightMargin = margin;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }
}
