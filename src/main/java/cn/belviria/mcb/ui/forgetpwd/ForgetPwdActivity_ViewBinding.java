/*
 * Fills fifteen fields of ForgetPwdActivity from the view tree under source and attaches debounced
 * click listeners to three of them. All three listeners call the same onViewClicked(View) and pass
 * the tapped view, so that view is the only thing telling them apart. unbind() undoes the work in
 * two passes. It first clears every field on the activity, then detaches the three listeners
 * through references held in this object.
 */
package cn.belviria.mcb.ui.forgetpwd;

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
 * Binds the forgot-password screen's views; tv_code, btn_next and ly_left go to onViewClicked.
 */
public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards is what the unbind check looks for.
   */
  private ForgetPwdActivity target;

  /**
   * Holds the tv_code view apart from target.tvCode so its listener can still be removed after the
   * activity's fields are nulled.
   */
  private View viewTvCode;

  /**
   * Holds the ly_left view so unbind() can detach its listener.
   */
  private View view2131755751;

  /**
   * Holds the btn_next view so unbind() can detach its listener.
   */
  private View viewBtnNext;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Lookups start from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the exception names if tv_code is absent; castView then
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    // The listener captures target, and p0 is the tapped view, which is passed on unchanged to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener go through findRequiredViewAsType, which does the lookup and the
    // cast in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgTextImg = Utils.findRequiredViewAsType(source, R.id.img_text_img, "field 'imgTextImg'", ImageView.class);
    target.lyRightImg = Utils.findRequiredViewAsType(source, R.id.ly_right_img, "field 'lyRightImg'", LinearLayout.class);
    target.lyRightText = Utils.findRequiredViewAsType(source, R.id.ly_right_text, "field 'lyRightText'", LinearLayout.class);
    target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    // ly_left shares its handler with tv_code and btn_next; only the view handed to onViewClicked
    // differs.
    view = Utils.findRequiredView(source, R.id.ly_left, "field 'lyLeft' and method 'onViewClicked'");
    target.lyLeft = Utils.castView(view, R.id.ly_left, "field 'lyLeft'", LinearLayout.class);
    view2131755751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_gray_line is the last required id. If it is missing, the constructor throws after the
    // earlier fields are set and the three listeners are attached.
    target.tvGrayLine = Utils.findRequiredViewAsType(source, R.id.tv_gray_line, "field 'tvGrayLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second call throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order the constructor bound them.
    target.tvCode = null;
    target.title = null;
    target.tvRight = null;
    target.imgLeft = null;
    target.imgRight = null;
    target.imgTextImg = null;
    target.lyRightImg = null;
    target.lyRightText = null;
    target.lyRight = null;
    target.lyLeft = null;
    target.lyTitle = null;
    target.etName = null;
    target.etCode = null;
    target.btnNext = null;
    target.tvGrayLine = null;

    // Listeners are removed last, through this object's copies, because fields on target such as
    // tvCode are already null at this point.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    view2131755751.setOnClickListener(null);
    view2131755751 = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
