/*
 * Looks up the empty-state layout, its image and the list in the inflated view of a
 * MyTicketExpiredFragment and writes them into the fragment's fields. unbind sets the same three
 * fields back to null.
 */
package cn.belviria.mcb.ui.myticket.expired;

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
 * Binds the expired coupon tab's list and empty view.
 */
public class MyTicketExpiredFragment_ViewBinding implements Unbinder {
  private MyTicketExpiredFragment target;

  @UiThread
  public MyTicketExpiredFragment_ViewBinding(MyTicketExpiredFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception raised when a view with this id is
    // missing or has another type.
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
    target.mImageEmpty = Utils.findRequiredViewAsType(source, R.id.imageEmpty, "field 'mImageEmpty'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTicketExpiredFragment target = this.target;
    // A second call throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above catches any repeat call.
    this.target = null;

    // Dropping these references lets the destroyed views be collected while the fragment lives on.
    target.mRlEmpty = null;
    target.mImageEmpty = null;
    target.mRecyclerView = null;
  }
}
