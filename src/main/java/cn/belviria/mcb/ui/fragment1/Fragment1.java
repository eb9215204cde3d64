/*
 * Drives a car-browsing home screen: a title bar with city, search field and message badge, over a
 * refreshable list whose header holds a banner carousel, a paged category strip and rows of
 * category shortcuts, followed by articles mixed with adverts and albums. Each time the screen
 * becomes visible it asks the presenter for adverts and header data. The advert result is stored,
 * and only then is page 1 of the articles requested with the clear flag, so the merge in
 * loadArticleListSuccess sees the current adverts. The page counter, isLoadMore and isFirst are
 * shared by the refresh listener, the success callbacks and loadError. Banner and category taps
 * either start a screen directly or go through presenter.adGet, whose result arrives in
 * adGetSuccess.
 */
package cn.belviria.mcb.ui.fragment1;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.belviria.mcb.AppManager;
import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.AdGetBean;
import cn.belviria.mcb.bean.AdvertisAndlbums;
import cn.belviria.mcb.bean.ArticleAdvertis;
import cn.belviria.mcb.bean.ArticleList;
import cn.belviria.mcb.bean.KVBannerBean;
import cn.belviria.mcb.bean.SelectFilter;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.inter.OnAdGet;
import cn.belviria.mcb.ui.BaseFragment;
import cn.belviria.mcb.ui.advertdetail.AdvertDetailActivity;
import cn.belviria.mcb.ui.arcitledetail.ArticleDetailActivity;
import cn.belviria.mcb.ui.carencyclopedia.CarEncyclopediaActivity;
import cn.belviria.mcb.ui.carencyclopediadetail.CarEncyclopediaDetailActivity;
import cn.belviria.mcb.ui.cartdetail.CarDetailActivity;
import cn.belviria.mcb.ui.cartlist.CarListActivity;
import cn.belviria.mcb.ui.choosecity.ChooseCityActivity;
import cn.belviria.mcb.ui.fragment2.ArticleAdapter;
import cn.belviria.mcb.ui.main.MainComponent;
import cn.belviria.mcb.ui.messageclassify.MessageClassifyActivity;
import cn.belviria.mcb.ui.search.SearchActivity;
import cn.belviria.mcb.util.BusUtil;
import cn.belviria.mcb.util.CommonEvent;
import cn.belviria.mcb.util.SPUtil;

import com.android.frameproj.library.adapter.wrapper.HeaderAndFooterWrapper;
import com.android.frameproj.library.util.ScreenUtil;
import com.android.frameproj.library.util.ToastUtil;
import com.android.frameproj.library.util.imageloader.ImageLoaderUtil;
import com.android.frameproj.library.widget.BannerImgLoader;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.viewpagerindicator.LinePageIndicator;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 看车
 */
public class Fragment1 extends BaseFragment implements Fragment1Contract.View {
    @Inject
    Fragment1Presenter mPresenter;
    @Inject
    Bus mBus;
    @BindView(R.id.et_title_search)
    EditText mEtTitleSearch;
    @BindView(R.id.img_title_remove)
    ImageView mImgTitleRemove;

    @BindView(R.id.tv_title_city)
    TextView mTvTitleCity;

    @BindView(R.id.img_titlr_location)
    ImageView mImgTitlrLocation;
    @BindView(R.id.ly_left)
    LinearLayout mLyLeft;
    @BindView(R.id.ly_right)
    LinearLayout mLyRight;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.frame_layout_right)
    FrameLayout mFrameLayoutRight;

    @BindView(R.id.iv_msg)
    ImageView mIvMsg;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private HeaderAndFooterWrapper wrapper;

    @BindView(R.id.ly_title)
    LinearLayout mLyTitle;

    @BindView(R.id.ly_msg)
    LinearLayout mLyMsg;
    @BindView(R.id.ly_title_search)
    LinearLayout mLyTitleSearch;

    /**
     * Article pages are 1-based; limit is the page size sent with every article request.
     */
    protected int page = 1;
    protected int limit = 20;
    /**
     * Set while a load-more request is pending so that loadError can undo the page increment.
     */
    private boolean isLoadMore = false;
    @BindView(R.id.imageViewGoTop)
    ImageView mImageViewGoTop;
    Unbinder unbinder;

    //头部视图的控件
    private View headView;
    /**
     * The adapter's backing list, holding articles (type 1), adverts (type 2) and albums (type 3)
     * in display order.
     */
    private List<ArticleAdvertis> articleAdvertisList;
    /**
     * Latest advert response; read when page 1 of the articles arrives, to insert adverts and
     * albums at their listed positions.
     */
    private AdvertisAndlbums advertisAndlbums;
    Banner banner;
    RelativeLayout mRlBanner;
    RelativeLayout rlPager;
    ViewPager mViewPagerClassify;
    LinePageIndicator mIndicatorClassify;
    View line;
    LinearLayout mLinearLayout;
    @Inject
    SPUtil mSputil;
    @Inject
    UserStorage mUserStorage;

    public static BaseFragment newInstance() {
        Fragment1 fragment1 = new Fragment1();
        return fragment1;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_1;
    }

    @Override
    public void initInjector() {
        getComponent(MainComponent.class).inject(this);
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initUI(View view) {
        // Registered before any request is made, because the location subscriber below may fire at
        // any time afterwards.
        mBus.register(this);
        mLyRight.setVisibility(View.VISIBLE);
        mLyMsg.setVisibility(View.VISIBLE);
        mFrameLayoutRight.setVisibility(View.GONE);
        articleAdvertisList = new ArrayList<>();
        if (BusUtil.getBus() != mBus) BusUtil.getBus().register(this); // one bus: Otto refuses a second register
        if (!TextUtils.isEmpty(mSputil.getCITY_NAME())) {
            mTvTitleCity.setText(mSputil.getCITY_NAME());
        }
        mEtTitleSearch.setHint(getString(R.string.txt_hint_search_all));
        // The search field can't take focus or typing, so a tap reaches the mEtTitleSearch click
        // handler and opens the search screen instead.
        mEtTitleSearch.setClickable(false);
        mEtTitleSearch.setFocusable(false);
        // The view is attached before the refresh listener and the list are set up, since both
        // lead to presenter calls that report back to this fragment.
        mPresenter.attachView(this);
        initSmartRefreshLayout();
        initPermissions();
        initNews();
        mRecyclerView.setNestedScrollingEnabled(false);//解决嵌套滚动冲突问题
        initNestedScrolling();

    }

    private void initSmartRefreshLayout() {
        //刷新监听
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request; if it fails, loadError steps it
                // back, e.g. a failed page 3 returns the counter to 2.
                isLoadMore = true;
                page++;
                mPresenter.loadArticleList(-1, page, limit, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts paging at 1 and also reloads the header data through
                // kVBanner.
                page = 1;
                isLoadMore = false;
                mPresenter.loadArticleList(-1, page, limit, false);
                mPresenter.kVBanner(1);
            }
        });
    }

    @Override
    public void onSupportVisible() {
        // Runs each time the fragment becomes visible: adverts first, because loadAdvertisSuccess
        // is what triggers the article reload, then the header data.
        mPresenter.loadAdvertis(1);
        mPresenter.kVBanner(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so the title shows a city picked in ChooseCityActivity; with no
        // stored name a fixed default city is shown.
        if (!TextUtils.isEmpty(mSputil.getCITY_NAME())) {
            mTvTitleCity.setText(mSputil.getCITY_NAME());
        } else {
            mTvTitleCity.setText("上海");
        }
    }

    private void initNestedScrolling() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * @param recyclerView
             * @param newState     0为停止，1为正在拖动，2为因惯性在滚动
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The go-top button appears once the estimated scroll distance passes 1500 pixels
                // and is hidden again below that.
                mImageViewGoTop.setVisibility(getDistance() > 1500 ? View.VISIBLE : View.GONE);
            }

            /**
             * 获取item到顶部的距离
             */
            private int getDistance() {
                // Estimates the scroll offset by treating every earlier item as tall as the first
                // visible child. Example: first visible position 10, child height 200 and
                // decorated bottom 50 give 11 × 200 − 50 = 2150.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                View firstVisibItem = mRecyclerView.getChildAt(0);
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                layoutManager.getItemCount();
                mRecyclerView.getHeight();
                int firstItemHeight = firstVisibItem.getHeight();
                int firstItemBottom = layoutManager.getDecoratedBottom(firstVisibItem);
                int distance = (firstItemPosition + 1) * firstItemHeight - firstItemBottom;
                return distance;
            }
        });
    }

    @OnClick(R.id.imageViewGoTop)
    public void mImageViewGoTop() {
        // After 200 ms the title bar takes focus and the list smooth-scrolls back to position 0.
        new Handler().postDelayed(runnable, 200);
    }

    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    };

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mLyTitle.requestFocus();
            mRecyclerView.smoothScrollToPosition(0);
        }
    };

    @OnClick(R.id.tv_title_city)
    public void chooseCity() {
        // Opened with request code 555; the chosen city is shown by onResume, which re-reads the
        // stored city name.
        openActivity(ChooseCityActivity.class, 555);
    }

    @Override
    public void initData() {

    }

    private ArticleAdapter mArticleAdapter;

    private void initNews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The list is wrapped so the header view sits at position 0, ahead of every article row.
        mArticleAdapter = new ArticleAdapter(getActivity(), 1);
        wrapper = new HeaderAndFooterWrapper(mArticleAdapter);

        // Inflated without a parent, so it has no layout params of its own; the params set below
        // make it full width and as tall as its content.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment1_header_view, null);
        mRlBanner = headView.findViewById(R.id.rl_banner);
        banner = headView.findViewById(R.id.banner);
        rlPager = headView.findViewById(R.id.rl_pager);
        mViewPagerClassify = headView.findViewById(R.id.viewPagerClassify);
        mIndicatorClassify = headView.findViewById(R.id.indicatorClassify);
        line = headView.findViewById(R.id.line);
        mLinearLayout = headView.findViewById(R.id.linearLayout);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(params);
        wrapper.addHeaderView(headView);
        mRecyclerView.setAdapter(wrapper);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 运营经理加载分类
     *
     * @param bcate
     */
    private void initOperationsManagerClassify(List<KVBannerBean.BcateBean> bcate) {
        // Cleared first so that each header-data response rebuilds the rows instead of adding to
        // them.
        mLinearLayout.removeAllViews();

        for (int i = 0; i < bcate.size(); i++) {
            final List<KVBannerBean.BcateBean.ItemBean> bcateBeanList = bcate.get(i).getItem();
            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // Each group becomes one horizontal row, and every shortcut in it gets weight 1, so
            // the row's width is split evenly among them.
            for (int j = 0; j < bcateBeanList.size(); j++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_om_classify, null);
                ImageView imageView = view.findViewById(R.id.imageView);
                TextView textView = view.findViewById(R.id.textView);
                textView.setTextColor(getResources().getColor(R.color.color_222));
                textView.setText(bcateBeanList.get(j).getName());
                ImageLoaderUtil.getInstance().loadImage(bcateBeanList.get(j).getIcon(), imageView);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                // A copy of the loop index is taken so the click listener opens the item it
                // belongs to.
                final int finalJ = j;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), CarListActivity.class);
                        // The car list receives a one-element filter list, serialised with Gson,
                        // filtering by the item's category id under the key "bCate".
                        List<SelectFilter> selectFilters = new ArrayList<>();
                        SelectFilter selectFilter = new SelectFilter();
                        selectFilter.setTitle(bcateBeanList.get(finalJ).getName());
                        selectFilter.setSearchStr("bCate");
                        selectFilter.setId(bcateBeanList.get(finalJ).getCategory_id());
                        selectFilters.add(selectFilter);
                        intent.putExtra("search", new Gson().toJson(selectFilters));
                        intent.putExtra("type", 1);
                        getActivity().startActivity(intent);
                    }
                });
                linearLayout.addView(view, layoutParams);
            }
            mLinearLayout.addView(linearLayout);
        }
    }

    private ClassifyAdapter mClassifyAdapter;

    /**
     * 分类标签
     *
     * @param nav
     */
    private void initClassify(final List<KVBannerBean.NavBean> nav) {
        // With no navigation entries the pager and its divider line are hidden; otherwise a new
        // adapter is built on each response.
        if (nav != null && nav.size() > 0) {
            rlPager.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            mClassifyAdapter = new ClassifyAdapter(mViewPagerClassify, nav, mUserStorage);
            // Entries that need an advert lookup go through the presenter, and the result opens
            // the advert screen in adGetSuccess.
            mClassifyAdapter.setAdGet(new OnAdGet() {
                @Override
                public void onAdGet(String url, String title) {
                    mPresenter.adGet(url, title);
                }
            });
            mViewPagerClassify.setAdapter(mClassifyAdapter);
            mIndicatorClassify.setViewPager(mViewPagerClassify);
            // The page indicator is shown only when there are more than five entries; with five or
            // fewer it is hidden.
            if (nav.size() > 5) {
                mIndicatorClassify.setVisibility(View.VISIBLE);
            } else {
                mIndicatorClassify.setVisibility(View.GONE);
            }
        } else {
            rlPager.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    private final SparseIntArray drawableBannerMap = new SparseIntArray() {
        {
            put(0, R.mipmap.car_book_banner1);
            put(1, R.mipmap.car_book_banner2);
        }
    };
    private List<String> images = new ArrayList<>();

    /**
     * banner
     */
    private void initBanner(final List<KVBannerBean.BannerBean> banners) {
        ViewGroup.LayoutParams layoutParams = mRlBanner.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The banner keeps a 750:320 aspect ratio relative to screen width, e.g. a 1080 px wide
        // screen gives 1080 × 320 / 750 = 460 px.
        layoutParams.height = ScreenUtil.width(baseActivity).px * 320 / 750;
        mRlBanner.setLayoutParams(layoutParams);
        // An empty or null list leaves the carousel as it was; a non-empty one replaces all the
        // image URLs before the banner is restarted.
        if (banners != null && banners.size() > 0) {
            images.clear();
            for (KVBannerBean.BannerBean item : banners) {
                images.add(item.getUrl());
            }
            //设置banner样式
            banner.setBannerStyle(1);
            //设置图片加载器
            banner.setImageLoader(new BannerImgLoader());
            //设置图片集合
            banner.setImages(images);
            //设置自动轮播
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The click position indexes the same list the images were built from, so the
                    // tapped image maps back to its banner entry.
                    KVBannerBean.BannerBean item = banners.get(position);
                    goToActivity(item);
                }
            });
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }

    }

    private void goToActivity(KVBannerBean.BannerBean item) {
        if (item != null && item.getJump_params() != null) {
            String jump_params = item.getJump_params();
            // Replaces the user-id placeholder with the current user's uid; the item itself is
            // changed, so later taps find the id already filled in.
            if (jump_params.contains("uid={UID}")) {
                int uid = mUserStorage.getUser().getUid();
                String replace = jump_params.replace("{UID}", "" + uid);
                item.setJump_params(replace);
            }
        }
        Intent intent = null;

        // Jump type 1 opens web content: module 1 shows an in-app advert page, module 2 an
        // external link.
        if (item.getJump_type() == 1) {
            if (item.getJump_module_id() == 1) {
                intent = new Intent(getActivity(), AdvertDetailActivity.class);
                // Advert-page links are not opened directly. The part from "api/" onward is
                // appended to a fixed host and fetched through the presenter, and adGetSuccess
                // opens the screen once the content arrives.
                if (item.getJump_params().contains("to=advertPage")) {
                    int i = item.getJump_params().indexOf("api/");
                    String url = "https://api.example/".concat(item.getJump_params().substring(i));
                    intent = null;
                    mPresenter.adGet(url, item.getTitle());

                } else {
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("params", item.getJump_params());
                }
            } else if (item.getJump_module_id() == 2) {
                // Only values starting with "http" are handed to the system viewer; anything else
                // shows an invalid-link toast.
                if (item.getJump_params().startsWith("http")) {
                    Uri uri = Uri.parse(item.getJump_params());
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent2);
                } else {
                    ToastUtil.showToast("链接无效！");
                }
            }
        } else if (item.getJump_type() == 2) {
            if (item.getJump_module_id() == 1) {
                intent = new Intent(getActivity(), CarListActivity.class);
                List<SelectFilter> selectFilters = new ArrayList<>();
                SelectFilter selectFilter = new SelectFilter();
                selectFilter.setTitle(item.getTitle());
                selectFilter.setSearchStr("bCate");
                selectFilter.setId(Integer.parseInt(item.getJump_params()));
                selectFilters.add(selectFilter);
                intent.putExtra("search", new Gson().toJson(selectFilters));
                intent.putExtra("type", 1);
            } else if (item.getJump_module_id() == 2) {
                intent = new Intent(getActivity(), CarDetailActivity.class);
                intent.putExtra("carId", Integer.parseInt(item.getJump_params()));
            } else if (item.getJump_module_id() == 3) {
                intent = new Intent(getActivity(), CarListActivity.class);
                intent.putExtra("brandId", Integer.parseInt(item.getJump_params()));
            } else if (item.getJump_module_id() == 4) {
                intent = new Intent(getActivity(), ArticleDetailActivity.class);
                intent.putExtra("articleId", Integer.parseInt(item.getJump_params()));
            } else if (item.getJump_module_id() == 5) {
                intent = new Intent(getActivity(), CarEncyclopediaActivity.class);
                intent.putExtra("id", Integer.parseInt(item.getJump_params()));
            } else if (item.getJump_module_id() == 6) {
                intent = new Intent(getActivity(), CarEncyclopediaActivity.class);
                // Module 6 expects two ids separated by a literal pipe, e.g. "12|34" gives id 12
                // and id2 34.
                String[] split = item.getJump_params().split("\\|");
                intent.putExtra("id", Integer.parseInt(split[0]));
                intent.putExtra("id2", Integer.parseInt(split[1]));
            } else if (item.getJump_module_id() == 7) {
                intent = new Intent(getActivity(), CarEncyclopediaDetailActivity.class);
                intent.putExtra("id", Integer.parseInt(item.getJump_params()));
            }
        }

        // Stays null for external links, invalid links, the deferred advert lookup and any
        // unmatched type or module, so nothing is started here in those cases.
        if (intent != null) {
            startActivity(intent);
        }
    }

    private RxPermissions mRxPermissions;

    private void initPermissions() {
    }

    /**
     * A network update event reloads adverts and header data just as when the screen becomes
     * visible.
     */
    @Subscribe
    public void location(CommonEvent.UpdateMainNetworkEvent event) {
        onSupportVisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in initUI, so each bus this fragment joined is left once.
        if (BusUtil.getBus() != mBus) BusUtil.getBus().unregister(this);
        mBus.unregister(this);
    }


    @Override
    public boolean onBackPressedSupport() {
        exit();
        return true;
    }

    /**
     * Static, so the "press back again" window is shared by every instance of this fragment.
     */
    private static boolean isExit = false;

    private void exit() {
        // First press shows a hint and schedules message 0 after 2000 ms to clear the flag; a
        // second press inside that window finishes all activities and ends the process.
        if (!isExit) {
            isExit = true;
            ToastUtil.showToast("再按一次退出程序");
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            AppManager.getAppManager().finishAllActivity();
            System.exit(0);
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    isExit = false;

                    break;
            }
        }
    };

    @Override
    public void kVBannerSuccess(KVBannerBean kvBannerBean) {
        // Fills the header in order: message badge, banner, paged categories, then category
        // shortcut rows.
        initMsgIcon(kvBannerBean.isIf_msg());
        initBanner(kvBannerBean.getBanner());
        initClassify(kvBannerBean.getNav());
        initOperationsManagerClassify(kvBannerBean.getBcate());
    }

    private Badge mBadge;

    private void initMsgIcon(boolean if_msg) {
        if (if_msg) {
            // Any old badge is hidden and dropped before a new one is bound, so the icon never
            // carries two badges.
            if (mBadge != null) {
                mBadge.hide(true);
                mBadge = null;
            }
            mBadge = new QBadgeView(getActivity())
                    .bindTarget(mIvMsg)
                    .setBadgeNumber(-1)
                    .setBadgeTextColor(getResources().getColor(R.color.library_support_color_red))
                    .setBadgeBackground(getResources().getDrawable(R.drawable.shape_badge))
                    .setBadgeTextSize(12, true)
                    .setBadgePadding(4, true)
                    .setBadgeGravity(Gravity.TOP | Gravity.END);
        } else {
            // When there are no messages the badge is only hidden; the reference is kept until the
            // next call that has messages.
            if (mBadge != null) {
                mBadge.hide(true);
            }
        }
    }

    /**
     * True while the list holds only the first page after a clear; adverts and albums are inserted
     * only in that state.
     */
    private boolean isFirst = true;

    @Override
    public void loadAdvertisSuccess(AdvertisAndlbums data) {
        advertisAndlbums = data;
        // Articles are loaded only after the adverts arrive, from the first page, so the insertion
        // step already sees the current advertisAndlbums.
        page = 1;
        // The true flag makes loadArticleListSuccess empty the list first and place the adverts
        // again.
        mPresenter.loadArticleList(-1, page, limit, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.et_title_search)
    public void mEtTitleSearch() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        // Search is opened with type 3.
        intent.putExtra("type", 3);
        startActivity(intent);
    }

    @Override
    public void loadError(Throwable throwable) {
        // Both indicators are stopped because the failed call may have come from either a refresh
        // or a load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (isLoadMore) {
            isLoadMore = false;
            page--;
        }
        super.loadError(throwable);
    }

    @Override
    public void loadArticleListSuccess(ArticleList articleList, boolean isClear) {
        isLoadMore = false;

        // An empty page only stops the indicators; with the clear flag the list is also emptied
        // and redrawn, otherwise it is left as it was.
        if (articleList.getLists() == null || articleList.getLists().size() == 0) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            if (isClear) {
                articleAdvertisList.clear();
                isFirst = true;
                mArticleAdapter.setLists(articleAdvertisList);
                wrapper.notifyDataSetChanged();
            }
            return;
        }

        if (isClear) {
            articleAdvertisList.clear();
            isFirst = true;
            mRefreshLayout.finishRefresh();
        } else {
            isFirst = false;
            mRefreshLayout.finishLoadMore();
        }

        if (articleList.getLists() != null && articleList.getLists().size() > 0) {
            for (int i = 0; i < articleList.getLists().size(); i++) {
                // Each article is wrapped as type 1, with no advert or album.
                ArticleAdvertis articleAdvertis = new ArticleAdvertis(1, articleList.getLists().get(i), null, null);
                articleAdvertisList.add(articleAdvertis);
            }
        }

        // Adverts and albums are gathered into a separate list so they can be sorted by position
        // before being inserted among the articles.
        List<ArticleAdvertis> articleAdvertisListBak = new ArrayList<>();

        if (advertisAndlbums != null) {
            if (advertisAndlbums.getAdverts() != null && advertisAndlbums.getAdverts().size() > 0) {
                for (AdvertisAndlbums.Adverts item : advertisAndlbums.getAdverts()) {
                    ArticleAdvertis articleAdvertis = new ArticleAdvertis(2, null,
                            item, null);
                    articleAdvertisListBak.add(articleAdvertis);
                }
            }

            if (advertisAndlbums.getAlbums() != null && advertisAndlbums.getAlbums().size() > 0) {
                for (AdvertisAndlbums.Albums item : advertisAndlbums.getAlbums()) {
                    ArticleAdvertis articleAdvertis = new ArticleAdvertis(3, null,
                            null, item);
                    articleAdvertisListBak.add(articleAdvertis);
                }
            }
        }

        Collections.sort(articleAdvertisListBak, new Comparator<ArticleAdvertis>() {
            @Override
            public int compare(ArticleAdvertis o1, ArticleAdvertis o2) {
                int pos1;
                if (o1.getType() == 2) {
                    pos1 = o1.getAdvertis().getPos_in_list();
                } else {
                    pos1 = o1.getGalleryImage().getPos_in_list();
                }
                int pos2;
                if (o2.getType() == 2) {
                    pos2 = o2.getAdvertis().getPos_in_list();
                } else {
                    pos2 = o2.getGalleryImage().getPos_in_list();
                }

                // Compares explicitly rather than subtracting, giving ascending pos_in_list; any
                // type other than 2 is read as an album.
                return (pos1 > pos2) ? 1 : ((pos1 == pos2) ? 0 : -1);
            }
        });

        // Insertion goes in ascending position order, so each insert already counts the earlier
        // ones. Example: 20 articles, adverts at positions 3 and 5 go to indexes 2 and 4, and show
        // as rows 3 and 5.
        if (isFirst) {
            for (ArticleAdvertis articleAdvertis : articleAdvertisListBak) {
                if (articleAdvertis.getAdvertis() == null && articleAdvertis.getGalleryImage() == null) {
                    continue;
                }
                int pos_in_list;
                if (articleAdvertis.getType() == 2) {
                    pos_in_list = articleAdvertis.getAdvertis().getPos_in_list();
                } else {
                    pos_in_list = articleAdvertis.getGalleryImage().getPos_in_list();
                }
                // pos_in_list is 1-based; position 0 is skipped, and a value one past the end
                // appends the item after the last row.
                if (pos_in_list <= articleAdvertisList.size() + 1 && pos_in_list != 0) {
                    articleAdvertisList.add(pos_in_list - 1, articleAdvertis);
                }
            }
            // Cleared so that load-more pages appended later are never mixed with adverts again.
            isFirst = false;
        }

        mArticleAdapter.setLists(articleAdvertisList);
        // The wrapper is notified rather than the inner adapter, because the header shifts every
        // article row by one.
        wrapper.notifyDataSetChanged();

    }

    @Override
    public void adGetSuccess(AdGetBean adGetBean) {
        // Receives the result of presenter.adGet, whether it was requested from a banner or a
        // category entry, and opens the advert screen with the fetched content.
        Intent intent = new Intent(getActivity(), AdvertDetailActivity.class);
        intent.putExtra("params", adGetBean.getContent());
        intent.putExtra("title", adGetBean.getTitle());
        startActivity(intent);
    }

    @OnClick(R.id.ly_msg)
    public void mLyMsg() {
        openActivity(MessageClassifyActivity.class);
    }
}
