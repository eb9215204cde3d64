/*
 * Looks up the footprints screen's views by resource id and stores them in the activity's fields,
 * then nulls those fields on unbind. The one-argument constructor passes the decor view to the
 * two-argument one, which does every lookup. The bound fields must not be private, because this
 * class assigns them directly from the same package.
 */
package cn.belviria.mcb.ui.myfoot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

import com.android.frameproj.library.widget.NoScrollViewPager;

/**
 * Binds the footprints screen's title bar, tabs and pager.
 */
public class MyFootActivity_ViewBinding implements Unbinder {
  /**
   * Set while the binding is live; null here marks a binding that unbind has already cleared.
   */
  private MyFootActivity target;

  @UiThread
  public MyFootActivity_ViewBinding(MyFootActivity target) {
    // Lookups start from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFootActivity_ViewBinding(MyFootActivity target, View source) {
    // Each lookup below throws at once if its id is absent under source or the view has another
    // class, naming the field from its description string. So a layout change that drops or
    // retypes one of these twelve views fails here, not later as a null field.
    this.target = target;

    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mLyLeft = Utils.findRequiredViewAsType(source, R.id.ly_left, "field 'mLyLeft'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mLyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'mLyTitle'", LinearLayout.class);
    target.mImgTextImg = Utils.findRequiredViewAsType(source, R.id.img_text_img, "field 'mImgTextImg'", ImageView.class);
    target.mLyRightImg = Utils.findRequiredViewAsType(source, R.id.ly_right_img, "field 'mLyRightImg'", LinearLayout.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mLyRightText = Utils.findRequiredViewAsType(source, R.id.ly_right_text, "field 'mLyRightText'", LinearLayout.class);
    target.mLyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'mLyRight'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the activity's views can still be cleared
    // after the binding lets go of it.
    MyFootActivity target = this.target;
    // A second call throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer reaches these views through its fields, and any later code
    // sees null.
    target.mImgLeft = null;
    target.mLyLeft = null;
    target.mTitle = null;
    target.mLyTitle = null;
    target.mImgTextImg = null;
    target.mLyRightImg = null;
    target.mImgRight = null;
    target.mTvRight = null;
    target.mLyRightText = null;
    target.mLyRight = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
