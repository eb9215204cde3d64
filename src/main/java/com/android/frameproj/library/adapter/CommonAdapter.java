/*
 * Builds a MultiItemTypeAdapter with one layout for every item: getItemLayoutId returns the id
 * given to the constructor whatever the view type, so a subclass only implements convert to fill
 * each holder.
 */
package com.android.frameproj.library.adapter;

import android.content.Context;

import com.android.frameproj.library.adapter.base.ViewHolder;

import java.util.List;

/**
 * A MultiItemTypeAdapter whose items all use one layout.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return mLayoutId;
    }

    @Override
    protected abstract void convert(ViewHolder holder, T t, int position);
}
