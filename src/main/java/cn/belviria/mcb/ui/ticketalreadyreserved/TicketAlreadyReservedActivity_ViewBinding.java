/*
 * Connects the activity's @BindView fields to the inflated layout: the constructor finds each view
 * by id under the given root and stores it in the matching field, and unbind sets every field back
 * to null. Utils.findRequiredViewAsType throws when an id is absent or the view has another type,
 * and the quoted field name is used in that error. The binding holds the activity until unbind,
 * which can succeed only once.
 */
package cn.belviria.mcb.ui.ticketalreadyreserved;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

public class TicketAlreadyReservedActivity_ViewBinding implements Unbinder {
  private TicketAlreadyReservedActivity target;

  @UiThread
  public TicketAlreadyReservedActivity_ViewBinding(TicketAlreadyReservedActivity target) {
    // The one-argument form uses the window's decor view as the root, so any view in the
    // activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketAlreadyReservedActivity_ViewBinding(TicketAlreadyReservedActivity target,
      View source) {
    // Keeping target lets unbind clear the same object's fields later.
    this.target = target;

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
    target.mTicketName = Utils.findRequiredViewAsType(source, R.id.ticket_name, "field 'mTicketName'", TextView.class);
    target.mTicketUse = Utils.findRequiredViewAsType(source, R.id.ticket_use, "field 'mTicketUse'", TextView.class);
    target.mTvBus = Utils.findRequiredViewAsType(source, R.id.tv_bus, "field 'mTvBus'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTicketShopname = Utils.findRequiredViewAsType(source, R.id.ticket_shopname, "field 'mTicketShopname'", TextView.class);
    target.mTicketSTime = Utils.findRequiredViewAsType(source, R.id.ticket_s_time, "field 'mTicketSTime'", TextView.class);
    target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", RelativeLayout.class);
    target.mBtnTicketAppointmentConfirm = Utils.findRequiredViewAsType(source, R.id.btn_ticket_appointment_confirm, "field 'mBtnTicketAppointmentConfirm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind finds null and throws
    // IllegalStateException instead of running twice.
    TicketAlreadyReservedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to the views from this layout.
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
    target.mTicketName = null;
    target.mTicketUse = null;
    target.mTvBus = null;
    target.mImageView = null;
    target.mTvAddress = null;
    target.mTicketShopname = null;
    target.mTicketSTime = null;
    target.mRlBg = null;
    target.mBtnTicketAppointmentConfirm = null;
  }
}
