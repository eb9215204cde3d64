// Stand-in for me.crosswall.lib.coverflow.core.PagerContainer (android-coverflow 1.0, not served
// by any registry): a FrameLayout around a narrow ViewPager (its child from the layout, or one it
// makes) whose neighbouring pages show beside it. Touches beside the pager are passed to it, and a
// tap on a page (the current one or a neighbour) selects that page and reports its position.
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

public class PagerContainer extends FrameLayout {

    private ViewPager mPager;
    private PageItemClickListener mListener;
    private float mDownX;
    private float mDownY;
    private final int mTouchSlop;

    public PagerContainer(Context context) {
        this(context, null);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findPager();
    }

    private void findPager() {
        if (mPager != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ViewPager) {
                mPager = (ViewPager) getChildAt(i);
                break;
            }
        }
        // When no ViewPager child is found, the stub adds its own 150 dp wide pager. The real
        // container uses its first child as the pager and throws an IllegalStateException if that
        // child is not a ViewPager.
        if (mPager == null) {
            mPager = new ViewPager(getContext());
            int width = Math.round(150 * getResources().getDisplayMetrics().density);
            addView(mPager, new LayoutParams(width, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        mPager.setClipChildren(false);
    }

    public ViewPager getViewPager() {
        findPager();
        return mPager;
    }

    public void setPageItemClickListener(PageItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        findPager();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(ev.getX() - mDownX) < mTouchSlop
                        && Math.abs(ev.getY() - mDownY) < mTouchSlop) {
                    onTap(ev.getX());
                }
                break;
            default:
                break;
        }
        if (!isOverPager(mDownX)) {
            // Beside the pager: it gets the touch as if it had landed on it, so swipes there work.
            MotionEvent copy = MotionEvent.obtain(ev);
            copy.offsetLocation(-mPager.getLeft(), -mPager.getTop());
            mPager.dispatchTouchEvent(copy);
            copy.recycle();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isOverPager(float x) {
        return x >= mPager.getLeft() && x < mPager.getRight();
    }

    private void onTap(float x) {
        if (mPager.getAdapter() == null || mPager.getAdapter().getCount() == 0) {
            return;
        }
        int pageWidth = mPager.getWidth() + mPager.getPageMargin();
        if (pageWidth <= 0) {
            return;
        }
        float fromCurrent = x - mPager.getLeft();
        int offset = (int) Math.floor(fromCurrent / pageWidth);
        int position = mPager.getCurrentItem() + offset;
        if (position < 0 || position >= mPager.getAdapter().getCount()) {
            return;
        }
        if (position != mPager.getCurrentItem()) {
            mPager.setCurrentItem(position, true);
        }
        if (mListener != null) {
            View page = findPage(x);
            mListener.onItemClick(page != null ? page : mPager, position);
        }
    }

    private View findPage(float x) {
        float px = x - mPager.getLeft() + mPager.getScrollX();
        for (int i = 0; i < mPager.getChildCount(); i++) {
            View child = mPager.getChildAt(i);
            if (px >= child.getLeft() && px < child.getRight()) {
                return child;
            }
        }
        return null;
    }
}
