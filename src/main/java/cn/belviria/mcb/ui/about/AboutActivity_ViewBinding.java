/*
 * Binds AboutActivity's view fields and click handlers to views found by id in a source view, and
 * undoes all of it in unbind. The constructor looks up each id in turn, casts it to the declared
 * type, and attaches debouncing listeners. These forward clicks from ly_left, ly_clear and
 * ly_about to the matching activity methods. The three clickable views are kept in their own
 * fields, so unbind can detach their listeners after the activity fields are nulled.
 */
package cn.belviria.mcb.ui.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private AboutActivity target;

  private View viewLyLeft;

  private View viewLyClear;

  private View viewLyAbout;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    // Looked up as a plain View first because it is both a field and a click source; it is then
    // cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.ly_left, "field 'mLyLeft' and method 'mLyLeft'");
    target.mLyLeft = Utils.castView(view, R.id.ly_left, "field 'mLyLeft'", LinearLayout.class);
    viewLyLeft = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mLyLeft();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mLyRightImg = Utils.findRequiredViewAsType(source, R.id.ly_right_img, "field 'mLyRightImg'", LinearLayout.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mImgTextImg = Utils.findRequiredViewAsType(source, R.id.img_text_img, "field 'mImgTextImg'", ImageView.class);
    target.mLyRightText = Utils.findRequiredViewAsType(source, R.id.ly_right_text, "field 'mLyRightText'", LinearLayout.class);
    target.mLyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'mLyRight'", LinearLayout.class);
    target.mLyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'mLyTitle'", LinearLayout.class);
    target.mTvGrayLine = Utils.findRequiredViewAsType(source, R.id.tv_gray_line, "field 'mTvGrayLine'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // ly_clear has no field in the activity; only the listener is attached, and the view is kept
    // so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ly_clear, "method 'mLyClear'");
    viewLyClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mLyClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_about, "method 'mLyAbout'");
    viewLyAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mLyAbout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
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
    target.mTvVersion = null;

    // Removing the listeners drops the anonymous classes' reference to the old activity, which
    // these views would otherwise keep alive.
    viewLyLeft.setOnClickListener(null);
    viewLyLeft = null;
    viewLyClear.setOnClickListener(null);
    viewLyClear = null;
    viewLyAbout.setOnClickListener(null);
    viewLyAbout = null;
  }
}
