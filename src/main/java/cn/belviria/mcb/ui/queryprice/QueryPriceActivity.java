/*
 * Screen for asking stores for a price on one car. A header shows the car's details, the user's
 * name and phone, the city and a privacy link, above a list of stores the user can tick, at most
 * five. On start it reads the car id from the intent and the city and coordinates from SPUtil,
 * then asks the presenter for car details and stores. The presenter's callbacks fill the header
 * and rebuild the list. Submitting sends the contact data, car, city and the comma-joined ids of
 * ticked stores. Picking a different city reloads the stores.
 */
package cn.belviria.mcb.ui.queryprice;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.CarDetail;
import cn.belviria.mcb.bean.StoreList;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.choosecity.ChooseCityActivity;
import cn.belviria.mcb.ui.h5.H5Activity;
import cn.belviria.mcb.util.SPUtil;
import cn.belviria.mcb.util.Utils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;
import com.android.frameproj.library.adapter.wrapper.HeaderAndFooterWrapper;
import com.android.frameproj.library.util.imageloader.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QueryPriceActivity extends BaseActivity implements QueryPriceContract.View {

    /**
     * Used both as the request code and as the result code expected back from ChooseCityActivity.
     */
    public static final int CODE_QUERY_CHOOSE_CITY = 666;

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.ly_left)
    LinearLayout lyLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ly_right_img)
    LinearLayout lyRightImg;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_text_img)
    ImageView imgTextImg;
    @BindView(R.id.ly_right_text)
    LinearLayout lyRightText;
    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    @BindView(R.id.ly_title)
    LinearLayout lyTitle;
    @BindView(R.id.tv_gray_line)
    TextView tvGrayLine;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ly_bottom)
    LinearLayout lyBottom;
    private int carId;
    private View headView;
    private LinearLayout llChooseStore;
    private EditText etName;
    private EditText etPhone;
    private TextView tvCity;

    @Inject
    QueryPricePresenter mPresenter;
    @Inject
    UserStorage mUserStorage;
    @Inject
    SPUtil mSputil;
    private TextView tvCarName;
    private TextView tvCarDesc;
    private ImageView imgCarImg;
    /**
     * Single list shared by the adapter and submit; loadStoreListSuccess refills it in place, so
     * both always see the same Store objects and their checked flags.
     */
    private List<StoreList.Store> stores = new ArrayList<>();
    private CommonAdapter mAdapter;
    private TextView tvPolicy;
    private String carImgUrl;
    /**
     * When true, the next bind of the item at position 1 ticks it automatically; it is reset
     * whenever the city changes.
     */
    private boolean isFirst = true;
    /**
     * City id the current store list was loaded for, compared after a city pick to decide whether
     * to reload.
     */
    private int current_city;

    @Override
    public int initContentView() {
        return R.layout.activity_query_price;
    }

    @Override
    public void initInjector() {
        DaggerQueryPriceComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Attached first, because the presenter reports results back through this view.
        mPresenter.attachView(this);
        // -1 is passed on to the presenter when the intent carries no car id.
        carId = getIntent().getIntExtra("carId", -1);
        carImgUrl = getIntent().getStringExtra("imgUrl");
        title.setText(getString(R.string.title_query_peice));
        lyRightText.setVisibility(View.GONE);
        // The header must exist before any presenter callback arrives, since loadDataSuccess
        // writes into its views and initRecyclerView adds it to the list.
        initHeaderView();
        current_city = mSputil.getCITY_ID();
        // The stored coordinates are turned into text and parsed as floats; getStoreListWithCar
        // below takes doubles, so those floats are widened again.
        mPresenter.loadData(carId, Float.parseFloat("" + mSputil.getLONGITUDE()), Float.parseFloat("" + mSputil.getLATITUDE()));
        mPresenter.getStoreListWithCar(mSputil.getCITY_ID(), Float.parseFloat(String.valueOf(mSputil.getLONGITUDE())), Float.parseFloat(String.valueOf(mSputil.getLATITUDE())), carId);
    }

    private void initHeaderView() {
        // Inflated with no parent because the header is later handed to HeaderAndFooterWrapper
        // rather than to a layout.
        headView = LayoutInflater.from(QueryPriceActivity.this).inflate(R.layout.activity_query_price_header, null);
        etName = (EditText) headView.findViewById(R.id.et_name);
        llChooseStore = ((LinearLayout) headView.findViewById(R.id.ll_choose_store));
        etPhone = ((EditText) headView.findViewById(R.id.et_phone));
        tvCity = ((TextView) headView.findViewById(R.id.tv_city));
        tvCarName = ((TextView) headView.findViewById(R.id.tv_name));
        tvCarDesc = ((TextView) headView.findViewById(R.id.tv_desc));
        imgCarImg = ((ImageView) headView.findViewById(R.id.img_car));

        tvCity.setText(mSputil.getLOCATION_CITY());
        // The second call overwrites the first, so the city shown is the chosen city name.
        tvCity.setText(mSputil.getCITY_NAME());
        // 隐私政策
        tvPolicy = ((TextView) headView.findViewById(R.id.tv_policy));
        tvPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QueryPriceActivity.this, H5Activity.class);
                intent.putExtra("url", "http://203.0.113.10:8085/h5/privacy");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }
        });
        // 选择城市
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QueryPriceActivity.this, ChooseCityActivity.class);
                intent.putExtra("type", 1);
                // The result is handled in onActivityResult, which acts only on this request code.
                startActivityForResult(intent, CODE_QUERY_CHOOSE_CITY);
            }
        });
        //设置用户信息
        etPhone.setText(mUserStorage.getUser().getTelePhone());
        etName.setText(mUserStorage.getUser().getRealName());

    }

    /**
     * Rebuilds the adapter from scratch on every store load. An empty or null list hides the
     * store-choice section, but the header is still shown.
     */
    private void initRecyclerView(final List<StoreList.Store> stores) {
        if (stores == null || stores.size() == 0) {
            llChooseStore.setVisibility(View.GONE);
        } else {
            llChooseStore.setVisibility(View.VISIBLE);
        }
        mAdapter = new CommonAdapter<StoreList.Store>(this, R.layout.layout_select_store_item, stores) {
            @Override
            protected void convert(ViewHolder holder, final StoreList.Store store, int position) {
                final CheckBox cbChecked = holder.getView(R.id.cd_checked);
                cbChecked.setChecked(store.isChecked());
                // Hides the divider only on the item whose position equals the list size.
                if (position == stores.size()) {
                    holder.getView(R.id.tv_line).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_line).setVisibility(View.VISIBLE);
                }

                // Ticks the item at position 1 once per store load and writes the tick into the
                // model, so submit includes it even if the user never touches it.
                if (position == 1 && isFirst) {
                    cbChecked.setChecked(true);
                    store.setChecked(cbChecked.isChecked());
                    isFirst = false;
                }
                holder.setText(R.id.tv_name, store.getStore_name());
                holder.setText(R.id.tv_address, "距离" + store.getKilo() + "km，门店地址:" + store.getAddress());
                // The box has already toggled when this runs, but the count reads model flags that
                // do not include the toggle yet. With 4 ticked, a fifth tick sees count 4 and is
                // kept. With 5 ticked, a sixth sees 5 and is undone. An untick at 5 is forced to
                // false, which is the same result.
                cbChecked.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int count=0;
                        for(int j =0;j<stores.size();j++){
                            StoreList.Store store1 =  stores.get(j);
                            if(store1.isChecked()){
                                count++;
                            }
                        }

                        if(count<5){
                            store.setChecked(cbChecked.isChecked());
                        }else{
                            cbChecked.setChecked(false);
                            store.setChecked(false);
                        }
                    }
                });
                holder.getView(R.id.image_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Starts a call to the store's phone number through the app's helper.
                        Utils.Call(QueryPriceActivity.this, store.getTelphone());
                    }
                });
                // Tapping the store name toggles the box itself, using the same five-store cap as
                // a direct tap on the box.
                holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(cbChecked.isChecked()){
                            cbChecked.setChecked(false);
                            store.setChecked(false);
                        }else {
                            int count=0;
                            for(int j =0;j<stores.size();j++){
                                StoreList.Store store1 =  stores.get(j);
                                if(store1.isChecked()){
                                    count++;
                                }
                            }

                            if(count<5){
                                cbChecked.setChecked(true);
                                store.setChecked(cbChecked.isChecked());
                            }else{
                                cbChecked.setChecked(false);
                                store.setChecked(false);
                            }
                        }
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The wrapper puts the header view above the store rows, so the whole screen scrolls as
        // one list.
        HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);

        headerAndFooterWrapper.addHeaderView(headView);
        recyclerView.setAdapter(headerAndFooterWrapper);
    }

    @OnClick({R.id.ly_left, R.id.btn_submit, R.id.ly_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_left:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
            // The right header area is bound but has no action.
            case R.id.ly_right:

                break;
        }
    }

    /**
     * Joins the ids of ticked stores with commas and drops the trailing comma: stores 3 and 7
     * ticked give "3,7," and then "3,7". With nothing ticked the empty string is sent. The current
     * city id is read from SPUtil at submit time.
     */
    private void submit() {
       String store_id="";
        for(StoreList.Store store:stores){
            if(store.isChecked()){
                store_id+=store.getId()+",";
            }
        }
        if(!TextUtils.isEmpty(store_id)){
            store_id=store_id.substring(0,store_id.length()-1);
        }

        mPresenter.submitQuery(etName.getText().toString(), etPhone.getText().toString(), carId,mSputil.getCITY_ID(),store_id);
    }

    @Override
    public void loadStoreListSuccess(StoreList storeList) {
        // Cleared and refilled rather than replaced, because the adapter and submit hold this same
        // list.
        stores.clear();
        stores.addAll(storeList.getLists());
        initRecyclerView(stores);
    }

    @Override
    public void submitQuerySuccess() {
        // Confirming closes the screen, so a successful query ends the flow here.
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("门店业务经理将尽快与您联系")
                .positiveText("确认")
                .negativeText("")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .show();

    }

    @Override
    public void loadDataSuccess(CarDetail carDetail) {
        // Relies on initHeaderView having run, because these views live in the header.
        tvCarName.setText(carDetail.getSeries_name());
        tvCarDesc.setText(carDetail.getTitle());

        ImageLoaderUtil.getInstance().loadImage(carDetail.getCover_img(), imgCarImg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when ChooseCityActivity returns the same code as its result, not RESULT_OK.
        if (requestCode == CODE_QUERY_CHOOSE_CITY && resultCode == CODE_QUERY_CHOOSE_CITY) {
            tvCity.setText(mSputil.getCITY_NAME());
            // Reloads only when the city id really changed. isFirst is set again so the new list
            // gets its one automatic tick, and current_city is updated so that picking the same
            // city again does nothing.
            if (current_city != mSputil.getCITY_ID()) {
                isFirst = true;
                mPresenter.getStoreListWithCar(mSputil.getCITY_ID(), Float.parseFloat(String.valueOf(mSputil.getLONGITUDE())), Float.parseFloat(String.valueOf(mSputil.getLATITUDE())), carId);
                current_city = mSputil.getCITY_ID();
            }

        }
    }

}
