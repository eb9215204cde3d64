/*
 * Car filter screen: a price range slider sits as a header above a list of filter groups, and each
 * group is shown as a three-column grid of selectable items. initUiAndListener attaches the
 * presenter and asks it to load. loadDataSuccess then replaces filterTypes, rebuilds the adapters
 * and re-checks items from the "selected" JSON extra. Taps toggle FilterItem checked flags in
 * place and rebind through the header wrapper. Saving turns the checked items plus a price entry
 * into a SelectFilter list, serialises it as JSON under "search", and either returns it to the
 * caller or opens the car list, depending on the "type" extra.
 */
package cn.belviria.mcb.ui.carfilter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.FilterList;
import cn.belviria.mcb.bean.SelectFilter;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.cartlist.CarListActivity;
import cn.belviria.mcb.ui.widget.DoubleSlideSeekBar;
import cn.belviria.mcb.ui.widget.GridSpacingItemDecoration;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;
import com.android.frameproj.library.adapter.wrapper.HeaderAndFooterWrapper;
import com.android.frameproj.library.util.imageloader.ImageLoaderUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CarFilterActivity extends BaseActivity implements CarFilterContract.View  {

    private static final String TAG = "CarFilterActivity";
    @BindView(R.id.ly_left)
    LinearLayout lyLeft;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ly_right_text)
    LinearLayout lyRightText;
    @BindView(R.id.img_text_img)
    ImageView imgTextImg;
    @BindView(R.id.ly_right_img)
    LinearLayout lyRightImg;
    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    @BindView(R.id.ly_title)
    LinearLayout lyTitle;
    @BindView(R.id.tv_gray_line)
    TextView tvGrayLine;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ly_bottom)
    LinearLayout lyBottom;


    @Inject
    CarFilterPresenter mPresenter;
    /**
     * Group list the adapter binds to; loadDataSuccess replaces this reference, which is why the
     * adapters are rebuilt there.
     */
    private List<FilterList.Filter> filterTypes = new ArrayList<>();
    private CommonAdapter mAdapter;
    private boolean reset = false;
    private View headView;
    private TextView tvBigPrice;
    private TextView tvPrice;
    private DoubleSlideSeekBar barSeek;
    /**
     * Filters assembled by saveSlect; cleared on each save and on reset.
     */
    private List<SelectFilter> selectFilters = new ArrayList<>();
    /**
     * Slider bounds set in loadDataSuccess, rounded to multiples of ten; zero until the data
     * arrives.
     */
    private int maxPrice;
    private int minPrice;
    private HeaderAndFooterWrapper wrapper;
    /**
     * Selections passed in through the "selected" extra, which initSeelct uses to restore the
     * previous state; empty when the extra is missing.
     */
    private List<SelectFilter> searchCTerms;
    /**
     * -1 when the "type" extra is absent; saveSlect uses it to decide whether results go back to
     * the caller or open a new car list.
     */
    private int type;
    //是否需要加入价格筛选条件
    boolean isAddPrice=true;
    //记录价格范围主要被获取当前搜索返回
    private int showMax;
    private int showMin;


    @Override
    public int initContentView() {
        return R.layout.activity_car_filter;
    }


    @Override
    public void initInjector() {
        DaggerCarFilterComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        // The view must be attached before loadData, which calls showLoading on it straight away;
        // the data arrives later, after the presenter's one-second debounce.
        mPresenter.attachView(this);
        mPresenter.loadData();
        type = getIntent().getIntExtra("type", -1);
        // The header must exist before initRecyclerView, which adds it to the wrapper.
        initHeaderView();
        Type listType = new TypeToken<List<SelectFilter>>() {
        }.getType();
        // A missing or empty extra gives an empty list, so initSeelct restores nothing.
        if (TextUtils.isEmpty(getIntent().getStringExtra("selected"))) {
            searchCTerms = new ArrayList<>();
        } else
            searchCTerms = new Gson().fromJson(getIntent().getStringExtra("selected"), listType);
        // This first build binds an empty group list; loadDataSuccess builds the adapters again
        // once real data exists.
        initRecyclerView();
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void initHeaderView() {
        headView = LayoutInflater.from(this).inflate(R.layout.activity_car_filter_header, null);
        barSeek = (DoubleSlideSeekBar) headView.findViewById(R.id.bar_seek);
        // Stops the enclosing list from taking over drags on the slider; returning false still
        // lets the slider handle the event itself.
        barSeek.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent me) {
                //禁用父布局触摸拦截
                v.getParent().requestDisallowInterceptTouchEvent(true);

                return false;
            }
        });
        tvBigPrice = (TextView) headView.findViewById(R.id.tv_big_price);
        tvPrice = (TextView) headView.findViewById(R.id.tv_price);
        title.setText(R.string.title_car_filter_activity);
        tvRight.setText(R.string.txt_reset);
        imgTextImg.setVisibility(View.GONE);

        barSeek.setOnRangeListener(new DoubleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float smallrange, float bigrange) {
                tvBigPrice.setText(String.valueOf(Math.round(bigrange)));
                String txtPrice = "";
                // Builds the label from the thumb positions against maxPrice. With maxPrice 100: 0
                // and 50 give "50万以下"; 15 and 100 give "20万以上", because a rounded lower bound
                // under 20 is raised to 20; 0 and 100 give "不限"; 30 and 60 give "30-60万".
                if (smallrange == 0 && bigrange < maxPrice) {
                    txtPrice = Math.round(bigrange) + "万以下";
                } else if (bigrange >= maxPrice && (smallrange < 0 ? 0 : smallrange) != 0) {
                    int round = Math.round(smallrange);
                    if (round < 20)round=20;
                    txtPrice = round + "万以上";
                } else if (smallrange == 0 && bigrange >= maxPrice) {
                    txtPrice = "不限";
                } else if (smallrange != 0 && bigrange < maxPrice) {
                    int round = Math.round(smallrange);
                    if (round < 20)round=20;
                    txtPrice = round + "-" + Math.round(bigrange) + "万";
                }
                // Kept so that saveSlect can store the rounded positions and initSeelct can
                // restore them later.
                showMax=Math.round(bigrange);
                showMin= Math.round(smallrange);
                tvPrice.setText(txtPrice);
            }
        });
    }

    private void initRecyclerView() {
        // The outer adapter binds one row per filter group; each bind builds a new inner grid
        // adapter over that group's items.
        mAdapter = new CommonAdapter<FilterList.Filter>(this, R.layout.layout_filter_type_item, filterTypes) {
            @Override
            protected void convert(ViewHolder holder, final FilterList.Filter filter, int position) {
                if (filter.isAllowMultiple()) {
                    holder.setText(R.id.tv_name, filter.getTitle() + "(可多选)");
                } else {
                    holder.setText(R.id.tv_name, filter.getTitle());
                }
                TextPaint tp = ((TextView) holder.getView(R.id.tv_name)).getPaint();
                tp.setFakeBoldText(true);
                RecyclerView recyclerView = holder.getView(R.id.ryl_filter);
                CommonAdapter<FilterList.FilterItem> commonAdapter = new CommonAdapter<FilterList.FilterItem>(CarFilterActivity.this, R.layout.lyout_img_filter_item, filter.getLists()) {
                    @Override
                    protected void convert(ViewHolder holder, final FilterList.FilterItem filterItem, int position) {
                        LinearLayout lyImg = holder.getView(R.id.ly_hasimg);
                        TextView tvName = holder.getView(R.id.tv_name);
                        TextView tvBorderName = holder.getView(R.id.tv_border_name);
                        ImageView img = holder.getView(R.id.img);
                        tvName.setText(filterItem.getTitle());
                        tvBorderName.setText(filterItem.getTitle());
                        tvName.setTag(position);
                        // Only the group whose searchStr is "classes" shows the image layout; the
                        // others show the bordered text label. Each branch hides the other view,
                        // so a reused row doesn't keep the wrong one.
                        if (filter.getSearchStr().equals("classes")) {//车型区别处理 有图
                            lyImg.setVisibility(View.VISIBLE);
                            tvBorderName.setVisibility(View.GONE);
                        } else {//其他无图
                            lyImg.setVisibility(View.GONE);
                            tvBorderName.setVisibility(View.VISIBLE);
                        }
                        // Checked items load the selected image with blue styling; unchecked ones
                        // load the plain image with grey styling.
                        if (filterItem.isChecked()) {
                            ImageLoaderUtil.getInstance().loadImageWithAppCxt(filterItem.getSel_img_val(), img);
                            tvName.setTextColor(getResources().getColor(R.color.color_blue));
                            tvBorderName.setTextColor(getResources().getColor(R.color.color_blue));
                            tvBorderName.setBackground(getResources().getDrawable(R.drawable.bg_blue_border_label));
                        } else {
                            ImageLoaderUtil.getInstance().loadImageWithAppCxt(filterItem.getImg_val(), img);
                            tvName.setTextColor(getResources().getColor(R.color.color_222));
                            tvBorderName.setTextColor(getResources().getColor(R.color.color_222));
                            tvBorderName.setBackground(getResources().getDrawable(R.drawable.bg_gray_no_radius_label));
                        }
                        lyImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Notifying the outer wrapper rebinds every group, which is needed
                                // because a single-choice tap also unchecks the group's other
                                // items.
                                selectFilter(filter, filterItem);
                                wrapper.notifyDataSetChanged();
                            }
                        });
                        tvBorderName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectFilter(filter, filterItem);
                                wrapper.notifyDataSetChanged();
                            }
                        });

                    }
                };
                // Each group lays out its items three per row.
                GridLayoutManager manager = new GridLayoutManager(CarFilterActivity.this, 3);
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.padding_0), true));
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(commonAdapter);
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Wrapping the group adapter puts the price header at position zero; the wrapper is
        // rebuilt on each call so it wraps the adapter over the current filterTypes.
        wrapper = new HeaderAndFooterWrapper(mAdapter);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(params);
        wrapper.addHeaderView(headView);
        recyclerView.setAdapter(wrapper);
    }

    //设置选中状态
    private void initSeelct(List<FilterList.Filter> filterTypes) {
        // Runs only when earlier selections were passed in, and sets checked flags on the freshly
        // loaded items.
        if (searchCTerms != null && searchCTerms.size() > 0) {//说明上次有选中
            for (FilterList.Filter filter : filterTypes) {
                for (FilterList.FilterItem filterItem : filter.getLists()) {
                    for (SelectFilter item : searchCTerms) {
                        // An entry with id -1 is the price entry written by saveSlect. A stored
                        // showMax of 0 means maxPrice + 5, for example 105 when maxPrice is 100,
                        // which with showMin 0 shows "不限". A negative showMin counts as 0, and
                        // unlike onRange the lower bound here is not raised to 20.
                        if(item.getId()==-1) {
                            showMax=item.getShowMax()==0 ? maxPrice+5 : item.getShowMax();
                            showMin=item.getShowMin() < 0 ? 0 : item.getShowMin();
                            String txtPrice="";
                            if (showMin==0 && showMax< maxPrice) {
                                txtPrice=showMax+ "万以下";
                            } else if (showMax >=  maxPrice && showMin!= 0) {
                                txtPrice=showMin+ "万以上";
                            }else if(showMin==0 && showMax>=maxPrice){
                                txtPrice="不限";
                            }else if (showMin != 0 && showMax< maxPrice) {
                                txtPrice=showMin+"-"+ showMax+"万";
                            }
                            tvBigPrice.setText(showMax+"");
                            tvPrice.setText(txtPrice);
                            barSeek.setRange(item.getShowMin(),item.getShowMax()==0? maxPrice+5 : item.getShowMax());
                        }
                        // Items are matched by title within the same group, so equal titles in
                        // other groups stay unchecked.
                        if (item.getTitle().equals(filterItem.getTitle()) && TextUtils.equals(item.getSearchStr(), filter.getSearchStr())) {
                            filterItem.setChecked(true);
                        }
                    }
                }
            }
            // A single notify after all flags are set rebinds the whole list.
            wrapper.notifyDataSetChanged();
        }
    }

    //当选中时如果筛选是单选那么其他数据都为false
    private void selectFilter(FilterList.Filter filter, FilterList.FilterItem filterItem) {
        // In a single-choice group every item is cleared first, so the toggle below always checks
        // the tapped item, and tapping the item already chosen keeps it chosen. In a
        // multiple-choice group the tap simply flips the item.
        if (!filter.isAllowMultiple()) {//如果是单选
            if (filter.getLists() != null && filter.getLists().size() > 0) {
                for (int i = 0; i < filter.getLists().size(); i++) {
                    filter.getLists().get(i).setChecked(false);
                }
            }
        }
        if (filterItem.isChecked()) {
            filterItem.setChecked(false);
        } else filterItem.setChecked(true);
    }

    @OnClick({R.id.ly_left, R.id.btn_save, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_left://返回
                finish();
                break;
            case R.id.btn_save:
                saveSlect();
                break;
            case R.id.tv_right:
                // The label is set here because resetAllFilter only moves the slider and clears
                // the flags.
                reset = true;
                resetAllFilter();
                tvPrice.setText("不限");
                break;
        }
    }

    //重置筛选
    private void resetAllFilter() {
        for (FilterList.Filter filter : filterTypes) {
            for (FilterList.FilterItem item : filter.getLists()) {
                item.setChecked(false);
            }
        }
        selectFilters.clear();
        wrapper.notifyDataSetChanged();
        // Moves the slider back to the full range computed in loadDataSuccess.
        barSeek.setValue(maxPrice, minPrice);
    }

    //保存选中
    private void saveSlect() {
        selectFilters.clear();
        // The price kind is read back from the label text: 1 is open-ended above, 2 is below, 3 is
        // unlimited, and 4 is a bounded range such as "30-60万".
        int priceType = 4;
        if (tvPrice.getText().toString().trim().contains("以上")) {//以上
            priceType = 1;
        } else if (tvPrice.getText().toString().trim().contains("以下")) {//以下
            priceType = 2;
        } else if (tvPrice.getText().toString().trim().contains("不限")) {//不限
            priceType = 3;
        }
        for (FilterList.Filter filter : filterTypes) {
            for (FilterList.FilterItem item : filter.getLists()) {
                boolean isAdd = true;
                if (item.isChecked()) {
                    // Duplicates are detected by item id plus group searchStr, so the same id in
                    // different groups is kept.
                    if (selectFilters.size() > 0) {
                        for (SelectFilter selectFilter : selectFilters) {
                            if (item.getId() == selectFilter.getId() && TextUtils.equals(filter.getSearchStr(), selectFilter.getSearchStr())) {
                                isAdd = false;
                            }
                        }
                        if (isAdd) selectFilters.add(new SelectFilter(filter.getSearchStr(), item.getId(), item.getTitle()));
                    } else selectFilters.add(new SelectFilter(filter.getSearchStr(), item.getId(), item.getTitle()));
                }
            }
        }
        // An unlimited price sends no price entry. The entry uses id -1 and an empty searchStr,
        // which is how initSeelct recognises it. It carries maxPrice + 5, the minimum clamped at
        // 0, the price kind and the rounded slider positions.
        if (priceType != 3) {//价格不是不限时加入价格筛选
            SelectFilter selectFilter=new SelectFilter("",-1,tvPrice.getText().toString(),maxPrice+5,minPrice < 0 ? 0 : minPrice,priceType,showMax,showMin);
            if (selectFilters.size() > 0){
                for (SelectFilter item:selectFilters){
                    if (item.getId()==-1)isAddPrice=false;
                }
                if (isAddPrice )selectFilters.add(selectFilter);
            } else selectFilters.add(selectFilter);
        }

        // -1 means the screen was opened for a result, so the list goes back under CODE_FILTER and
        // the screen closes. Otherwise a new car list opens with type 1 and this screen stays
        // underneath.
        if (type == -1) {//在其他页面进入
            Intent intent = new Intent();
            intent.putExtra("search", new Gson().toJson(selectFilters));
            setResult(CarListActivity.CODE_FILTER, intent);
            finish();
        } else {
            Intent intent = new Intent(CarFilterActivity.this, CarListActivity.class);
            intent.putExtra("search", new Gson().toJson(selectFilters));
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @Override
    public void loadDataSuccess(FilterList filterList) {
        filterTypes = filterList.getFilters();
        // Converts the raw bounds to the slider's scale, rounded to a multiple of ten: a raw max
        // of 1,234,567 gives 12.35, which rounds to 12, and 12 times 10 is 120.
        maxPrice = Math.round(filterList.getPrice().getMax() / 100000.0F) * 10;
        minPrice = Math.round(filterList.getPrice().getMin() / 100000.0F) * 10;
        // The bounds must be set before the label reads getBigRange back from the slider.
        barSeek.setValue(maxPrice, minPrice);
        tvBigPrice.setText(String.valueOf(barSeek.getBigRange()));
        tvPrice.setText("不限");
        // Rebuilt because filterTypes now points at a new list that the old adapter doesn't hold.
        // initSeelct follows so that its notify reaches the new wrapper and maxPrice is already
        // known.
        initRecyclerView();
        initSeelct(filterTypes);
    }

    @Override
    protected void onResume() {
        super.onResume();
    // Logs the last saved selection each time the screen returns to the foreground.
    Log.i(TAG, "onResume: "+new Gson().toJson(selectFilters));
    }
}
