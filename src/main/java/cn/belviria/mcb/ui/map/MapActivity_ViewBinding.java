/*
 * Binds MapActivity's title bar, map view and place text fields by id, and routes the navigation
 * button's clicks to the activity's mBtnDaohang method. Each lookup throws if its id is missing
 * from the source view. The button is kept in a field of this binding so unbind can detach its
 * listener; the other views are referenced only from the activity and are nulled there.
 */
package cn.belviria.mcb.ui.map;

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

import com.baidu.mapapi.map.MapView;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity holds no field for this
   * button.
   */
  private View btnDaohangView;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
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
    // Looked up as a plain View, since only its click is needed, not its type.
    view = Utils.findRequiredView(source, R.id.btn_daohang, "method 'mBtnDaohang'");
    btnDaohangView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after a
    // handled click, so a burst of taps runs mBtnDaohang once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mBtnDaohang();
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // Unbinding twice throws because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mMapView = null;
    target.mTvTitle = null;
    target.mTvAddress = null;
    target.mTvDistance = null;

    // Removing the listener stops a late click from calling into the activity after its fields are
    // cleared.
    btnDaohangView.setOnClickListener(null);
    btnDaohangView = null;
  }
}
