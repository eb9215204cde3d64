/*
 * Ties HelperCenterActivity to its layout by id. Three fields are filled, and the back area, the
 * feedback row and the policy row each get a debounced listener that calls the activity's matching
 * handler. Each clicked view is kept in a field of its own so unbind can detach its listener.
 * target is checked and cleared before anything else is reset.
 */
package cn.belviria.mcb.ui.helpercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

/**
 * Binds HelperCenterActivity's views and its three click handlers. unbind() reverses this and may
 * be called only once.
 */
public class HelperCenterActivity_ViewBinding implements Unbinder {
  private HelperCenterActivity target;

  /**
   * These views exist only so unbind can reach their listeners; the feedback and policy rows have
   * no field in the activity.
   */
  private View lyLeftView;

  private View rlFeedbackView;

  private View rlPolicyView;

  @UiThread
  public HelperCenterActivity_ViewBinding(HelperCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelperCenterActivity_ViewBinding(final HelperCenterActivity target, View source) {
    this.target = target;

    View view;
    // ly_left is both a field and a click target, so it is found as a plain View, then cast, and
    // the message names both uses.
    view = Utils.findRequiredView(source, R.id.ly_left, "field 'mLyLeft' and method 'mLyLeft'");
    target.mLyLeft = Utils.castView(view, R.id.ly_left, "field 'mLyLeft'", LinearLayout.class);
    lyLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mLyLeft();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mImgTextImg = Utils.findRequiredViewAsType(source, R.id.img_text_img, "field 'mImgTextImg'", ImageView.class);
    // Only the click is bound, so no cast is needed, though a missing row still throws.
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'mRlFeedback'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mRlFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_policy, "method 'mRlPolicy'");
    rlPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mRlPolicy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelperCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLyLeft = null;
    target.mTitle = null;
    target.mImgTextImg = null;

    // Each listener is removed before its view reference is dropped, which breaks the link from
    // the view back to the activity.
    lyLeftView.setOnClickListener(null);
    lyLeftView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlPolicyView.setOnClickListener(null);
    rlPolicyView = null;
  }
}
