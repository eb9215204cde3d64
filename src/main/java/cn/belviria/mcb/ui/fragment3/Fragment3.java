/*
 * Car-choosing tab screen with a city title bar, a horizontal strip of frequently searched series,
 * stacked "hot" floors and a list of recommendation groups, all inside one NestedScrollView. Each
 * time it becomes visible, or an update event arrives on the bus, it asks the presenter for data;
 * loadDataSuccess stores the result and rebuilds the lists through initRecyclerView. A
 * radio-button tab strip and the scroll position are kept in step in both directions, and the
 * isClickChange, isScrollChange and fixMoveBug flags stop a tab change caused by scrolling from
 * scrolling again, and the reverse. attachView in initUI has to come before getChooseMain, because
 * the presenter's callbacks call methods on the attached view.
 */
package cn.belviria.mcb.ui.fragment3;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.ChooseCarBean;
import cn.belviria.mcb.bean.ChooseHistory;
import cn.belviria.mcb.bean.ChooseHot;
import cn.belviria.mcb.bean.ChooseRecommend;
import cn.belviria.mcb.ui.BaseFragment;
import cn.belviria.mcb.ui.carfilter.CarFilterActivity;
import cn.belviria.mcb.ui.cartdetail.CarDetailActivity;
import cn.belviria.mcb.ui.cartlist.CarListActivity;
import cn.belviria.mcb.ui.choosecity.ChooseCityActivity;
import cn.belviria.mcb.ui.main.MainComponent;
import cn.belviria.mcb.ui.search.SearchActivity;
import cn.belviria.mcb.ui.widget.GridSpacingItemDecoration;
import cn.belviria.mcb.util.CommonEvent;
import cn.belviria.mcb.util.DimensUtils;
import cn.belviria.mcb.util.SPUtil;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;
import com.android.frameproj.library.util.imageloader.ImageLoaderUtil;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Fragment3 extends BaseFragment implements Fragment3Contract.View {

    private static final String TAG = "Fragment3";
    @BindView(R.id.img_titlr_location)
    ImageView imgTitlrLocation;
    @BindView(R.id.tv_title_city)
    TextView tvTitleCity;
    @BindView(R.id.img_title_remove)
    ImageView imgTitleRemove;
    @BindView(R.id.et_title_search)
    EditText etTitleSearch;
    @BindView(R.id.ly_title)
    LinearLayout lyTitle;
    @BindView(R.id.ly_left)
    LinearLayout lyLeft;
    @BindView(R.id.ly_title_search)
    LinearLayout lyTitleSearch;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    @BindView(R.id.ryl_label)
    RecyclerView rylLabel;
    @BindView(R.id.ly_history)
    LinearLayout lyHistory;
    @BindView(R.id.rb_price)
    RadioButton rbPrice;
    @BindView(R.id.rb_level)
    RadioButton rbLevel;
    @BindView(R.id.rb_life)
    RadioButton rbLife;
    @BindView(R.id.rg_btns)
    RadioGroup rgBtns;
    @BindView(R.id.ly_hot_top)
    LinearLayout lyHotTop;
    @BindView(R.id.ryl_hot)
    RecyclerView rylHot;
    @BindView(R.id.ly_btns)
    LinearLayout lyBtns;
    @BindView(R.id.ryl_recommend)
    RecyclerView rylRecommend;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.imageViewGoTop)
    ImageView mImageViewGoTop;


    Unbinder unbinder;
    public static final String COMPLETE = "complete";
    public static final String EDITE = "edite";
    /**
     * labelBeans and hots are replaced by new lists on every load, so their adapters are rebuilt
     * each time; recommends is filled in place so that its single adapter only needs a notify.
     */
    private CommonAdapter mLabelAdapter;//常搜品牌
    private List<ChooseHistory> labelBeans = new ArrayList<>();//常搜品牌
    private CommonAdapter mRecommendAdapter;//推荐
    /**
     * Must stay the same list object, because mRecommendAdapter is created once around it and
     * loadDataSuccess only clears and refills it.
     */
    private List<ChooseRecommend> recommends = new ArrayList<>();//推荐
    private CommonAdapter mHotAdapter;//热销梯队
    private List<ChooseHot> hots = new ArrayList<>();//热销梯队

    @Inject
    Bus mBus;
    @Inject
    Fragment3Presenter mPresenter;
    @Inject
    SPUtil mSPUtil;


    public static BaseFragment newInstance() {
        return new Fragment3();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_3;
    }

    @Override
    public void initInjector() {
        // Fills mBus, mPresenter and mSPUtil, which initUI uses straight away, so injection has to
        // happen first.
        getComponent(MainComponent.class).inject(this);
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initUI(View view) {
        mBus.register(this);
        mPresenter.attachView(this);
        // Focus is turned off so the keyboard never opens here. Taps are handled by onViewClicked,
        // which opens SearchActivity.
        etTitleSearch.setClickable(false);
        etTitleSearch.setFocusable(false);
        // The stored city is shown only when one is saved; otherwise the layout's default text
        // stays.
        if (!TextUtils.isEmpty(mSPUtil.getCITY_NAME())) {
            tvTitleCity.setText(mSPUtil.getCITY_NAME());
        }

        etTitleSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the field holds text.
                if (TextUtils.isEmpty(s)) {
                    imgTitleRemove.setVisibility(View.GONE);
                } else {
                    imgTitleRemove.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Nested scrolling is turned off on the three lists so that only the outer
        // NestedScrollView scrolls. The tab syncing below works entirely from that view's scrollY.
        rylHot.setNestedScrollingEnabled(false);
        rylRecommend.setNestedScrollingEnabled(false);
        rylLabel.setNestedScrollingEnabled(false);


    }

    /**
     * Runs after every load. It rebuilds the label and hot adapters around the latest lists,
     * creates the recommend adapter once and afterwards only notifies it, and installs the tab and
     * scroll listeners again on each call.
     */
    @SuppressLint("NewApi")
    private void initRecyclerView() {
        //常搜品牌
        mLabelAdapter = new CommonAdapter<ChooseHistory>(getActivity(), R.layout.layout_label_item, labelBeans) {
            @Override
            protected void convert(ViewHolder holder, final ChooseHistory chooseHistory, int position) {
                if (chooseHistory != null) {
                    holder.setText(R.id.tv_name, chooseHistory.getSeries_name());
                    holder.getView(R.id.ly_item).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), CarListActivity.class);
                            // Opens the car list filtered by the tapped series id.
                            intent.putExtra("seriesId", chooseHistory.getSeries_id());
                            getActivity().startActivity(intent);
                        }
                    });

                }
            }
        };
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rylLabel.setLayoutManager(mLinearLayoutManager);
        rylLabel.setAdapter(mLabelAdapter);

        //推荐
        if (mRecommendAdapter == null) {
            mRecommendAdapter = new CommonAdapter<ChooseRecommend>(getActivity(), R.layout.layout_recommend_item, recommends) {
                @Override
                protected void convert(ViewHolder holder, final ChooseRecommend recommend, int position) {
                    final TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                    tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    holder.setText(R.id.tv_title, recommend.getName());
                    RecyclerView childRyl = (RecyclerView) holder.getView(R.id.ryl_cars);
                    // Every group except the last one shows the divider line under it.
                    if (position == recommends.size() - 1) {
                        holder.getView(R.id.tv_line).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.tv_line).setVisibility(View.VISIBLE);
                    }

                    // A recycled row whose child adapter is still bound to this car list keeps it
                    // and is only notified. Otherwise it gets a new adapter and layout manager.
                    RecyclerView.Adapter adapter = childRyl.getAdapter();
                    // The tag check compares references, so a new list object from a later load
                    // gets a fresh adapter even when its contents are equal.
                    if (adapter == null || childRyl.getTag() != recommend.getLists()) {
                        CommonAdapter mTypeAdapter = new CommonAdapter<ChooseRecommend.Recomend>(getActivity(), R.layout.layout_recomand_cart_item, recommend.getLists()) {
                            @Override
                            protected void convert(ViewHolder holder, final ChooseRecommend.Recomend recomend, int position) {
                                if (recomend != null) {
                                    holder.setText(R.id.tv_attr, recomend.getSeries().getSeries_name());
                                    ImageLoaderUtil.getInstance().loadImage(recomend.getSeries().getCover_img(), (ImageView) holder.getView(R.id.img));

                                    holder.getView(R.id.ly_item).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), CarListActivity.class);
                                            // Recommendation taps search the car list by series
                                            // name, not by id.
                                            intent.putExtra("searchKey", recomend.getSeries().getSeries_name());
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }


                        };

                        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getActivity());
                        linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
                        childRyl.setLayoutManager(linearLayoutManager4);
                        childRyl.setAdapter(mTypeAdapter);
                        childRyl.setTag(recommend.getLists());
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            };

            LinearLayoutManager mLinearLayoutManager8 = new LinearLayoutManager(getActivity());
            mLinearLayoutManager8.setOrientation(LinearLayoutManager.VERTICAL);
            rylRecommend.setLayoutManager(mLinearLayoutManager8);
            rylRecommend.setAdapter(mRecommendAdapter);
        } else {
            mRecommendAdapter.notifyDataSetChanged();
        }
        //热销梯队
        mHotAdapter = new CommonAdapter<ChooseHot>(getActivity(), R.layout.layout_hot_item, hots) {
            @Override
            protected void convert(ViewHolder holder, final ChooseHot chooseHot, final int typePosition) {
                RecyclerView childRyl = (RecyclerView) holder.getView(R.id.ryl_hot_type);
                // The first three floors also name the three tabs: floor 0 labels rbPrice, 1
                // labels rbLevel and 2 labels rbLife. Floors beyond index 2 get no tab.
                if (typePosition == 0) {
                    rbPrice.setText(chooseHot.getFloorName());
                } else if (typePosition == 1) {
                    rbLevel.setText(chooseHot.getFloorName());
                } else if (typePosition == 2) {
                    rbLife.setText(chooseHot.getFloorName());
                }
                CommonAdapter mTypeAdapter = new CommonAdapter<ChooseHot.FloorDtl>(getActivity(), R.layout.lyout_hot_type_item, chooseHot.getLists()) {
                    @Override
                    protected void convert(ViewHolder holder, final ChooseHot.FloorDtl floorDtl, int position) {
                        holder.setText(R.id.tv_type_name, floorDtl.getName());
                        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.ryl_cars);
                        final ChooseHot.FloorDtl floorDtl1 = chooseHot.getLists().get(position);
                        // The icon is shown only for a non-null, non-empty URL.
                        if (floorDtl1.getIcon() != null && !TextUtils.isEmpty(floorDtl1.getIcon())) {
                            holder.getView(R.id.img).setVisibility(View.VISIBLE);
                            holder.setImageUrl(R.id.img, floorDtl1.getIcon());
                        } else {
                            holder.getView(R.id.img).setVisibility(View.GONE);
                        }
                        // Only the first sub-section of a floor keeps its "more" link, which opens
                        // CarFilterActivity with type 1.
                        if (position != 0) {
                            holder.getView(R.id.tv_more_car).setVisibility(View.GONE);
                        }
                        holder.getView(R.id.tv_more_car).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), CarFilterActivity.class);
                                intent.putExtra("type", 1);
                                getActivity().startActivity(intent);
                            }
                        });

                        CommonAdapter mCarAdapter = new CommonAdapter<ChooseHot.FloorDtl.FloorCar>(getActivity(), R.layout.layout_hot_cart_item, floorDtl.getItems()) {
                            @Override
                            protected void convert(ViewHolder holder, final ChooseHot.FloorDtl.FloorCar floorCar, int position) {
                                holder.setText(R.id.tv_name, floorCar.getSeries_name());
                                holder.setText(R.id.tv_attr, floorCar.getTitle());
                                ImageLoaderUtil.getInstance().loadImage(floorCar.getCover_img(), (ImageView) holder.getView(R.id.img));
                                holder.getView(R.id.ly_item).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getActivity(), CarDetailActivity.class);
                                        intent.putExtra("carId", floorCar.getId());
                                        getActivity().startActivity(intent);
                                    }
                                });
                            }
                        };
                        // Cars are laid out three to a row, with dp10 spacing.
                        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
                        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.dp10), true));
                        recyclerView.setLayoutManager(manager);
                        recyclerView.setAdapter(mCarAdapter);
                    }


                };
                LinearLayoutManager mLinearLayoutManager44 = new LinearLayoutManager(getActivity());
                mLinearLayoutManager44.setOrientation(LinearLayoutManager.VERTICAL);
                childRyl.setLayoutManager(mLinearLayoutManager44);
                childRyl.setAdapter(mTypeAdapter);
            }


        };

        LinearLayoutManager mLinearLayoutManager6 = new LinearLayoutManager(getActivity());
        mLinearLayoutManager6.setOrientation(LinearLayoutManager.VERTICAL);
        rylHot.setLayoutManager(mLinearLayoutManager6);
        rylHot.setAdapter(mHotAdapter);

        //标题点击切换
        rgBtns.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // isClickChange is false while the scroll listener itself is checking buttons. In
                // that case the else branch only re-arms isScrollChange and nothing scrolls.
                if (isClickChange) {
                    // Cleared during the programmatic scroll so that the scroll listener does not
                    // pick a tab from the positions passed on the way, then set back once the
                    // scroll is done.
                    isScrollChange = false;
                    RadioButton button = (RadioButton) group.findViewById(checkedId);
                    button.setChecked(true);
                    switch (checkedId) {
                        case R.id.rb_price:
                            // fixMoveBug is true when scrolling has just checked the price tab or
                            // the view is above the tabs, and then checking rb_price must not jump
                            // back to the section top. The flag is consumed here either way.
                            if (!fixMoveBug) {
                                scrollToPosition(0);
                            }
                            fixMoveBug = false;
                            break;
                        case R.id.rb_level:
                            scrollToPosition(1);
                            break;
                        case R.id.rb_life:
                            scrollToPosition(2);
                            break;
                    }
                    isScrollChange = true;
                } else {
                    isScrollChange = true;
                }
            }
        });

        //手动滑动切换
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (isScrollChange) {
                    isClickChange = false;
                    // The thresholds add up floor by floor. With lyHotTop at 800px and the first
                    // two floors at 600px and 700px, levelHeight is 1400 and lifeHeight is 2100. A
                    // scrollY of 500 hides the tabs, 1000 checks the price tab, and the level tab
                    // needs at least 1400 plus 60dp.
                    int priceHeight = lyHotTop.getHeight();
                    // getChildAt counts laid-out children of rylHot. A missing floor counts as
                    // zero height.
                    int levelHeight = priceHeight + hotFloorHeight(0);
                    int lifeHeight = levelHeight + hotFloorHeight(1);
                    // Above the hot section the tab strip is hidden; it reappears once scrollY
                    // reaches the section.
                    if (scrollY < priceHeight) {
                        fixMoveBug = true;
                        lyBtns.setVisibility(View.GONE);
                    } else if (scrollY >= priceHeight && scrollY < levelHeight) {
                        fixMoveBug = true;
                        if (!rbPrice.isChecked()) {
                            rbPrice.setChecked(true);
                        }
                        lyBtns.setVisibility(View.VISIBLE);
                    } else if (scrollY >= levelHeight + DimensUtils.dpToPixel(60) && scrollY < lifeHeight) {
                        rbLevel.setChecked(true);
                    } else if (scrollY >= lifeHeight + DimensUtils.dpToPixel(60)) {
                        rbLife.setChecked(true);
                    }
                    isClickChange = true;
                    // Each scroll event schedules runnable to clear fixMoveBug one second later.
                    new Handler().postDelayed(runnable, 1000);

                } else {
                    isClickChange = true;
                }

                if (!rbLife.isChecked()) {
                    if (scrollY + 1 >= v.getMeasuredHeight()) {
                    }
                }

                // 滚动到底部时选中最后一个RadioButton
                if (!rbLife.isChecked()) {
                    // scrollY equals the content height minus the viewport height only at the very
                    // end. The last floor may be too short to reach its own threshold, so rbLife
                    // is checked here.
                    if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                        rbLife.setChecked(true);
                    }
                }


            }
        });
    }

    //为了修复点击切换后会滚动到bug问题
    private boolean fixMoveBug = false;

    /**
     * Clears fixMoveBug so that a later tap on the price tab scrolls again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            fixMoveBug = false;
        }
    };

    /**
     * Both the scroll thresholds and scrollToPosition use this, so tab taps and scroll selection
     * agree on where each floor begins.
     */
    private int hotFloorHeight(int index) {
        View child = rylHot.getLayoutManager().getChildAt(index);
        return child == null ? 0 : child.getHeight();
    }

    /**
     * The target offset is the hot top height plus 60dp, with 10dp and the heights of the earlier
     * floors added for types 1 and 2. If lyHotTop is 800px, 60dp is 180px and 10dp is 30px, then
     * type 0 scrolls to 980, and type 1 with a 600px first floor scrolls to 1610.
     */
    private void scrollToPosition(int type) {
        int scrollHeight = (int) (lyHotTop.getHeight() + DimensUtils.dpToPixel(60));
        if (type == 1) {
            scrollHeight += hotFloorHeight(0)
                    + DimensUtils.dpToPixel(10);
        } else if (type == 2) {
            scrollHeight += hotFloorHeight(0)
                    + hotFloorHeight(1)
                    + DimensUtils.dpToPixel(10);
        }
        mNestedScrollView.scrollTo(0, scrollHeight);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.ly_left, R.id.ly_title_search, R.id.et_title_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_left:
                // Opens the city picker through BaseFragment.openActivity with 555 as the request
                // code.
                openActivity(ChooseCityActivity.class, 555);
                break;

            case R.id.ly_title_search:
            case R.id.et_title_search:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                // The search row and the field itself both open SearchActivity with type 1.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void loadDataSuccess(ChooseCarBean chooseCarBean) {
        labelBeans = chooseCarBean.getHistory();
        // The history section is hidden when the response has no history or an empty list.
        if (labelBeans == null || labelBeans.size() == 0) {
            lyHistory.setVisibility(View.GONE);
        } else {
            lyHistory.setVisibility(View.VISIBLE);
        }
        hots = chooseCarBean.getFloors();
        // Cleared and refilled rather than reassigned, because the recommend adapter built on the
        // first load keeps this exact list.
        recommends.clear();
        if (chooseCarBean.getRecommend() != null) {
            recommends.addAll(chooseCarBean.getRecommend());
        }
        initRecyclerView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshes the city name and requests fresh data every time the fragment becomes visible.
        if (!TextUtils.isEmpty(mSPUtil.getCITY_NAME())) {
            tvTitleCity.setText(mSPUtil.getCITY_NAME());
        }
        mPresenter.getChooseMain();
    }

    @OnClick(R.id.imageViewGoTop)
    public void mImageViewGoTop() {
        // Posting defers fullScroll until after the pending layout, so the scroll works with
        // current sizes.
        mNestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                mNestedScrollView.fullScroll(NestedScrollView.FOCUS_UP);
            }
        });
    }

    private void initNestedScrolling() {
        // NestedScrollView keeps only one scroll listener, so installing this one replaces the
        // tab-syncing listener from initRecyclerView, and the reverse. The button shows once the
        // previous scrollY passes 1500px.
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mImageViewGoTop.setVisibility(oldScrollY > 1500 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with mBus.register in initUI.
        mBus.unregister(this);
    }

    /**
     * Posting an UpdateMainNetworkEvent triggers the same refresh as becoming visible.
     */
    @Subscribe
    public void location(CommonEvent.UpdateMainNetworkEvent event) {
        onSupportVisible();
    }

    /**
     * Reports the bottom when the visible extent plus the offset reaches the range; for example,
     * an extent of 1000, an offset of 2000 and a range of 3000 returns true. A null list returns
     * false.
     */
    public boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }
    //点击切换标记
    private boolean isClickChange = true;
    /**
     * isClickChange false means the tab change came from scrolling and must not scroll;
     * isScrollChange false means the scroll came from a tab tap and must not change tabs. Both
     * start out true.
     */
    private boolean isScrollChange = true;

}
