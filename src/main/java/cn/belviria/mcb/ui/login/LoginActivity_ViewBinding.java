/*
 * Links LoginActivity's view fields and click methods to views looked up by id under a root view,
 * and undoes that link in unbind. The constructor finds each required view, casts it to the
 * field's type and stores it on the target. For eight clickable views it also installs a
 * DebouncingOnClickListener that calls a method on the target, and it keeps each of those views in
 * a field here so unbind can detach the listener. unbind may run only once per binding.
 */
package cn.belviria.mcb.ui.login;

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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value means the bindings are already
   * cleared.
   */
  private LoginActivity target;

  /**
   * The eight View fields hold clickable views only so unbind can remove their listeners later.
   */
  private View lyLeftView;

  private View lyShowPwdView;

  private View btnLoginView;

  private View tvRegisterView;

  private View tvForgetPwdView;

  private View imgLoginQqView;

  private View imgLoginWechartView;

  private View imgLoginAlipayView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The search starts from the window's decor view, so the activity's layout must already be
    // set. Otherwise the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error message.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    // A clickable view is found once as a plain View and then cast for the field. That way the
    // field and the listener refer to the same view object.
    view = Utils.findRequiredView(source, R.id.ly_left, "field 'lyLeft' and method 'lyLeft'");
    target.lyLeft = Utils.castView(view, R.id.ly_left, "field 'lyLeft'", LinearLayout.class);
    lyLeftView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread. A quick double tap therefore calls the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lyLeft();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.imgShowPwd = Utils.findRequiredViewAsType(source, R.id.img_show_pwd, "field 'imgShowPwd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_show_pwd, "field 'lyShowPwd' and method 'changePwdShow'");
    target.lyShowPwd = Utils.castView(view, R.id.ly_show_pwd, "field 'lyShowPwd'", LinearLayout.class);
    lyShowPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwdShow();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'register'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'forgetPwd'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwd();
      }
    });
    target.lyForm = Utils.findRequiredViewAsType(source, R.id.ly_form, "field 'lyForm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_login_qq, "field 'imgLoginQq' and method 'loginQQ'");
    target.imgLoginQq = Utils.castView(view, R.id.img_login_qq, "field 'imgLoginQq'", ImageView.class);
    imgLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_wechart, "field 'imgLoginWechart' and method 'loginWechart'");
    target.imgLoginWechart = Utils.castView(view, R.id.img_login_wechart, "field 'imgLoginWechart'", ImageView.class);
    imgLoginWechartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWechart();
      }
    });
    target.lyBottom = Utils.findRequiredViewAsType(source, R.id.ly_bottom, "field 'lyBottom'", LinearLayout.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.lyRightImg = Utils.findRequiredViewAsType(source, R.id.ly_right_img, "field 'lyRightImg'", LinearLayout.class);
    target.imgTextImg = Utils.findRequiredViewAsType(source, R.id.img_text_img, "field 'imgTextImg'", ImageView.class);
    target.lyRightText = Utils.findRequiredViewAsType(source, R.id.ly_right_text, "field 'lyRightText'", LinearLayout.class);
    target.tvGrayLine = Utils.findRequiredViewAsType(source, R.id.tv_gray_line, "field 'tvGrayLine'", TextView.class);
    // The Alipay view is looked up only for its click handler. The target has no field for it, so
    // unbind clears just its listener.
    view = Utils.findRequiredView(source, R.id.img_login_alipay, "method 'mImgLoginAlipay'");
    imgLoginAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mImgLoginAlipay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so the guard above holds even if the steps below
    // throw.
    this.target = null;

    // Nulls every view field the constructor set on the activity, so the activity no longer holds
    // those views.
    target.imgLeft = null;
    target.lyLeft = null;
    target.title = null;
    target.tvRight = null;
    target.lyRight = null;
    target.lyTitle = null;
    target.etName = null;
    target.etPwd = null;
    target.imgShowPwd = null;
    target.lyShowPwd = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvForgetPwd = null;
    target.lyForm = null;
    target.imgLoginQq = null;
    target.imgLoginWechart = null;
    target.lyBottom = null;
    target.imgRight = null;
    target.lyRightImg = null;
    target.imgTextImg = null;
    target.lyRightText = null;
    target.tvGrayLine = null;

    // Removing each listener drops the view's link to an anonymous listener that captures the
    // activity.
    lyLeftView.setOnClickListener(null);
    lyLeftView = null;
    lyShowPwdView.setOnClickListener(null);
    lyShowPwdView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    imgLoginQqView.setOnClickListener(null);
    imgLoginQqView = null;
    imgLoginWechartView.setOnClickListener(null);
    imgLoginWechartView = null;
    imgLoginAlipayView.setOnClickListener(null);
    imgLoginAlipayView = null;
  }
}
