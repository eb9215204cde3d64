package com.android.frameproj.library.inter;

import android.view.View;

/**
 * A click on an item, given by the clicked view (may be null) and a position or id.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
