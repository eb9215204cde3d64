/*
 * Looks up StoreListActivity's header, list and empty-state views under a root view, assigns them
 * to the activity's fields and puts click listeners on ly_left and ly_right. The constructor does
 * all the binding. unbind clears the fields and detaches both listeners, and works only once.
 */
package cn.belviria.mcb.ui.storelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

/**
 * Binds StoreListActivity's views; back and the city button go to onViewClicked.
 */
public class StoreListActivity_ViewBinding implements Unbinder {
  private StoreListActivity target;

  /**
   * Holds the ly_left view so unbind can detach its click listener.
   */
  private View view2131755751;

  /**
   * Holds the ly_right view so unbind can detach its click listener.
   */
  private View view2131755753;

  @UiThread
  public StoreListActivity_ViewBinding(StoreListActivity target) {
    // With no explicit root, lookups use the window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming 'imgLeft' if img_left is absent under source or is not
    // an ImageView.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    // The view is fetched untyped first because the raw view is needed both for the cast field and
    // for the listener.
    view = Utils.findRequiredView(source, R.id.ly_left, "field 'lyLeft' and method 'onViewClicked'");
    target.lyLeft = Utils.castView(view, R.id.ly_left, "field 'lyLeft'", LinearLayout.class);
    view2131755751 = view;
    // The anonymous listener keeps target, so this view holds the activity until unbind removes
    // it. The debouncing base drops a click that comes before the previous click has reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method with the clicked view, so onViewClicked must tell
        // ly_left from ly_right by that view.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_right, "field 'lyRight' and method 'onViewClicked'");
    target.lyRight = Utils.castView(view, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    view2131755753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGrayLine = Utils.findRequiredViewAsType(source, R.id.tv_gray_line, "field 'tvGrayLine'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // rl_empty is required as well: a layout without it fails binding even if the empty state is
    // never shown.
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListActivity target = this.target;
    // unbind works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as unbound from this point on.
    this.target = null;

    target.imgLeft = null;
    target.lyLeft = null;
    target.title = null;
    target.lyTitle = null;
    target.tvRight = null;
    target.lyRight = null;
    target.tvGrayLine = null;
    target.recyclerView = null;
    target.mRlEmpty = null;

    // Removing the listener drops its captured reference to the activity.
    view2131755751.setOnClickListener(null);
    view2131755751 = null;
    view2131755753.setOnClickListener(null);
    view2131755753 = null;
  }
}
