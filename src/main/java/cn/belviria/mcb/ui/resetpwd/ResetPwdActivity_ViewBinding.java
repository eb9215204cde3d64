/*
 * Finds the password screen's views under a source view, assigns them to ResetPwdActivity's
 * fields, and wires three clickable ones through debouncing listeners. Each clickable view is also
 * kept in this binding, so unbind can detach its listener after the activity's fields are cleared.
 * Construction belongs on the UI thread once the layout is set; unbind works once and throws on a
 * repeat.
 */
package cn.belviria.mcb.ui.resetpwd;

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
 * Binds the password screen's views; ly_show_pwd, btn_save and ly_left go to onViewClicked.
 */
public class ResetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the unbind guard checks this field.
   */
  private ResetPwdActivity target;

  /**
   * The ly_left view, kept so unbind can clear its listener without reading the activity's field.
   */
  private View view2131755751;

  /**
   * The ly_show_pwd view, kept for the same reason.
   */
  private View viewLyShowPwd;

  /**
   * The btn_save view; the three fields here match the three listeners set below.
   */
  private View viewBtnSave;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // Lookups start from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view's type differs, so the layout
    // must contain every id bound here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    // Found without a type so the same view can be stored, cast for the field, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ly_left, "field 'lyLeft' and method 'onViewClicked'");
    target.lyLeft = Utils.castView(view, R.id.ly_left, "field 'lyLeft'", LinearLayout.class);
    view2131755751 = view;
    // The debouncing listener ignores a click that comes before the main thread has handled the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward to one onViewClicked, which must branch on the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    target.imgTextImg = Utils.findRequiredViewAsType(source, R.id.img_text_img, "field 'imgTextImg'", ImageView.class);
    target.lyRightImg = Utils.findRequiredViewAsType(source, R.id.ly_right_img, "field 'lyRightImg'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.lyRightText = Utils.findRequiredViewAsType(source, R.id.ly_right_text, "field 'lyRightText'", LinearLayout.class);
    target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", LinearLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.imgShowPwd = Utils.findRequiredViewAsType(source, R.id.img_show_pwd, "field 'imgShowPwd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_show_pwd, "field 'lyShowPwd' and method 'onViewClicked'");
    target.lyShowPwd = Utils.castView(view, R.id.ly_show_pwd, "field 'lyShowPwd'", LinearLayout.class);
    viewLyShowPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last but cleared in unbind like the others; the order of these lookups has no effect
    // on the result.
    target.tvGrayLine = Utils.findRequiredViewAsType(source, R.id.tv_gray_line, "field 'tvGrayLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so this.target can be nulled before the activity's fields are cleared.
    ResetPwdActivity target = this.target;
    // A second call throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity must not touch its bound views again.
    target.title = null;
    target.imgLeft = null;
    target.lyLeft = null;
    target.imgRight = null;
    target.lyRight = null;
    target.imgTextImg = null;
    target.lyRightImg = null;
    target.tvRight = null;
    target.lyRightText = null;
    target.lyTitle = null;
    target.etPwd = null;
    target.imgShowPwd = null;
    target.lyShowPwd = null;
    target.btnSave = null;
    target.tvGrayLine = null;

    // The listeners capture target, so they are removed to stop these views keeping the activity
    // alive.
    view2131755751.setOnClickListener(null);
    view2131755751 = null;
    viewLyShowPwd.setOnClickListener(null);
    viewLyShowPwd = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
