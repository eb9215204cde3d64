/*
 * Binds CarConfigActivity's view fields to views looked up by id, and routes clicks on the left
 * and right header layouts to the activity's onViewClicked. The constructor does every lookup and
 * attaches both click listeners. unbind later nulls the same fields and detaches those listeners,
 * and it may run only once per binding.
 */
package cn.belviria.mcb.ui.carconfig;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

public class CarConfigActivity_ViewBinding implements Unbinder {
  private CarConfigActivity target;

  /**
   * Kept only so unbind can remove the click listener from the left layout.
   */
  private View view2131755751;

  /**
   * Same role for the right layout.
   */
  private View view2131755753;

  @UiThread
  public CarConfigActivity_ViewBinding(CarConfigActivity target) {
    // With no explicit source, lookups search the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarConfigActivity_ViewBinding(final CarConfigActivity target, View source) {
    this.target = target;

    View view;
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    // Looked up as a plain View because this view is both cast into a field and given a listener.
    view = Utils.findRequiredView(source, R.id.ly_left, "field 'lyLeft' and method 'onViewClicked'");
    target.lyLeft = Utils.castView(view, R.id.ly_left, "field 'lyLeft'", LinearLayout.class);
    view2131755751 = view;
    // The debouncing listener drops clicks that come in quick succession. Both layouts call the
    // same onViewClicked with the clicked view, so the activity tells them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each required lookup throws if the id is missing from source or the view has another type,
    // leaving the fields assigned so far set.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_right, "field 'lyRight' and method 'onViewClicked'");
    target.lyRight = Utils.castView(view, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    view2131755753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", LinearLayout.class);
    target.tvGrayLine = Utils.findRequiredViewAsType(source, R.id.tv_gray_line, "field 'tvGrayLine'", TextView.class);
    target.lyRightText = Utils.findRequiredViewAsType(source, R.id.ly_right_text, "field 'lyRightText'", LinearLayout.class);
    target.lyRightImg = Utils.findRequiredViewAsType(source, R.id.ly_right_img, "field 'lyRightImg'", LinearLayout.class);
    target.imgTextImg = Utils.findRequiredViewAsType(source, R.id.img_text_img, "field 'imgTextImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarConfigActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception rather than touch the
    // nulled fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.lyLeft = null;
    target.title = null;
    target.tvRight = null;
    target.imgRight = null;
    target.lyRight = null;
    target.lyTitle = null;
    target.tvGrayLine = null;
    target.lyRightText = null;
    target.lyRightImg = null;
    target.imgTextImg = null;
    target.recyclerView = null;

    view2131755751.setOnClickListener(null);
    view2131755751 = null;
    view2131755753.setOnClickListener(null);
    view2131755753 = null;
  }
}
