/*
 * Fills the activity's view fields and wires the confirm button's click to its handler, then
 * releases them again. The one-argument constructor searches the window's decor view. The
 * two-argument form looks up each id under the given root and throws if a view is missing or has
 * the wrong type. unbind() nulls every field, removes the click listener and can run only once.
 */
package cn.belviria.mcb.ui.ticketappointmentconfirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

public class TicketAppointmentConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets this to null, which marks the bindings as cleared.
   */
  private TicketAppointmentConfirmActivity target;

  /**
   * Kept so that unbind() can detach the click listener from the confirm button.
   */
  private View btnTicketAppointmentConfirmView;

  @UiThread
  public TicketAppointmentConfirmActivity_ViewBinding(
      TicketAppointmentConfirmActivity target) {
    // Lookups go through the decor view, so the activity's content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketAppointmentConfirmActivity_ViewBinding(
      final TicketAppointmentConfirmActivity target, View source) {
    this.target = target;

    View view;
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
    // The button is first found as a plain View. That one reference is cast into the field and
    // also takes the click listener. The message names both the field and the method, for error
    // reporting.
    view = Utils.findRequiredView(source, R.id.btn_ticket_appointment_confirm, "field 'mBtnTicketAppointmentConfirm' and method 'mBtnTicketAppointmentConfirm'");
    target.mBtnTicketAppointmentConfirm = Utils.castView(view, R.id.btn_ticket_appointment_confirm, "field 'mBtnTicketAppointmentConfirm'", Button.class);
    btnTicketAppointmentConfirmView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a quick double tap opens only one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mBtnTicketAppointmentConfirm();
      }
    });
    target.mTicketName = Utils.findRequiredViewAsType(source, R.id.ticket_name, "field 'mTicketName'", TextView.class);
    target.mTicketValitidy = Utils.findRequiredViewAsType(source, R.id.ticket_valitidy, "field 'mTicketValitidy'", TextView.class);
    target.mTicketShopname = Utils.findRequiredViewAsType(source, R.id.ticket_shopname, "field 'mTicketShopname'", TextView.class);
    target.mTicketTime = Utils.findRequiredViewAsType(source, R.id.ticket_time, "field 'mTicketTime'", TextView.class);
    target.mTicketAddress = Utils.findRequiredViewAsType(source, R.id.ticket_address, "field 'mTicketAddress'", TextView.class);
    target.mTicketUse = Utils.findRequiredViewAsType(source, R.id.ticket_use, "field 'mTicketUse'", TextView.class);
    target.mRlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mRlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketAppointmentConfirmActivity target = this.target;
    // A second call throws, because the first call cleared target.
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
    target.mBtnTicketAppointmentConfirm = null;
    target.mTicketName = null;
    target.mTicketValitidy = null;
    target.mTicketShopname = null;
    target.mTicketTime = null;
    target.mTicketAddress = null;
    target.mTicketUse = null;
    target.mRlBg = null;

    // Removing the listener drops the button's reference back to the activity.
    btnTicketAppointmentConfirmView.setOnClickListener(null);
    btnTicketAppointmentConfirmView = null;
  }
}
