/*
 * Shows the member tab: the user's avatar and name, an unread-message dot, the nearest store and
 * links to the account screens. Each time the tab becomes visible, or the bus posts an
 * UpdateMainNetworkEvent, it asks the presenter for member info, using the stored latitude and
 * longitude, and for member detail. The answers come back through memberInfoSuccess and
 * memberDetailSuccess. A preference flag IS_TOURISTS equal to 1 marks a visitor who is not logged
 * in, and it decides whether taps open login or the account screens. The presenter is attached and
 * the bus registered in initUI, and both are released in onDestroy.
 */
package cn.belviria.mcb.ui.fragment5;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.MemberDetailBean;
import cn.belviria.mcb.bean.MemberInfoBean;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.ui.BaseFragment;
import cn.belviria.mcb.ui.helpercenter.HelperCenterActivity;
import cn.belviria.mcb.ui.login.LoginActivity;
import cn.belviria.mcb.ui.main.MainComponent;
import cn.belviria.mcb.ui.map.MapActivity;
import cn.belviria.mcb.ui.messageclassify.MessageClassifyActivity;
import cn.belviria.mcb.ui.mycollection.MyCollectionActivity;
import cn.belviria.mcb.ui.myfoot.MyFootActivity;
import cn.belviria.mcb.ui.myticket.MyTicketActivity;
import cn.belviria.mcb.ui.personaldata.PersonalDataActivity;
import cn.belviria.mcb.ui.setting.SettingActivity;
import cn.belviria.mcb.ui.storedetail.StoreDetailActivity;
import cn.belviria.mcb.ui.storelist.StoreListActivity;
import cn.belviria.mcb.util.CommonEvent;
import cn.belviria.mcb.util.SPUtil;

import com.android.frameproj.library.util.imageloader.ImageLoaderUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.gyf.barlibrary.ImmersionBar;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class Fragment5 extends BaseFragment implements Fragment5Contract.View {


    /**
     * Used both as the login request code and as the result code the login screen must return;
     * onActivityResult requires both to match.
     */
    public static final int CODE_LOGIN = 333;
    /**
     * Request code and expected result code for the settings screen. A match while the visitor
     * flag is 1 triggers a fresh memberDetail.
     */
    public static final int CODE_LOGIN_OUT = 222;
    @BindView(R.id.img_msg)
    ImageView mImgMsg;
    @BindView(R.id.iv_dw)
    ImageView mIvDw;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_shop_distance)
    TextView mTvShopDistance;
    @BindView(R.id.iv_shop)
    ImageView mIvShop;
    @BindView(R.id.tv_more_shop)
    TextView mTvMoreShop;
    @BindView(R.id.tv_shop_address)
    TextView mTvShopAddress;
    @BindView(R.id.ll_shop_list)
    LinearLayout mLlShopList;
    @BindView(R.id.img_user_header)
    ImageView mImgUserHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.rl_my_foot)
    RelativeLayout mRlMyFoot;
    @BindView(R.id.rl_my_collection)
    RelativeLayout mRlMyCollection;
    @BindView(R.id.rl_choose_map)
    RelativeLayout mRlChooseMap;
    @BindView(R.id.rl_my_ticket)
    RelativeLayout mRlMyTicket;
    @BindView(R.id.rl_help_center)
    RelativeLayout mRlHelpCenter;
    @Inject
    Fragment5Presenter mPresenter;
    @Inject
    SPUtil mSputil;
    @Inject
    UserStorage mUserStorage;
    @Inject
    Bus mBus;
    @BindView(R.id.ry_near_store)
    LinearLayout ryNearStore;
    Unbinder unbinder;

    /**
     * Badge bound to the message icon; it stays null until the first response with unread
     * messages, and initMsgIcon replaces it.
     */
    private Badge mBadge;

    /**
     * Takes no arguments, and getBundle ignores its bundle, so nothing is handed in at creation.
     */
    public static BaseFragment newInstance() {
        Fragment5 fragment5 = new Fragment5();
        return fragment5;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_5;
    }

    public ImmersionBar mImmersionBar;

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initInjector() {
        // Fills the @Inject fields from the hosting activity's MainComponent. initUI and the click
        // handlers depend on them.
        getComponent(MainComponent.class).inject(this);
    }

    @Override
    public void initUI(View view) {
        // The view is attached here and detached in onDestroy, matching the bus registration on
        // the next line.
        mPresenter.attachView(this);
        mBus.register(this);
        // For a logged-in user only the avatar is set now, and only when the stored user exists
        // and has a non-null getImgThirdUrl. The name waits for memberInfoSuccess.
        if (mSputil.getIS_TOURISTS() != 1) {
            if (mUserStorage.getUser() != null && mUserStorage.getUser().getImgThirdUrl() != null) {
                ImageLoaderUtil.getInstance().loadCircleImage(mUserStorage.getUser().getImgThirdUrl(), R.mipmap.img_tourist, mImgUserHeader);
            }
        } else {
            // A visitor gets a fixed name label and the default avatar instead.
            mTvName.setText("游客");
            mImgUserHeader.setImageDrawable(getResources().getDrawable(R.mipmap.img_tourist));
        }
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.tv_setting, R.id.img_msg}) // tv_name goes to mLlPersonal only: one login screen per tap
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                if (mSputil.getIS_TOURISTS() == 1) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("fromMine", 1);//从mine进入
                    startActivityForResult(intent, CODE_LOGIN);
                }
                break;
            case R.id.tv_setting:
                openActivity(SettingActivity.class, CODE_LOGIN_OUT);
                break;
            case R.id.img_msg:
                openActivity(MessageClassifyActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must equal CODE_LOGIN for the avatar to reload from the stored user. For
        // example, requestCode 333 with resultCode 333 reloads it, while 333 with any other result
        // does nothing.
        if (requestCode == CODE_LOGIN && resultCode == CODE_LOGIN) {
            //如果是登录注册进来的
            ImageLoaderUtil.getInstance().loadCircleImage(mUserStorage.getUser().getImgThirdUrl(), R.mipmap.img_tourist, mImgUserHeader);
        } else if (requestCode == CODE_LOGIN_OUT && resultCode == CODE_LOGIN_OUT && mSputil.getIS_TOURISTS() == 1) {
            // Settings returned CODE_LOGIN_OUT and the visitor flag is now 1, so member detail is
            // fetched again and memberDetailSuccess redraws the avatar.
            mPresenter.memberDetail();
        }
    }

    @OnClick(R.id.rl_my_foot)
    public void mRlMyFoot() {
        openActivity(MyFootActivity.class);
    }

    @OnClick(R.id.rl_my_collection)
    public void mRlMyCollection() {
        openActivity(MyCollectionActivity.class);
    }

    @OnClick(R.id.rl_my_ticket)
    public void mRlMyTicket() {
        // Tickets need an account, so a visitor is sent to login instead.
        if (mSputil.getIS_TOURISTS() != 1) {
            openActivity(MyTicketActivity.class);
        } else {
            openActivity(LoginActivity.class);
        }
    }

    @OnClick(R.id.rl_help_center)
    public void mRlHelpCenter() {
        openActivity(HelperCenterActivity.class);
    }

    @OnClick(R.id.tv_more_shop)
    public void mTvMoreShop() {
        //进入店铺列表
        openActivity(StoreListActivity.class);
    }

    @Override
    public void memberInfoSuccess(final MemberInfoBean memberInfoBean) {
        // The unread flag from the response decides whether the dot on the message icon is shown
        // or hidden.
        initMsgIcon(memberInfoBean.isIf_msg());
        mTvName.setText(memberInfoBean.getNickname());
        // The store block is shown only when a nearby store exists and its name is non-blank after
        // trimming. For example, a null store or a name of only spaces hides it.
        if (memberInfoBean.getNear_store() != null && memberInfoBean.getNear_store().getStore_name() != null && !TextUtils.isEmpty(memberInfoBean.getNear_store().getStore_name().trim())) {
            // Cached for mShop, which opens the store detail with this bean's id, name and
            // coordinates.
            mNearStoreBean = memberInfoBean.getNear_store();
            mTvShopName.setText(mNearStoreBean.getStore_name());
            mTvShopDistance.setText(mNearStoreBean.getKilo());
            mTvShopAddress.setText(mNearStoreBean.getAddress());
            // The image is loaded into a 120 by 120 target with a loading placeholder and set on
            // mIvShop when ready. The source image is cached on disk.
            Glide.with(getActivity()).load(mNearStoreBean.getImg()).placeholder(R.drawable.default_pic_loading).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().into(new SimpleTarget<GlideDrawable>(120, 120) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    mIvShop.setImageDrawable(resource);
                }
            });
            mLlShopList.setVisibility(View.VISIBLE);
            // Replaces any listener from an earlier response. The coordinates are read from this
            // response's bean at tap time.
            mRlChooseMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goMap(memberInfoBean.getNear_store().getLat(), memberInfoBean.getNear_store().getLng());
                }
            });
        } else {
            mLlShopList.setVisibility(View.GONE);
        }
        // 头像
        ImageLoaderUtil.getInstance().loadCircleImage(memberInfoBean.getAvatar(), R.mipmap.img_tourist, mImgUserHeader);
    }

    /**
     * The coordinates come from the caller. Title, address and distance are read from the text
     * views at tap time, so they hold whatever text was last set there.
     */
    private void goMap(double lat, double lng) {
        //导航到地图
        Intent intent = new Intent(getActivity(), MapActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("longitude", lng);
        intent.putExtra("latitude", lat);
        intent.putExtra("title", mTvShopName.getText().toString());
        intent.putExtra("address", mTvShopAddress.getText().toString());
        intent.putExtra("distance", mTvShopDistance.getText().toString());
        startActivity(intent);
    }


    @Override
    public void memberDetailSuccess(MemberDetailBean memberDetailBean) {
        // 头像
        ImageLoaderUtil.getInstance().loadCircleImage(memberDetailBean.getAvatar(), R.mipmap.img_tourist, mImgUserHeader);
    }

    /**
     * Runs each time this tab becomes visible, so both member requests repeat on every return to
     * it.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Latitude goes first, then longitude, matching the presenter's parameter order.
        mPresenter.memberInfo(mSputil.getLATITUDE(), mSputil.getLONGITUDE());
        mPresenter.memberDetail();
    }

    @OnClick({R.id.ll_personal, R.id.tv_name})
    public void mLlPersonal() {
        // The name and the personal area share this handler. Visitors go to login with the
        // fromMine extra and CODE_LOGIN, so onActivityResult can reload the avatar; logged-in
        // users go to their personal data.
        if (mSputil.getIS_TOURISTS() == 1) {
            //如果没有登陆
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("fromMine", 1);
            startActivityForResult(intent, CODE_LOGIN);
        } else {
            openActivity(PersonalDataActivity.class);
        }
    }

    /**
     * Reports whether the package manager finds the given package name. A NameNotFoundException,
     * or any other throwable from the lookup, yields false.
     */
    public static boolean isPackageInstalled(Context mContext, String packagename) {
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(packagename, 0);
            return packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from calling onSupportVisible once the fragment is
        // destroyed, and the presenter is then detached from this view.
        mBus.unregister(this);
        mPresenter.detachView();
    }

    @Subscribe
        public void location(CommonEvent.UpdateMainNetworkEvent event) {
        // A network update reruns the visibility refresh, which repeats both member requests.
        onSupportVisible();
    }

    /**
     * Set only by memberInfoSuccess when a named store is shown; mShop and nothing else reads it.
     */
    private MemberInfoBean.NearStoreBean mNearStoreBean;

    @OnClick(R.id.ry_near_store)
    public void mShop() {
        //进入附近商家
        Intent intent = new Intent(getActivity(), StoreDetailActivity.class);
        // Reads the store cached by the last memberInfoSuccess that had a named store.
        intent.putExtra("storeId", mNearStoreBean.getId());
        intent.putExtra("storeName", mNearStoreBean.getStore_name());
        intent.putExtra("lng", mNearStoreBean.getLng());
        intent.putExtra("lat", mNearStoreBean.getLat());
        startActivity(intent);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder may be null, so it is checked before unbinding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    //有新未读消息，显示红点
    private void initMsgIcon(boolean if_msg) {
        if (if_msg) {
            // The previous badge is hidden and dropped before a new one is bound to mImgMsg, so
            // only the newest badge object is kept.
            if (mBadge != null) {
                mBadge.hide(true);
                mBadge = null;
            }
            mBadge = new QBadgeView(getActivity()).bindTarget(mImgMsg);
            mBadge.setBadgeNumber(-1)
                    .setBadgeTextColor(getResources().getColor(R.color.library_support_color_red))
                    .setBadgeBackground(getResources().getDrawable(R.drawable.shape_badge))
                    .setBadgeTextSize(12, true)
                    .setBadgePadding(4, true)
                    .setBadgeGravity(Gravity.END | Gravity.TOP);
        } else {
            // With no unread messages, the badge is hidden but its reference is kept. The next
            // unread result hides it again and replaces it.
            if (mBadge != null) {
                mBadge.hide(true);
            }
        }
    }
}
