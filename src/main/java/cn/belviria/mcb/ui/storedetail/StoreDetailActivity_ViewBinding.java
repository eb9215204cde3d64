/*
 * Binds StoreDetailActivity's title bar, list and refresh layout by id under a root view, casting
 * each to its field type. ly_left and ly_right each get a debouncing click listener. Both
 * listeners pass the clicked view to the same onViewClicked, which tells them apart. Those two
 * views are also kept in fields, so unbind can remove the listeners after clearing every view
 * field.
 */
package cn.belviria.mcb.ui.storedetail;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds StoreDetailActivity's views; ly_left and ly_right go to onViewClicked.
 */
public class StoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which marks this binding as cleared.
   */
  private StoreDetailActivity target;

  /**
   * Holds the ly_left view, kept only so that unbind can remove its listener.
   */
  private View view2131755751;

  /**
   * Holds the ly_right view, kept for the same reason as the field above.
   */
  private View view2131755753;

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    // With no explicit root, lookups use the window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source is the root every lookup searches. A missing or mistyped view throws here, before
   * any later field is set.
   */
  @UiThread
  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvGrayLine = Utils.findRequiredViewAsType(source, R.id.tv_gray_line, "field 'tvGrayLine'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    // One lookup serves both the field and the listener. The view is found untyped first so it can
    // be stored before the cast.
    view = Utils.findRequiredView(source, R.id.ly_left, "field 'lyLeft' and method 'onViewClicked'");
    target.lyLeft = Utils.castView(view, R.id.ly_left, "field 'lyLeft'", LinearLayout.class);
    view2131755751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.lyRightText = Utils.findRequiredViewAsType(source, R.id.ly_right_text, "field 'lyRightText'", LinearLayout.class);
    target.lyRightImg = Utils.findRequiredViewAsType(source, R.id.ly_right_img, "field 'lyRightImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_right, "field 'lyRight' and method 'onViewClicked'");
    target.lyRight = Utils.castView(view, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    view2131755753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler as ly_left, so the two views are told apart only by the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lyMain = Utils.findRequiredViewAsType(source, R.id.ly_main, "field 'lyMain'", RelativeLayout.class);
    // The refresh layout is bound last, and, like every field here, it is required.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailActivity target = this.target;
    // unbind works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a partly finished unbind cannot be
    // repeated.
    this.target = null;

    target.tvGrayLine = null;
    target.imgLeft = null;
    target.lyLeft = null;
    target.title = null;
    target.tvRight = null;
    target.imgRight = null;
    target.lyRightText = null;
    target.lyRightImg = null;
    target.lyRight = null;
    target.lyTitle = null;
    target.recyclerView = null;
    target.lyMain = null;
    target.mRefreshLayout = null;

    // Removing both listeners drops their references to the activity before the stored views are
    // released.
    view2131755751.setOnClickListener(null);
    view2131755751 = null;
    view2131755753.setOnClickListener(null);
    view2131755753 = null;
  }
}
