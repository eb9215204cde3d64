/*
 * Shows the car encyclopedia home screen: a banner carousel, a paged row of categories, a left
 * list of the selected category's children, and a right list of entries for the selected child. On
 * start it attaches itself to the presenter and asks for the index. getBaikeIndexSuccess then
 * builds the banner and the category views, and each category or child selection asks the
 * presenter for entry lists, which arrive in getBaikeListsSuccess. The optional intent extras "id"
 * and "id2" preselect a category and a child. Banner taps are routed by jump type and module id to
 * other screens, to a browser, or to an ad lookup whose result comes back through adGetSuccess.
 */
package cn.belviria.mcb.ui.carencyclopedia;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.AdGetBean;
import cn.belviria.mcb.bean.BaikeIndexBean;
import cn.belviria.mcb.bean.BaikeListsBean;
import cn.belviria.mcb.bean.SelectFilter;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.advertdetail.AdvertDetailActivity;
import cn.belviria.mcb.ui.arcitledetail.ArticleDetailActivity;
import cn.belviria.mcb.ui.carencyclopediadetail.CarEncyclopediaDetailActivity;
import cn.belviria.mcb.ui.cartdetail.CarDetailActivity;
import cn.belviria.mcb.ui.cartlist.CarListActivity;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;
import com.android.frameproj.library.inter.OnItemClickListener;
import com.android.frameproj.library.util.ScreenUtil;
import com.android.frameproj.library.util.ToastUtil;
import com.android.frameproj.library.widget.BannerImgLoader;
import com.google.gson.Gson;
import com.viewpagerindicator.LinePageIndicator;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CarEncyclopediaActivity extends BaseActivity implements CarEncyclopediaContract.View {
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.ly_left)
    LinearLayout mLyLeft;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.ly_right_img)
    LinearLayout mLyRightImg;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.img_text_img)
    ImageView mImgTextImg;
    @BindView(R.id.ly_right_text)
    LinearLayout mLyRightText;
    @BindView(R.id.ly_right)
    LinearLayout mLyRight;
    @BindView(R.id.ly_title)
    LinearLayout mLyTitle;
    @BindView(R.id.tv_gray_line)
    TextView mTvGrayLine;

    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.rl_banner)
    RelativeLayout mRlBanner;
    @BindView(R.id.viewPagerClassify)
    ViewPager mViewPagerClassify;
    @BindView(R.id.indicatorClassify)
    LinePageIndicator mIndicatorClassify;
    @BindView(R.id.rl_pager)
    RelativeLayout mRlPager;

    @BindView(R.id.recyclerViewLeft)
    RecyclerView mRecyclerViewLeft;
    @BindView(R.id.recyclerViewRight)
    RecyclerView mRecyclerViewRight;

    @Inject
    CarEncyclopediaPresenter mPresenter;

    private ClassifyAdapter mClassifyAdapter;
    private ClassifyLeftAdapter mClassifyLeftAdapter;

    private CommonAdapter mRightAdapter;
    /**
     * Children of the selected category, shown in the left list. It is cleared and refilled in
     * place rather than replaced, and the left adapter is notified after the refill.
     */
    private List<BaikeIndexBean.ChildrenBean> childrenBeanListLeft = new ArrayList<>();
    /**
     * Banner image URLs, rebuilt from the index response whenever banners are present.
     */
    private List<String> images = new ArrayList<>();

    /**
     * Entries for the selected child, backing the right list. The right adapter is created only on
     * the first list response, so code that empties this list must check mRightAdapter for null.
     */
    private List<BaikeListsBean.ListsBean> mListsBeans = new ArrayList<>();

    /**
     * Category id to preselect, read from the "id" extra; -1 when the extra is absent.
     */
    private int mId;
    /**
     * Child id to preselect within that category, read from the "id2" extra; -1 when absent.
     */
    private int mId2;
    @Inject
    UserStorage mUserStorage;
    @BindView(R.id.view_line_lr)
    View mViewLineLr;

    @Override
    public int initContentView() {
        return R.layout.activity_car_encyclopedia;
    }

    @Override
    public void initInjector() {
        DaggerCarEncyclopediaComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        // The view is attached before getBaikeIndex so the presenter's callbacks can reach this
        // activity.
        mPresenter.attachView(this);
        mId = getIntent().getIntExtra("id", -1);
        mId2 = getIntent().getIntExtra("id2", -1);
        mTitle.setText("车百科");
        mLyLeft.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });

        // Neither right-hand title action is used on this screen.
        mLyRightImg.setVisibility(View.GONE);
        mLyRightText.setVisibility(View.GONE);

        mPresenter.getBaikeIndex();

    }


    @Override
    public void getBaikeIndexSuccess(BaikeIndexBean baikeIndexBean) {
        // Banner and categories are built independently. An empty banner list leaves the carousel
        // unstarted, while categories still load.
        initBanner(baikeIndexBean.getBanner());
        initClassify(baikeIndexBean.getCategory());
    }

    /**
     * Builds the category pager and the left child list, then requests entries for the preselected
     * child. With a null or empty category list, the pager area is hidden and nothing else is set
     * up, so the left and right lists stay empty.
     */
    private void initClassify(final List<BaikeIndexBean.CategoryBean> category) {
        if (category != null && category.size() > 0) {
            mRlPager.setVisibility(View.VISIBLE);
        } else {
            mRlPager.setVisibility(View.GONE);
            return;
        }
        mClassifyAdapter = new ClassifyAdapter(mViewPagerClassify, category, mId);
        // Switching category does four things: it highlights the tapped id, rebuilds the left list
        // from that category's children, resets the check to the first child, and requests that
        // child's entries. When the category has no children, the right list is emptied instead of
        // keeping the previous category's entries.
        mClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int categoryId) {
                mClassifyAdapter.setId(categoryId);
                mClassifyAdapter.notifyDataSetChanged();
                childrenBeanListLeft.clear();
                for (int i = 0; i < category.size(); i++) {
                    BaikeIndexBean.CategoryBean categoryBean = category.get(i);
                    if (categoryId != categoryBean.getId()) {
                        continue;
                    }
                    childrenBeanListLeft.addAll(categoryBean.getChildren());
                    mClassifyLeftAdapter.notifyDataSetChanged();
                    // The divider between the left and right lists is shown only while the left
                    // list has items.
                    if (childrenBeanListLeft.size() == 0) {
                        mViewLineLr.setVisibility(View.GONE);
                    } else {
                        mViewLineLr.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                if (childrenBeanListLeft != null
                        && childrenBeanListLeft.size() > 0) {
                    if (mClassifyLeftAdapter != null) {
                        mClassifyLeftAdapter.setCheckPosition(0);
                    }
                    mPresenter.getBaikeLists(childrenBeanListLeft.get(0).getId());
                } else {
                    mListsBeans.clear();
                    if (mRightAdapter != null) {
                        mRightAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        mViewPagerClassify.setAdapter(mClassifyAdapter);
        mIndicatorClassify.setViewPager(mViewPagerClassify);
        // The paging math below treats each page as five categories, so the indicator is shown
        // only when there are more than five.
        if (category.size() > 5) {
            mIndicatorClassify.setVisibility(View.VISIBLE);
        } else {
            mIndicatorClassify.setVisibility(View.GONE);
        }
        // Turns the pager to the page holding the preselected category. For example, index 7 gives
        // page 7 / 5 = 1, the second page. With mId at -1 or unmatched, no page is set here.
        for (int i = 0; i < category.size(); i++) {
            BaikeIndexBean.CategoryBean categoryBean = category.get(i);
            if (categoryBean.getId() == mId) {
                int j = i / 5;
                if (category != null && category.size() / 5 >= j) {
                    mIndicatorClassify.setCurrentItem(j);
                }
            }
        }

        // With mId at -1, or an mId that matches no category's id, the first category is used.
        BaikeIndexBean.CategoryBean categoryBean = null;
        if (mId != -1) {
            for (int i = 0; i < category.size(); i++) {
                BaikeIndexBean.CategoryBean categoryBean1 = category.get(i);
                if (categoryBean1.getId() == mId) {
                    categoryBean = category.get(i);
                    break;
                }
            }
        } else {
            //默认第一组
            categoryBean = category.get(0);
        }
        if (categoryBean == null) {
            categoryBean = category.get(0);
        }
        List<BaikeIndexBean.ChildrenBean> childrenBeanList = categoryBean.getChildren();
        childrenBeanListLeft.clear();
        childrenBeanListLeft.addAll(childrenBeanList);
        if (childrenBeanListLeft.size() == 0) {
            mViewLineLr.setVisibility(View.GONE);
        } else {
            mViewLineLr.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewLeft.setLayoutManager(linearLayoutManager);
        mClassifyLeftAdapter = new ClassifyLeftAdapter(this, childrenBeanListLeft, 0);
        // Tapping a child marks it checked and requests its entries. The position indexes
        // childrenBeanListLeft, the list given to the left adapter.
        mClassifyLeftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mClassifyLeftAdapter.setCheckPosition(position);
                mPresenter.getBaikeLists(childrenBeanListLeft.get(position).getId());
            }
        });
        mRecyclerViewLeft.setAdapter(mClassifyLeftAdapter);
        mRecyclerViewLeft.setItemAnimator(new DefaultItemAnimator());
        // Index of the child to load first: the one whose id equals mId2, or 0 when mId2 is -1 or
        // matches none. Because childrenBeanListLeft was filled from categoryBean.getChildren(),
        // the same index is valid in both lists below.
        int checkPosition = 0;
        if (mId2 != -1) {
            for (int i = 0; i < childrenBeanListLeft.size(); i++) {
                BaikeIndexBean.ChildrenBean children = childrenBeanListLeft.get(i);
                if (children.getId() == mId2) {
                    mClassifyLeftAdapter.setCheckPosition(i);
                    checkPosition = i;
                    break;
                }
            }
        }
        // Requests entries for the checked child. Nothing is requested when the category
        // has no children.
        if (categoryBean.getChildren() != null && categoryBean.getChildren().size() > 0) {
            BaikeIndexBean.ChildrenBean childrenBean = categoryBean.getChildren().get(checkPosition);
            mPresenter.getBaikeLists(childrenBean.getId());
        }
    }

    /**
     * Sizes the banner area to full width at a 750:320 ratio, whether or not there are banners,
     * then fills and starts the carousel only when banners exist. On a 1080 px wide screen, the
     * height is 1080 * 320 / 750 = 460 px after integer division.
     */
    private void initBanner(final List<BaikeIndexBean.BannerBean> banners) {
        ViewGroup.LayoutParams layoutParams = mRlBanner.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ScreenUtil.width(this).px * 320 / 750;
        mRlBanner.setLayoutParams(layoutParams);
        if (banners != null && banners.size() > 0) {
            images.clear();
            for (BaikeIndexBean.BannerBean bannerBean : banners) {
                images.add(bannerBean.getUrl());
            }
            //设置banner样式
            mBanner.setBannerStyle(1);
            //设置图片加载器
            mBanner.setImageLoader(new BannerImgLoader());
            //设置图片集合
            mBanner.setImages(images);
            //设置自动轮播及轮播时间
            mBanner.isAutoPlay(true);
            mBanner.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            mBanner.setIndicatorGravity(6);
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int pos) {
                    // pos indexes the banners list, which is in the same order as images.
                    BaikeIndexBean.BannerBean bannerBean = banners.get(pos);
                    goToActivity(bannerBean);
                }
            });
            //banner设置方法全部调用完毕时最后调用
            mBanner.start();
        }
    }


    /**
     * Turns a banner's jump settings into navigation. Jump type 1 opens an H5 page or an ad lookup
     * (module 1), or an http link in a browser (module 2). Jump type 2 maps modules 1 to 7 to car
     * list, car detail, brand list, article, this screen, this screen with a child, and
     * encyclopedia detail, passing the numeric params as ids. Any other combination leaves intent
     * null, so nothing opens.
     */
    private void goToActivity(BaikeIndexBean.BannerBean bannerBean) {
        Intent intent = null;
        if (bannerBean != null && bannerBean.getJump_params() != null) {
            String jump_params = bannerBean.getJump_params();
            // Replaces every {UID} in the params with the stored user's uid; for example,
            // "uid={UID}" with uid 42 becomes "uid=42". The banner object itself is updated, so
            // later taps see the substituted value.
            if (jump_params.contains("uid={UID}")) {
                int uid = mUserStorage.getUser().getUid();
                String replace = jump_params.replace("{UID}", uid + "");
                bannerBean.setJump_params(replace);
            }
        }
        if (bannerBean.getJump_type() == 1) {
            if (bannerBean.getJump_module_id() == 1) {
                //1: 跳转H5页面
                intent = new Intent(this, AdvertDetailActivity.class);
                // Ad pages are not opened directly. The params from "api/" onward are appended to
                // a fixed base address and fetched through the presenter, and adGetSuccess opens
                // the page once the content arrives. intent is cleared so nothing starts here.
                if (bannerBean.getJump_params().contains("to=advertPage")) {
                    int i = bannerBean.getJump_params().indexOf("api/");
                    String url = "https://api.example/".concat(bannerBean.getJump_params().substring(i));
                    mPresenter.adGet(url, bannerBean.getTitle());
                    intent = null;
                } else {
                    intent.putExtra("title", bannerBean.getTitle());
                    intent.putExtra("params", bannerBean.getJump_params());
                }
            } else if (bannerBean.getJump_module_id() == 2) {
                // Links are started right away with ACTION_VIEW, so intent stays null. Params that
                // don't start with "http" show a toast instead.
                if (bannerBean.getJump_params().startsWith("http")) {
                    Uri uri = Uri.parse(bannerBean.getJump_params());
                    Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
                    startActivity(viewIntent);
                } else {
                    ToastUtil.showToast("链接无效！");
                }
            }
        } else if (bannerBean.getJump_type() == 2) {
            if (bannerBean.getJump_module_id() == 1) {
                //1: 跳转车型列表
                intent = new Intent(this, CarListActivity.class);
                // The car list receives a one-element filter list as JSON, tagged "bCate" with the
                // banner's params as its id, plus type 1.
                List<SelectFilter> selectFilters = new ArrayList<>();
                SelectFilter selectFilter = new SelectFilter();
                selectFilter.setTitle(bannerBean.getTitle());
                selectFilter.setSearchStr("bCate");
                // For this and the following modules, the params must be a decimal integer;
                // Integer.parseInt throws NumberFormatException otherwise.
                selectFilter.setId(Integer.parseInt(bannerBean.getJump_params()));
                selectFilters.add(selectFilter);
                intent.putExtra("search", new Gson().toJson(selectFilters));
                intent.putExtra("type", 1);
            } else if (bannerBean.getJump_module_id() == 2) {
                //2: 跳转车型详情
                intent = new Intent(this, CarDetailActivity.class);
                intent.putExtra("carId", Integer.parseInt(bannerBean.getJump_params()));
            } else if (bannerBean.getJump_module_id() == 3) {
                //3：跳转车型品牌列表
                intent = new Intent(this, CarListActivity.class);
                intent.putExtra("brandId", Integer.parseInt(bannerBean.getJump_params()));
            } else if (bannerBean.getJump_module_id() == 4) {
                //4：跳转文章详情
                intent = new Intent(this, ArticleDetailActivity.class);
                intent.putExtra("articleId", Integer.parseInt(bannerBean.getJump_params()));
            } else if (bannerBean.getJump_module_id() == 5) {
                //5：跳转车百科首页
                intent = new Intent(this, CarEncyclopediaActivity.class);
                intent.putExtra("id", Integer.parseInt(bannerBean.getJump_params()));
            } else if (bannerBean.getJump_module_id() == 6) {
                //6：跳转车百科|分类
                //1|2
                intent = new Intent(this, CarEncyclopediaActivity.class);
                // Params hold two ids separated by a literal pipe, escaped because split takes a
                // regex. For example, "3|12" reopens this screen with category 3 and child 12.
                String[] split = bannerBean.getJump_params().split("\\|");
                intent.putExtra("id", Integer.parseInt(split[0]));
                intent.putExtra("id2", Integer.parseInt(split[1]));
            } else if (bannerBean.getJump_module_id() == 7) {
                //7：跳转车百科|百科文章详情页
                intent = new Intent(this, CarEncyclopediaDetailActivity.class);
                intent.putExtra("id", Integer.parseInt(bannerBean.getJump_params()));
            }
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void getBaikeListsSuccess(BaikeListsBean baikeListsBean) {
        mListsBeans.clear();
        mListsBeans.addAll(baikeListsBean.getLists());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerViewRight.setLayoutManager(linearLayoutManager);
        mRightAdapter = new CommonAdapter<BaikeListsBean.ListsBean>(this, R.layout.layout_classify_right, mListsBeans) {
            @Override
            protected void convert(ViewHolder holder, final BaikeListsBean.ListsBean listsBean, final int position) {
                holder.setText(R.id.tv, listsBean.getTitle());
                holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(CarEncyclopediaActivity.this, CarEncyclopediaDetailActivity.class);
                        intent.putExtra("id", listsBean.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        mRecyclerViewRight.setAdapter(mRightAdapter);
        mRecyclerViewRight.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void adGetSuccess(AdGetBean adGetBean) {
        Intent intent = new Intent(this, AdvertDetailActivity.class);
        intent.putExtra("params", adGetBean.getContent());
        intent.putExtra("title", adGetBean.getTitle());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the attachView made in initUiAndListener, after the base teardown.
        mPresenter.detachView();
    }
}
