/*
 * Links TicketAppointmentListActivity's fields to views in its layout and wires ly_right_text to
 * mLvRightText. The constructor looks up each id under source and fails when a view is missing or
 * has the wrong type. unbind nulls every field and removes the click listener, and it can run only
 * once per binding.
 */
package cn.belviria.mcb.ui.ticketappointmentlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

public class TicketAppointmentListActivity_ViewBinding implements Unbinder {
  private TicketAppointmentListActivity target;

  private View lyRightTextView;

  @UiThread
  public TicketAppointmentListActivity_ViewBinding(TicketAppointmentListActivity target) {
    // Without an explicit root, the window's decor view is searched, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketAppointmentListActivity_ViewBinding(final TicketAppointmentListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mLyLeft = Utils.findRequiredViewAsType(source, R.id.ly_left, "field 'mLyLeft'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mLyRightImg = Utils.findRequiredViewAsType(source, R.id.ly_right_img, "field 'mLyRightImg'", LinearLayout.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mImgTextImg = Utils.findRequiredViewAsType(source, R.id.img_text_img, "field 'mImgTextImg'", ImageView.class);
    // ly_right_text is fetched once, because the same view serves both the mLyRightText field and
    // the click handler.
    view = Utils.findRequiredView(source, R.id.ly_right_text, "field 'mLyRightText' and method 'mLvRightText'");
    target.mLyRightText = Utils.castView(view, R.id.ly_right_text, "field 'mLyRightText'", LinearLayout.class);
    // A separate reference is kept so that unbind can still clear the listener after the target's
    // fields are nulled.
    lyRightTextView = view;
    // The debouncing listener ignores repeated clicks until it re-enables itself, so a quick
    // double tap opens the city picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mLvRightText();
      }
    });
    target.mLyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'mLyRight'", LinearLayout.class);
    target.mLyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'mLyTitle'", LinearLayout.class);
    target.mTvGrayLine = Utils.findRequiredViewAsType(source, R.id.tv_gray_line, "field 'mTvGrayLine'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketAppointmentListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws IllegalStateException.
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
    target.mRecyclerView = null;
    target.mRlEmpty = null;

    // Removing the listener drops its reference to the activity, so the released view no longer
    // calls mLvRightText.
    lyRightTextView.setOnClickListener(null);
    lyRightTextView = null;
  }
}
