/*
 * Shows a paged, filterable list of car models with a banner header, a sort menu, brand and filter
 * pickers and a search field, all fed by CarListPresenter through the CarListContract.View
 * callbacks. Query state lives in fields: brand_id, series_id, keyword, the price bounds, the
 * comma-separated classes, car_type and bCate lists, sort, page and limit. Each user action
 * changes some of these fields, usually resets page to 1, and calls getCarList again.
 * loadCarListSuccess then replaces or appends to the shared cars list, and initRecyclerView
 * redraws it. Other screens report back through onActivityResult, and Otto bus events trigger
 * reloads or a network-error popup.
 */
package cn.belviria.mcb.ui.cartlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.AdGetBean;
import cn.belviria.mcb.bean.CarModelList;
import cn.belviria.mcb.bean.KVBannerBean;
import cn.belviria.mcb.bean.PopItem;
import cn.belviria.mcb.bean.SelectFilter;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.advertdetail.AdvertDetailActivity;
import cn.belviria.mcb.ui.arcitledetail.ArticleDetailActivity;
import cn.belviria.mcb.ui.carencyclopedia.CarEncyclopediaActivity;
import cn.belviria.mcb.ui.carencyclopediadetail.CarEncyclopediaDetailActivity;
import cn.belviria.mcb.ui.carfilter.CarFilterActivity;
import cn.belviria.mcb.ui.cartdetail.CarDetailActivity;
import cn.belviria.mcb.ui.choosebrand.ChooseBrandActivity;
import cn.belviria.mcb.ui.choosecity.ChooseCityActivity;
import cn.belviria.mcb.ui.queryprice.QueryPriceActivity;
import cn.belviria.mcb.ui.search.SearchActivity;
import cn.belviria.mcb.ui.widget.pop.PopupWindowHelper;
import cn.belviria.mcb.util.CollectionToast;
import cn.belviria.mcb.util.CommonEvent;
import cn.belviria.mcb.util.MoneyUitls;
import cn.belviria.mcb.util.NetworkUtil;
import cn.belviria.mcb.util.SPUtil;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;
import com.android.frameproj.library.adapter.wrapper.HeaderAndFooterWrapper;
import com.android.frameproj.library.util.ToastUtil;
import com.android.frameproj.library.util.imageloader.ImageLoaderUtil;
import com.android.frameproj.library.util.log.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.vector.update_app.view.NumberProgressBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the contract view and also as the shared click listener for the sort, brand, filter
 * and reset labels, which onClick tells apart by view id.
 */
public class CarListActivity extends BaseActivity implements CarListContract.View, View.OnClickListener {
    /**
     * Used as the request code when opening the brand picker and also as the result code expected
     * back from it.
     */
    public static final int CODE_CHOOSE_BRAND = 1111;
    public static final int CODE_FILTER = 2222; //筛选页面
    @Inject CarListPresenter mPresenter;
    @Inject Bus mBus;
    @Inject UserStorage mUserStorage;
    @Inject SPUtil mSputil;
    @BindView(R.id.img_left) ImageView imgLeft;
    @BindView(R.id.ly_left) LinearLayout lyLeft;
    @BindView(R.id.tv_right) TextView tvRight;
    @BindView(R.id.ly_right) LinearLayout lyRight;
    @BindView(R.id.imageViewGoTop) ImageView imageViewGoTop;
    @BindView(R.id.et_title_search) EditText etTitleSearch;
    @BindView(R.id.img_title_remove) ImageView imgTitleRemove;
    @BindView(R.id.ly_title_search) LinearLayout lyTitleSearch;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ly_title) LinearLayout lyTitle;
    @BindView(R.id.layout_mask) FrameLayout layoutMask;
    @BindView(R.id.ly_main) RelativeLayout lyMain;
    @BindView(R.id.rl_empty) RelativeLayout mRlEmpty;
    @BindView(R.id.checkbox) CheckBox mCheckbox;
    private CommonAdapter mAdapter;
    /**
     * Each fresh query resets it to 1 and onLoadMore increments it; loadCarListSuccess clears cars
     * only when it is 1.
     */
    protected int page = 1;        //页码
    protected int limit = 20;      //每页显示个数
    /**
     * Handed to mAdapter once, then cleared and refilled in place rather than replaced, so the
     * adapter keeps reading the same list.
     */
    private List<CarModelList.CarModel> cars = new ArrayList<>();
    private HeaderAndFooterWrapper wrapper;
    private CommonAdapter mSearchAdapter;
    private TextView tvSort; //排序
    private TextView tvBrand;//品牌
    private KVBannerBean.BannerBean bannerItem;
    private TextView tvScreen;//筛选
    /**
     * Active filter chips, reassigned from parsed JSON in initSearcheRyl; the chip adapter built
     * there holds the same list that stitchParams reads.
     */
    private List<SelectFilter> selectFilters = new ArrayList<>();
    private RecyclerView rylSearch;
    private View searchFooterView;
    private TextView tvReset;
    private LinearLayout lySearchKey;
    /**
     * -1 when no brand or series is set; filled from the brandId and seriesId extras or from the
     * brand picker's result.
     */
    private int brand_id = -1;
    private int series_id = -1;
    /**
     * Price bounds are held in units of ten thousand, and most requests multiply them by 10000, so
     * a price_min of 15 goes out as 150000; -1 is their unset value and what resets restore.
     */
    private long price_min = -1;//下限
    private long price_max = -1;//上限
    /**
     * classes, car_type and bCate each hold comma-separated filter ids built by stitchParams, e.g.
     * "2,5", and are empty when no such filter is chosen.
     */
    private String classes = "";//级别
    private String car_type = "";//车身
    private String bCate = "";//其他
    private CommonAdapter mPopAdapter;
    private List<PopItem> popItems;
    private PopupWindowHelper popupWindowHelper;
    private View headView;
    /**
     * Id of the checked sort menu entry, 1 to 4 as listed in popItems; the default 1 matches the
     * entry pre-checked there.
     */
    private int sort = 1;//热门排序
    private ImageView imgBanner;
    private View popView;
    public static final int CODE_CHOOSE_CITY = 333;
    private String keyword;
    /**
     * 1 when the caller is the search screen; tapping the search field then returns the keyword
     * instead of opening another search.
     */
    private int mComefromsearch;
    public static final int CODE_SEARCH_COME_FROM_CARLIST = 444;


    @Override
    public int initContentView() {
        return R.layout.activity_car_list;
    }

    @Override
    public void initInjector() {
        // Injects mPresenter, mBus, mUserStorage and mSputil; these fields stay null until this
        // runs.
        DaggerCarListComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Attaching first lets presenter callbacks such as loadBannerSuccess reach this activity.
        mPresenter.attachView(this);
        tvSort = findViewById(R.id.tv_sort);
        tvBrand = findViewById(R.id.tv_brand);
        tvScreen = findViewById(R.id.tv_screen);
        // tvSort, tvBrand and tvScreen must be looked up before this, since initHeaderView sets
        // their drawables and listeners.
        initHeaderView();
        // The banner answer arrives in loadBannerSuccess, which fills imgBanner in the header.
        mPresenter.getBanner(3);
        lyRight.setVisibility(View.VISIBLE);

        keyword = getIntent().getStringExtra("searchKey");
        series_id = getIntent().getIntExtra("seriesId", -1);
        brand_id = getIntent().getIntExtra("brandId", -1);
        bCate = getIntent().getStringExtra("bCate");
        // Missing extras become empty strings so keyword and bCate can be passed to the presenter
        // and shown in the search field.
        keyword = TextUtils.isEmpty(keyword) ? "" : keyword;
        bCate = TextUtils.isEmpty(bCate) ? "" : bCate;
        type = getIntent().getIntExtra("type", -1);
        initSmartRefreshLayout();
        // A type extra means the caller sent a JSON filter list under "search"; initSearcheRyl
        // then shows the chips and issues the first query itself, otherwise the plain query runs
        // here.
        if (type != -1) {
            initSearcheRyl(getIntent().getStringExtra("search"));
        } else {
            page = 1;
            mPresenter.getCarList(brand_id, series_id, keyword,
                    price_min * 10000, price_max * 10000,
                    classes, car_type, bCate, sort, page, limit);
        }
        // Besides the scroll setup, this reads comefromsearch and copies keyword into the search
        // field.
        initNestedScrolling();
        if (TextUtils.isEmpty(etTitleSearch.getText().toString())) {
            imgTitleRemove.setVisibility(View.GONE);
        } else {
            imgTitleRemove.setVisibility(View.GONE);
        }
    }

    private void initSmartRefreshLayout() {
        // Pull-to-refresh reloads page 1 and load-more asks for the next page with the same query
        // fields; loadCarListSuccess ends both animations.
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request, so loadCarListSuccess appends the response
                // instead of treating it as a first page.
                page++;
                mPresenter.getCarList(brand_id, series_id, keyword,
                        price_min * 10000, price_max * 10000,
                        classes, car_type, bCate, sort, page, limit);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getCarList(brand_id, series_id, keyword,price_min*10000,
                        price_max*10000, classes, car_type, bCate, sort, page, limit);
            }
        });

    }

    private void initNestedScrolling() {
        // Nested scrolling is switched off for the list; the go-top button is driven by the scroll
        // listener below.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The button appears only once the estimated offset passes 1500 px, checked
                // whenever the scroll state changes.
                imageViewGoTop.setVisibility(getDistance() > 1500 ? View.VISIBLE : View.GONE);
            }

            private int getDistance() {
                LinearLayoutManager layoutManager;
                layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                View firstVisibItem = recyclerView.getChildAt(0);
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();//获取第一条可见条目位置
                int itemHeight = firstVisibItem.getHeight();//获取第一个Item的高度
                int bottom = layoutManager.getDecoratedBottom(firstVisibItem); //获取第一条可见条目的底部到RecyclerView顶部的距离
                // Estimates the offset by treating every row above as tall as the first visible
                // one: position 3, height 400 and bottom 150 give 3*400+400-150 = 1450, just under
                // the threshold.
                return firstItemPosition * itemHeight + itemHeight - bottom;
            }
        });
        // onViewClicked uses this to decide whether tapping the search field returns to the caller
        // or opens a search screen.
        mComefromsearch = getIntent().getIntExtra("comefromsearch", -1);
        etTitleSearch.setText(keyword);
        // type is read from the intent again here, after initUiAndListener has read it first.
        type = getIntent().getIntExtra("type", -1);
    }

    /**
     * -1 unless the intent carries a type extra; initUiAndListener tests it to choose between
     * filter-driven and plain loading.
     */
    private int type;

    @Override
    protected void onResume() {
        super.onResume();
        Logger.i("carlist" + mSputil.getCITY_NAME() + " - " + mSputil.getCITY_ID());
        // The previous label stays when no city name has been stored.
        if (!TextUtils.isEmpty(mSputil.getCITY_NAME())) {
            tvRight.setText(mSputil.getCITY_NAME());
        }
    }

    private void initHeaderView() {
        // Registers for Otto events here; onDestroy unregisters.
        mBus.register(this);
        // The title field takes no focus, so a tap reaches onViewClicked and starts the search
        // flow instead of opening the keyboard.
        etTitleSearch.setClickable(false);
        etTitleSearch.setFocusable(false);
        // Inflated with no parent; initRecyclerView gives it layout params before adding it as the
        // list header.
        headView = LayoutInflater.from(this).inflate(R.layout.activity_car_list_header, null);
        // The chip row and its list come from the activity layout, while the reset button sits in
        // the footer view shown after the chips.
        lySearchKey = findViewById(R.id.ly_search_criteria);
        searchFooterView = LayoutInflater.from(this).inflate(R.layout.activity_search_term_footer, null);
        tvReset = searchFooterView.findViewById(R.id.tv_reset);
        rylSearch = findViewById(R.id.ryl_search);
        imgBanner = headView.findViewById(R.id.img_banner);
        lyTop = headView.findViewById(R.id.ly_top);
        imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(bannerItem);
            }
        });
        etTitleSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the keyboard search action the trimmed text becomes the keyword and page 1
                // reloads; returning false leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = etTitleSearch.getText().toString().trim();
                    page = 1;
                    mPresenter.getCarList(brand_id, series_id, keyword,
                            price_min * 10000, price_max * 10000,
                            classes, car_type, bCate, sort, page, limit);
                }
                return false;
            }
        });

        etTitleSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    imgTitleRemove.setVisibility(View.GONE);
                } else {
                    imgTitleRemove.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Drawable drawableDown = getResources().getDrawable(R.mipmap.icon_gray_down);
        Drawable drawableScreen = getResources().getDrawable(R.mipmap.icon_screen);
        Drawable drawableReset = getResources().getDrawable(R.mipmap.icon_reset);
        // Bounds are pixel sizes and must be set, because setCompoundDrawables uses a drawable's
        // bounds as given.
        drawableDown.setBounds(0, 0, 36, 21);
        drawableScreen.setBounds(0, 4, 48, 48);
        drawableReset.setBounds(0, 0, 48, 48);
        tvSort.setCompoundDrawables(null, null, drawableDown, null);
        tvBrand.setCompoundDrawables(null, null, drawableDown, null);
        tvScreen.setCompoundDrawables(null, null, drawableScreen, null);
        tvReset.setCompoundDrawables(drawableReset, null, null, null);
        tvSort.setOnClickListener(this);
        tvBrand.setOnClickListener(this);
        tvScreen.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        // Ids 1 to 4 are the sort values passed to getCarList; the first entry starts checked to
        // match sort = 1.
        popItems = new ArrayList<>();
        popItems.add(new PopItem(1, "热门排序", true));
        popItems.add(new PopItem(2, "价格升序", false));
        popItems.add(new PopItem(3, "价格降序", false));
        popItems.add(new PopItem(4, "关注度", false));
        // The sort popup is built once here and reused on every tap of tvSort.
        mCurPopupWindow = showTipPopupWindow3(tvSort, popItems);


        // A PopupWindow keeps one dismiss listener, so this replaces the one set in
        // showTipPopupWindow3: each close of the sort menu reloads page 1 with the current sort
        // and hides the mask.
        mCurPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                page = 1;
                mPresenter.getCarList(brand_id, series_id, keyword,
                        price_min * 10000, price_max * 10000,
                        classes, car_type, bCate, sort, page, limit);
                layoutMask.setVisibility(View.GONE);
            }
        });
    }

    private void goToActivity(KVBannerBean.BannerBean item) {
        // bannerItem stays null until a banner has loaded, so a tap does nothing before then.
        if (item == null) {
            return;
        }
        if(item!=null&&item.getJump_params()!=null){
            String jump_params = item.getJump_params();
            // Fills the {UID} placeholder with the stored user's uid, e.g. "uid={UID}" becomes
            // "uid=42" for uid 42; the item is changed in place, so later taps see the filled
            // text.
            if(jump_params.contains("uid={UID}")){
                int uid = mUserStorage.getUser().getUid();
                String replace = jump_params.replace("{UID}", ""+uid);
                item.setJump_params(replace);
            }
    }
        // jump_type 1 covers adverts and external links, and jump_type 2 covers in-app screens
        // chosen by jump_module_id; intent stays null when a screen is opened another way or no
        // case matches.
        Intent intent = null;
        //跳转类型
        if (item.getJump_type() == 1) {
            //1=广告
            if(item.getJump_module_id()==1){
                intent = new Intent(this, AdvertDetailActivity.class);
                // Advert pages are fetched first: the part of jump_params from "api/" onward is
                // appended to a fixed host, the presenter loads it, and adGetSuccess opens the
                // detail screen.
                if (item.getJump_params().contains("to=advertPage")) {
                    int indexOf = item.getJump_params().indexOf("api/");
                    String url= "https://api.example/".concat(item.getJump_params().substring(indexOf));
                    intent=null;
                    mPresenter.adGet(url,item.getTitle());
                } else {
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("params", item.getJump_params());
                }
                //2=第三方链接
            }else if(item.getJump_module_id()==2){
                // Only params starting with http are opened through ACTION_VIEW; any other value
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
            if(item.getJump_module_id()==1){
                // Reopens this list with one bCate chip whose id is jump_params; type 1 makes
                // initUiAndListener route it through initSearcheRyl.
                intent = new Intent(this, CarListActivity.class);
                List<SelectFilter> selectFilters = new ArrayList<>();
                SelectFilter selectFilter = new SelectFilter();
                selectFilter.setTitle(item.getTitle());
                selectFilter.setSearchStr("bCate");
                // In this branch and the jump_type 2 branches below, jump_params must be a decimal
                // integer; Integer.parseInt throws NumberFormatException otherwise.
                selectFilter.setId(Integer.parseInt(item.getJump_params()));
                selectFilters.add(selectFilter);
                intent.putExtra("search", new Gson().toJson(selectFilters));
                intent.putExtra("type", 1);
                //2=车型
            }else if(item.getJump_module_id()==2){
                intent = new Intent(this, CarDetailActivity.class);
                intent.putExtra("carId", Integer.parseInt(item.getJump_params()));
            }else if(item.getJump_module_id()==3){
                intent = new Intent(this, CarListActivity.class);
                intent.putExtra("brandId", Integer.parseInt(item.getJump_params()));

                //4=资讯
            }else if(item.getJump_module_id()==4){
                intent = new Intent(this, ArticleDetailActivity.class);
                intent.putExtra("articleId", Integer.parseInt(item.getJump_params()));

                //5=百科分类
            }else if(item.getJump_module_id()==5){
                intent = new Intent(this, CarEncyclopediaActivity.class);
                intent.putExtra("id", Integer.parseInt(item.getJump_params()));

                //6=车型百科
            }else if(item.getJump_module_id()==6){
                intent = new Intent(this, CarEncyclopediaActivity.class);
                // Expects two ids joined by a pipe: "12|34" gives id 12 and id2 34.
                String[] split = item.getJump_params().split("\\|");
                intent.putExtra("id", Integer.parseInt(split[0]));
                intent.putExtra("id2", Integer.parseInt(split[1]));

                //7=二级百科
            }else if(item.getJump_module_id()==7){
                intent = new Intent(this, CarEncyclopediaDetailActivity.class);
                intent.putExtra("id", Integer.parseInt(item.getJump_params()));

            }

        }
        if (null != intent) {
            startActivity(intent);
        }
    }

    private LinearLayout lyTop;

    private void initRecyclerView() {
        // The empty view follows the list size on every call, including after pages are appended.
        if (cars == null || cars.size() == 0) {
            mRlEmpty.setVisibility(View.VISIBLE);
        } else {
            mRlEmpty.setVisibility(View.GONE);
        }
        // The adapter and header wrapper are built on the first response only; later responses
        // just notify the wrapper, because the adapter already holds the same cars list.
        if (wrapper == null) {
            mAdapter = new CommonAdapter<CarModelList.CarModel>(this, R.layout.layout_product_car_item, cars) {
                @Override
                protected void convert(ViewHolder holder, CarModelList.CarModel carModel, int position) {
                    if (position == cars.size()) {
                        holder.getView(R.id.view_line).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                    }
                    holder.setText(R.id.tv_name, carModel.getSeries().getSeries_name());
                    holder.setText(R.id.tv_desc, carModel.getTitle());
                    holder.setText(R.id.tv_price, MoneyUitls.toWan(carModel.getPrice()));
                    holder.setImageUrl(R.id.img, carModel.getCover_img());

                    holder.setImageUrl(R.id.img, carModel.getCover_img());
                    NumberProgressBar bar_progress = holder.getView(R.id.bar_progress);
                    bar_progress.setProgress(carModel.getHeat());
                    ImageView imageView = holder.getView(R.id.img_praise);
                    // An isFav of 0 shows the empty heart, and any other value shows the red one.
                    if (carModel.getIsFav() == 0) {
                        imageView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_default_heart));
                    } else {
                        imageView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_red_heart));
                    }
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The presenter answers with collectCarSuccess, which flips isFav and
                            // redraws.
                            mPresenter.collectCar(carModel);
                        }
                    });
                    holder.getView(R.id.ly_item).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CarListActivity.this, CarDetailActivity.class);
                            intent.putExtra("carId", carModel.getCar_id());
                            // Opened with request code 134 so a favourite change made on the
                            // detail screen can come back with result code 135.
                            startActivityForResult(intent, 134);
                        }
                    });
                    holder.getView(R.id.tv_query).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CarListActivity.this, QueryPriceActivity.class);
                            intent.putExtra("carId", carModel.getCar_id());
                            intent.putExtra("imgUrl", carModel.getCover_img());
                            startActivity(intent);
                        }
                    });
                }
            };


            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);

            // The wrapper places headView above the cars and is the adapter set on the list, so
            // redraws go through it.
            wrapper = new HeaderAndFooterWrapper(mAdapter);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            headView.setLayoutParams(params);
            wrapper.addHeaderView(headView);
            recyclerView.setAdapter(wrapper);

        } else {
            wrapper.notifyDataSetChanged();
        }


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //排序
            case R.id.tv_sort:
                // Shows the sort menu 20 px below tvSort together with the dim mask, which the
                // menu's dismiss listener hides again.
                mCurPopupWindow.showAsDropDown(v,0,20);
                layoutMask.setVisibility(View.VISIBLE);
                break;
            //品牌
            case R.id.tv_brand:
                openActivity(ChooseBrandActivity.class, CODE_CHOOSE_BRAND);
                break;
            //筛选
            case R.id.tv_screen:
                Intent intent = new Intent(this, CarFilterActivity.class);
                // The current chips go to the filter screen as JSON so it can show them as
                // selected.
                if (null != selectFilters) {
                    intent.putExtra("selected", new Gson().toJson(selectFilters));
                }
                startActivityForResult(intent, CODE_FILTER);
                break;
            case R.id.tv_reset:
                // Calling stitchParams with the emptied list resets the price and all id lists and
                // reloads page 1; the type value 3 has no effect there, since only 1 is tested.
                if (null != selectFilters) {
                    selectFilters.clear();
                }
                stitchParams(selectFilters, 3);
                lySearchKey.setVisibility(View.GONE);
                break;

        }
    }


    /**
     * Builds the sort menu as a focusable popup holding a vertical list of datas, where tapping a
     * row marks that entry checked.
     */
    public PopupWindow showTipPopupWindow3(View anchorView, List<PopItem> datas) {
        View contentView = createPopupContentView(anchorView.getContext());
        RecyclerView popRyl = contentView.findViewById(R.id.recyclerView);
        mPopAdapter = new CommonAdapter<PopItem>(this, R.layout.layout_pop_item, datas) {
            @Override
            protected void convert(ViewHolder holder, PopItem popItem, int position) {
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                if (popItem.isChecked()) {
                    holder.getView(R.id.img_checked).setVisibility(View.VISIBLE);
                    tvName.setTextColor(getResources().getColor(R.color.color_blue));
                } else {
                    tvName.setTextColor(getResources().getColor(R.color.color_222));
                    holder.getView(R.id.img_checked).setVisibility(View.GONE);
                }
                tvName.setText(popItem.getName());

                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every entry is unchecked before the tapped one is checked, so exactly
                        // one stays marked when the rows redraw.
                        for (int i = 0; i < popItems.size(); i++) {
                            popItems.get(i).setChecked(false);
                        }
                        popItem.setChecked(true);
                        holder.getView(R.id.img_checked).setVisibility(View.VISIBLE);
                        tvName.setTextColor(getResources().getColor(R.color.color_blue));
                        tvSort.setText(popItem.getName());
                        // Only sort changes here; the reload happens in the popup's dismiss
                        // listener, which the dismiss below triggers.
                        sort = popItem.getId();
                        notifyDataSetChanged();
                        mCurPopupWindow.dismiss();
                    }
                });
            }


        };

        LinearLayoutManager popManager = new LinearLayoutManager(this);
        popManager.setOrientation(LinearLayoutManager.VERTICAL);
        popRyl.setLayoutManager(popManager);
        popRyl.setAdapter(mPopAdapter);
        PopupWindow popupWindow = new PopupWindow(
                contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(new poponDismissListener());

        return popupWindow;
    }

    private class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Restores full window opacity when the popup closes.
            backgroundAlpha(1f);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, where 1f is fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Set on the popup's root view, so a tap on the area around the list closes the sort menu.
     */
    private View.OnClickListener mClickContentCancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mCurPopupWindow != null) {
                mCurPopupWindow.dismiss();
            }
        }
    };

    private View createPopupContentView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_empty_content_layout, null);
        contentView.setOnClickListener(mClickContentCancelListener);
        return contentView;
    }

    @OnClick({R.id.imageViewGoTop, R.id.ly_left,
            R.id.ly_right, R.id.ly_title_search, R.id.et_title_search, R.id.img_title_remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回顶部
            case R.id.imageViewGoTop:
                // Posting to the list runs the scroll on a later pass of the UI thread.
                recyclerView.post(runnable);
                break;
            //返回
            case R.id.ly_left:
                // The chips are cleared before the screen finishes.
                if (null != selectFilters) {
                    selectFilters.clear();
                }
                finish();
                break;
            //选择城市
            case R.id.ly_right:
                // The picked city is read back from SPUtil when the picker returns
                // CODE_CHOOSE_CITY.
                Intent intent1 = new Intent(this, ChooseCityActivity.class);
                intent1.putExtra("type", 2);
                startActivityForResult(intent1, CODE_CHOOSE_CITY);
                break;
            //搜索
            case R.id.ly_title_search:
            case R.id.et_title_search:
                // When this list was opened from the search screen, the current text goes back
                // with result code 126 and this screen closes; otherwise a search screen opens,
                // and its result code 126 is handled in onActivityResult.
                if (mComefromsearch == 1) {
                    Intent intentRes = new Intent();
                    intentRes.putExtra("searchKey", etTitleSearch.getText().toString().trim());
                    setResult(126, intentRes);
                    finish();
                } else {
                    Intent intent = new Intent(this, SearchActivity.class);
                    intent.putExtra("comefromcarlist", 1);
                    intent.putExtra("type", 1);
                    intent.putExtra("searchkey", etTitleSearch.getText().toString());
                    startActivityForResult(intent, CODE_SEARCH_COME_FROM_CARLIST);
                }
                break;
            //移除搜索key
            case R.id.img_title_remove:
                etTitleSearch.setText("");
                break;
        }
    }


    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Focus moves to the checkbox before the list scrolls back to position 0, which is the
            // header.
            mCheckbox.requestFocus();
            recyclerView.smoothScrollToPosition(0);
        }
    };


    @Override
    public void loadCarListSuccess(CarModelList carModelList) {

        // Both animations are ended, whichever one started this load.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // A first page replaces the list and later pages append to it.
        if (page == 1)
            cars.clear();
        if (null != carModelList && null != carModelList.getLists()) {
            cars.addAll(carModelList.getLists());
        }
        initRecyclerView();
    }

    @Override
    public void collectCarSuccess(CarModelList.CarModel carModel) {
        // Flips isFav locally once the presenter call succeeds; the collection toast appears only
        // when a car becomes a favourite.
        if (carModel.getIsFav() == 0) {
            CollectionToast.makeText(this).show();
            carModel.setIsFav(1);
        } else {
            carModel.setIsFav(0);
        }
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void loadBannerSuccess(KVBannerBean kvBannerBean) {
        // Only the first banner is used, and it is kept for the click handler that calls
        // goToActivity.
        if (null != kvBannerBean.getBanner() && kvBannerBean.getBanner().size() > 0) {
            bannerItem = kvBannerBean.getBanner().get(0);
            ImageLoaderUtil.getInstance().loadImage(kvBannerBean.getBanner().get(0).getUrl(), imgBanner);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the mBus.register call in initHeaderView.
        mBus.unregister(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //选择筛选项目
        if (resultCode == CODE_FILTER && resultCode == CODE_FILTER) {
            initSearcheRyl(data.getStringExtra("search"));
            //选择品牌系列
        } else if (requestCode == CODE_CHOOSE_BRAND && resultCode == CODE_CHOOSE_BRAND) {
            // The "不限品牌" choice puts back the plain 品牌 caption; brandId falls back to -1 when the
            // extra is absent.
            if (data.getStringExtra("brand").equals("不限品牌")) {
                tvBrand.setText("品牌");
            } else {
                tvBrand.setText(data.getStringExtra("brand"));
            }
            brand_id = data.getIntExtra("brandId", -1);
            page = 1;
            mPresenter.getCarList(brand_id, series_id, keyword,
                    price_min * 10000, price_max * 10000,
                    classes, car_type, bCate, sort, page, limit);

        } else if (requestCode == CODE_CHOOSE_CITY && resultCode == CODE_CHOOSE_CITY) {
            // The city picker stores its choice, so the label is refreshed from SPUtil.
            tvRight.setText(mSputil.getCITY_NAME());
        } else if (requestCode == CODE_SEARCH_COME_FROM_CARLIST && resultCode == 126) {
            // The search screen's keyword replaces the current keyword and the field text, then
            // page 1 reloads with it.
            String searchKey = data.getStringExtra("searchKey");
            keyword = searchKey;
            etTitleSearch.setText(searchKey);
            page = 1;
            mPresenter.getCarList(brand_id, series_id, searchKey,
                    price_min * 10000, price_max * 10000,
                    classes, car_type, bCate, sort, page, limit);
        } else if (requestCode == 134 && resultCode == 135) {
            // The detail screen reports the favourite state as isCollect, where -1 means nothing
            // was sent; only the first car with a matching id is updated before returning.
            int isCollect = data.getIntExtra("isCollect", -1);
            if (isCollect != -1) {
                int carId = data.getIntExtra("carId", -1);
                if (cars != null) {
                    for (int i = 0; i < cars.size(); i++) {
                        CarModelList.CarModel carModel = cars.get(i);
                        if (carId == carModel.getCar_id()) {
                            carModel.setIsFav(isCollect);
                            wrapper.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        }
    }


    /**
     * 展示筛选项的适配器
     */
    private void initSearcheRyl(String jsonStr) {
        // Parses the JSON list of chips; a null or empty result clears the id lists and reloads
        // without them.
        Type list = new TypeToken<List<SelectFilter>>() {
        }.getType();
        selectFilters = new Gson().fromJson(jsonStr, list);
        if (null != selectFilters && selectFilters.size() > 0) {
            lySearchKey.setVisibility(View.VISIBLE);
            mSearchAdapter = new CommonAdapter<SelectFilter>(this, R.layout.layout_search_term_item, selectFilters) {

                @Override
                protected void convert(ViewHolder holder, SelectFilter selectFilter, int position) {
                    if (selectFilter.getId() == -1) {
                        holder.setText(R.id.tv_name, selectFilter.getTitle());
                    } else {
                        holder.setText(R.id.tv_name, selectFilter.getTitle());
                    }
                    holder.getView(R.id.img_del).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The size check skips removal when position is no longer inside the
                            // list after an earlier deletion.
                            if (selectFilters.size() > position) {
                                selectFilters.remove(position);
                            }
                            rylSearch.getAdapter().notifyDataSetChanged();
                            // Removing a price chip, which has id -1, rebuilds with type 1 so the
                            // bounds are cleared; removing any other chip keeps the price.
                            if (selectFilter.getId() != -1) {
                                stitchParams(selectFilters, 0);
                            } else {
                                stitchParams(selectFilters, 1);
                            }
                        }
                    });
                }
            };

            // This local wrapper serves the chip row and is separate from the field of the same
            // name that wraps the car list; the reset footer follows the chips.
            HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper(mSearchAdapter);
            wrapper.addFootView(searchFooterView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rylSearch.setLayoutManager(linearLayoutManager);
            rylSearch.setAdapter(wrapper);
            // Turns the chips into query fields and loads page 1.
            stitchParams(selectFilters, 0);
        } else {
            page = 1;
            classes = "";
            car_type = "";
            bCate = "";
            // On this path unset bounds are sent as -1, and set bounds are scaled by 10000.
            mPresenter.getCarList(brand_id, series_id, keyword,
                    price_min == -1 ? -1 : price_min * 10000, price_max == -1 ? -1 : price_max * 10000,
                    "", "", "", sort, page, limit);
            lySearchKey.setVisibility(View.GONE);

        }

    }

    /**
     * 拼接参数
     *
     * @param type 0--标识拼接参数 1--标识需要把价格清除掉
     */
    private void stitchParams(List<SelectFilter> selectFilters, int type) {
        // The three id lists are rebuilt from scratch on each call, so removed chips drop out.
        classes = "";
        car_type = "";
        bCate = "";
        if (selectFilters.size() > 0) {
            for (int i = 0; i < selectFilters.size(); i++) {
                SelectFilter item = selectFilters.get(i);
                // Chips are grouped by searchStr: classes 2, classes 5 and car_type 7 give "2,5,"
                // and "7,", which become "2,5" and "7" after trimming.
                if (item.getSearchStr().equals("classes")) {
                    classes += item.getId() + ",";
                } else if (item.getSearchStr().equals("car_type")) {
                    car_type += item.getId() + ",";
                } else if (item.getSearchStr().equals("bCate")) {
                    bCate += item.getId() + ",";
                }
                // The trailing commas are removed once, on the final item.
                if (i == selectFilters.size() - 1) {
                    if (null != car_type && car_type.length() > 0) {
                        car_type = car_type.substring(0, car_type.length() - 1);
                    }

                    if (null != classes && classes.length() > 0) {
                        classes = classes.substring(0, classes.length() - 1);
                    }
                    if (null != bCate && bCate.length() > 0) {
                        bCate = bCate.substring(0, bCate.length() - 1);
                    }
                }
                // A chip with id -1 carries a price range, and priceType picks which of the show
                // and min/max fields supply each bound.
                if (item.getId() == -1) {
                    if (item.getPriceType() == 1) {
                        price_min = item.getShowMin();
                        price_max = item.getMaxPrice();
                    } else if (item.getPriceType() == 2) {
                        price_max = item.getShowMax();
                        price_min = item.getMinPrice();
                    } else if (item.getPriceType() == 3) {
                        price_max = item.getMaxPrice();
                        price_min = item.getMinPrice();
                    } else {
                        price_max = item.getShowMax();
                        price_min = item.getShowMin();
                    }
                }
            }

            // The price fields are not rebuilt when no price chip remains, so type 1 is what
            // clears them after a price chip is deleted.
            if (type == 1) {
                price_max = -1;
                price_min = -1;
            }

            page = 1;
            mPresenter.getCarList(brand_id, series_id, keyword,
                    price_min * 10000, price_max * 10000,
                    classes, car_type, bCate, sort, page, limit);
        } else {
            // With no chips left everything resets: the chip row hides, the prices go back to -1
            // and empty id lists are sent.
            lySearchKey.setVisibility(View.GONE);
            price_min = -1;
            price_max = -1;
            page = 1;
            mPresenter.getCarList(brand_id, series_id, keyword,
                    price_min * 10000, price_max * 10000,
                    "", "", "", sort, page, limit);
        }

    }

    /**
     * Any collection-state event reloads page 1 so the hearts reflect favourites changed on other
     * screens.
     */
    @Subscribe
    public void updateData(CommonEvent.UpdateCollentionState event) {
        page = 1;
        mPresenter.getCarList(brand_id, series_id, keyword,
                price_min * 10000,
                price_max * 10000,
                classes, car_type, bCate, sort, page, limit);

    }

    @Subscribe
    public void location(CommonEvent.UpdateMainNetworkEvent event) {
        // A network event from the bus shows the error popup.
        showNetworkError();
    }

    public void showNetworkError() {
        // The previous popup is closed before a new one replaces it, so at most one is shown.
        if (popupWindowHelper != null) {
            popupWindowHelper.dismiss();
        }
        popView = LayoutInflater.from(this).inflate(R.layout.popup_network_error, null);
        popupWindowHelper = new PopupWindowHelper(popView);
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap closes the popup only when a network is available; otherwise the popup
                // stays up.
                boolean networkAvailable = NetworkUtil.isNetworkAvailable(CarListActivity.this);
                if (networkAvailable) {
                    popupWindowHelper.dismiss();
                }
            }
        });
        popupWindowHelper.showFromBottom(lyTitle);
    }

    @Override
    public void adGetSuccess(AdGetBean adGetBean) {
        // Runs after the mPresenter.adGet call in goToActivity; the fetched content and title open
        // the advert detail screen.
        Intent intent = new Intent(this, AdvertDetailActivity.class);
        intent.putExtra( "params",adGetBean.getContent());
        intent.putExtra( "title", adGetBean.getTitle());
        startActivity(intent);
    }

}
