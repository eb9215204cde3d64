/*
 * Shows the stores for the city held in SPUtil; from each row the user can call the store, open
 * its details or see it on a map, and the title bar can switch cities. On start the activity
 * attaches itself to StoreListPresenter. It requests stores plainly, or with the stored car id
 * when SPUtil holds one other than -1, and a returned city choice repeats the same request. Both
 * success callbacks rebuild the adapter from the returned list, and they show the empty view when
 * the list is missing or empty.
 */
package cn.belviria.mcb.ui.storelist;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.StoreList;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.choosecity.ChooseCityActivity;
import cn.belviria.mcb.ui.map.MapActivity;
import cn.belviria.mcb.ui.storedetail.StoreDetailActivity;
import cn.belviria.mcb.util.SPUtil;
import cn.belviria.mcb.util.Utils;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StoreListActivity extends BaseActivity implements StoreListContract.View {

    @Inject
    SPUtil mSPUtil;
    @Inject
    StoreListPresenter mPresenter;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.ly_left)
    LinearLayout lyLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ly_title)
    LinearLayout lyTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    @BindView(R.id.tv_gray_line)
    TextView tvGrayLine;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout mRlEmpty;

    /**
     * Replaced by a new adapter on every successful load rather than updated in place.
     */
    private CommonAdapter mAdapter;
    /**
     * Car id read from SPUtil once at start; the same value decides the request again after a city
     * change.
     */
    private int mCAR_id_new;
    private List<StoreList.Store> stores = new ArrayList<>();
    /**
     * Used both as the request code for the city picker and as the result code that picker must
     * return before a reload happens.
     */
    public static final int CODE_CHOOSE_CITY = 333;

    @Override
    public int initContentView() {
        return R.layout.activity_store_list;
    }

    @Override
    public void initInjector() {
        // Fills mSPUtil and mPresenter; initUiAndListener dereferences both, so it relies on this
        // having run first.
        DaggerStoreListComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Attaching comes first because both load calls below make the presenter call this view's
        // showLoading straight away.
        mPresenter.attachView(this);
        title.setText(getString(R.string.title_store_list));
        tvRight.setText(mSPUtil.getCITY_NAME());

        mCAR_id_new = mSPUtil.getCAR_ID_NEW();
        // A value of -1 calls loadData with the city and coordinates only; any other value, such
        // as 5, calls getStoreListWithCar with 5 as car_id.
        if (mCAR_id_new == -1) {
            mPresenter.loadData(mSPUtil.getCITY_ID(), mSPUtil.getLONGITUDE(), mSPUtil.getLATITUDE());
        } else {
            mPresenter.getStoreListWithCar(mSPUtil.getCITY_ID(), mSPUtil.getLONGITUDE(), mSPUtil.getLATITUDE(), mCAR_id_new);
        }
    }

    private void initRecyclerView(StoreList storeList) {
        // The empty view is shown when the result, its list or the list's entries are absent; for
        // example, a list of size 0 makes mRlEmpty VISIBLE.
        if (storeList != null
                && storeList.getLists() != null
                && storeList.getLists().size() > 0) {
            mRlEmpty.setVisibility(View.GONE);
        } else {
            mRlEmpty.setVisibility(View.VISIBLE);
        }

        // A null result or null list falls back to an empty list, so an adapter is still set and
        // the rows from any earlier load are replaced.
        List<StoreList.Store> items = storeList != null && storeList.getLists() != null
                ? storeList.getLists() : new ArrayList<StoreList.Store>();
        mAdapter = new CommonAdapter<StoreList.Store>(StoreListActivity.this, R.layout.layout_store_item, items) {

            @Override
            protected void convert(ViewHolder holder, final StoreList.Store storeItem, int position) {
                // Type 1 shows tv_directly and any other type shows tv_join_in; both branches set
                // both views because holders are reused and would otherwise keep the previous
                // row's visibility.
                if (storeItem.getType() == 1) {
                    holder.getView(R.id.tv_directly).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_join_in).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_directly).setVisibility(View.GONE);
                    holder.getView(R.id.tv_join_in).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_name, storeItem.getStore_name());
                // If getKilo yields 2.5, the distance text becomes 距离2.5km.
                holder.setText(R.id.tv_distance, "距离" + storeItem.getKilo() + "km");
                holder.setText(R.id.tv_address, storeItem.getAddress());
                //线下电话
                holder.getView(R.id.ly_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.Call(StoreListActivity.this, storeItem.getTelphone());
                    }
                });
                // Listeners are set again on every bind so that they capture the current row's
                // storeItem; the store is passed under the keys storeId, lng, lat and storeName.
                holder.getView(R.id.ly_into_store).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(StoreListActivity.this, StoreDetailActivity.class);
                        intent.putExtra("storeId", storeItem.getId());
                        intent.putExtra("lng", storeItem.getLng());
                        intent.putExtra("lat", storeItem.getLat());
                        intent.putExtra("storeName", storeItem.getStore_name());
                        StoreListActivity.this.startActivity(intent);
                    }
                });

                holder.getView(R.id.ly_map).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The map screen gets the same coordinates under other keys, longitude and
                        // latitude, plus the distance already suffixed with km.
                        Intent intent = new Intent(StoreListActivity.this, MapActivity.class);
                        intent.putExtra("longitude", storeItem.getLng());
                        intent.putExtra("latitude", storeItem.getLat());
                        intent.putExtra("title", storeItem.getStore_name());
                        intent.putExtra("address", storeItem.getAddress());
                        intent.putExtra("distance", storeItem.getKilo() + "km");
                        StoreListActivity.this.startActivity(intent);
                    }
                });
            }
        };
        // A new vertical LinearLayoutManager is set together with each new adapter, so this
        // happens on every load.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(StoreListActivity.this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager2);
        recyclerView.setAdapter(mAdapter);

    }

    @OnClick({R.id.ly_left, R.id.ly_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_left:
                finish();
                break;
            case R.id.ly_right:
                // Starts the city picker with type 2; its answer comes back to onActivityResult
                // under CODE_CHOOSE_CITY.
                Intent intent = new Intent(StoreListActivity.this, ChooseCityActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, CODE_CHOOSE_CITY);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must equal CODE_CHOOSE_CITY; the chosen city
        // is then read back from SPUtil rather than from data.
        if (requestCode == CODE_CHOOSE_CITY && resultCode == CODE_CHOOSE_CITY) {
            tvRight.setText(mSPUtil.getCITY_NAME());
            // Reuses the car id captured at start, so a car id stored after start has no effect
            // here.
            if (mCAR_id_new == -1) {
                mPresenter.loadData(mSPUtil.getCITY_ID(), mSPUtil.getLONGITUDE(), mSPUtil.getLATITUDE());
            } else {
                mPresenter.getStoreListWithCar(mSPUtil.getCITY_ID(), mSPUtil.getLONGITUDE(), mSPUtil.getLATITUDE(), mCAR_id_new);
            }
        }
    }

    @Override
    public void loadDataSuccess(StoreList storeList) {
        // Plain loads and car loads both end in the same rebuild of the list.
        initRecyclerView(storeList);
    }

    @Override
    public void loadStoreListSuccess(StoreList storeList) {
        initRecyclerView(storeList);
    }
}
