/*
 * Finds each view of AdvertDetailActivity under a root view and stores it in the matching field;
 * unbind later sets all those fields back to null. Any id that is missing, or whose view is of
 * another class, makes the constructor throw with the field named in the message.
 */
package cn.belviria.mcb.ui.advertdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

/**
 * Binds AdvertDetailActivity's title bar and WebView; ly_left goes to onViewClicked.
 */
public class AdvertDetailActivity_ViewBinding implements Unbinder {
  private AdvertDetailActivity target;

  /**
   * Holds the ly_left view, the only view given a listener, so unbind can still remove the
   * listener after lyLeft has been cleared.
   */
  private View view2131755751;

  @UiThread
  public AdvertDetailActivity_ViewBinding(AdvertDetailActivity target) {
    // With no explicit root, lookups use the window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertDetailActivity_ViewBinding(final AdvertDetailActivity target, View source) {
    this.target = target;

    // One local is reused for the view that needs both a field and a listener.
    View view;
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    // ly_left is found as a plain View and cast separately, so the same reference fills lyLeft, is
    // kept in view2131755751 and gets the click listener.
    view = Utils.findRequiredView(source, R.id.ly_left, "field 'lyLeft' and method 'onViewClicked'");
    target.lyLeft = Utils.castView(view, R.id.ly_left, "field 'lyLeft'", LinearLayout.class);
    view2131755751 = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread
    // re-enables them after the current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertDetailActivity target = this.target;
    // unbind works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.webView = null;

    // The listener is removed through the kept view rather than through target.lyLeft, which was
    // nulled above.
    view2131755751.setOnClickListener(null);
    view2131755751 = null;
  }
}
