/*
 * Looks up each required view under a root view by its id, casts it to the declared widget type
 * and stores it in a CarDetailActivity field. Ten of these views also get a debouncing click
 * listener that forwards the clicked view to the activity's single onViewClicked(View) method.
 * Each clickable view is kept in a private field here as well, so unbind can still reach it after
 * the activity's own fields are cleared. The constructor must run after the layout is in place,
 * because every lookup is required. unbind releases the fields and the listeners and can run only
 * once.
 */
package cn.belviria.mcb.ui.cartdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

/**
 * Binds CarDetailActivity's views; the ten clickable ones share onViewClicked.
 */
public class CarDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set back to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private CarDetailActivity target;

  /**
   * This field and the nine View fields below it each keep one clickable view (this one holds
   * ly_left) only so that unbind can remove its click listener.
   */
  private View view2131755751;

  /**
   * Holds the ly_right view for listener removal in unbind.
   */
  private View view2131755753;

  private View imgTopView;

  private View tvMoreStoreView;

  private View lyNearStoreView;

  private View lyCollectionView;

  private View btnQueryView;

  private View lyGoStoreView;

  private View btnMoreConfigView;

  private View lyTipView;

  @UiThread
  public CarDetailActivity_ViewBinding(CarDetailActivity target) {
    // With no explicit root, lookups use the window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. A missing id or a view of the wrong type throws at
   * once, naming the field from the description string. The fields before that point stay set and
   * the ones after it stay unset.
   */
  @UiThread
  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup. The view is first found untyped so that the same instance
    // can fill the activity field, the private field and the listener.
    View view;
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    // findRequiredView finds without casting. castView then checks the type, so a layout whose
    // ly_left is not a LinearLayout fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.ly_left, "field 'lyLeft' and method 'onViewClicked'");
    target.lyLeft = Utils.castView(view, R.id.ly_left, "field 'lyLeft'", LinearLayout.class);
    view2131755751 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before clicks are
    // re-enabled on the main thread after the previous one, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view itself. onViewClicked therefore has to tell its
        // ten sources apart from that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are bound in one step by findRequiredViewAsType, which finds and
    // casts together and keeps no private reference.
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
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
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvGrayLine = Utils.findRequiredViewAsType(source, R.id.tv_gray_line, "field 'tvGrayLine'", TextView.class);
    target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", LinearLayout.class);
    target.rylConfig = Utils.findRequiredViewAsType(source, R.id.ryl_config, "field 'rylConfig'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_top, "field 'imgTop' and method 'onViewClicked'");
    target.imgTop = Utils.castView(view, R.id.img_top, "field 'imgTop'", ImageView.class);
    imgTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'tvPageIndex'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.imgStore = Utils.findRequiredViewAsType(source, R.id.img_store, "field 'imgStore'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    // Holds tv_more_store. It follows the same find, cast, store and listen sequence as ly_left
    // above.
    view = Utils.findRequiredView(source, R.id.tv_more_store, "field 'tvMoreStore' and method 'onViewClicked'");
    target.tvMoreStore = Utils.castView(view, R.id.tv_more_store, "field 'tvMoreStore'", TextView.class);
    tvMoreStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStoreKilo = Utils.findRequiredViewAsType(source, R.id.tv_store_kilo, "field 'tvStoreKilo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_near_store, "field 'lyNearStore' and method 'onViewClicked'");
    target.lyNearStore = Utils.castView(view, R.id.ly_near_store, "field 'lyNearStore'", LinearLayout.class);
    lyNearStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_collection, "field 'lyCollection' and method 'onViewClicked'");
    target.lyCollection = Utils.castView(view, R.id.ly_collection, "field 'lyCollection'", LinearLayout.class);
    lyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onViewClicked'");
    target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.lyDesc = Utils.findRequiredViewAsType(source, R.id.ly_desc, "field 'lyDesc'", LinearLayout.class);
    target.imgTextImg = Utils.findRequiredViewAsType(source, R.id.img_text_img, "field 'imgTextImg'", ImageView.class);
    target.imgTip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'imgTip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_go_store, "field 'lyGoStore' and method 'onViewClicked'");
    target.lyGoStore = Utils.castView(view, R.id.ly_go_store, "field 'lyGoStore'", LinearLayout.class);
    lyGoStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyRightImg = Utils.findRequiredViewAsType(source, R.id.ly_right_img, "field 'lyRightImg'", LinearLayout.class);
    target.lyRightText = Utils.findRequiredViewAsType(source, R.id.ly_right_text, "field 'lyRightText'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mTvTipText = Utils.findRequiredViewAsType(source, R.id.tv_tip_text, "field 'mTvTipText'", TextView.class);
    target.lyBottom = Utils.findRequiredViewAsType(source, R.id.ly_bottom, "field 'lyBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_more_config, "field 'btnMoreConfig' and method 'onViewClicked'");
    target.btnMoreConfig = Utils.castView(view, R.id.btn_more_config, "field 'btnMoreConfig'", Button.class);
    btnMoreConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_tip, "field 'lyTip' and method 'onViewClicked'");
    target.lyTip = Utils.castView(view, R.id.ly_tip, "field 'lyTip'", LinearLayout.class);
    lyTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDetailActivity target = this.target;
    // unbind works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field clearing, so a repeated call fails at the check above
    // instead of running again.
    this.target = null;

    // After this, the activity's view fields are null, so code that reads them later gets a
    // NullPointerException instead of a stale view.
    target.imgLeft = null;
    target.lyLeft = null;
    target.imgRight = null;
    target.tvRight = null;
    target.lyRight = null;
    target.title = null;
    target.tvGrayLine = null;
    target.lyTitle = null;
    target.rylConfig = null;
    target.imgTop = null;
    target.tvPageIndex = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvColor = null;
    target.imgStore = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.tvMoreStore = null;
    target.tvStoreKilo = null;
    target.lyNearStore = null;
    target.tvCollection = null;
    target.imgCollection = null;
    target.lyCollection = null;
    target.btnQuery = null;
    target.webView = null;
    target.lyDesc = null;
    target.imgTextImg = null;
    target.imgTip = null;
    target.lyGoStore = null;
    target.lyRightImg = null;
    target.lyRightText = null;
    target.scrollView = null;
    target.mTvTipText = null;
    target.lyBottom = null;
    target.btnMoreConfig = null;
    target.lyTip = null;

    // The listeners are removed through the private copies, because the activity's fields are
    // already null. Each listener captured target, so removing it also drops the view's reference
    // to the activity.
    view2131755751.setOnClickListener(null);
    view2131755751 = null;
    view2131755753.setOnClickListener(null);
    view2131755753 = null;
    imgTopView.setOnClickListener(null);
    imgTopView = null;
    tvMoreStoreView.setOnClickListener(null);
    tvMoreStoreView = null;
    lyNearStoreView.setOnClickListener(null);
    lyNearStoreView = null;
    lyCollectionView.setOnClickListener(null);
    lyCollectionView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    lyGoStoreView.setOnClickListener(null);
    lyGoStoreView = null;
    btnMoreConfigView.setOnClickListener(null);
    btnMoreConfigView = null;
    lyTipView.setOnClickListener(null);
    lyTipView = null;
  }
}
