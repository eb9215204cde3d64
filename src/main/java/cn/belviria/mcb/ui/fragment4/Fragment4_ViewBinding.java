/*
 * Connects a Fragment4 to its inflated layout. The constructor looks up each required view by id,
 * casts it and assigns it to the fragment's field. It also wires a tap on the left title area to
 * chooseCity. unbind undoes all of this once, clearing every field and the click listener; a
 * second call throws because the target has already been dropped.
 */
package cn.belviria.mcb.ui.fragment4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Fragment4_ViewBinding implements Unbinder {
  private Fragment4 target;

  /**
   * Kept apart from the fragment's field so unbind still has the view to remove the click listener
   * from after that field is nulled.
   */
  private View lyLeftView;

  @UiThread
  public Fragment4_ViewBinding(final Fragment4 target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the required lookup throw, with the field
    // name in the message.
    target.mImgTitlrLocation = Utils.findRequiredViewAsType(source, R.id.img_titlr_location, "field 'mImgTitlrLocation'", ImageView.class);
    target.mTvTitleCity = Utils.findRequiredViewAsType(source, R.id.tv_title_city, "field 'mTvTitleCity'", TextView.class);
    // Looked up untyped first because the same view is both cast for the field and given the click
    // listener below.
    View view = Utils.findRequiredView(source, R.id.ly_left, "field 'mLyLeft' and method 'chooseCity'");
    target.mLyLeft = Utils.castView(view, R.id.ly_left, "field 'mLyLeft'", LinearLayout.class);
    lyLeftView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap doesn't run
    // chooseCity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCity();
      }
    });
    target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'mIvMsg'", ImageView.class);
    target.mLyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'mLyRight'", LinearLayout.class);
    target.mLyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'mLyTitle'", LinearLayout.class);
    target.mRecyclerViewCarAd = Utils.findRequiredViewAsType(source, R.id.recyclerViewCarAd, "field 'mRecyclerViewCarAd'", RecyclerView.class);
    target.mLyTop = Utils.findRequiredViewAsType(source, R.id.ly_top, "field 'mLyTop'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.mImgTitlrLocation = null;
    target.mTvTitleCity = null;
    target.mLyLeft = null;
    target.mIvMsg = null;
    target.mLyRight = null;
    target.mLyTitle = null;
    target.mRecyclerViewCarAd = null;
    target.mLyTop = null;
    target.mRefreshLayout = null;

    lyLeftView.setOnClickListener(null);
    lyLeftView = null;
  }
}
