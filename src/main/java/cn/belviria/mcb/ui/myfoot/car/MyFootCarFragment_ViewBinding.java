/*
 * Stores the car tab's empty image, empty-state layout and list in the fragment's fields, and
 * nulls them on unbind. Only the two-argument constructor exists, so whoever binds supplies the
 * view that holds these ids.
 */
package cn.belviria.mcb.ui.myfoot.car;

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
 * Binds the footprints car tab's list and empty view.
 */
public class MyFootCarFragment_ViewBinding implements Unbinder {
  private MyFootCarFragment target;

  @UiThread
  public MyFootCarFragment_ViewBinding(MyFootCarFragment target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing under source or the view has another class,
    // with the field named in the message.
    target.mImageEmpty = Utils.findRequiredViewAsType(source, R.id.imageEmpty, "field 'mImageEmpty'", ImageView.class);
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFootCarFragment target = this.target;
    // A second call throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment keeps no reference to these views once unbound.
    target.mImageEmpty = null;
    target.mRlEmpty = null;
    target.mRecyclerView = null;
  }
}
