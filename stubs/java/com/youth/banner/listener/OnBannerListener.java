// Stand-in for com.youth.banner.listener.OnBannerListener (youth Banner 1.4, not served by any
// registry).
package com.youth.banner.listener;

public interface OnBannerListener {
    /** Called with the index of the tapped image in the list given to setImages. */
    void OnBannerClick(int position);
}
