/*
 * Binds each view field of ChooseBrandActivity by id and fails if a required view is missing or
 * has the wrong type. It routes ly_left and ly_right clicks to onViewClicked through debouncing
 * listeners. The two clickable views are kept in fields so unbind can detach their listeners.
 * unbind nulls every bound field and may run only once.
 */
package cn.belviria.mcb.ui.choosebrand;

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

public class ChooseBrandActivity_ViewBinding implements Unbinder {
  private ChooseBrandActivity target;

  /**
   * The ly_left view, kept so unbind can remove its click listener.
   */
  private View view2131755751;

  /**
   * The ly_right view, kept for the same reason.
   */
  private View view2131755753;

  @UiThread
  public ChooseBrandActivity_ViewBinding(ChooseBrandActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBrandActivity_ViewBinding(final ChooseBrandActivity target, View source) {
    this.target = target;

    View view;
    target.letterIndex = Utils.findRequiredViewAsType(source, R.id.letter_index, "field 'letterIndex'", LetterIndexer.class);
    target.tvIndexCenter = Utils.findRequiredViewAsType(source, R.id.tv_index_center, "field 'tvIndexCenter'", TextView.class);
    target.pinnedheaderListview = Utils.findRequiredViewAsType(source, R.id.pinnedheader_listview, "field 'pinnedheaderListview'", PinnedHeaderListView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_left, "field 'lyLeft' and method 'onViewClicked'");
    target.lyLeft = Utils.castView(view, R.id.ly_left, "field 'lyLeft'", LinearLayout.class);
    view2131755751 = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBrandActivity target = this.target;
    // A null target means the bindings are already cleared, so a second unbind throws instead of
    // silently doing nothing.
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

    // Removing the listeners stops the views from holding a reference back to the activity.
    view2131755751.setOnClickListener(null);
    view2131755751 = null;
    view2131755753.setOnClickListener(null);
    view2131755753 = null;
  }
}
