/*
 * Ties an H5Activity to its layout. The constructor finds each view by id, checks its type and
 * stores it in the matching field, then puts a debounced click listener on the back area. unbind
 * clears those fields and that listener. The target field is the only record of being bound: it is
 * nulled on the first unbind, and every later call fails.
 */
package cn.belviria.mcb.ui.h5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

/**
 * Binds the H5 screen's views into its fields and routes the back area click to onViewClicked.
 * unbind reverses both.
 */
public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  /**
   * The back area view, kept so that unbind can detach its click listener.
   */
  private View view2131755751;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target) {
    // The window's decor view is the search root, so the activity's layout must be in place before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has another type, and the
    // message names the field.
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    // ly_left is looked up once as a plain View because it serves both the mLyLeft field and the
    // click handler; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.ly_left, "field 'mLyLeft' and method 'onViewClicked'");
    target.mLyLeft = Utils.castView(view, R.id.ly_left, "field 'mLyLeft'", LinearLayout.class);
    view2131755751 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls onViewClicked,
    // and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mLyRightImg = Utils.findRequiredViewAsType(source, R.id.ly_right_img, "field 'mLyRightImg'", LinearLayout.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mImgTextImg = Utils.findRequiredViewAsType(source, R.id.img_text_img, "field 'mImgTextImg'", ImageView.class);
    target.mLyRightText = Utils.findRequiredViewAsType(source, R.id.ly_right_text, "field 'mLyRightText'", LinearLayout.class);
    target.mLyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'mLyRight'", LinearLayout.class);
    target.mLyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'mLyTitle'", LinearLayout.class);
    target.mTvGrayLine = Utils.findRequiredViewAsType(source, R.id.tv_gray_line, "field 'mTvGrayLine'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    // A second unbind throws here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeft = null;
    target.mLyLeft = null;
    target.mTitle = null;
    target.mImgRight = null;
    target.mLyRightImg = null;
    target.mTvRight = null;
    target.mImgTextImg = null;
    target.mLyRightText = null;
    target.mLyRight = null;
    target.mLyTitle = null;
    target.mTvGrayLine = null;
    target.mWebView = null;

    // Removing the listener drops the hold the view had on the activity through the anonymous
    // listener.
    view2131755751.setOnClickListener(null);
    view2131755751 = null;
  }
}
