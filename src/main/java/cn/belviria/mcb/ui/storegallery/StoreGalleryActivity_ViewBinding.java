/*
 * Binds the views of a StoreGalleryActivity to its fields, and sends clicks on the close image and
 * the more-info layout to target.onViewClicked; unbind undoes all of this. The constructor looks
 * up each view by resource id under a source view. Utils.findRequiredViewAsType throws when a view
 * is missing or has the wrong type. The two clickable views are also kept in their own fields so
 * that unbind can remove their listeners. A binding can be unbound only once, because unbind
 * clears target and a second call then throws.
 */
package cn.belviria.mcb.ui.storegallery;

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

public class StoreGalleryActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private StoreGalleryActivity target;

  /**
   * Close-image view, kept so that unbind can detach its click listener.
   */
  private View view2131755314;

  /**
   * More-info layout, kept so that unbind can detach its click listener.
   */
  private View view2131755321;

  @UiThread
  public StoreGalleryActivity_ViewBinding(StoreGalleryActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout; the content view must already be inflated or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreGalleryActivity_ViewBinding(final StoreGalleryActivity target, View source) {
    this.target = target;

    View view;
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
    // Looked up as a plain View first so that one reference can be cast into the field and also
    // given a click listener; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131755314 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both clickable views share the one handler onViewClicked, which has to tell them apart by
    // the view it is passed.
    view = Utils.findRequiredView(source, R.id.ly_more_info, "field 'lyMoreInfo' and method 'onViewClicked'");
    target.lyMoreInfo = Utils.castView(view, R.id.ly_more_info, "field 'lyMoreInfo'", LinearLayout.class);
    view2131755321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreGalleryActivity target = this.target;
    // A second call fails here, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding view references after unbinding.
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
    target.imgPhone = null;

    // Clearing the listeners stops the views from keeping the anonymous listeners alive, and
    // through them the target.
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755321.setOnClickListener(null);
    view2131755321 = null;
  }
}
