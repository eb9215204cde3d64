/*
 * Shows a scrolling feed of articles topped by a header with a banner carousel and a horizontal
 * category strip. Every load runs as a fixed chain through the presenter. Showing the fragment,
 * pulling to refresh, or a network event calls loadAdvertis, whose success stores ads and albums
 * and then calls loadBannerAndCategory. That success builds the banner and categories and reloads
 * page 1 of the selected category's articles. Article results are merged into articleAdvertisList,
 * with ads and albums spliced in at their list positions, and shown through a header-wrapping
 * adapter. The paging fields page, isLoadMore and cagetoryId are shared by the refresh callbacks,
 * the category clicks and the error handler.
 */
package cn.belviria.mcb.ui.fragment2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.AdGetBean;
import cn.belviria.mcb.bean.AdvertisAndlbums;
import cn.belviria.mcb.bean.ArticleAdvertis;
import cn.belviria.mcb.bean.ArticleList;
import cn.belviria.mcb.bean.KVBannerBean;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.ui.BaseFragment;
import cn.belviria.mcb.ui.advertdetail.AdvertDetailActivity;
import cn.belviria.mcb.ui.arcitledetail.ArticleDetailActivity;
import cn.belviria.mcb.ui.carencyclopedia.CarEncyclopediaActivity;
import cn.belviria.mcb.ui.carencyclopediadetail.CarEncyclopediaDetailActivity;
import cn.belviria.mcb.ui.cartdetail.CarDetailActivity;
import cn.belviria.mcb.ui.cartlist.CarListActivity;
import cn.belviria.mcb.ui.main.MainComponent;
import cn.belviria.mcb.ui.messageclassify.MessageClassifyActivity;
import cn.belviria.mcb.ui.search.SearchActivity;
import cn.belviria.mcb.util.CommonEvent;
import cn.belviria.mcb.util.SPUtil;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.MultiItemTypeAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;
import com.android.frameproj.library.adapter.wrapper.HeaderAndFooterWrapper;
import com.android.frameproj.library.util.ScreenUtil;
import com.android.frameproj.library.util.ToastUtil;
import com.android.frameproj.library.widget.BannerImgLoader;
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

public class Fragment2 extends BaseFragment implements Fragment2Contract.View
{
    /**
     * Injected in initInjector, so initInjector must run before initUI uses these fields.
     */
    @Inject
    SPUtil mSPUtil;
    @Inject
    UserStorage mUserStorage;
    @Inject
    Fragment2Presenter mPresenter;
    @Inject
    Bus mBus;

    @BindView(R.id.imageViewGoTop)
    ImageView mImageViewGoTop;

    @BindView(R.id.recyclerViewNews)
    RecyclerView mRecyclerViewNews;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.img_title_remove)
    ImageView imgTitleRemove;//扫一刷按钮
    @BindView(R.id.et_title_search)
    EditText etTitleSearch;
    @BindView(R.id.ly_title_search)
    LinearLayout lyTitleSearch;
    @BindView(R.id.img_msg)
    ImageView imgMsg;//带红点的消息按钮
    @BindView(R.id.ly_msg)
    LinearLayout lyMsg;
    @BindView(R.id.ly_title)
    LinearLayout lyTitle;

    /**
     * This view, banner and mRecyclerViewClassify belong to the inflated header view, not the
     * fragment layout. They stay null until initArticles has run.
     */
    RelativeLayout mRlBanner;
    Banner banner;

    RecyclerView mRecyclerViewClassify;

    /**
     * Holds the merged rows; its lists are replaced through setLists. Change notifications go to
     * wrapper, because the RecyclerView is bound to the wrapper and not to this adapter directly.
     */
    private ArticleAdapter mAdapter;   //文章列表适配器，通过它就可以增删图文position
    private CommonAdapter mCommonAdapter;

    private Badge mBadge;//消息按钮上的红点

    private HeaderAndFooterWrapper wrapper;//封装一下图文列表适配器，添加头部，

    private android.view.View headView;//banner和分类放在头部的布局


    /**
     * Next page to request. Load-more adds one before requesting, every clearing load resets it to
     * 1, and loadError takes the increment back when a load-more fails.
     */
    protected int page = 1;//页码
    protected int limit = 20;//每页限制数量

    /**
     * Tells loadError whether the failed request was a load-more, so it knows whether page must be
     * stepped back.
     */
    private boolean isLoadMore = false; //是否加载更多

    /**
     * -1 means no category chosen yet. The first banner/category result then picks the first
     * category returned.
     */
    private int cagetoryId = -1;//分类id，初始值设为-1.

    public static BaseFragment newInstance()
    {
        Fragment2 fragment = new Fragment2();
        return fragment;
    }


    @Override
    public int initContentView()
    {
        return R.layout.fragment_2;
    }

    @Override
    public void initInjector()
    {
        getComponent(MainComponent.class).inject(this);
    }

    @Override
    public void getBundle(Bundle bundle)
    {

    }

    private final SparseIntArray drawableBannerMap = new SparseIntArray()//drawableMap模拟数据，这里是本地图片
    {
        {
            put(0, R.mipmap.car_book_banner1);
            put(1, R.mipmap.car_book_banner2);
        }
    };
    /**
     * Reused across banner builds and cleared each time, so repeated refreshes don't pile up URLs.
     */
    private List<String> images = new ArrayList<>();//banner图片地址

    @Override
    public void initUI(android.view.View view)
    {
        // Registers with the bus and attaches the presenter before any load can start, so
        // callbacks reach a live view. Both are undone in onDestroy.
        mBus.register(this);
        mPresenter.attachView(this);
        articleAdvertisList = new ArrayList<>();
        articleAdvertisList = new ArrayList<>();
        etTitleSearch.setClickable(false);
        etTitleSearch.setFocusable(false);//不可输入搜索
        etTitleSearch.setHint(getString(R.string.txt_hint_search_article));
        // Must run before the nested-scrolling call below, because it inflates the header and
        // assigns mRecyclerViewClassify, which is otherwise null.
        initArticles();


        // The refresh listener is attached on every initUI, since each new view has its own layout.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener()
        {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState)
            {

            }

            // A pull-up asks for the next page without clearing (isRefesh false), so results are
            // appended.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {//上啦
                isLoadMore = true;
                page++;
                mPresenter.loadArticleList(cagetoryId, page, limit, false);
            }

            // A pull-down doesn't request articles directly. It restarts the ads → banner/category
            // → articles chain, and the last step reloads page 1.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                page = 1; //从第一页开始
                isLoadMore = false;
                mPresenter.loadAdvertis(2);
            }
        });


        // Nested scrolling is turned off on both lists so the inner horizontal category list
        // doesn't take over the outer feed's scroll.
        mRecyclerViewNews.setNestedScrollingEnabled(false);
        mRecyclerViewClassify.setNestedScrollingEnabled(false);

        initNestedScrolling();

    }

    //轮播图
    private void initBanner(final List<KVBannerBean.BannerBean> banners)
    {
        ViewGroup.LayoutParams lp = mRlBanner.getLayoutParams();//获取当前控件的布局对象
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = 320 * ScreenUtil.width(baseActivity).px / 750;
        mRlBanner.setLayoutParams(lp);//设置当前控件布局的高度
        if (banners != null && banners.size() > 0)
        {
            images.clear();
            for (KVBannerBean.BannerBean item : banners)
            {
                images.add(item.getUrl());
            }
            banner.setBannerStyle(1);//设置banner样式

            /**
             * 设置图片加载器
             * 通过继承ImageLoader类,可以实现图片加载功能
             * 不用必须继承ImageLoader类
             * 否则请使用:
             * banner.setImages(List<?> imagesUrl); 或
             * banner.setImages(Beans<?> beans);
             */
            banner.setImageLoader(new BannerImgLoader());//设置图片加载器
            banner.setImages(images);
            banner.isAutoPlay(true);//设置是否自动轮播
            banner.setDelayTime(3000);//设置轮播间隔时间
            banner.setIndicatorGravity(6);//设置指示器的位置
            banner.setOnBannerListener(new OnBannerListener()
            {
                @Override
                public void OnBannerClick(int position)
                {

                    // Reads from the list passed to this call, so a position maps to the same
                    // banner whose URL sits at that index in images.
                    KVBannerBean.BannerBean bannerBean = banners.get(position);
                    goToActivity(bannerBean);

                }
            });
            //以上设置都必须在start函数之前，否则会有细节上的bug
            banner.start();//用于开启轮播
        }

    }

    /**
     * Routes a tapped banner by jump type and module id. Type 1 opens an ad page or an external
     * link, and type 2 opens car, article or encyclopedia screens. Any other combination sets no
     * intent, so nothing opens.
     */
    private void goToActivity(KVBannerBean.BannerBean bannerBean)
    {
        Intent intent = null;

        if (bannerBean != null && bannerBean.getJump_params() != null)
        {
            String str = bannerBean.getJump_params();
            // The check looks for "uid={UID}", but replace swaps every "{UID}" in the string for
            // the current user's uid. The result is written back into the bean, so later taps see
            // the already-substituted string.
            if (str.contains("uid={UID}"))
            { //把参数中的{UID}替换成当前用户id

                int uid = mUserStorage.getUser().getUid();
                str = str.replace("{UID}", uid + "");
                bannerBean.setJump_params(str);
            }

        }

        if (bannerBean.getJump_type() == 1)
        {//banner 类型是广告
            if (bannerBean.getJump_module_id() == 1)
            {//广告
                intent = new Intent(getActivity(), AdvertDetailActivity.class);
                // For advertPage links the ad content is fetched first. The URL is the fixed base
                // plus everything from the first "api/" in the params onward, so params
                // "x?to=advertPage&u=/api/ad/5" yields base + "api/ad/5". The intent is dropped
                // and navigation happens in adGetSuccess.
                if (bannerBean.getJump_params().contains("to=advertPage"))
                {
                    int jump_param_id_index = bannerBean.getJump_params().indexOf("api/");
                    String adGetUrl = "https://api.example/" + (bannerBean.getJump_params().substring(jump_param_id_index));

                    intent = null;
                    mPresenter.adGet(adGetUrl,bannerBean.getTitle());//请求成功后在adGetSuccess中跳转

                }else {

                    intent.putExtra("title", bannerBean.getTitle());
                    intent.putExtra("params", bannerBean.getJump_params());
                }

            }
            else if (bannerBean.getJump_module_id() == 2)
            {//跳跃到外链
                // Only params starting with "http" are handed to ACTION_VIEW. Anything else shows
                // a toast and opens nothing.
                if (bannerBean.getJump_params().startsWith("http"))
                {
                    Uri uri = Uri.parse(bannerBean.getJump_params());
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent2);
                }
                else
                {
                    ToastUtil.showToast("链接无效！");
                }
            }
        }
        else if (bannerBean.getJump_type() == 2)
        {
            // In every type-2 branch except module 1, the params must be a decimal integer, or
            // Integer.parseInt throws NumberFormatException.
            if (bannerBean.getJump_module_id() == 1)
            {
                intent = new Intent(getActivity(), CarListActivity.class);
                intent.putExtra("bCate", bannerBean.getJump_params());
            }
            else if (bannerBean.getJump_module_id() == 2)
            {
                intent = new Intent(getActivity(), CarDetailActivity.class);
                intent.putExtra("carId", Integer.parseInt(bannerBean.getJump_params()));
            }
            else if (bannerBean.getJump_module_id() == 3)
            {
                intent = new Intent(getActivity(), CarListActivity.class);
                intent.putExtra("brandId", Integer.parseInt(bannerBean.getJump_params()));
            }
            else if (bannerBean.getJump_module_id() == 4)
            {
                intent = new Intent(getActivity(), ArticleDetailActivity.class);
                intent.putExtra("articleId", Integer.parseInt(bannerBean.getJump_params()));
            }
            else if (bannerBean.getJump_module_id() == 5)
            {
                intent = new Intent(getActivity(), CarEncyclopediaActivity.class);
                intent.putExtra("id", Integer.parseInt(bannerBean.getJump_params()));
            }
            else if (bannerBean.getJump_module_id() == 6)
            {
                intent = new Intent(getActivity(), CarEncyclopediaActivity.class);
                // split takes a regex, so the pipe is escaped to split on a literal "|". For
                // example, "12|34" puts id 12 and id2 34. A value without a pipe leaves params[1]
                // out of range.
                String[] params = bannerBean.getJump_params().split("\\|");
                intent.putExtra("id", Integer.parseInt(params[0]));
                intent.putExtra("id2", Integer.parseInt(params[1]));
            }
            else if (bannerBean.getJump_module_id() == 7)
            {
                intent = new Intent(getActivity(), CarEncyclopediaDetailActivity.class);
                intent.putExtra("id", Integer.parseInt(bannerBean.getJump_params()));
            }
        }
        if (intent != null)
        {
            startActivity(intent);
        }
    }

    private void initNestedScrolling() { // 获取距离顶部的距离
        mRecyclerViewNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) { // tip 计算距顶部的距离
                super.onScrollStateChanged(recyclerView, newState);
                // The go-to-top button appears once the estimated scroll offset passes 1500 px. It
                // is updated only when the scroll state changes, not on every scrolled pixel.
                mImageViewGoTop.setVisibility((getDistance()) > 1500 ? android.view.View.VISIBLE : android.view.View.GONE);
            }

            // Estimates the offset as if every row were as tall as the first visible child, which
            // includes the header. For example, first visible position 3, row height 400 and
            // bottom edge 250 give 4*400-250 = 1350, so the button stays hidden.
            private int getDistance()
            {
                LinearLayoutManager layoutManager = (LinearLayoutManager)mRecyclerViewNews.getLayoutManager();
                android.view.View firstVisibItem = mRecyclerViewNews.getChildAt(0);
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                int firstItemBottom = layoutManager.getDecoratedBottom(firstVisibItem);
                return (firstItemPosition + 1) * firstVisibItem.getHeight() - firstItemBottom;
            }
        });
    }

    @OnClick(R.id.imageViewGoTop)
    public void mImageViewGoTop()
    {
        // Runs the scroll-to-top 500 ms after the tap on a new main-thread Handler.
        new Handler().postDelayed(runnable, 500);
    }

    private Runnable runnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Focus moves to the title bar before scrolling, so a focused child inside the list
            // can't pull the view back down.
            lyTitle.requestFocus();
            mRecyclerViewNews.smoothScrollToPosition(0);
        }
    };

    /**
     * Sets up the feed and inflates the header that holds the banner and category list. The header
     * is added to the wrapper before the wrapper becomes the RecyclerView's adapter.
     */
    private void initArticles()
    {

        mRecyclerViewNews.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new ArticleAdapter(getActivity(), 2);//有无展示type不一样
        wrapper = new HeaderAndFooterWrapper<>(mAdapter);
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment2_header_view, null);//初始化heand控件
        mRlBanner = (RelativeLayout) headView.findViewById(R.id.rl_banner);
        banner = (Banner) headView.findViewById(R.id.banner);

        mRecyclerViewClassify = (RecyclerView) headView.findViewById(R.id.recyclerViewClassify);

        // The header is inflated with a null parent, so it gets no layout params of its own. These
        // make it full width inside the RecyclerView.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(lp);
        wrapper.addHeaderView(headView);
        mRecyclerViewNews.setAdapter(wrapper);
        mRecyclerViewNews.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Index of the highlighted category. It is compared with the bound position in convert and set
     * on click.
     */
    private int currentClassifyType = 0;
    private List<KVBannerBean.Category> categoryList = new ArrayList<>();

    /**
     * Copies the categories into categoryList, which the adapter is bound to. The adapter and its
     * click listener are created only on the first non-empty call, and later calls just notify.
     * The listener therefore reads ids from the list captured by that first call.
     */
    private void initClassify(final List<KVBannerBean.Category> categorys)
    {

        categoryList.clear();
        if (categorys != null)
        {
            categoryList.addAll(categorys);
        }
        if (categorys != null && categorys.size() > 0)
        {
            if (mCommonAdapter == null)
            {
                mCommonAdapter = new CommonAdapter<KVBannerBean.Category>(getActivity(), R.layout.layout_carbook_classify, categoryList)
                {
                    @Override
                    protected void convert(ViewHolder holder, KVBannerBean.Category item, int position)
                    {

                        TextView tvClassify = holder.getView(R.id.tv_classify);
                        if (currentClassifyType == position)
                        {
                            tvClassify.setTextColor(getResources().getColor(R.color.b003aaf));
                            tvClassify.setBackground(getResources().getDrawable(R.drawable.shape_carbook_classify_bg));
                        }
                        else
                        {
                            tvClassify.setBackground(getResources().getDrawable(R.drawable.shape_carbook_classify_bg_grey));
                            tvClassify.setTextColor(getResources().getColor(R.color.md_grey_400));
                        }


                        holder.setText(R.id.tv_classify, item.getName());
                    }
                };

                mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener()
                {
                    //对总的分类重写了点击事件
                    @Override
                    public void onItemClick(android.view.View view, RecyclerView.ViewHolder holder, int position)
                    {
                        // -1 is the position RecyclerView reports for a holder no longer bound, so
                        // such clicks are ignored.
                        if (position != -1)
                        {
                            currentClassifyType = position;
                            // Rebinds every chip so the old selection loses its highlight and the
                            // new one gains it.
                            mCommonAdapter.notifyDataSetChanged();
                            page = 1;
                            // Clears the merged rows and reloads page 1 of the chosen category
                            // with isRefesh true, which lets ads and albums be spliced in again.
                            articleAdvertisList.clear();
                            if (categorys != null && categorys.size() > position)
                            {
                                cagetoryId = categorys.get(position).getId();
                            }
                            mPresenter.loadArticleList(cagetoryId, page, limit, true);
                        }
                    }

                    @Override
                    public boolean onItemLongClick(android.view.View view, RecyclerView.ViewHolder holder, int position)
                    {
                        return false;
                    }


                });
                mRecyclerViewClassify.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                mRecyclerViewClassify.setAdapter(mCommonAdapter);
                mRecyclerViewClassify.setItemAnimator(new DefaultItemAnimator());
            }
            else
            {
                mCommonAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSupportVisible()
    {
        // Runs each time the fragment becomes visible, so the whole ads → banner/category →
        // articles chain reloads on every return to this page.
        mPresenter.loadAdvertis(2);
    }

    @Override
    public void initData()
    {

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        mPresenter.detachView();
        mBus.unregister(this);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void loadBannerAndCategorySuccess(KVBannerBean bannerCagetory)
    {
        initMsgIcon(bannerCagetory.isIf_msg());
        // Articles are loaded only when at least one category came back. Both branches reload page
        // 1 with clearing. The first also fixes the initial category, so later reloads keep the
        // user's choice.
        if (bannerCagetory.getCategory() != null && bannerCagetory.getCategory().size() > 0)
        {
            if (cagetoryId == -1)
            {
                cagetoryId = bannerCagetory.getCategory().get(0).getId();
                page = 1;
                mPresenter.loadArticleList(cagetoryId, page, limit, true);
            }
            else
            {
                page = 1;
                mPresenter.loadArticleList(cagetoryId, page, limit, true);
            }

        }
        initBanner(bannerCagetory.getBanner());
        initClassify(bannerCagetory.getCategory());
    }

    /**
     * A dot appears when there are unread messages, and any earlier badge is hidden and dropped
     * first so badges don't stack on the icon. When there are none, the existing badge is only
     * hidden.
     */
    private void initMsgIcon(boolean if_msg)
    {
        if (if_msg)
        {//有未读消息
            if (mBadge != null)
            {
                mBadge.hide(true);
                mBadge = null;
            }
            mBadge = new QBadgeView(getActivity())
                    .bindTarget(imgMsg);

            mBadge.setBadgeNumber(-1)//-1标记无未读数字的小圆点
                    .setBadgeTextColor(getResources().getColor(R.color.library_support_color_red))
                    .setBadgeBackground(getResources().getDrawable(R.drawable.shape_badge))//设置背景
                    .setBadgeTextSize(12, true)
                    .setBadgePadding(4, true)
                    .setBadgeGravity(Gravity.TOP | Gravity.END);
        }
        else
        {
            if (mBadge != null)
            {
                mBadge.hide(true);
            }
        }

    }

    /**
     * Rows shown in the feed: articles as type 1, ads as type 2, albums as type 3. Its contents
     * are passed to the article adapter through setLists.
     */
    private List<ArticleAdvertis> articleAdvertisList;

    /**
     * Kept from the last ad load and spliced into the next clearing article load. That is why the
     * ad request runs before banner/category and articles.
     */
    private AdvertisAndlbums advertisAndlbums;

    @Override
    public void loadAdvertisSuccess(AdvertisAndlbums data)
    {
        advertisAndlbums = data;
        mPresenter.loadBannerAndCategory(2);
    }

    /**
     * True only while handling a clearing load, which is the only time ads and albums are
     * inserted. Appended pages never get them.
     */
    private boolean isFirst = true;

    @Override
    public void loadArticleListSuccess(ArticleList articleList, boolean isClear)
    {
        // An empty page ends both refresh and load-more states. Only a clearing load empties the
        // feed; an empty extra page leaves the current rows in place.
        isLoadMore = false;
        if (articleList.getLists() == null || articleList.getLists().size() == 0)
        {//如果为空
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (isClear)
            {
                isFirst = true;
                articleAdvertisList.clear();
                mAdapter.setLists(articleAdvertisList);
                wrapper.notifyDataSetChanged();
            }
        }
        else
        {
            if (isClear)
            {
                isFirst = true;
                articleAdvertisList.clear();
                refreshLayout.finishRefresh();
            }
            else
            {
                isFirst = false;
                refreshLayout.finishLoadMore();
            }

            if (articleList.getLists() != null && articleList.getLists().size() > 0)
            {//初始化后把列表数据添加进来
                for (int i = 0; i < articleList.getLists().size(); i++)
                {
                    ArticleAdvertis model = new ArticleAdvertis(
                            1,
                            articleList.getLists().get(i),
                            null,
                            null
                    );
                    articleAdvertisList.add(model);
                }
            }

            if (isFirst)
            {
                if (advertisAndlbums != null && advertisAndlbums.getAdverts() != null && advertisAndlbums.getAdverts().size() > 0)
                {
                    for (AdvertisAndlbums.Adverts item : advertisAndlbums.getAdverts())
                    {
                        ArticleAdvertis model = new ArticleAdvertis(2, null, item, null
                        );
                        // pos_in_list is 1-based and is turned into index pos-1. For example, pos
                        // 2 with 5 rows goes to index 1. The limit pos <= size+1 keeps the index
                        // within add's range, so ads placed past the current rows are skipped, as
                        // is pos 0.
                        if (item.getPos_in_list() <= articleAdvertisList.size() + 1 && item.getPos_in_list() != 0)
                        {//比如，设置了第一个广告放在第2位，那么这里就放在List中的第1位，所以index要-1
                            articleAdvertisList.add(item.getPos_in_list() - 1, model);
                        }
                    }
                }

                // Albums are inserted after the ads, so their positions count against the list
                // that already holds the inserted ads.
                if (advertisAndlbums != null && advertisAndlbums.getAlbums() != null && advertisAndlbums.getAlbums().size() > 0)
                {
                    for (AdvertisAndlbums.Albums item : advertisAndlbums.getAlbums())
                    {
                        ArticleAdvertis model = new ArticleAdvertis(3, null, null, item//专辑
                        );
                        if (item.getPos_in_list() <= articleAdvertisList.size() + 1 && item.getPos_in_list() != 0)
                        {
                            articleAdvertisList.add(item.getPos_in_list() - 1, model);
                        }
                    }
                }
                isFirst = false;
            }
            mAdapter.setLists(articleAdvertisList);
            wrapper.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.ly_title_search, R.id.et_title_search, R.id.ly_msg})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            // Both the search text field and its container open search with type 2. The field
            // isn't focusable, so it can't take text.
            case R.id.et_title_search://搜索 intent传搜索的类型为搜索文章的意图
            case R.id.ly_title_search://搜索 intent传搜索的类型为搜索文章的意图
                Intent it = new Intent(getActivity(), SearchActivity.class);
                it.putExtra("type", 2);
                startActivity(it);
                break;
            case R.id.ly_msg://消息按钮 跳转消息列表
                openActivity(MessageClassifyActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadError(Throwable t) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed load-more steps page back, so the next pull-up asks for the same page again.
        // Refresh failures leave page at 1.
        if (isLoadMore)
        {
            isLoadMore = false;
            page--;
        }
        super.loadError(t);
    }

    /**
     * Otto calls this on UpdateMainNetworkEvent while the fragment is registered, re-running the
     * full reload chain.
     */
    @Subscribe
    public void location(CommonEvent.UpdateMainNetworkEvent event) {
        onSupportVisible();
    }

    /**
     * Finishes the advertPage path from goToActivity, opening the ad page with the fetched content
     * and title.
     */
    @Override
    public void adGetSuccess(AdGetBean adGetBean)
    {
        Intent intent = new Intent(getActivity(), AdvertDetailActivity.class);
        intent.putExtra("params", adGetBean.getContent());
        intent.putExtra("title", adGetBean.getTitle());
        startActivity(intent);
    }

}
