/*
 * Finds required views by id under a root, casts them and stores them in CarListActivity fields.
 * The clickable ones, which are the title bar's left and right areas, the go-to-top image and the
 * search field, clear button and bar, get debouncing listeners that forward the clicked view to
 * onViewClicked(View). Private references to them are kept for unbind. The list, refresh layout,
 * mask, main and empty-state layouts and the checkbox are bound without listeners. unbind clears
 * both the fields and the listeners, and works once.
 */
package cn.belviria.mcb.ui.cartlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * Binds CarListActivity's views and its six onViewClicked targets.
 */
public class CarListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind nulls it, and a later unbind uses that null to detect the
   * repeat.
   */
  private CarListActivity target;

  /**
   * Holds the ly_left view only so unbind can remove its listener. The five View fields below do
   * the same for the other clickable views.
   */
  private View view2131755751;

  private View view2131755753;

  private View imageViewGoTopView;

  private View etTitleSearchView;

  /**
   * Holds the img_title_remove view for listener removal.
   */
  private View view2131755766;

  private View lyTitleSearchView;

  @UiThread
  public CarListActivity_ViewBinding(CarListActivity target) {
    // With no explicit root, lookups use the window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root for every lookup. Any missing id or mismatched type throws immediately,
   * leaving the fields after it unset.
   */
  @UiThread
  public CarListActivity_ViewBinding(final CarListActivity target, View source) {
    this.target = target;

    // Reused per clickable view, so the exact instance that gets the listener is the one stored in
    // both the activity field and the private field.
    View view;
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_left, "field 'lyLeft' and method 'onViewClicked'");
    target.lyLeft = Utils.castView(view, R.id.ly_left, "field 'lyLeft'", LinearLayout.class);
    view2131755751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.imageViewGoTop, "field 'imageViewGoTop' and method 'onViewClicked'");
    target.imageViewGoTop = Utils.castView(view, R.id.imageViewGoTop, "field 'imageViewGoTop'", ImageView.class);
    imageViewGoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search EditText also takes a click listener. A tap on it reaches onViewClicked like the
    // buttons do, with the EditText as its argument.
    view = Utils.findRequiredView(source, R.id.et_title_search, "field 'etTitleSearch' and method 'onViewClicked'");
    target.etTitleSearch = Utils.castView(view, R.id.et_title_search, "field 'etTitleSearch'", EditText.class);
    etTitleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found untyped and then cast, so a layout whose img_title_remove is not an ImageView fails
    // here with the field named in the message.
    view = Utils.findRequiredView(source, R.id.img_title_remove, "field 'imgTitleRemove' and method 'onViewClicked'");
    target.imgTitleRemove = Utils.castView(view, R.id.img_title_remove, "field 'imgTitleRemove'", ImageView.class);
    view2131755766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_title_search, "field 'lyTitleSearch' and method 'onViewClicked'");
    target.lyTitleSearch = Utils.castView(view, R.id.ly_title_search, "field 'lyTitleSearch'", LinearLayout.class);
    lyTitleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here on have no click handler, so they are bound with findRequiredViewAsType and
    // keep no private copy.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The id refreshLayout differs from the field name. The description string uses the field
    // name, so an error names mRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", LinearLayout.class);
    target.layoutMask = Utils.findRequiredViewAsType(source, R.id.layout_mask, "field 'layoutMask'", FrameLayout.class);
    target.lyMain = Utils.findRequiredViewAsType(source, R.id.ly_main, "field 'lyMain'", RelativeLayout.class);
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarListActivity target = this.target;
    // unbind works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so a second unbind always fails at the check above.
    this.target = null;

    // Once cleared, any activity code that still reads these fields gets a NullPointerException
    // instead of a detached view.
    target.imgLeft = null;
    target.lyLeft = null;
    target.tvRight = null;
    target.lyRight = null;
    target.imageViewGoTop = null;
    target.etTitleSearch = null;
    target.imgTitleRemove = null;
    target.lyTitleSearch = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.lyTitle = null;
    target.layoutMask = null;
    target.lyMain = null;
    target.mRlEmpty = null;
    target.mCheckbox = null;

    // Listeners are removed through the private copies, since the activity fields are already
    // null. This drops each view's reference to the captured activity.
    view2131755751.setOnClickListener(null);
    view2131755751 = null;
    view2131755753.setOnClickListener(null);
    view2131755753 = null;
    imageViewGoTopView.setOnClickListener(null);
    imageViewGoTopView = null;
    etTitleSearchView.setOnClickListener(null);
    etTitleSearchView = null;
    view2131755766.setOnClickListener(null);
    view2131755766 = null;
    lyTitleSearchView.setOnClickListener(null);
    lyTitleSearchView = null;
  }
}
