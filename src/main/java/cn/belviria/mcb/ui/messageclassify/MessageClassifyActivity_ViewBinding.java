/*
 * Looks up the message category screen's title bar views and its RecyclerView by id and stores
 * them into the activity's fields; unbind nulls every one of them and detaches the binding from
 * its target. Each lookup throws if its id is missing from the source view, so the layout must be
 * set first. A binding can be unbound only once.
 */
package cn.belviria.mcb.ui.messageclassify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

/**
 * Binds the category screen's views into its fields; the activity sets its own listeners.
 */
public class MessageClassifyActivity_ViewBinding implements Unbinder {
  private MessageClassifyActivity target;

  @UiThread
  public MessageClassifyActivity_ViewBinding(MessageClassifyActivity target) {
    // The one-argument form searches the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageClassifyActivity_ViewBinding(final MessageClassifyActivity target, View source) {
    this.target = target;

    // The quoted field names serve only as the exception text when a view is missing or of the
    // wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mLyLeft = Utils.findRequiredViewAsType(source, R.id.ly_left, "field 'mLyLeft'", LinearLayout.class);
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTvGrayLine = Utils.findRequiredViewAsType(source, R.id.tv_gray_line, "field 'mTvGrayLine'", TextView.class);
    target.mLyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'mLyTitle'", LinearLayout.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mImgTextImg = Utils.findRequiredViewAsType(source, R.id.img_text_img, "field 'mImgTextImg'", ImageView.class);
    target.mLyRightText = Utils.findRequiredViewAsType(source, R.id.ly_right_text, "field 'mLyRightText'", LinearLayout.class);
    target.mLyRightImg = Utils.findRequiredViewAsType(source, R.id.ly_right_img, "field 'mLyRightImg'", LinearLayout.class);
    target.mLyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'mLyRight'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageClassifyActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the layout even while the activity object
    // lives on.
    target.mTitle = null;
    target.mLyLeft = null;
    target.mImgLeft = null;
    target.mTvGrayLine = null;
    target.mLyTitle = null;
    target.mTvRight = null;
    target.mImgRight = null;
    target.mImgTextImg = null;
    target.mLyRightText = null;
    target.mLyRightImg = null;
    target.mLyRight = null;
    target.mRecyclerView = null;
  }
}
