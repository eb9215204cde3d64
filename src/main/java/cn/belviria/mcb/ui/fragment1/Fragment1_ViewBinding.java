/*
 * Binds Fragment1's header, list, refresh and message views from an inflated layout and wires four
 * click handlers to fragment methods. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the fragment. The four clickable views are also kept in this
 * object so unbind can detach their listeners. unbind nulls every bound field on the fragment and
 * may run only once.
 */
package cn.belviria.mcb.ui.fragment1;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Fragment1_ViewBinding implements Unbinder {
  private Fragment1 target;

  /**
   * Kept so unbind can remove this view's listener after the fragment's own field has been
   * cleared; the same holds for the three fields below.
   */
  private View viewLyLeft;

  private View viewEtTitleSearch;

  private View viewImageViewGoTop;

  private View viewLyMsg;

  @UiThread
  public Fragment1_ViewBinding(final Fragment1 target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw IllegalStateException, using the quoted description, when the
    // id is missing from source, and the typed variants also throw if the view is not of the given
    // class.
    target.mImgTitlrLocation = Utils.findRequiredViewAsType(source, R.id.img_titlr_location, "field 'mImgTitlrLocation'", ImageView.class);
    target.mTvTitleCity = Utils.findRequiredViewAsType(source, R.id.tv_title_city, "field 'mTvTitleCity'", TextView.class);
    // Two-step lookup: the raw View is kept for the listener, and a separately cast reference goes
    // into the field.
    view = Utils.findRequiredView(source, R.id.ly_left, "field 'mLyLeft' and method 'chooseCity'");
    target.mLyLeft = Utils.castView(view, R.id.ly_left, "field 'mLyLeft'", LinearLayout.class);
    viewLyLeft = view;
    // ButterKnife's DebouncingOnClickListener ignores any click that arrives before the re-enable
    // it posts to the main thread has run, shared across all such listeners, so a fast double tap
    // runs chooseCity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_title_search, "field 'mEtTitleSearch' and method 'mEtTitleSearch'");
    target.mEtTitleSearch = Utils.castView(view, R.id.et_title_search, "field 'mEtTitleSearch'", EditText.class);
    viewEtTitleSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mEtTitleSearch();
      }
    });
    target.mImgTitleRemove = Utils.findRequiredViewAsType(source, R.id.img_title_remove, "field 'mImgTitleRemove'", ImageView.class);
    target.mLyTitleSearch = Utils.findRequiredViewAsType(source, R.id.ly_title_search, "field 'mLyTitleSearch'", LinearLayout.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mLyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'mLyRight'", LinearLayout.class);
    target.mLyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'mLyTitle'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageViewGoTop, "field 'mImageViewGoTop' and method 'mImageViewGoTop'");
    target.mImageViewGoTop = Utils.castView(view, R.id.imageViewGoTop, "field 'mImageViewGoTop'", ImageView.class);
    viewImageViewGoTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mImageViewGoTop();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mFrameLayoutRight = Utils.findRequiredViewAsType(source, R.id.frame_layout_right, "field 'mFrameLayoutRight'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_msg, "field 'mLyMsg' and method 'mLyMsg'");
    target.mLyMsg = Utils.castView(view, R.id.ly_msg, "field 'mLyMsg'", LinearLayout.class);
    viewLyMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mLyMsg();
      }
    });
    target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'mIvMsg'", ImageView.class);
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    Fragment1 target = this.target;
    // A second unbind throws instead of clearing twice, and nulling target first is what marks the
    // bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding on to views it no longer shows.
    target.mImgTitlrLocation = null;
    target.mTvTitleCity = null;
    target.mLyLeft = null;
    target.mEtTitleSearch = null;
    target.mImgTitleRemove = null;
    target.mLyTitleSearch = null;
    target.mTvRight = null;
    target.mLyRight = null;
    target.mLyTitle = null;
    target.mRecyclerView = null;
    target.mImageViewGoTop = null;
    target.mRefreshLayout = null;
    target.mFrameLayoutRight = null;
    target.mLyMsg = null;
    target.mIvMsg = null;

    // Listeners are removed through the saved views, because the fragment's fields are already
    // null at this point.
    viewLyLeft.setOnClickListener(null);
    viewLyLeft = null;
    viewEtTitleSearch.setOnClickListener(null);
    viewEtTitleSearch = null;
    viewImageViewGoTop.setOnClickListener(null);
    viewImageViewGoTop = null;
    viewLyMsg.setOnClickListener(null);
    viewLyMsg = null;
  }
}
