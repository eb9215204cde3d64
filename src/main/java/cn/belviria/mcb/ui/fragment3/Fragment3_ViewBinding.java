/*
 * Binds the views of a Fragment3 layout to the fragment's fields, wires four click handlers, and
 * undoes all of it on unbind. The constructor looks up each required view by id in source, casts
 * it to the field's widget type, and keeps the four clickable views in private fields. unbind
 * clears the target reference first, nulls every bound field, then detaches the listeners through
 * those kept views; a second call throws because target is already null.
 */
package cn.belviria.mcb.ui.fragment3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

public class Fragment3_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is what marks the bindings as
   * cleared.
   */
  private Fragment3 target;

  /**
   * Kept apart from target.lyLeft so unbind can still reach the view to remove its listener after
   * the fragment field has been nulled.
   */
  private View lyLeftView;

  private View etTitleSearchView;

  private View lyTitleSearchView;

  private View mImageViewGoTopView;

  @UiThread
  public Fragment3_ViewBinding(final Fragment3 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, if the id is missing from source, so a
    // layout lacking any of these ids cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.ly_left, "field 'lyLeft' and method 'onViewClicked'");
    target.lyLeft = Utils.castView(view, R.id.ly_left, "field 'lyLeft'", LinearLayout.class);
    lyLeftView = view;
    // The debouncing listener ignores repeated clicks arriving in quick succession; the same
    // onViewClicked handles three views and must tell them apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and cast in
    // one call and needs no extra reference for unbind.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", LinearLayout.class);
    target.rylLabel = Utils.findRequiredViewAsType(source, R.id.ryl_label, "field 'rylLabel'", RecyclerView.class);
    target.rylHot = Utils.findRequiredViewAsType(source, R.id.ryl_hot, "field 'rylHot'", RecyclerView.class);
    target.rbPrice = Utils.findRequiredViewAsType(source, R.id.rb_price, "field 'rbPrice'", RadioButton.class);
    target.rbLevel = Utils.findRequiredViewAsType(source, R.id.rb_level, "field 'rbLevel'", RadioButton.class);
    target.rbLife = Utils.findRequiredViewAsType(source, R.id.rb_life, "field 'rbLife'", RadioButton.class);
    target.rgBtns = Utils.findRequiredViewAsType(source, R.id.rg_btns, "field 'rgBtns'", RadioGroup.class);
    target.lyHotTop = Utils.findRequiredViewAsType(source, R.id.ly_hot_top, "field 'lyHotTop'", LinearLayout.class);
    target.imgTitlrLocation = Utils.findRequiredViewAsType(source, R.id.img_titlr_location, "field 'imgTitlrLocation'", ImageView.class);
    target.tvTitleCity = Utils.findRequiredViewAsType(source, R.id.tv_title_city, "field 'tvTitleCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_title_search, "field 'etTitleSearch' and method 'onViewClicked'");
    target.etTitleSearch = Utils.castView(view, R.id.et_title_search, "field 'etTitleSearch'", EditText.class);
    etTitleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTitleRemove = Utils.findRequiredViewAsType(source, R.id.img_title_remove, "field 'imgTitleRemove'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_title_search, "field 'lyTitleSearch' and method 'onViewClicked'");
    target.lyTitleSearch = Utils.castView(view, R.id.ly_title_search, "field 'lyTitleSearch'", LinearLayout.class);
    lyTitleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rylRecommend = Utils.findRequiredViewAsType(source, R.id.ryl_recommend, "field 'rylRecommend'", RecyclerView.class);
    target.lyHistory = Utils.findRequiredViewAsType(source, R.id.ly_history, "field 'lyHistory'", LinearLayout.class);
    target.lyBtns = Utils.findRequiredViewAsType(source, R.id.ly_btns, "field 'lyBtns'", LinearLayout.class);
    // Unlike the other three clickable views, this one's click calls mImageViewGoTop() with no
    // argument.
    view = Utils.findRequiredView(source, R.id.imageViewGoTop, "field 'mImageViewGoTop' and method 'mImageViewGoTop'");
    target.mImageViewGoTop = Utils.castView(view, R.id.imageViewGoTop, "field 'mImageViewGoTop'", ImageView.class);
    mImageViewGoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mImageViewGoTop();
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment3 target = this.target;
    // The first call sets this.target to null, so any later call fails here instead of nulling
    // fields on a fragment that may be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyLeft = null;
    target.tvRight = null;
    target.lyRight = null;
    target.lyTitle = null;
    target.rylLabel = null;
    target.rylHot = null;
    target.rbPrice = null;
    target.rbLevel = null;
    target.rbLife = null;
    target.rgBtns = null;
    target.lyHotTop = null;
    target.imgTitlrLocation = null;
    target.tvTitleCity = null;
    target.etTitleSearch = null;
    target.imgTitleRemove = null;
    target.lyTitleSearch = null;
    target.rylRecommend = null;
    target.lyHistory = null;
    target.lyBtns = null;
    target.mImageViewGoTop = null;
    target.mNestedScrollView = null;

    // Listeners are removed through the kept view references, since the fragment's fields were
    // just nulled; this drops the anonymous listeners, which each hold the fragment.
    lyLeftView.setOnClickListener(null);
    lyLeftView = null;
    etTitleSearchView.setOnClickListener(null);
    etTitleSearchView = null;
    lyTitleSearchView.setOnClickListener(null);
    lyTitleSearchView = null;
    mImageViewGoTopView.setOnClickListener(null);
    mImageViewGoTopView = null;
  }
}
