package com.android.frameproj.library.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * The base of the app's fragment pager adapters: a FragmentStatePagerAdapter, so pages that are
 * off screen give up their fragments and keep only their saved state.
 */
public abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    public SmartFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
