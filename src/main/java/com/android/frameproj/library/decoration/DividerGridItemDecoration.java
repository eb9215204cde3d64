/*
 * Spaces and paints grid dividers: getItemOffsets reserves mSize pixels to the right of each item
 * outside the last column and below each item outside the last row, and onDraw paints rectangles
 * into those same gaps with one shared Paint. Both methods take the column count from the layout
 * manager, using 1 for any other manager so a linear list gets lines between rows only. Both
 * decide the last column and the last row from the adapter position alone, so the reserved gaps
 * and the painted bars stay in line.
 */
package com.android.frameproj.library.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Draws dividers of the given thickness (px) below and to the right of each item, except right of
 * the last column and below the last row. With a linear list this gives a line between rows.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * ARGB colour given to the paint once, in the constructor.
     */
    private static final int DIVIDER_COLOR = 0xFFE5E5E5;
    /**
     * Divider thickness in pixels, used both as the gap size in getItemOffsets and as the bar
     * thickness in onDraw.
     */
    private final int mSize;
    private final Paint mPaint = new Paint();

    public DividerGridItemDecoration(Context context, int dividerSize) {
        mSize = dividerSize;
        mPaint.setColor(DIVIDER_COLOR);
    }

    /**
     * Any layout manager that is neither grid type, or none at all, counts as a single column.
     */
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager) lm).getSpanCount();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) lm).getSpanCount();
        }
        return 1;
    }

    /**
     * Counts columns by adapter position only: with 3 spans, positions 2, 5 and 8 are the last
     * column.
     */
    private boolean isLastColumn(int position, int spanCount) {
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // The last row holds itemCount % spanCount items, or a full spanCount when the division is
        // exact: 7 items in 3 spans start it at 6, while 6 items start it at 3. With spanCount 1
        // only the final item counts, and with 0 items every position does.
        int lastRowStart = itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
        return position >= lastRowStart;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view that is being removed or not yet bound reports NO_POSITION and gets no offsets.
        int position = parent.getChildAdapterPosition(view);
        // Without an adapter itemCount is 0, which makes isLastRow true, so no bottom gap is
        // reserved.
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int spanCount = getSpanCount(parent);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // With a single column there is never a right gap, so a list only gets row lines.
        int right = spanCount > 1 && !isLastColumn(position, spanCount) ? mSize : 0;
        int bottom = isLastRow(position, spanCount, itemCount) ? 0 : mSize;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int spanCount = getSpanCount(parent);
        // Only the attached children are visited, so bars are painted just for items on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // The horizontal bar runs mSize past the child's right edge so it also fills the
            // corner where it meets the vertical bar.
            int right = child.getRight() + params.rightMargin + mSize;
            int top = child.getBottom() + params.bottomMargin;
            if (!isLastRow(position, spanCount, itemCount)) {
                c.drawRect(left, top, right, top + mSize, mPaint);
            }
            int vTop = child.getTop() - params.topMargin;
            int vBottom = child.getBottom() + params.bottomMargin;
            // The vertical bar starts at the child's outer right edge, the gap that getItemOffsets
            // reserved.
            int vLeft = child.getRight() + params.rightMargin;
            if (spanCount > 1 && !isLastColumn(position, spanCount)) {
                c.drawRect(vLeft, vTop, vLeft + mSize, vBottom, mPaint);
            }
        }
    }
}
