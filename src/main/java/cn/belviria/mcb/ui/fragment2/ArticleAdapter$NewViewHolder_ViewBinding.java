/*
 * Looks up the seven views of one article list row by id in the constructor and stores each in the
 * matching NewViewHolder field. unbind sets every field and the stored holder back to null, so a
 * binding can be cleared only once.
 */
package cn.belviria.mcb.ui.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

public class ArticleAdapter$NewViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what marks the binding as cleared.
   */
  private ArticleAdapter.NewViewHolder target;

  @UiThread
  public ArticleAdapter$NewViewHolder_ViewBinding(ArticleAdapter.NewViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is of another
    // class, naming the quoted field in the message.
    target.mImageViewStick = Utils.findRequiredViewAsType(source, R.id.imageViewStick, "field 'mImageViewStick'", ImageView.class);
    target.mImageViewNew = Utils.findRequiredViewAsType(source, R.id.imageViewNew, "field 'mImageViewNew'", ImageView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'mTextViewName'", TextView.class);
    target.mTextViewCommon = Utils.findRequiredViewAsType(source, R.id.textViewCommon, "field 'mTextViewCommon'", TextView.class);
    target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'mTextViewTime'", TextView.class);
    target.lyNewItem = Utils.findRequiredViewAsType(source, R.id.ly_new_item, "field 'lyNewItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleAdapter.NewViewHolder target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewStick = null;
    target.mImageViewNew = null;
    target.mTextViewTitle = null;
    target.mTextViewName = null;
    target.mTextViewCommon = null;
    target.mTextViewTime = null;
    target.lyNewItem = null;
  }
}
