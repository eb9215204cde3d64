// Stand-in for me.crosswall.lib.coverflow.core.PageItemClickListener (android-coverflow 1.0, not
// served by any registry).
package me.crosswall.lib.coverflow.core;

import android.view.View;

public interface PageItemClickListener {
    /** Called with the adapter position of the tapped page. */
    void onItemClick(View view, int position);
}
