/*
 * Binds the gallery screen's views to fields on the activity, wires two click listeners, and
 * undoes both on request. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. Each lookup fails if the id is missing or the view has
 * the wrong type. The close icon and the more-info layout both forward debounced clicks to the
 * activity's single onViewClicked handler, which must tell them apart by the view passed in.
 * unbind clears every bound field and detaches both listeners, and it may run only once.
 */
package cn.belviria.mcb.ui.cartgallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

import me.crosswall.lib.coverflow.core.PagerContainer;

public class CarGalleryActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private CarGalleryActivity target;

  /**
   * Keeps the close icon so unbind can still remove its click listener after the activity's own
   * field has been cleared.
   */
  private View view2131755314;

  /**
   * Keeps the more-info layout for the same listener removal in unbind.
   */
  private View view2131755321;

  @UiThread
  public CarGalleryActivity_ViewBinding(CarGalleryActivity target) {
    // Uses the whole window as the search root, so this constructor must run after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarGalleryActivity_ViewBinding(final CarGalleryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class. The quoted field name only labels that error.
    target.rbAppearance = Utils.findRequiredViewAsType(source, R.id.rb_appearance, "field 'rbAppearance'", RadioButton.class);
    target.rbFrontRow = Utils.findRequiredViewAsType(source, R.id.rb_front_row, "field 'rbFrontRow'", RadioButton.class);
    target.rbBackRow = Utils.findRequiredViewAsType(source, R.id.rb_back_row, "field 'rbBackRow'", RadioButton.class);
    target.rbOfficial = Utils.findRequiredViewAsType(source, R.id.rb_official, "field 'rbOfficial'", RadioButton.class);
    target.rgBtns = Utils.findRequiredViewAsType(source, R.id.rg_btns, "field 'rgBtns'", RadioGroup.class);
    target.bindingPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'bindingPager'", ViewPager.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'mContainer'", PagerContainer.class);
    target.lyMask = Utils.findRequiredViewAsType(source, R.id.ly_mask, "field 'lyMask'", LinearLayout.class);
    target.tvGalleryCount = Utils.findRequiredViewAsType(source, R.id.tv_gallery_count, "field 'tvGalleryCount'", TextView.class);
    target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_info, "field 'tvMoreInfo'", TextView.class);
    target.lyBottom = Utils.findRequiredViewAsType(source, R.id.ly_bottom, "field 'lyBottom'", LinearLayout.class);
    target.lyTop = Utils.findRequiredViewAsType(source, R.id.ly_top, "field 'lyTop'", LinearLayout.class);
    // Looked up as a plain view first so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131755314 = view;
    // The debouncing listener drops rapid repeat clicks. Both listeners pass the clicked view, so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_more_info, "field 'lyMoreInfo' and method 'onViewClicked'");
    target.lyMoreInfo = Utils.castView(view, R.id.ly_more_info, "field 'lyMoreInfo'", LinearLayout.class);
    view2131755321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarGalleryActivity target = this.target;
    // target is read and cleared before any field, so any later call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAppearance = null;
    target.rbFrontRow = null;
    target.rbBackRow = null;
    target.rbOfficial = null;
    target.rgBtns = null;
    target.bindingPager = null;
    target.mContainer = null;
    target.lyMask = null;
    target.tvGalleryCount = null;
    target.tvMoreInfo = null;
    target.lyBottom = null;
    target.lyTop = null;
    target.imgClose = null;
    target.tvTitle = null;
    target.lyMoreInfo = null;

    // Listeners are removed through the kept views because the activity's own fields were nulled
    // just above.
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755321.setOnClickListener(null);
    view2131755321 = null;
  }
}
