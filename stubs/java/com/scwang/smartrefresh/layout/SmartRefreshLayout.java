// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout 1.1, not
// served by any registry): a FrameLayout around its content view. Pulling down while the content
// is at its top starts a refresh; pulling up while the content is at its end starts a load-more
// (when enabled). Either runs until finishRefresh()/finishLoadMore(). No header animation.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Starts a refresh or load-more only when a finger lifts more than 60dp from where it went down.
 * Unlike the library, it has no drag, header or footer, and no pull or release states before
 * Refreshing or Loading.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private SimpleMultiPurposeListener mListener;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableLoadMore = true;
    private float mDownY;
    private boolean mTracking;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        mListener = listener;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            // This passes through RefreshFinish to None at once, without the library's finish
            // delay or animation.
            setState(RefreshState.RefreshFinish);
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            setState(RefreshState.None);
        }
        return this;
    }

    public RefreshState getState() {
        return mState;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mTracking = true;
                break;
            case MotionEvent.ACTION_UP:
                if (mTracking) {
                    onPullEnded(ev.getY() - mDownY);
                }
                mTracking = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onPullEnded(float dy) {
        float threshold = 60 * getResources().getDisplayMetrics().density;
        if (mState != RefreshState.None) {
            return;
        }
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > threshold && (content == null || !content.canScrollVertically(-1))) {
            setState(RefreshState.Refreshing);
            if (mListener != null) {
                mListener.onRefresh(this);
            }
        } else if (dy < -threshold && mEnableLoadMore
                && (content == null || !content.canScrollVertically(1))) {
            setState(RefreshState.Loading);
            if (mListener != null) {
                mListener.onLoadMore(this);
            }
        }
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        mState = state;
        if (mListener != null && old != state) {
            mListener.onStateChanged(this, old, state);
        }
    }
}
