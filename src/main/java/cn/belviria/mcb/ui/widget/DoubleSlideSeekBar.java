/*
 * Draws a two-thumb range slider and keeps two values, small and big, within [mMin, mMax]. Values
 * map linearly to x between left() and right(), which sit one thumb radius inside the padding so
 * both circles stay within the view. onDraw and the touch code share that mapping. Call setValue
 * before setRange, since setRange clamps to the current bounds.
 */
package cn.belviria.mcb.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A range slider with two thumbs over [min, max]. Dragging a thumb reports the range
 * (small, big) to the onRangeListener; setting values in code reports nothing.
 */
public class DoubleSlideSeekBar extends View {

    public interface onRangeListener {
        void onRange(float smallRange, float bigRange);
    }

    private float mMin = 0;
    private float mMax = 100;
    private float mSmall = 0;
    private float mBig = 100;
    private onRangeListener mListener;
    /** The thumb being dragged: 0 none, 1 small, 2 big. */
    private int mDragging;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fixed at construction as 10 dp in pixels, e.g. 20 px at density 2; it sets the thumb size,
     * the track inset and the wanted height.
     */
    private final float mThumbRadius;

    public DoubleSlideSeekBar(Context context) {
        this(context, null);
    }

    public DoubleSlideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mThumbRadius = 10 * density;
        mTrackPaint.setColor(0xFFDDDDDD);
        mTrackPaint.setStrokeWidth(3 * density);
        mRangePaint.setColor(0xFF003AB0);
        mRangePaint.setStrokeWidth(3 * density);
        mThumbPaint.setColor(0xFF003AB0);
    }

    public void setOnRangeListener(onRangeListener listener) {
        mListener = listener;
    }

    /** Sets the bounds and puts the thumbs at both ends. */
    public void setValue(int max, int min) {
        // The arguments come max first, but either order works, e.g. setValue(10, 50) gives mMin
        // 10 and mMax 50.
        mMax = Math.max(max, min);
        mMin = Math.min(max, min);
        mSmall = mMin;
        mBig = mMax;
        invalidate();
    }

    /** Puts the thumbs at these values, kept within the bounds. */
    public void setRange(int small, int big) {
        // Ordered, then clamped: with bounds 0 to 100, setRange(80, 20) gives 20 and 80, and
        // setRange(-5, 150) gives 0 and 100.
        mSmall = clamp(Math.min(small, big));
        mBig = clamp(Math.max(small, big));
        invalidate();
    }

    /** The big thumb's value, rounded. */
    public int getBigRange() {
        return Math.round(mBig);
    }

    private float clamp(float v) {
        return Math.max(mMin, Math.min(mMax, v));
    }

    private float left() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    private float toX(float value) {
        float span = mMax - mMin;
        // With width 300, no padding and density 1, left is 10 and right is 290, so value 25 of
        // 0-100 lands at 10 + 0.25 * 280 = 80; equal bounds put every value at left().
        return span <= 0 ? left() : left() + (value - mMin) / span * (right() - left());
    }

    private float toValue(float x) {
        float width = right() - left();
        // Inverse of toX and clamped, so a finger past either end gives mMin or mMax; before
        // layout the width is not positive and mMin is returned.
        return width <= 0 ? mMin : clamp(mMin + (x - left()) / width * (mMax - mMin));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (mThumbRadius * 3) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(left(), y, right(), y, mTrackPaint);
        float xs = toX(mSmall);
        float xb = toX(mBig);
        canvas.drawLine(xs, y, xb, y, mRangePaint);
        canvas.drawCircle(xs, y, mThumbRadius, mThumbPaint);
        canvas.drawCircle(xb, y, mThumbRadius, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Pixel distances from the finger to each thumb; e.g. with both thumbs at x 80, a
                // touch at 70 takes the small thumb and a touch at 90 the big one.
                float ds = Math.abs(x - toX(mSmall));
                float db = Math.abs(x - toX(mBig));
                // When the thumbs overlap, the side the finger is on picks the thumb.
                mDragging = ds < db || (ds == db && x < toX(mSmall)) ? 1 : 2;
                // The chosen thumb jumps to the finger at once, so a tap also moves it; returning
                // true keeps MOVE and UP events coming.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(x);
                mDragging = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        if (mDragging == 0) {
            return;
        }
        float value = toValue(x);
        if (mDragging == 1) {
            // Each thumb stops at the other, so mSmall never exceeds mBig; the listener hears
            // every handled event, even when the value did not change.
            mSmall = Math.min(value, mBig);
        } else {
            mBig = Math.max(value, mSmall);
        }
        invalidate();
        if (mListener != null) {
            mListener.onRange(mSmall, mBig);
        }
    }
}
