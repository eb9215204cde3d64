/*
 * Shows article search results for the text passed in the searchcontent Intent extra, on a
 * read-only screen whose search box and cancel button both close it. initUiAndListener attaches
 * the injected presenter and requests page 1. Pull-to-refresh resets page to 1, load-more
 * increments it, and every response lands in searchQuerySuccess, which replaces or extends one
 * shared list and rebuilds the adapter. Favourite clicks go through the presenter and return to
 * collectCarSuccess, which flips the bean's flag in place. A NestedScrollView handles the
 * scrolling and reveals a go-to-top icon past one screen height.
 */
package cn.belviria.mcb.ui.arcitlelist;

import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.SearchQueryBean;
import cn.belviria.mcb.inter.OnCarCollect;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.search.SearchAdapter;
import cn.belviria.mcb.util.CollectionToast;
import cn.belviria.mcb.util.DimensUtils;

import com.android.frameproj.library.decoration.DividerGridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ArticleListActivity extends BaseActivity implements ArticleListContract.View {


    @Inject
    ArticleListPresenter mPresenter;
    @BindView(R.id.iv_msg)
    ImageView mIvMsg;
    @BindView(R.id.ly_msg)
    LinearLayout mLyMsg;
    @BindView(R.id.ly_left)
    LinearLayout mLyLeft;
    @BindView(R.id.tv_title_city)
    TextView mTvTitleCity;
    @BindView(R.id.img_titlr_location)
    ImageView mImgTitlrLocation;
    @BindView(R.id.ly_title)
    LinearLayout mLyTitle;
    @BindView(R.id.et_title_search)
    EditText mEtTitleSearch;
    @BindView(R.id.img_title_remove)
    ImageView mImgTitleRemove;
    @BindView(R.id.ly_title_search)
    LinearLayout mLyTitleSearch;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.ly_right)
    LinearLayout mLyRight;
    @BindView(R.id.frame_layout_right)
    FrameLayout mFrameLayoutRight;
    @BindView(R.id.recyclerViewResult)
    RecyclerView mRecyclerViewResult;
    @BindView(R.id.imageViewGoTop)
    ImageView imageViewGoTop;
    @BindView(R.id.ly_empty)
    LinearLayout mLyEmpty;
    @BindView(R.id.tv_empty_hint)
    TextView mTvEmptyHint;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    private String mSearchcontent;
    private SearchAdapter mSearchAdapter;
    /**
     * Set after the first divider is added, so rebuilding the results on later pages does not
     * stack a second decoration.
     */
    private boolean mDividerAdded;


    /**
     * page is 1-based and shared by the refresh, load-more and result handlers. limit is the page
     * size sent with every query.
     */
    protected int page = 1;
    protected int limit = 20;
    /**
     * Results accumulated across pages. This same list instance is handed to each new adapter.
     */
    private List<SearchQueryBean> mSearchQueryBeans = new ArrayList<>();

    @Override
    public int initContentView() {
        return R.layout.activity_article_list;
    }

    @Override
    public void initInjector() {
        // initUiAndListener reads mPresenter, which stays null until this inject call has run.
        DaggerArticleListComponent
                .builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule())
                .build().inject(this);
    }

    @Override
    public void initUiAndListener() {

        // Attached before the first query, because searchQuery reports back to this view.
        mPresenter.attachView(this);

        mLyLeft.setVisibility(View.GONE);
        mLyRight.setVisibility(View.VISIBLE);
        // The right-hand text reads "Cancel", and tapping it closes the screen.
        mTvRight.setText("取消");
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initSmartRefreshLayout();
        // If the extra is absent this is null, and the initial and later queries are all sent with
        // null content.
        mSearchcontent = getIntent().getStringExtra("searchcontent");
        mEtTitleSearch.setText(mSearchcontent);
        //输入框和删除按钮
        if (TextUtils.isEmpty(mEtTitleSearch.getText().toString())) {
            mImgTitleRemove.setVisibility(View.GONE);
        } else {
            mImgTitleRemove.setVisibility(View.GONE);
        }
        //搜索框不可编辑，点击后返回
        mEtTitleSearch.setFocusable(false);
        mEtTitleSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Refresh and load-more repeat these same arguments, and only page changes between calls.
        mPresenter.searchQuery(2, mSearchcontent, page, limit);
        initNestedScrolling();
    }

    private void initSmartRefreshLayout() {
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. After the first load, page becomes 2
                // and the query asks for items 21 to 40 with limit 20, even if that page turns out
                // empty.
                page++;
                mPresenter.searchQuery(2, mSearchcontent, page, limit);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes searchQuerySuccess clear the old list before adding the new
                // results.
                page = 1;
                mPresenter.searchQuery(2, mSearchcontent, page, limit);
            }
        });

    }

    private void initNestedScrolling() {
        //解决RecyclerView和ScrollView的滑动冲突问题，RecycleView 如果处理滑动事件,这将使你滑动到 RecycleView 底部时,ScrollView跟着滑动,
        // 如果你像下面这样设置,RecycleView将不处理滑动事件,那么 ScrollView将处理全部的滑动事件，
        // 这是让两者都好用的简单方法.
        // Stop RecyclerView scrolling,Allows NestedScrollView to handle scrolling.
        mRecyclerViewResult.setNestedScrollingEnabled(false);
        // scrollY is in pixels and compared to the screen height. On a 1920 px tall screen the
        // icon appears from scrollY 1921 and hides again at 1920 or less.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                imageViewGoTop.setVisibility(scrollY > DimensUtils.getScreenHeightPixels(ArticleListActivity.this) ? View.VISIBLE : View.GONE));
    }

    @Override
    public void searchQuerySuccess(int type, List<SearchQueryBean> searchQueryBeans) {
        // Both finish calls are made whichever gesture started the request, which stops the header
        // or footer that is running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // A page-1 response replaces the list, while any later page appends. For example, 20 items
        // followed by a second page of 20 leaves 40 in mSearchQueryBeans.
        if (page == 1) {
            this.mSearchQueryBeans.clear();
        }
        if (searchQueryBeans != null) {
            this.mSearchQueryBeans.addAll(searchQueryBeans);
        }
        // A new layout manager and adapter are created for every response, rather than notifying
        // the existing adapter.
        initRecyclerViewResult(type, mSearchQueryBeans);
    }

    @Override
    public void collectCarSuccess(SearchQueryBean searchQueryBean) {
        // Treats 0 as not favourited. A 0 shows the collection toast and becomes 1, while any
        // other value becomes 0 with no toast.
        if (searchQueryBean.getIsFav() == 0) {
            CollectionToast.makeText(this).show();
            searchQueryBean.setIsFav(1);
        } else {
            searchQueryBean.setIsFav(0);
        }
        // mSearchAdapter exists here because collect requests only come from that adapter's item
        // callback.
        mSearchAdapter.notifyDataSetChanged();
    }

    private void initRecyclerViewResult(int type, List<SearchQueryBean> searchQueryBeans) {
        // The check is on the accumulated list, so a load-more that returns nothing keeps the
        // earlier pages on screen. Only an empty first page shows the empty hint.
        if (searchQueryBeans != null && searchQueryBeans.size() > 0) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mLyEmpty.setVisibility(View.GONE);
            mRecyclerViewResult.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mSearchAdapter = new SearchAdapter(this, type);
            mSearchAdapter.setOnCarCollect(new OnCarCollect() {
                @Override
                public void carCollect(SearchQueryBean searchQueryBean) {
                    mPresenter.collectCar(searchQueryBean);
                }
            });
            mSearchAdapter.setLists(searchQueryBeans);
            mRecyclerViewResult.setAdapter(mSearchAdapter);
            mRecyclerViewResult.setItemAnimator(new DefaultItemAnimator());
            if (!mDividerAdded) {
                mRecyclerViewResult.addItemDecoration(new DividerGridItemDecoration(this, LinearLayoutManager.VERTICAL));
                mDividerAdded = true;
            }
        } else {
            // The refresh layout is hidden along with the list, so the empty state offers no
            // pull-to-refresh.
            mRefreshLayout.setVisibility(View.GONE);
            mLyEmpty.setVisibility(View.VISIBLE);
            // Tells the user that no matching articles were found.
            mTvEmptyHint.setText("没有找到相关文章");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching clears the presenter's reference to this activity as it is destroyed.
        mPresenter.detachView();
    }

    @OnClick({R.id.ly_left, R.id.img_title_remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_left:
                finish();
                break;
            case R.id.img_title_remove:
                // Only empties the text field. No new query is sent.
                mEtTitleSearch.setText("");
                break;
        }
    }
}
