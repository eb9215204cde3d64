/*
 * Store detail screen. It reads the store id from the launching Intent and asks the presenter for
 * two things: the store's header data, sent with the user's saved coordinates, and the first page
 * of the store's cars. Both are shown in one vertical list whose header view holds the store info
 * and a horizontal image strip. The presenter callbacks update the shared lists mStoreCars and
 * mStoreMedia and redraw through the adapters. pageNumber is shared between the refresh listener
 * and the callbacks: a refresh resets it to 1, a load-more adds one, and a failed load-more rolls
 * it back.
 */
package cn.belviria.mcb.ui.storedetail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.ProductCar;
import cn.belviria.mcb.bean.StoreDetail;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.cartdetail.CarDetailActivity;
import cn.belviria.mcb.ui.map.MapActivity;
import cn.belviria.mcb.ui.queryprice.QueryPriceActivity;
import cn.belviria.mcb.ui.storegallery.StoreGalleryActivity;
import cn.belviria.mcb.util.CollectionToast;
import cn.belviria.mcb.util.MoneyUitls;
import cn.belviria.mcb.util.SPUtil;
import cn.belviria.mcb.util.Utils;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;
import com.android.frameproj.library.adapter.wrapper.HeaderAndFooterWrapper;
import com.android.frameproj.library.util.imageloader.ImageLoaderUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.vector.update_app.view.NumberProgressBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 门店详情
 * FileName: StoreDetailActivity
 */
public class StoreDetailActivity extends BaseActivity implements StoreDetailContract.View {

    @BindView(R.id.tv_gray_line)
    TextView       tvGrayLine;
    @Inject
    SPUtil         mSputil;
    @Inject
    StoreDetailPresenter mPresenter;
    @BindView(R.id.img_left)
    ImageView      imgLeft;
    @BindView(R.id.ly_left)
    LinearLayout   lyLeft;
    @BindView(R.id.title)
    TextView       title;
    @BindView(R.id.tv_right)
    TextView       tvRight;
    @BindView(R.id.img_right)
    ImageView      imgRight;
    @BindView(R.id.ly_right_text)
    LinearLayout   lyRightText;
    @BindView(R.id.ly_right_img)
    LinearLayout   lyRightImg;
    @BindView(R.id.ly_right)
    LinearLayout   lyRight;
    @BindView(R.id.ly_title)
    LinearLayout   lyTitle;
    @BindView(R.id.recyclerView)
    RecyclerView   recyclerView;
    @BindView(R.id.ly_main)
    RelativeLayout lyMain;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Inflated without a parent in initUiAndListener, then added as the first row of the car list
     * through the HeaderAndFooterWrapper. Its child views are looked up on it rather than on the
     * activity.
     */
    private View headView;


    private List<ProductCar> cars      = new ArrayList<>();
    private List<String>     storeImgs = new ArrayList<>();
    private CommonAdapter    mAdapter;
    private CommonAdapter    mImgAdapter;

    private TextView tvName;
    private TextView tvDistance;
    private TextView tvTime;
    private TextView tvAddress;
    private TextView tvBus;
    private TextView tvDirectly;

    private RecyclerView rylImg;

    private int    storeId;
    private String storeName;
    private String phone;
    private double mLng;
    private double mLat;
    /**
     * pageSize is fixed at 20. pageNumber is 1-based, and apiStoreGetCarsSuccess treats page 1 as
     * a replace and any later page as an append.
     */
    private int    pageSize   = 20;
    private int    pageNumber = 1;
    private HeaderAndFooterWrapper  wrapper;
    private LinearLayout            lyPhone;
    private TextView                tvJoinIn;
    /**
     * Backing list of mAdapter. It is cleared and appended in place so the adapter keeps the same
     * reference, and changes are announced through wrapper.
     */
    private List<StoreDetail.StoreCar> mStoreCars = new ArrayList<>();
    /**
     * Backing list of the image strip. Its contents are replaced in place on each store load so
     * that mImgAdapter, built once, sees the new items.
     */
    List<StoreDetail.StoreMedia> mStoreMedia = new ArrayList<>();

    @Override
    public int initContentView() {
        return R.layout.activity_store_detail;
    }

    @Override
    public void initInjector() {
        DaggerStoreDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void initUiAndListener() {

        // Attached before any presenter request so the callbacks have a view to report to.
        mPresenter.attachView(this);
        // A null root drops the layout params of the XML root, which is why initRecyclerViewCar
        // sets them explicitly.
        headView = LayoutInflater.from(this).inflate(R.layout.activity_store_detail_header, null);

        tvName = (TextView) headView.findViewById(R.id.tv_name);
        tvDistance = (TextView) headView.findViewById(R.id.tv_distance);
        tvTime = (TextView) headView.findViewById(R.id.tv_time);
        tvAddress = (TextView) headView.findViewById(R.id.tv_address);
        tvBus = (TextView) headView.findViewById(R.id.tv_bus);
        tvDirectly = (TextView) headView.findViewById(R.id.tv_directly);
        tvJoinIn = (TextView) headView.findViewById(R.id.tv_join_in);
        lyPhone = (LinearLayout) headView.findViewById(R.id.ly_phone);
        // phone stays null until loadDataSuccess stores the store's telephone, so a tap dials
        // whatever value is current at that moment.
        lyPhone.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Utils.Call(StoreDetailActivity.this, phone);
            }
        });
        title.setText(getString(R.string.title_store_detail));
        lyRightText.setVisibility(View.GONE);

        rylImg = (RecyclerView) headView.findViewById(R.id.ryl_img);
        // When an extra is missing, the id and coordinates fall back to -1 and the name to null. A
        // -1 id is still sent to the presenter.
        storeId = getIntent().getIntExtra("storeId", -1);
        storeName = getIntent().getStringExtra("storeName");
        mLng = getIntent().getDoubleExtra("lng", -1);
        mLat = getIntent().getDoubleExtra("lat", -1);
        // The presenter gets the user's coordinates from SPUtil, not the lng/lat extras read just
        // above.
        mPresenter.loadData(storeId, mSputil.getLONGITUDE(), mSputil.getLATITUDE());
        // Must run before any car results arrive: it creates wrapper and attaches headView, and
        // the success callbacks call wrapper.notifyDataSetChanged.
        initRecyclerViewCar();

        mPresenter.apiStoreGetCars(storeId, pageSize, pageNumber);
        initSmartRefreshLayout();
    }

    private void initSmartRefreshLayout() {
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. loadError steps it back if this
                // load-more fails.
                pageNumber += 1;
                mPresenter.apiStoreGetCars(storeId, pageSize, pageNumber);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes apiStoreGetCarsSuccess clear the list and finish the
                // refresh. The header data is reloaded as well.
                pageNumber = 1;
                mPresenter.apiStoreGetCars(storeId, pageSize, pageNumber);
                mPresenter.loadData(storeId, mSputil.getLONGITUDE(), mSputil.getLATITUDE());
            }
        });
    }

    /**
     * The first call builds the horizontal image adapter. Later calls, such as after a
     * pull-to-refresh, only refill mStoreMedia and notify the existing adapter, so the click
     * handlers keep the storeDetail captured on that first call.
     */
    private void initRecyclerView(final StoreDetail storeDetail) {
        mStoreMedia.clear();
        mStoreMedia.addAll(storeDetail.getMedia());
        if (mImgAdapter == null) {
            mImgAdapter = new CommonAdapter<StoreDetail.StoreMedia>(StoreDetailActivity.this, R.layout.layout_store_img_item, mStoreMedia) {
                @Override
                protected void convert(ViewHolder holder, final StoreDetail.StoreMedia storeMedia, int position) {

                    ImageLoaderUtil.getInstance().loadImage(storeMedia.getUrl(), (ImageView) holder.getView(R.id.img));

                    holder.getView(R.id.img).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            Intent intent = new Intent(StoreDetailActivity.this, StoreGalleryActivity.class);
                            // The gallery gets the store id from the media item itself, plus the
                            // store's name and phone.
                            intent.putExtra("storeId", storeMedia.getStore_id());
                            intent.putExtra("storeName", storeDetail.getStore_name());
                            intent.putExtra("storePhone", storeDetail.getTelphone());
                            startActivity(intent);
                        }
                    });
                }
            };


            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rylImg.setLayoutManager(linearLayoutManager);
            rylImg.setAdapter(mImgAdapter);
        } else {
            mImgAdapter.notifyDataSetChanged();
        }

    }

    public void initRecyclerViewCar() {
        // Each row shows the series name, the title, the price passed through MoneyUitls.toWan,
        // the cover image and the heat value as bar progress.
        mAdapter = new CommonAdapter<StoreDetail.StoreCar>(this, R.layout.layout_product_car_item, mStoreCars) {
            @Override
            protected void convert(ViewHolder holder, final StoreDetail.StoreCar storeCar, int position) {
                holder.setText(R.id.tv_name, storeCar.getSeries().getSeries_name());
                holder.setText(R.id.tv_desc, storeCar.getTitle());
                holder.setText(R.id.tv_price, MoneyUitls.toWan(storeCar.getPrice()));
                ImageLoaderUtil.getInstance().loadImage(storeCar.getCover_img(), (ImageView) holder.getView(R.id.img));
                ((NumberProgressBar) holder.getView(R.id.bar_progress)).setProgress(storeCar.getHeat());
                ImageView imageView = (ImageView) holder.getView(R.id.img_praise);
                // An isFav of 0 shows the default heart; any other value shows the red heart.
                if (storeCar.getIsFav() == 0)
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_default_heart));
                else imageView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_red_heart));

                imageView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // The presenter reports back through collectCarSuccess, which flips the
                        // flag on this same object.
                        mPresenter.collectCar(storeCar);
                    }
                });
                holder.getView(R.id.ly_item).setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        Intent intent2 = new Intent(StoreDetailActivity.this, CarDetailActivity.class);
                        intent2.putExtra("carId", storeCar.getCar_id());
                        startActivity(intent2);                    }
                });
                holder.getView(R.id.tv_query).setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        Intent intent2 = new Intent(StoreDetailActivity.this, QueryPriceActivity.class);
                        intent2.putExtra("carId", storeCar.getCar_id());
                        intent2.putExtra("imgUrl", storeCar.getCover_img());
                        intent2.putExtra("carName", storeCar.getSeries().getSeries_name());
                        intent2.putExtra("carDesc", storeCar.getTitle());
                        startActivity(intent2);
                    }
                });
            }
        };

        // Wrapping puts headView at position 0, and the activity sends its change notifications to
        // wrapper, which covers both the header and the rows.
        wrapper = new HeaderAndFooterWrapper<StoreDetail.StoreCar>(mAdapter);

        // A MATCH_PARENT width is needed because the header was inflated without a parent and so
        // has no layout params from XML.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(params);
        wrapper.addHeaderView(headView);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager2);
        recyclerView.setAdapter(wrapper);
    }


    @OnClick({R.id.ly_left, R.id.ly_right})
    public void onViewClicked(View view) {
        // Only ly_left is handled. A click on ly_right falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.ly_left:
                finish();
                break;
        }
    }


    @Override
    public void loadDataSuccess(final StoreDetail storeDetail) {
        tvName.setText(storeDetail.getStore_name());
        tvDistance.setText("距离" + storeDetail.getKilo());
        tvAddress.setText(storeDetail.getAddress());
        tvBus.setText(storeDetail.getTransport_info());
        // A single time is shown when open_time2 is blank or equal to open_time1. Otherwise two
        // lines are shown, the weekday line with open_time1 and the weekend line with open_time2.
        // For example, "9:00-18:00" and "10:00-17:00" produce two lines.
        if (!TextUtils.isEmpty(storeDetail.getOpen_time2().trim()))
            if (storeDetail.getOpen_time1().equals(storeDetail.getOpen_time2()))
                tvTime.setText(storeDetail.getOpen_time1());
            else
                tvTime.setText("周一至周五 " + storeDetail.getOpen_time1() + "\n周六至周日 " + storeDetail.getOpen_time2());
        else tvTime.setText(storeDetail.getOpen_time1());
        // Type 1 shows tvDirectly and hides tvJoinIn; every other type does the reverse.
        if (storeDetail.getType() == 1) {
            tvDirectly.setVisibility(View.VISIBLE);
            tvJoinIn.setVisibility(View.GONE);
        } else {
            tvDirectly.setVisibility(View.GONE);
            tvJoinIn.setVisibility(View.VISIBLE);
        }
        phone = storeDetail.getTelphone();
        initRecyclerView(storeDetail);
        // The listener is registered again on every load, so the map screen receives the latest
        // store's coordinates, name, address and distance, along with type 2.
        headView.findViewById(R.id.ll_dh).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Intent intent = new Intent(StoreDetailActivity.this, MapActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("longitude", storeDetail.getLng());
                intent.putExtra("latitude", storeDetail.getLat());
                intent.putExtra("title", storeDetail.getStore_name());
                intent.putExtra("address", storeDetail.getAddress());
                intent.putExtra("distance", storeDetail.getKilo());
                startActivity(intent);

            }
        });
    }

    /**
     * 判断应用是否已经安装
     *
     * @param packagename 包名
     */
    public static boolean isPackageInstalled(Context mContext, String packagename) {
        // Returns true only when getPackageInfo finds the package. NameNotFoundException leaves
        // packageInfo null, so the finally block returns false. Because the return sits inside
        // finally, it also discards any other exception thrown by the lookup.
        PackageInfo packageInfo = null;
        try {
            packageInfo = mContext.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (packageInfo == null) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void collectCarSuccess(StoreDetail.StoreCar storeCar) {
        // Toggles the favourite flag in place: 0 becomes 1 and shows a toast, and any other value
        // becomes 0. The same StoreCar object is held in mStoreCars, so redrawing the list shows
        // the new heart.
        if (storeCar.getIsFav() == 0) {
            CollectionToast.makeText(StoreDetailActivity.this).show();
            storeCar.setIsFav(1);
        }
        else storeCar.setIsFav(0);
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void apiStoreGetCarsSuccess(List<StoreDetail.StoreCar> storeCars) {
        // Page 1 replaces the list and ends a pull-to-refresh; later pages append and end a
        // load-more. An empty page appends nothing but still stops the spinner.
        if (pageNumber == 1){
            mStoreCars.clear();
            mRefreshLayout.finishRefresh();
        }
        else mRefreshLayout.finishLoadMore();
        mStoreCars.addAll(storeCars);
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void loadError(Throwable throwable) {
        super.loadError(throwable);
        // Only a failed load-more (state Loading and past page 1) rolls pageNumber back, so the
        // next pull asks for the same page again. Both finish calls run so that either spinner
        // stops.
        if (mRefreshLayout.getState() == RefreshState.Loading && pageNumber > 1) pageNumber -= 1;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }
}
