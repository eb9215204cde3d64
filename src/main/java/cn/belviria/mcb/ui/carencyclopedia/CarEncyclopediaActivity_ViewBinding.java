/*
 * Binds the activity's view fields to views found by id and releases them again. The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be
 * set; the two-argument form searches any given view. Each lookup fails with an exception when the
 * id is not found, and the quoted field description is used in that message. unbind clears the
 * target and every bound field once, and throws IllegalStateException on a second call.
 */
package cn.belviria.mcb.ui.carencyclopedia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

import com.viewpagerindicator.LinePageIndicator;
import com.youth.banner.Banner;

public class CarEncyclopediaActivity_ViewBinding implements Unbinder {
  private CarEncyclopediaActivity target;

  @UiThread
  public CarEncyclopediaActivity_ViewBinding(CarEncyclopediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarEncyclopediaActivity_ViewBinding(CarEncyclopediaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks that the found view is of the given class before
    // assigning it.
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mLyLeft = Utils.findRequiredViewAsType(source, R.id.ly_left, "field 'mLyLeft'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mLyRightImg = Utils.findRequiredViewAsType(source, R.id.ly_right_img, "field 'mLyRightImg'", LinearLayout.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mImgTextImg = Utils.findRequiredViewAsType(source, R.id.img_text_img, "field 'mImgTextImg'", ImageView.class);
    target.mLyRightText = Utils.findRequiredViewAsType(source, R.id.ly_right_text, "field 'mLyRightText'", LinearLayout.class);
    target.mLyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'mLyRight'", LinearLayout.class);
    target.mLyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'mLyTitle'", LinearLayout.class);
    target.mTvGrayLine = Utils.findRequiredViewAsType(source, R.id.tv_gray_line, "field 'mTvGrayLine'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'mRlBanner'", RelativeLayout.class);
    target.mViewPagerClassify = Utils.findRequiredViewAsType(source, R.id.viewPagerClassify, "field 'mViewPagerClassify'", ViewPager.class);
    target.mIndicatorClassify = Utils.findRequiredViewAsType(source, R.id.indicatorClassify, "field 'mIndicatorClassify'", LinePageIndicator.class);
    target.mRlPager = Utils.findRequiredViewAsType(source, R.id.rl_pager, "field 'mRlPager'", RelativeLayout.class);
    target.mRecyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerViewLeft, "field 'mRecyclerViewLeft'", RecyclerView.class);
    target.mRecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerViewRight, "field 'mRecyclerViewRight'", RecyclerView.class);
    // mViewLineLr is declared as a plain View, so it is looked up without a type check or cast.
    target.mViewLineLr = Utils.findRequiredView(source, R.id.view_line_lr, "field 'mViewLineLr'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarEncyclopediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which is what makes a repeated unbind throw.
    this.target = null;

    // Nulling every field leaves the activity with no references into the old view tree.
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
    target.mBanner = null;
    target.mRlBanner = null;
    target.mViewPagerClassify = null;
    target.mIndicatorClassify = null;
    target.mRlPager = null;
    target.mRecyclerViewLeft = null;
    target.mRecyclerViewRight = null;
    target.mViewLineLr = null;
  }
}
