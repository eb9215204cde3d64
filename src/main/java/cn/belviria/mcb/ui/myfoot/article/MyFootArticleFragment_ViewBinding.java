/*
 * Stores the article tab's list, empty-state layout and empty image in the fragment's fields, and
 * nulls them on unbind. No one-argument constructor exists, so the caller must pass the view that
 * contains these ids as source.
 */
package cn.belviria.mcb.ui.myfoot.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

/**
 * Binds the footprints article tab's list and empty view.
 */
public class MyFootArticleFragment_ViewBinding implements Unbinder {
  private MyFootArticleFragment target;

  @UiThread
  public MyFootArticleFragment_ViewBinding(MyFootArticleFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view under source throws here, with the field named in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
    target.mImageEmpty = Utils.findRequiredViewAsType(source, R.id.imageEmpty, "field 'mImageEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFootArticleFragment target = this.target;
    // A second call throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment holding these views after unbind.
    target.mRecyclerView = null;
    target.mRlEmpty = null;
    target.mImageEmpty = null;
  }
}
