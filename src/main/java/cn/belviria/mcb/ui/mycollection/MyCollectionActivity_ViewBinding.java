/*
 * Looks up fourteen views by id under the source view, each cast to its field's type, and keeps
 * the activity so that unbind can later null the same fourteen fields. A missing id or a view of
 * another type makes the constructor throw with that field's name. Unlike the detail screen, no
 * click listener is attached here.
 */
package cn.belviria.mcb.ui.mycollection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

/**
 * Binds the favourites screen's title bar, list and empty view. No clicks are bound here; the
 * activity sets its own listeners.
 */
public class MyCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what the check there tests.
   */
  private MyCollectionActivity target;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Lookups start from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can be passed here instead of the decor view, provided every id below lies
   * inside it.
   */
  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    // Lookups run in order, so if an id is missing the constructor stops with the fields before it
    // already set.
    target.mLyLeft = Utils.findRequiredViewAsType(source, R.id.ly_left, "field 'mLyLeft'", LinearLayout.class);
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTvGrayLine = Utils.findRequiredViewAsType(source, R.id.tv_gray_line, "field 'mTvGrayLine'", TextView.class);
    target.mLyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'mLyRight'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mLyRightText = Utils.findRequiredViewAsType(source, R.id.ly_right_text, "field 'mLyRightText'", LinearLayout.class);
    target.mLyRightImg = Utils.findRequiredViewAsType(source, R.id.ly_right_img, "field 'mLyRightImg'", LinearLayout.class);
    target.mImgTextImg = Utils.findRequiredViewAsType(source, R.id.img_text_img, "field 'mImgTextImg'", ImageView.class);
    target.mLyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'mLyTitle'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // imageEmpty is bound as well as the rl_empty layout around it, and both must be present.
    target.mImageEmpty = Utils.findRequiredViewAsType(source, R.id.imageEmpty, "field 'mImageEmpty'", ImageView.class);
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second call throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so every later call is caught by the check above.
    this.target = null;

    // Nulling the fields releases the views even if the activity object stays alive. No listeners
    // were set, so none need removing.
    target.mLyLeft = null;
    target.mImgLeft = null;
    target.mTvGrayLine = null;
    target.mLyRight = null;
    target.mTitle = null;
    target.mTvRight = null;
    target.mImgRight = null;
    target.mLyRightText = null;
    target.mLyRightImg = null;
    target.mImgTextImg = null;
    target.mLyTitle = null;
    target.mRecyclerView = null;
    target.mImageEmpty = null;
    target.mRlEmpty = null;
  }
}
