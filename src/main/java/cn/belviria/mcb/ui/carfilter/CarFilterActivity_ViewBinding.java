/*
 * Looks up and casts CarFilterActivity's views, storing them in its fields, and routes clicks on
 * ly_left, tv_right and btn_save to the single onViewClicked(View). unbind must be called once to
 * null those fields and remove the three listeners it installed. A missing or wrongly typed view
 * makes the constructor throw while binding.
 */
package cn.belviria.mcb.ui.carfilter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

/**
 * Binds CarFilterActivity's views; back, save and reset go to onViewClicked.
 */
public class CarFilterActivity_ViewBinding implements Unbinder {
  private CarFilterActivity target;

  /**
   * The ly_left view is kept so that unbind can remove the click listener installed on it.
   */
  private View view2131755751;

  private View tvRightView;

  private View btnSaveView;

  @UiThread
  public CarFilterActivity_ViewBinding(CarFilterActivity target) {
    // With no explicit root, lookups use the window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarFilterActivity_ViewBinding(final CarFilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description names the
    // field and method in that message.
    view = Utils.findRequiredView(source, R.id.ly_left, "field 'lyLeft' and method 'onViewClicked'");
    target.lyLeft = Utils.castView(view, R.id.ly_left, "field 'lyLeft'", LinearLayout.class);
    view2131755751 = view;
    // The debouncing listener drops repeated clicks that arrive before the first one has been
    // handled. onViewClicked gets the clicked view, so it must tell the three buttons apart by
    // that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for views that have no
    // listener.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyRightText = Utils.findRequiredViewAsType(source, R.id.ly_right_text, "field 'lyRightText'", LinearLayout.class);
    target.imgTextImg = Utils.findRequiredViewAsType(source, R.id.img_text_img, "field 'imgTextImg'", ImageView.class);
    target.lyRightImg = Utils.findRequiredViewAsType(source, R.id.ly_right_img, "field 'lyRightImg'", LinearLayout.class);
    target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", LinearLayout.class);
    target.tvGrayLine = Utils.findRequiredViewAsType(source, R.id.tv_gray_line, "field 'tvGrayLine'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyBottom = Utils.findRequiredViewAsType(source, R.id.ly_bottom, "field 'lyBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarFilterActivity target = this.target;
    // unbind works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a second unbind call hits the check
    // above.
    this.target = null;

    target.lyLeft = null;
    target.imgLeft = null;
    target.title = null;
    target.tvRight = null;
    target.lyRightText = null;
    target.imgTextImg = null;
    target.lyRightImg = null;
    target.lyRight = null;
    target.lyTitle = null;
    target.tvGrayLine = null;
    target.recyclerView = null;
    target.btnSave = null;
    target.lyBottom = null;

    // Each anonymous listener holds the activity as its captured target, so removing the listeners
    // stops the views from keeping it reachable.
    view2131755751.setOnClickListener(null);
    view2131755751 = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
