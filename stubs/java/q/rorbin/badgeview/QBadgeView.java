// Stand-in for q.rorbin.badgeview.QBadgeView (BadgeView 1.1, not served by any registry): binding
// wraps the target in a FrameLayout (taking its place, layout params and id in the parent) and
// draws the badge (a dot, or the number) over the target's corner given by the gravity.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class QBadgeView extends View implements Badge {

    private int mBadgeNumber;
    private int mTextColor = Color.WHITE;
    private int mBackgroundColor = 0xFFE84E40;
    private Drawable mBackground;
    private float mTextSize;
    private float mPadding;
    private int mGravity = Gravity.END | Gravity.TOP;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QBadgeView(Context context) {
        super(context);
        mTextSize = dp(11);
        mPadding = dp(5);
    }

    /** Puts this badge over the target view. */
    public Badge bindTarget(View targetView) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) targetView.getParent();
        if (parent instanceof BadgeContainer) {
            parent.addView(this);
            return this;
        }
        // A target with no parent is left unbound, and the badge is returned without being shown
        // anywhere. The real QBadgeView throws an IllegalStateException for such a target.
        if (parent != null) {
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            parent.removeView(targetView);
            BadgeContainer container = new BadgeContainer(getContext());
            if (parent instanceof RelativeLayout) {
                // Keeps the siblings' RelativeLayout rules pointing at the same id.
                container.setId(targetView.getId());
            }
            parent.addView(container, index, params);
            container.addView(targetView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.addView(this);
        }
        return this;
    }

    public int getBadgeNumber() {
        return mBadgeNumber;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        mBadgeNumber = badgeNum;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        mTextColor = color;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackground(Drawable drawable) {
        mBackground = drawable;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isDpValue) {
        mTextSize = isDpValue ? dp(size) : size;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        mPadding = isDpValue ? dp(padding) : padding;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // The animate flag is ignored, so the badge disappears at once. In the real QBadgeView,
        // passing true plays an explosion animation before the badge is hidden.
        mBadgeNumber = 0;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBadgeNumber == 0) {
            return;
        }
        String text = mBadgeNumber > 0 ? (mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber)) : null;
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        float height = text == null ? mPadding * 2 : mTextSize + mPadding;
        float width = text == null ? height : Math.max(height, mTextPaint.measureText(text) + mPadding * 2);
        float left;
        float top;
        int horizontal = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) {
            left = 0;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            left = (getWidth() - width) / 2;
        } else {
            left = getWidth() - width;
        }
        int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.BOTTOM) {
            top = getHeight() - height;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            top = (getHeight() - height) / 2;
        } else {
            top = 0;
        }
        if (mBackground != null) {
            mBackground.setBounds(new Rect((int) left, (int) top, (int) (left + width), (int) (top + height)));
            mBackground.draw(canvas);
        } else {
            mBgPaint.setColor(mBackgroundColor);
            canvas.drawRoundRect(left, top, left + width, top + height, height / 2, height / 2, mBgPaint);
        }
        if (text != null) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = top + height / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            canvas.drawText(text, left + width / 2, baseline, mTextPaint);
        }
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** The frame that takes the target's place; the badge lies on top of the target. */
    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }
    }
}
