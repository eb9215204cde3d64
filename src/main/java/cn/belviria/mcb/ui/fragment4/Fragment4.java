/*
 * Shows a refreshable list of adverts whose header holds an image banner, a five-column service
 * grid, a three-column category grid and a history row, under a title bar with the chosen city and
 * a message icon. The injected presenter is asked for a city's content with getKvLists, and the
 * answer arrives in getKvListsSuccess, which rebuilds each header section and the ads. Banner and
 * service taps share one jump scheme that maps jump_type and jump_module_id to a screen. Advert
 * pages marked "to=advertPage" are first fetched through adGet and then opened from adGetSuccess.
 */
package cn.belviria.mcb.ui.fragment4;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.AdGetBean;
import cn.belviria.mcb.bean.KVBannerBean;
import cn.belviria.mcb.bean.SelectFilter;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.ui.BaseFragment;
import cn.belviria.mcb.ui.advertdetail.AdvertDetailActivity;
import cn.belviria.mcb.ui.arcitledetail.ArticleDetailActivity;
import cn.belviria.mcb.ui.carencyclopedia.CarEncyclopediaActivity;
import cn.belviria.mcb.ui.carencyclopediadetail.CarEncyclopediaDetailActivity;
import cn.belviria.mcb.ui.cartdetail.CarDetailActivity;
import cn.belviria.mcb.ui.cartlist.CarListActivity;
import cn.belviria.mcb.ui.choosecity.ChooseCityActivity;
import cn.belviria.mcb.ui.main.MainComponent;
import cn.belviria.mcb.ui.messageclassify.MessageClassifyActivity;
import cn.belviria.mcb.util.CommonEvent;
import cn.belviria.mcb.util.SPUtil;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.MultiItemTypeAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;
import com.android.frameproj.library.adapter.wrapper.HeaderAndFooterWrapper;
import com.android.frameproj.library.util.ScreenUtil;
import com.android.frameproj.library.util.ToastUtil;
import com.android.frameproj.library.widget.BannerImgLoader;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Implements the contract's View so the presenter can push results back; the presenter is attached
 * to it in initUI and detached in onDestroy.
 */
public class Fragment4 extends BaseFragment implements Fragment4Contract.View {
    Unbinder unbinder;
    @BindView(R.id.ly_left)
    LinearLayout mLyLeft;
    @BindView(R.id.img_titlr_location)
    ImageView mImgTitlrLocation;
    @BindView(R.id.tv_title_city)
    TextView mTvTitleCity;
    @BindView(R.id.ly_title)
    LinearLayout mLyTitle;
    @BindView(R.id.iv_msg)
    ImageView mIvMsg;
    @BindView(R.id.ly_right)
    LinearLayout mLyRight;
    @BindView(R.id.ly_top)
    LinearLayout mLyTop;
    @BindView(R.id.recyclerViewCarAd)
    RecyclerView mRecyclerViewCarAd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Inject
    Fragment4Presenter mPresenter;
    @Inject
    SPUtil mSPUtil;
    @Inject
    Bus mBus;
    @Inject
    UserStorage mUserStorage;

    Banner mBanner;
    RelativeLayout mRlBanner;
    LinearLayout mLyHistory;
    RecyclerView mRecyclerViewCarEncyclopedia;
    RecyclerView mRecyclerViewCarOwnerService;
    private View headView;

    /**
     * City id whose content was last requested; -1 until initData reads the stored id, then
     * compared with the stored id in onSupportVisible to decide whether to reload.
     */
    private int mCITY_id = -1;
    /**
     * Backing list handed to the ads adapter in initData; initAds replaces its contents in place
     * rather than swapping in a new list.
     */
    private List<KVBannerBean.AdvertsBean> mAdvertsBeans = new ArrayList<>();
    /**
     * Banner image URLs built from the latest banner list, cleared and refilled on each load that
     * has banners.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Wraps the ads adapter so headView sits above the adverts; initAds notifies this wrapper
     * after changing the ads.
     */
    private HeaderAndFooterWrapper wrapper;

    /**
     * Badge on the message icon, kept so it can be hidden or replaced instead of binding more
     * badges to mIvMsg.
     */
    private Badge mBadge;

    public Fragment4() {

    }

    public static BaseFragment newInstance() {
        return new Fragment4();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_4;
    }

    @Override
    public void initInjector() {
        // Injection must run before the presenter, SPUtil, bus and user storage fields are used
        // anywhere below.
        getComponent(MainComponent.class).inject(this);
    }

    @Override
    public void getBundle(Bundle bundle) {
    }

    @Override
    public void initUI(View view) {
        // Attaching and bus registration are undone in onDestroy, so the subscription lasts until
        // the fragment is destroyed, not just until its view is.
        mPresenter.attachView(this);
        mBus.register(this);
    }

    @OnClick(R.id.ly_left)
    public void chooseCity() {
        // Opens the city picker with request code 555; if the stored city id differs when the
        // fragment is visible again, onSupportVisible reloads.
        openActivity(ChooseCityActivity.class, 555);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads only when the stored city changed since the last request: with mCITY_id 3 and
        // stored id 5 it records 5, requests city 5 and updates the title, while a later visit
        // with 5 still stored does nothing.
        if (mCITY_id != mSPUtil.getCITY_ID()) {
            mCITY_id = mSPUtil.getCITY_ID();
            mPresenter.getKvLists(mSPUtil.getCITY_ID());
            mTvTitleCity.setText(mSPUtil.getCITY_NAME());
        }
    }

    @Override
    public void initData() {
        // Recording the city before requesting keeps the first onSupportVisible with the same city
        // from firing a second load.
        mCITY_id = mSPUtil.getCITY_ID();
        mPresenter.getKvLists(mSPUtil.getCITY_ID());
        mTvTitleCity.setText(mSPUtil.getCITY_NAME());
        //广告列表
        mRecyclerViewCarAd.setLayoutManager(new
                LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        AdsAdapter adsAdapter = new AdsAdapter(getActivity(), mAdvertsBeans);
        wrapper = new HeaderAndFooterWrapper<>(adsAdapter);
        // Inflated without a parent, so the header gets no layout params of its own; full-width,
        // wrap-content params are set below before it is added.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment4_header_view, null);

        // The banner, history row and both grids live inside the header, not the fragment layout,
        // so they are looked up on headView rather than bound.
        mRlBanner = (RelativeLayout) headView.findViewById(R.id.rl_banner);
        mBanner = (Banner) headView.findViewById(R.id.banner);
        mLyHistory = (LinearLayout) headView.findViewById(R.id.ly_history);
        mRecyclerViewCarOwnerService = (RecyclerView) headView.findViewById(R.id.recyclerViewCarOwnerService);
        mRecyclerViewCarEncyclopedia = (RecyclerView) headView.findViewById(R.id.recyclerViewCarEncyclopedia);
        //设置头部布局参数
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(lp);
        //添加头部
        wrapper.addHeaderView(headView);

        mRecyclerViewCarAd.setAdapter(wrapper);
        mRecyclerViewCarAd.setItemAnimator(new DefaultItemAnimator());

        mRecyclerViewCarAd.setNestedScrollingEnabled(false);
        mRecyclerViewCarEncyclopedia.setNestedScrollingEnabled(false);
        mRecyclerViewCarOwnerService.setNestedScrollingEnabled(false);

        // Tapping the right title area opens the message screen; the badge on mIvMsg changes only
        // on the next successful load.
        mLyRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(MessageClassifyActivity.class);
            }
        });
        initSmartRefreshLayout();
    }

    private void initSmartRefreshLayout() {
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh re-requests the currently stored city without updating mCITY_id
                // or the city title.
                mPresenter.getKvLists(mSPUtil.getCITY_ID());
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }
        });
    }

    @Override
    public void loadError(Throwable e) {
        // Both indicators are stopped so a failed request does not leave the spinner running, then
        // the base class handles the error.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        super.loadError(e);
    }

    @Override
    public void getKvListsSuccess(KVBannerBean kvListsBean) {
        // Every section is rebuilt from the same response, and the spinner is finished only after
        // all of them are filled.
        initBanner(kvListsBean.getBanner());
        initService(kvListsBean.getUserServices());
        initCarEncyclopedia(kvListsBean.getCategory());
        initAds(kvListsBean.getAdverts());
        initMsgIcon(kvListsBean.isIf_msg());
        mRefreshLayout.finishRefresh();
    }

    private void initService(final List<KVBannerBean.UserServicesBean> userServices) {
        //车主服务
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        mRecyclerViewCarOwnerService.setLayoutManager(gridLayoutManager);
        // A fresh adapter is built on each load; the click listener captures userServices, so
        // positions index that same list.
        CommonAdapter commonAdapter = new CommonAdapter<KVBannerBean.UserServicesBean>(getActivity(), R.layout.layout_car_service, userServices) {
            @Override
            protected void convert(ViewHolder holder, KVBannerBean.UserServicesBean userServicesBean, int position) {
                holder.setImageUrl(R.id.iv_service, userServicesBean.getIcon());
                holder.setText(R.id.tv_service, userServicesBean.getTitle());
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                KVBannerBean.UserServicesBean userServicesBean = userServices.get(position);
                Intent intent = null;
                // Same jump scheme as goToActivity, except no {UID} substitution is done and the
                // activity starts through getActivity(); an unmatched type or module leaves intent
                // null, so nothing opens.
                if (userServicesBean.getJump_type() == 1) { //跳转类型：1-跳转内容 2-跳转模块
                    if (userServicesBean.getJump_module_id() == 1) { //跳转模块：1-广告 2-链接
                        intent = new Intent(getActivity(), AdvertDetailActivity.class);
                        if (userServicesBean.getJump_params().contains("to=advertPage")) {
                            intent = null;
                            // jump_params must contain "api/"; everything from there on is
                            // appended to the fixed base, e.g. "x?to=advertPage&p=api/ad/9" gives
                            // base + "api/ad/9", and the screen opens later from adGetSuccess.
                            int i = userServicesBean.getJump_params().indexOf("api/");
                            String url = "https://api.example/" + userServicesBean.getJump_params().substring(i);
                            mPresenter.adGet(url, userServicesBean.getTitle());
                        } else {
                            intent.putExtra("title", userServicesBean.getTitle());
                            intent.putExtra("params", userServicesBean.getJump_params());
                        }
                    } else if (userServicesBean.getJump_module_id() == 2) {
                        // Only values starting with "http" go to an external viewer through
                        // ACTION_VIEW, others show a toast; intent stays null either way.
                        if (userServicesBean.getJump_params().startsWith("http")) {
                            Uri uri = Uri.parse(userServicesBean.getJump_params());
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(it);
                        } else {
                            ToastUtil.showToast("链接无效！");
                        }
                    }
                } else if (userServicesBean.getJump_type() == 2) {
                    if (userServicesBean.getJump_module_id() == 1) { //车辆
                        intent = new Intent(getActivity(), CarListActivity.class);
                        List<SelectFilter> selectFilters = new ArrayList();
                        SelectFilter selectFilter = new SelectFilter();
                        selectFilter.setTitle(userServicesBean.getTitle());
                        selectFilter.setSearchStr("bCate");
                        // For type 2 the params must be a decimal id; a non-numeric value makes
                        // parseInt throw NumberFormatException.
                        selectFilter.setId(Integer.parseInt(userServicesBean.getJump_params()));
                        selectFilters.add(selectFilter);
                        // The car list receives a one-element filter list as JSON, holding
                        // searchStr "bCate", the service title and the id, plus type 1.
                        intent.putExtra("search", new Gson().toJson(selectFilters));
                        intent.putExtra("type", 1);
                    } else if (userServicesBean.getJump_module_id() == 2) { //车辆详情
                        intent = new Intent(getActivity(), CarDetailActivity.class);
                        intent.putExtra("carId", Integer.parseInt(userServicesBean.getJump_params()));
                    } else if (userServicesBean.getJump_module_id() == 3) { //品牌列表
                        intent = new Intent(getActivity(), CarListActivity.class);
                        intent.putExtra("brandId", Integer.parseInt(userServicesBean.getJump_params()));
                    } else if (userServicesBean.getJump_module_id() == 4) { //文章详情
                        intent = new Intent(getActivity(), ArticleDetailActivity.class);
                        intent.putExtra("articleId", Integer.parseInt(userServicesBean.getJump_params()));
                    } else if (userServicesBean.getJump_module_id() == 5) { //车系
                        intent = new Intent(getActivity(), CarEncyclopediaActivity.class);
                        intent.putExtra("id", Integer.parseInt(userServicesBean.getJump_params()));
                    } else if (userServicesBean.getJump_module_id() == 6) { //车系 - 车型
                        intent = new Intent(getActivity(), CarEncyclopediaActivity.class);
                        // Params hold two ids split on a pipe: "12|34" gives id 12 and id2 34;
                        // fewer than two parts makes id[1] throw.
                        String id[] = userServicesBean.getJump_params().split("\\|");
                        intent.putExtra("id", Integer.parseInt(id[0]));
                        intent.putExtra("id2", Integer.parseInt(id[1]));
                    } else if (userServicesBean.getJump_module_id() == 7) { //车型详情
                        intent = new Intent(getActivity(), CarEncyclopediaDetailActivity.class);
                        intent.putExtra("id", Integer.parseInt(userServicesBean.getJump_params()));
                    }
                }
                if (intent != null) {
                    getActivity().startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerViewCarOwnerService.setAdapter(commonAdapter);
        mRecyclerViewCarOwnerService.setItemAnimator(new DefaultItemAnimator());
    }

    private void initCarEncyclopedia(final List<KVBannerBean.Category> category) {
        //车型分类
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerViewCarEncyclopedia.setLayoutManager(gridLayoutManager);
        // Each category tap opens the encyclopedia screen with that category's id, read from the
        // captured category list.
        CommonAdapter commonAdapter = new CommonAdapter<KVBannerBean.Category>(getActivity(), R.layout.layout_car_encyclopedia, category) {
            @Override
            protected void convert(ViewHolder holder, KVBannerBean.Category categoryBean, int position) {
                holder.setText(R.id.textview, categoryBean.getTitle());
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), CarEncyclopediaActivity.class);
                intent.putExtra("id", category.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerViewCarEncyclopedia.setAdapter(commonAdapter);
        mRecyclerViewCarEncyclopedia.setItemAnimator(new DefaultItemAnimator());
    }

    private void initAds(List<KVBannerBean.AdvertsBean> adverts) {
        // A null or empty advert list keeps the adverts already shown instead of clearing them.
        if (adverts != null && adverts.size() > 0) {
            mAdvertsBeans.clear();
            mAdvertsBeans.addAll(adverts);
            wrapper.notifyDataSetChanged();
        }
    }

    private void initBanner(final List<KVBannerBean.BannerBean> banners) {
        ViewGroup.LayoutParams lp = mRlBanner.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Integer arithmetic, e.g. a 1080 px wide screen gives 1080 * 320 / 750 = 460 px.
        lp.height = ScreenUtil.width(baseActivity).px * 320 / 750;//高度为宽度的 320/750
        mRlBanner.setLayoutParams(lp);

        // The banner area is sized even with no banners; in that case the previous images and
        // click listener stay in place.
        if (banners != null && banners.size() > 0) {
            images.clear();
            for (KVBannerBean.BannerBean item : banners) {
                images.add(item.getUrl());
            }
            //设置banner样式
            mBanner.setBannerStyle(1);
            //设置图片加载器
            mBanner.setImageLoader(new BannerImgLoader());
            //设置图片集合
            mBanner.setImages(images);
            //设置是否自动轮播
            mBanner.isAutoPlay(true);
            //设置轮播时间
            mBanner.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            mBanner.setIndicatorGravity(6);
            //点击事件
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position indexes the banners list captured at setup, which lines up with
                    // images since images was built from it in order.
                    KVBannerBean.BannerBean item = banners.get(position);
                    goToActivity(item);
                }
            });
            //banner开始轮播
            mBanner.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBus.unregister(this);
        mPresenter.detachView();
    }

    @Subscribe
    public void location(CommonEvent.UpdateMainNetworkEvent event) {
        onSupportVisible();
    }

    /**
     * Maps a banner's jump_type and jump_module_id to a screen: type 1 opens an advert page or an
     * external link, type 2 with modules 1 to 7 opens car, brand, article or encyclopedia screens
     * using ids parsed from jump_params.
     */
    private void goToActivity(KVBannerBean.BannerBean item) {
        if (item != null && item.getJump_params() != null) {
            String jump_params = item.getJump_params();
            // Swaps the {UID} placeholder for the current user's uid and writes it back into the
            // item, e.g. "a?uid={UID}" with uid 42 becomes "a?uid=42"; a later tap on the same
            // item finds no placeholder.
            if (jump_params.contains("uid={UID}")) {
                int uid = mUserStorage.getUser().getUid();
                String newJumpUrl = jump_params.replace("{UID}", uid + "");
                item.setJump_params(newJumpUrl);
            }
        }
        Intent intent = null;
        // Any type or module not matched below leaves intent null, so the tap opens nothing.
        if (item.getJump_type() == 1) { //跳转类型：1-跳转内容 2-跳转模块
            if (item.getJump_module_id() == 1) { //跳转模块：1-广告 2-链接
                intent = new Intent(getActivity(), AdvertDetailActivity.class);
                if (item.getJump_params().contains("to=advertPage")) {
                    intent = null;
                    int i = item.getJump_params().indexOf("api/");
                    String url = "https://api.example/" + item.getJump_params().substring(i);
                    mPresenter.adGet(url, item.getTitle());
                } else {
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("params", item.getJump_params());
                }
            } else if (item.getJump_module_id() == 2) {
                //链接
                if (item.getJump_params().startsWith("http")) {
                    Uri uri = Uri.parse(item.getJump_params());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                } else ToastUtil.showToast("链接无效！");
            }
        } else if (item.getJump_type() == 2) {
            if (item.getJump_module_id() == 1) { //车辆
                intent = new Intent(getActivity(), CarListActivity.class);
                List<SelectFilter> selectFilters = new ArrayList();
                SelectFilter selectFilter = new SelectFilter();
                selectFilter.setTitle(item.getTitle());
                selectFilter.setSearchStr("bCate");
                selectFilter.setId(Integer.parseInt(item.getJump_params()));
                selectFilters.add(selectFilter);
                intent.putExtra("search", new Gson().toJson(selectFilters));
                intent.putExtra("type", 1);
            } else if (item.getJump_module_id() == 2) { //车辆详情
                intent = new Intent(getActivity(), CarDetailActivity.class);
                intent.putExtra("carId", Integer.parseInt(item.getJump_params()));
            } else if (item.getJump_module_id() == 3) { //品牌列表
                intent = new Intent(getActivity(), CarListActivity.class);
                intent.putExtra("brandId", Integer.parseInt(item.getJump_params()));
            } else if (item.getJump_module_id() == 4) { //文章详情
                intent = new Intent(getActivity(), ArticleDetailActivity.class);
                intent.putExtra("articleId", Integer.parseInt(item.getJump_params()));
            } else if (item.getJump_module_id() == 5) { //车系
                intent = new Intent(getActivity(), CarEncyclopediaActivity.class);
                intent.putExtra("id", Integer.parseInt(item.getJump_params()));
            } else if (item.getJump_module_id() == 6) { //车系 - 车型
                intent = new Intent(getActivity(), CarEncyclopediaActivity.class);
                String id[] = item.getJump_params().split("\\|");
                intent.putExtra("id", Integer.parseInt(id[0]));
                intent.putExtra("id2", Integer.parseInt(id[1]));
            } else if (item.getJump_module_id() == 7) { //车型详情
                intent = new Intent(getActivity(), CarEncyclopediaDetailActivity.class);
                intent.putExtra("id", Integer.parseInt(item.getJump_params()));
            }
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void adGetSuccess(AdGetBean adGetBean) {
        // Second half of the "to=advertPage" path: the fetched content and title open the advert
        // detail screen with the same extras a direct advert jump uses.
        Intent intent = new Intent(getActivity(), AdvertDetailActivity.class);
        intent.putExtra("params", adGetBean.getContent());
        intent.putExtra("title", adGetBean.getTitle());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void initMsgIcon(boolean if_msg) {
        // With if_msg true, any earlier badge is hidden and dropped before a new one is bound, so
        // one badge sits on mIvMsg; with false the badge is hidden but kept, and a later true
        // replaces it.
        if (if_msg) {
            if (mBadge != null) {
                mBadge.hide(true);
                mBadge = null;
            }
            mBadge = new QBadgeView(getActivity())
                    .bindTarget(mIvMsg);
            mBadge.setBadgeNumber(-1)
                    .setBadgeTextColor(getResources().getColor(R.color.library_support_color_red))
                    .setBadgeBackground(getResources().getDrawable(R.drawable.shape_badge))
                    .setBadgeTextSize(12, true)
                    .setBadgePadding(4, true)
                    .setBadgeGravity(Gravity.TOP | Gravity.END);
        } else {
            if (mBadge != null) {
                mBadge.hide(true);
            }
        }
    }
}
