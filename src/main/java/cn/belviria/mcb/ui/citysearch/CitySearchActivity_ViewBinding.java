/*
 * Connects CitySearchActivity's view fields and its click handler to the inflated layout. The
 * constructor looks up each required view by id and casts it to the field's type. For ly_left,
 * img_title_remove and ly_right it also installs a debouncing click listener that forwards to
 * onViewClicked. unbind reverses this: it nulls every field and removes the three listeners, and
 * it can run only once.
 */
package cn.belviria.mcb.ui.citysearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

public class CitySearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind is detected.
   */
  private CitySearchActivity target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View lyLeftView;

  private View imgTitleRemoveView;

  private View lyRightView;

  @UiThread
  public CitySearchActivity_ViewBinding(CitySearchActivity target) {
    // With no explicit root, views are looked up under the window's decor view, which holds the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySearchActivity_ViewBinding(final CitySearchActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws, and the message names the
    // field.
    target.imgTitlrLocation = Utils.findRequiredViewAsType(source, R.id.img_titlr_location, "field 'imgTitlrLocation'", ImageView.class);
    target.tvTitleCity = Utils.findRequiredViewAsType(source, R.id.tv_title_city, "field 'tvTitleCity'", TextView.class);
    View view;
    // Each clickable view is found once and used for both the field and the listener, which is why
    // finding and casting are separate steps.
    view = Utils.findRequiredView(source, R.id.ly_left, "field 'lyLeft' and method 'onViewClicked'");
    target.lyLeft = Utils.castView(view, R.id.ly_left, "field 'lyLeft'", LinearLayout.class);
    lyLeftView = view;
    // The listener passes the clicked view to onViewClicked, whose view id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etTitleSearch = Utils.findRequiredViewAsType(source, R.id.et_title_search, "field 'etTitleSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_title_remove, "field 'imgTitleRemove' and method 'onViewClicked'");
    target.imgTitleRemove = Utils.castView(view, R.id.img_title_remove, "field 'imgTitleRemove'", ImageView.class);
    imgTitleRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lyTitleSearch = Utils.findRequiredViewAsType(source, R.id.ly_title_search, "field 'lyTitleSearch'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_right, "field 'lyRight' and method 'onViewClicked'");
    target.lyRight = Utils.castView(view, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    lyRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", LinearLayout.class);
    target.rylHot = Utils.findRequiredViewAsType(source, R.id.ryl_hot, "field 'rylHot'", RecyclerView.class);
    target.lyHistory = Utils.findRequiredViewAsType(source, R.id.ly_history, "field 'lyHistory'", LinearLayout.class);
    target.rylList = Utils.findRequiredViewAsType(source, R.id.ryl_list, "field 'rylList'", RecyclerView.class);
    target.lyResult = Utils.findRequiredViewAsType(source, R.id.ly_result, "field 'lyResult'", LinearLayout.class);
    target.frameLayoutRight = Utils.findRequiredViewAsType(source, R.id.frame_layout_right, "field 'frameLayoutRight'", FrameLayout.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.lyMsg = Utils.findRequiredViewAsType(source, R.id.ly_msg, "field 'lyMsg'", LinearLayout.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
    target.lyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'lyEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySearchActivity target = this.target;
    // A second call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity.
    this.target = null;

    target.imgTitlrLocation = null;
    target.tvTitleCity = null;
    target.lyLeft = null;
    target.etTitleSearch = null;
    target.imgTitleRemove = null;
    target.lyTitleSearch = null;
    target.tvRight = null;
    target.lyRight = null;
    target.lyTitle = null;
    target.rylHot = null;
    target.lyHistory = null;
    target.rylList = null;
    target.lyResult = null;
    target.frameLayoutRight = null;
    target.ivMsg = null;
    target.lyMsg = null;
    target.tvEmptyHint = null;
    target.lyEmpty = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    lyLeftView.setOnClickListener(null);
    lyLeftView = null;
    imgTitleRemoveView.setOnClickListener(null);
    imgTitleRemoveView = null;
    lyRightView.setOnClickListener(null);
    lyRightView = null;
  }
}
