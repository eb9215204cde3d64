/*
 * Connects CarEncyclopediaDetailActivity's view fields to the views with matching ids in its
 * layout, and routes clicks on the left title area to onViewClicked. The constructor does all
 * lookups at once. unbind reverses them by nulling every field and removing the click listener,
 * and it may run only once per binding.
 */
package cn.belviria.mcb.ui.carencyclopediadetail;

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

public class CarEncyclopediaDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also marks the binding as used up.
   */
  private CarEncyclopediaDetailActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View lyLeftView;

  @UiThread
  public CarEncyclopediaDetailActivity_ViewBinding(CarEncyclopediaDetailActivity target) {
    // Without an explicit root, lookups search the activity window's whole decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarEncyclopediaDetailActivity_ViewBinding(final CarEncyclopediaDetailActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type, instead of leaving the field null.
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    // ly_left is fetched as a plain View first because it serves both as a field and as a click
    // source; the description names both for error messages.
    View view = Utils.findRequiredView(source, R.id.ly_left, "field 'mLyLeft' and method 'onViewClicked'");
    target.mLyLeft = Utils.castView(view, R.id.ly_left, "field 'mLyLeft'", LinearLayout.class);
    lyLeftView = view;
    // The debouncing listener ignores repeated clicks delivered before it re-enables itself on the
    // main thread, so a fast double tap runs onViewClicked once.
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
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarEncyclopediaDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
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
    target.mTextTitle = null;
    target.mImageView = null;
    target.mTextName = null;
    target.mTextTime = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    lyLeftView.setOnClickListener(null);
    lyLeftView = null;
  }
}
