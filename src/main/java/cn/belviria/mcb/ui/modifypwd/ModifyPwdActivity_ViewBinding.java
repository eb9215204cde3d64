/*
 * Binds the activity's layout views to its fields and wires its click handlers. The constructor
 * finds each id under source, checks its type and stores it in the target field. Four views also
 * get a debouncing click listener: three forward to onViewClicked and the save button forwards to
 * mBtnSave. unbind undoes all of this, nulling every bound field and removing the listeners. It
 * may run only once, because target is set to null as the marker that bindings were cleared.
 */
package cn.belviria.mcb.ui.modifypwd;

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

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  /**
   * This and the other view fields are kept only so that unbind can remove the listeners it
   * attached.
   */
  private View lyShowOldPwdView;

  private View lyShowNewPwdView;

  private View imgShowNewConfirmPwdView;

  private View btnSaveView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Searching from the window's decor view lets every id in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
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
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mEtOldPwd'", EditText.class);
    target.mImgShowOldPwd = Utils.findRequiredViewAsType(source, R.id.img_show_old_pwd, "field 'mImgShowOldPwd'", ImageView.class);
    // The lookup and the cast are separate here because the same view needs both the field
    // assignment and a click listener, which is why the description names both.
    view = Utils.findRequiredView(source, R.id.ly_show_old_pwd, "field 'mLyShowOldPwd' and method 'onViewClicked'");
    target.mLyShowOldPwd = Utils.castView(view, R.id.ly_show_old_pwd, "field 'mLyShowOldPwd'", LinearLayout.class);
    lyShowOldPwdView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    target.mImgShowNewPwd = Utils.findRequiredViewAsType(source, R.id.img_show_new_pwd, "field 'mImgShowNewPwd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_show_new_pwd, "field 'mLyShowNewPwd' and method 'onViewClicked'");
    target.mLyShowNewPwd = Utils.castView(view, R.id.ly_show_new_pwd, "field 'mLyShowNewPwd'", LinearLayout.class);
    lyShowNewPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtNewConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_new_confirm_pwd, "field 'mEtNewConfirmPwd'", EditText.class);
    // For the confirmation field the listener goes on the image, while its layout below is only
    // assigned to a field.
    view = Utils.findRequiredView(source, R.id.img_show_new_confirm_pwd, "field 'mImgShowNewConfirmPwd' and method 'onViewClicked'");
    target.mImgShowNewConfirmPwd = Utils.castView(view, R.id.img_show_new_confirm_pwd, "field 'mImgShowNewConfirmPwd'", ImageView.class);
    imgShowNewConfirmPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLyShowNewConfirmPwd = Utils.findRequiredViewAsType(source, R.id.ly_show_new_confirm_pwd, "field 'mLyShowNewConfirmPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'mBtnSave'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    btnSaveView = view;
    // The save button is routed to mBtnSave rather than to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mBtnSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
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
    target.mEtOldPwd = null;
    target.mImgShowOldPwd = null;
    target.mLyShowOldPwd = null;
    target.mEtNewPwd = null;
    target.mImgShowNewPwd = null;
    target.mLyShowNewPwd = null;
    target.mEtNewConfirmPwd = null;
    target.mImgShowNewConfirmPwd = null;
    target.mLyShowNewConfirmPwd = null;
    target.mBtnSave = null;

    // Clearing the listeners drops the anonymous classes that hold the activity as target.
    lyShowOldPwdView.setOnClickListener(null);
    lyShowOldPwdView = null;
    lyShowNewPwdView.setOnClickListener(null);
    lyShowNewPwdView = null;
    imgShowNewConfirmPwdView.setOnClickListener(null);
    imgShowNewConfirmPwdView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
