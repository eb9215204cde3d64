package cn.belviria.mcb.ui.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

/**
 * Binds the advert row's three views and can release them once.
 */
public class NewsAdapter$AdViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.AdViewHolder target;

  /**
   * Binding throws if any id is absent from the row or belongs to another view type.
   */
  @UiThread
  public NewsAdapter$AdViewHolder_ViewBinding(NewsAdapter.AdViewHolder target, View source) {
    this.target = target;

    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageViewAd, "field 'mImageView'", ImageView.class);
    target.lyAdItem = Utils.findRequiredViewAsType(source, R.id.ly_ad_item, "field 'lyAdItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.AdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind() fails on the check above.
    this.target = null;

    target.mTextViewTitle = null;
    target.mImageView = null;
    target.lyAdItem = null;
  }
}
