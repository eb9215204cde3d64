/*
 * Connects the feedback screen's widgets to the activity's fields and sends taps on ly_left and
 * btn_submit to mLyLeft() and mBtnSubmit(). The constructor looks up each id under the source view
 * and writes the result straight into the activity. The two clickable views are also kept in this
 * object's own fields, so unbind() can detach their listeners after it has cleared the activity's
 * fields.
 */
package cn.belviria.mcb.ui.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

/**
 * Binds FeedbackActivity's views and its two click handlers. unbind() reverses this and may be
 * called only once.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value is what marks the binding as
   * already released.
   */
  private FeedbackActivity target;

  /**
   * Kept only so unbind() can remove the ly_left listener, because the activity's mLyLeft field is
   * cleared before that happens.
   */
  private View lyLeftView;

  private View btnSubmitView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    // Fetched without a type first because the same view feeds both the field cast and the click
    // listener; the description text is what the exception names if the id is absent.
    view = Utils.findRequiredView(source, R.id.ly_left, "field 'mLyLeft' and method 'mLyLeft'");
    target.mLyLeft = Utils.castView(view, R.id.ly_left, "field 'mLyLeft'", LinearLayout.class);
    lyLeftView = view;
    // The debouncing listener drops taps that arrive before clicks are enabled again after the
    // previous one, so a quick double tap does not call mLyLeft() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mLyLeft();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mImgTextImg = Utils.findRequiredViewAsType(source, R.id.img_text_img, "field 'mImgTextImg'", ImageView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'mBtnSubmit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mBtnSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Copying target into a local before nulling the field lets the rest of the method clear the
    // activity, while any later call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeft = null;
    target.mLyLeft = null;
    target.mTitle = null;
    target.mImgTextImg = null;
    target.mEtContent = null;
    target.mTvCount = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mBtnSubmit = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the activity
    // reachable after unbind.
    lyLeftView.setOnClickListener(null);
    lyLeftView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
