/*
 * Binds ThirdRegisterActivity's title bar, user header and name, two edit fields and three
 * clickable views under a root view, and later undoes that binding. btn_next, ly_left and tv_code
 * each get a listener that forwards to onViewClicked. Their raw views are kept in three fields so
 * unbind can detach them. Every lookup is required, so the constructor throws on the first missing
 * or mistyped id and leaves the fields after it unset.
 */
package cn.belviria.mcb.ui.thirdregister;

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
 * Binds the third-party binding screen's views; tv_code, btn_next and ly_left go to
 * onViewClicked.
 */
public class ThirdRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, which is how a repeated unbind is detected.
   */
  private ThirdRegisterActivity target;

  /**
   * Raw btn_next view, kept only so unbind can remove its listener.
   */
  private View viewBtnNext;

  /**
   * Raw ly_left view, kept only so unbind can remove its listener.
   */
  private View view2131755751;

  /**
   * Raw tv_code view, kept only so unbind can remove its listener.
   */
  private View viewTvCode;

  @UiThread
  public ThirdRegisterActivity_ViewBinding(ThirdRegisterActivity target) {
    // Lookups start from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdRegisterActivity_ViewBinding(final ThirdRegisterActivity target, View source) {
    this.target = target;

    // Reused for the three views that need both a typed field and a listener.
    View view;
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgTextImg = Utils.findRequiredViewAsType(source, R.id.img_text_img, "field 'imgTextImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvGrayLine = Utils.findRequiredViewAsType(source, R.id.tv_gray_line, "field 'tvGrayLine'", TextView.class);
    target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", LinearLayout.class);
    target.imgUserHeader = Utils.findRequiredViewAsType(source, R.id.img_user_header, "field 'imgUserHeader'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // Found untyped, then cast, so the same instance ends up in btnNext and in viewBtnNext.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // All three listeners capture target and call one method, so onViewClicked has to branch on
    // the clicked view. The debouncing base drops a click that arrives before the previous one has
    // reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyRightImg = Utils.findRequiredViewAsType(source, R.id.ly_right_img, "field 'lyRightImg'", LinearLayout.class);
    target.lyRightText = Utils.findRequiredViewAsType(source, R.id.ly_right_text, "field 'lyRightText'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_left, "field 'lyLeft' and method 'onViewClicked'");
    target.lyLeft = Utils.castView(view, R.id.ly_left, "field 'lyLeft'", LinearLayout.class);
    view2131755751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ly_right is only looked up here; unlike ly_left it gets no listener.
    target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_code is the last lookup, so any earlier failure leaves it without a listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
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
    ThirdRegisterActivity target = this.target;
    // A second call throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the binding counts as released from here on.
    this.target = null;

    target.imgLeft = null;
    target.tvRight = null;
    target.imgRight = null;
    target.imgTextImg = null;
    target.title = null;
    target.tvGrayLine = null;
    target.lyTitle = null;
    target.imgUserHeader = null;
    target.tvUserName = null;
    target.btnNext = null;
    target.lyRightImg = null;
    target.lyRightText = null;
    target.lyLeft = null;
    target.lyRight = null;
    target.etName = null;
    target.etCode = null;
    target.tvCode = null;

    // Detaching each listener releases the activity it captured; each raw view is then dropped so
    // nothing is detached twice.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    view2131755751.setOnClickListener(null);
    view2131755751 = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
  }
}
