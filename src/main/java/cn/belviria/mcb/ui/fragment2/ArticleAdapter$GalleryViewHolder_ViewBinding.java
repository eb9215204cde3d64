/*
 * Fills the six fields of an ArticleAdapter.GalleryViewHolder from one album row. The holder's
 * constructor triggers this through ButterKnife.bind, so source is a view inflated from
 * layout_carbook_album. No listeners are set here; ArticleAdapter attaches the row's click handler
 * itself each time it binds an item.
 */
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
 * Binds the album row's six views and can release them once.
 */
public class ArticleAdapter$GalleryViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards is the already-cleared marker.
   */
  private ArticleAdapter.GalleryViewHolder target;

  @UiThread
  public ArticleAdapter$GalleryViewHolder_ViewBinding(ArticleAdapter.GalleryViewHolder target, View source) {
    this.target = target;

    // The advert and article rows also use the textViewTitle id, but each lookup searches only
    // this row, so the shared id does not clash.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewCount = Utils.findRequiredViewAsType(source, R.id.textViewCount, "field 'mTextViewCount'", TextView.class);
    // These three image views are the fixed slots that ArticleAdapter fills from the album's first
    // three picture URLs.
    target.mImageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'mImageView1'", ImageView.class);
    target.mImageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'mImageView2'", ImageView.class);
    target.mImageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'mImageView3'", ImageView.class);
    target.lyAlbumItem = Utils.findRequiredViewAsType(source, R.id.ly_album_item, "field 'lyAlbumItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleAdapter.GalleryViewHolder target = this.target;
    // A second unbind() finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared; the holder and its item view stay as they are.
    target.mTextViewTitle = null;
    target.mTextViewCount = null;
    target.mImageView1 = null;
    target.mImageView2 = null;
    target.mImageView3 = null;
    target.lyAlbumItem = null;
  }
}
