/*
 * Binds ChooseCityActivity's view fields to views found by id under a source view, and wires the
 * ly_left and ly_right containers to onViewClicked. The one-argument constructor uses the window's
 * decor view as the source. unbind reverses the binding by nulling each field and removing both
 * click listeners, and it may run only once.
 */
package cn.belviria.mcb.ui.choosecity;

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
import cn.belviria.mcb.ui.widget.LetterIndexer;
import cn.belviria.mcb.ui.widget.PinnedHeaderListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseCityActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ChooseCityActivity target;

  /**
   * Keeps the ly_left view so unbind can remove its click listener; the next field holds ly_right
   * the same way.
   */
  private View view2131755751;

  private View view2131755753;

  @UiThread
  public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCityActivity_ViewBinding(final ChooseCityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field when the id is missing or the
    // view has another type, so layout mismatches surface at bind time.
    target.letterIndex = Utils.findRequiredViewAsType(source, R.id.letter_index, "field 'letterIndex'", LetterIndexer.class);
    target.tvIndexCenter = Utils.findRequiredViewAsType(source, R.id.tv_index_center, "field 'tvIndexCenter'", TextView.class);
    target.pinnedheaderListview = Utils.findRequiredViewAsType(source, R.id.pinnedheader_listview, "field 'pinnedheaderListview'", PinnedHeaderListView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    // Looked up as a plain View first, so the same instance can be cast into the field, kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ly_left, "field 'lyLeft' and method 'onViewClicked'");
    target.lyLeft = Utils.castView(view, R.id.ly_left, "field 'lyLeft'", LinearLayout.class);
    view2131755751 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once more
    // after a click, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_right, "field 'lyRight' and method 'onViewClicked'");
    target.lyRight = Utils.castView(view, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    view2131755753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", LinearLayout.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.lyRightImg = Utils.findRequiredViewAsType(source, R.id.ly_right_img, "field 'lyRightImg'", LinearLayout.class);
    target.imgTextImg = Utils.findRequiredViewAsType(source, R.id.img_text_img, "field 'imgTextImg'", ImageView.class);
    target.lyRightText = Utils.findRequiredViewAsType(source, R.id.ly_right_text, "field 'lyRightText'", LinearLayout.class);
    target.tvGrayLine = Utils.findRequiredViewAsType(source, R.id.tv_gray_line, "field 'tvGrayLine'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letterIndex = null;
    target.tvIndexCenter = null;
    target.pinnedheaderListview = null;
    target.imgLeft = null;
    target.lyLeft = null;
    target.title = null;
    target.tvRight = null;
    target.lyRight = null;
    target.lyTitle = null;
    target.imgRight = null;
    target.lyRightImg = null;
    target.imgTextImg = null;
    target.lyRightText = null;
    target.tvGrayLine = null;
    target.mRefreshLayout = null;

    // Listeners are removed so the views no longer reach the activity through them after
    // unbinding.
    view2131755751.setOnClickListener(null);
    view2131755751 = null;
    view2131755753.setOnClickListener(null);
    view2131755753 = null;
  }
}
