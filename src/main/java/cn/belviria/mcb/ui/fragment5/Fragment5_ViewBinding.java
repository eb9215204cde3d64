/*
 * Binds Fragment5's view fields to views found under a layout root and wires click listeners to
 * the fragment's handler methods. The constructor looks up each view by id, checks its type,
 * stores it on the fragment and, for clickable ones, keeps a private reference so unbind can later
 * remove the listener. unbind reverses all of this once: it nulls the fragment's view fields and
 * detaches every listener it set.
 */
package cn.belviria.mcb.ui.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belviria.mcb.R;

public class Fragment5_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private Fragment5 target;

  /**
   * Each of these view fields holds one clickable view only so unbind can remove its listener;
   * views without a listener are not kept.
   */
  private View view2131755497;

  private View view2131755498;

  private View view2131755379;

  private View view2131755274;

  private View view2131755501;

  private View view2131755509;

  private View view2131755510;

  private View view2131755505;

  private View view2131755511;

  private View view2131755512;

  @UiThread
  public Fragment5_ViewBinding(final Fragment5 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and castView throws if the view is not
    // the expected type, so a layout change shows up when the fragment binds rather than later.
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting' and method 'onViewClicked'");
    target.mTvSetting = Utils.castView(view, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    view2131755497 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
    // main thread, so a double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Settings and message icon share onViewClicked and pass the tapped view, so the fragment
        // must tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'mImgMsg' and method 'onViewClicked'");
    target.mImgMsg = Utils.castView(view, R.id.img_msg, "field 'mImgMsg'", ImageView.class);
    view2131755498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user_header, "field 'mImgUserHeader' and method 'mLlPersonal'");
    target.mImgUserHeader = Utils.castView(view, R.id.img_user_header, "field 'mImgUserHeader'", ImageView.class);
    view2131755379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Header image and name both call mLlPersonal without the view, so the two taps are
        // handled the same way.
        target.mLlPersonal();
      }
    });
    // A tap on the name calls mLlPersonal only.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'mLlPersonal'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    view2131755274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mLlPersonal();
      }
    });
    // Display-only views are bound with findRequiredViewAsType, which combines the lookup and type
    // check, and get no listener.
    target.mIvShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'mIvShop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_shop, "field 'mTvMoreShop' and method 'mTvMoreShop'");
    target.mTvMoreShop = Utils.castView(view, R.id.tv_more_shop, "field 'mTvMoreShop'", TextView.class);
    view2131755505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mTvMoreShop();
      }
    });
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvShopDistance = Utils.findRequiredViewAsType(source, R.id.tv_shop_distance, "field 'mTvShopDistance'", TextView.class);
    target.mTvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'mTvShopAddress'", TextView.class);
    target.mIvDw = Utils.findRequiredViewAsType(source, R.id.iv_dw, "field 'mIvDw'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_foot, "field 'mRlMyFoot' and method 'mRlMyFoot'");
    target.mRlMyFoot = Utils.castView(view, R.id.rl_my_foot, "field 'mRlMyFoot'", RelativeLayout.class);
    view2131755509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mRlMyFoot();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_collection, "field 'mRlMyCollection' and method 'mRlMyCollection'");
    target.mRlMyCollection = Utils.castView(view, R.id.rl_my_collection, "field 'mRlMyCollection'", RelativeLayout.class);
    view2131755510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mRlMyCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_ticket, "field 'mRlMyTicket' and method 'mRlMyTicket'");
    target.mRlMyTicket = Utils.castView(view, R.id.rl_my_ticket, "field 'mRlMyTicket'", RelativeLayout.class);
    view2131755511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mRlMyTicket();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_center, "field 'mRlHelpCenter' and method 'mRlHelpCenter'");
    target.mRlHelpCenter = Utils.castView(view, R.id.rl_help_center, "field 'mRlHelpCenter'", RelativeLayout.class);
    view2131755512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mRlHelpCenter();
      }
    });
    target.mLlShopList = Utils.findRequiredViewAsType(source, R.id.ll_shop_list, "field 'mLlShopList'", LinearLayout.class);
    target.mRlChooseMap = Utils.findRequiredViewAsType(source, R.id.rl_choose_map, "field 'mRlChooseMap'", RelativeLayout.class);
    // llPersonal is bound for display only; the personal handler is reached through the header
    // image and name instead.
    target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    // The nearby-store container is bound as a LinearLayout and routes taps to mShop.
    view = Utils.findRequiredView(source, R.id.ry_near_store, "field 'ryNearStore' and method 'mShop'");
    target.ryNearStore = Utils.castView(view, R.id.ry_near_store, "field 'ryNearStore'", LinearLayout.class);
    view2131755501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mShop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment5 target = this.target;
    // A second unbind call throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the fragment is released by this binding even if a later
    // step throws.
    this.target = null;

    // Nulling the view fields lets the views be collected while the fragment itself lives on.
    target.mTvSetting = null;
    target.mImgMsg = null;
    target.mImgUserHeader = null;
    target.mTvName = null;
    target.mIvShop = null;
    target.mTvMoreShop = null;
    target.mTvShopName = null;
    target.mTvShopDistance = null;
    target.mTvShopAddress = null;
    target.mIvDw = null;
    target.mRlMyFoot = null;
    target.mRlMyCollection = null;
    target.mRlMyTicket = null;
    target.mRlHelpCenter = null;
    target.mLlShopList = null;
    target.mRlChooseMap = null;
    target.llPersonal = null;
    target.ryNearStore = null;

    // Removing each listener breaks the link from the view back to the fragment captured in the
    // anonymous listener, and each of the ten listeners set in the constructor is removed here.
    view2131755497.setOnClickListener(null);
    view2131755497 = null;
    view2131755498.setOnClickListener(null);
    view2131755498 = null;
    view2131755379.setOnClickListener(null);
    view2131755379 = null;
    view2131755274.setOnClickListener(null);
    view2131755274 = null;
    view2131755505.setOnClickListener(null);
    view2131755505 = null;
    view2131755509.setOnClickListener(null);
    view2131755509 = null;
    view2131755510.setOnClickListener(null);
    view2131755510 = null;
    view2131755511.setOnClickListener(null);
    view2131755511 = null;
    view2131755512.setOnClickListener(null);
    view2131755512 = null;
    view2131755501.setOnClickListener(null);
    view2131755501 = null;
  }
}
