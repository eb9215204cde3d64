/*
 * Binds SplashActivity's view fields by id, searching under a root view and casting each result to
 * the field's type. The tv_time view is also kept in a field, so its click listener can be removed
 * later. unbind clears every field and that listener, and it works once per binding.
 */
package cn.belviria.mcb.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

/**
 * Binds SplashActivity's guide pager, both open-screen stages and the countdown, whose click
 * goes to onViewClicked.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as already used.
   */
  private SplashActivity target;

  /**
   * Kept only so that unbind can remove the listener set on tv_time.
   */
  private View viewTvTime;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws an exception whose message names the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", RelativeLayout.class);
    target.mImage1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'mImage1'", ImageView.class);
    target.mImage2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'mImage2'", ImageView.class);
    target.lyAdversting = Utils.findRequiredViewAsType(source, R.id.ly_adversting, "field 'lyAdversting'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled. onViewClicked takes no argument because only tv_time routes to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lyAdverstingMain = Utils.findRequiredViewAsType(source, R.id.ly_adversting_main, "field 'lyAdverstingMain'", RelativeLayout.class);
    target.mImage1Default = Utils.findRequiredViewAsType(source, R.id.image_1_default, "field 'mImage1Default'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mLlBottom = null;
    target.mImage1 = null;
    target.mImage2 = null;
    target.lyAdversting = null;
    target.tvTime = null;
    target.lyAdverstingMain = null;
    target.mImage1Default = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
  }
}
