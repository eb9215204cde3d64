// Stand-in for q.rorbin.badgeview.Badge (BadgeView 1.1, not served by any registry): a badge
// drawn over a target view. Setters return the badge for chaining.
package q.rorbin.badgeview;

import android.graphics.drawable.Drawable;

public interface Badge {
    /** 0 hides the badge, a negative number shows a dot without a number. */
    Badge setBadgeNumber(int badgeNum);

    Badge setBadgeTextColor(int color);

    Badge setBadgeBackground(Drawable drawable);

    Badge setBadgeTextSize(float size, boolean isDpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeGravity(int gravity);

    /** Removes the badge from its target. */
    void hide(boolean animate);
}
