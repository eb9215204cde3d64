/*
 * Looks up the register screen's views under a source view, stores them in RegisterActivity's
 * fields, and sets debouncing click listeners on four of them. The binding keeps the activity and
 * each clickable view in its own fields, so that unbind can later null every view field on the
 * activity and detach each listener it set. The constructors must run on the UI thread after the
 * layout exists, and unbind may be called only once.
 */
package cn.belviria.mcb.ui.register;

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
 * Binds the register screen's views; tv_code, ly_show_pwd, btn_register and ly_left go to
 * onViewClicked.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Holds the ly_left view so unbind can remove the listener from that exact view after the
   * activity's own fields are nulled.
   */
  private View view2131755751;

  /**
   * Same role as view2131755751, for tv_code.
   */
  private View viewTvCode;

  private View viewLyShowPwd;

  /**
   * Same role, for btn_register; together with the two fields above it covers all four clickable
   * views.
   */
  private View viewBtnRegister;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Lookups start from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has another type,
    // so a layout without one of these ids fails here at bind time.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    // Clickable views are found untyped first and then cast, so the raw view can be kept in
    // view2131755751 and given the listener; the description string names both the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.ly_left, "field 'lyLeft' and method 'onViewClicked'");
    target.lyLeft = Utils.castView(view, R.id.ly_left, "field 'lyLeft'", LinearLayout.class);
    view2131755751 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has
    // handled the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same onViewClicked with the tapped view, so the
        // activity has to tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.lyRightImg = Utils.findRequiredViewAsType(source, R.id.ly_right_img, "field 'lyRightImg'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgTextImg = Utils.findRequiredViewAsType(source, R.id.img_text_img, "field 'imgTextImg'", ImageView.class);
    target.lyRightText = Utils.findRequiredViewAsType(source, R.id.ly_right_text, "field 'lyRightText'", LinearLayout.class);
    target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", LinearLayout.class);
    target.tvGrayLine = Utils.findRequiredViewAsType(source, R.id.tv_gray_line, "field 'tvGrayLine'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared at once while the activity's fields are still
    // reachable below.
    RegisterActivity target = this.target;
    // A second call throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any use of them once unbind has run gets
    // a NullPointerException.
    target.imgLeft = null;
    target.lyLeft = null;
    target.title = null;
    target.imgRight = null;
    target.lyRightImg = null;
    target.tvRight = null;
    target.imgTextImg = null;
    target.lyRightText = null;
    target.lyRight = null;
    target.lyTitle = null;
    target.tvGrayLine = null;
    target.etName = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPwd = null;
    target.imgShowPwd = null;
    target.lyShowPwd = null;
    target.btnRegister = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    view2131755751.setOnClickListener(null);
    view2131755751 = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewLyShowPwd.setOnClickListener(null);
    viewLyShowPwd = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
  }
}
