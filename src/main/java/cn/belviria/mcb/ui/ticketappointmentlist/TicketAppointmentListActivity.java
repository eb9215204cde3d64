/*
 * Shows the stores where a member's coupon can be booked, for the city saved in preferences.
 * initUiAndListener attaches the presenter, reads the id and coupon_id extras and requests stores
 * using the saved latitude and longitude. The presenter answers through
 * memberCouponSubStoresSuccess, which rebuilds the list on every response. Each row can open a
 * map, dial the store or open the confirm screen for a result, and a returned subscribe value of 1
 * closes this screen. Choosing a city in ChooseCityActivity refreshes the city label and reloads
 * the stores, and onDestroy detaches the presenter.
 */
package cn.belviria.mcb.ui.ticketappointmentlist;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.DefaultItemAnimator;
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
import cn.belviria.mcb.bean.MemberCouponSubStoresBean;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.choosecity.ChooseCityActivity;
import cn.belviria.mcb.ui.map.MapActivity;
import cn.belviria.mcb.ui.ticketappointmentconfirm.TicketAppointmentConfirmActivity;
import cn.belviria.mcb.util.SPUtil;
import cn.belviria.mcb.util.Utils;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;
import com.android.frameproj.library.decoration.DividerGridItemDecoration;
import com.android.frameproj.library.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TicketAppointmentListActivity extends BaseActivity implements TicketAppointmentListContract.View {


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
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout mRlEmpty;


    /**
     * Read from the "id" extra, or -1 when absent, and passed on as a string to the confirm screen
     * together with coupon_id and store_id.
     */
    private int mId;
    /**
     * Read from the "coupon_id" extra, or -1 when absent, and sent with every store request, so a
     * missing extra is sent as "-1".
     */
    private int mCoupon_id;
    /**
     * memberCouponSubStores calls mView.showLoading straight away, so attachView must run before
     * the first request.
     */
    @Inject
    TicketAppointmentListPresenter mPresenter;


    /**
     * Supplies the city name, latitude and longitude, which are read at startup and again after a
     * city is chosen.
     */
    @Inject
    SPUtil mSPUtil;

    @Override
    public int initContentView() {
        return R.layout.activity_ticket_appointment_list;
    }

    @Override
    public void initInjector() {
        // initUiAndListener dereferences mPresenter and mSPUtil, so this injection must already
        // have filled both fields.
        DaggerTicketAppointmentListComponent.builder().applicationComponent(getApplicationComponent()).activityModule(
                getActivityModule()).build().inject(this);
    }


    /**
     * The same list instance is handed to each adapter, and each response clears it and refills
     * it.
     */
    private List<MemberCouponSubStoresBean.ListsBean> mListsBeans = new ArrayList<>();

    @Override
    public void initUiAndListener() {
        mPresenter.attachView(this);
        mTitle.setText("米票预约门店");
        // Tapping this label's container, ly_right_text, opens the city picker through
        // mLvRightText.
        mTvRight.setText(mSPUtil.getCITY_NAME());
        mLyLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The extras are read as ints but forwarded as strings, so a coupon_id of 12 is sent as
        // "12".
        mId = getIntent().getIntExtra("id", -1);
        mCoupon_id = getIntent().getIntExtra("coupon_id", -1);
        // Latitude and longitude are turned into strings by concatenation, so their default Java
        // text form goes into the request.
        mPresenter.memberCouponSubStores(mCoupon_id + "", mSPUtil.getLATITUDE() + "", mSPUtil.getLONGITUDE() + "");
        //空白格
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(this, 4));


    }

    /**
     * 初始化表格
     *
     * @param memberCouponSubStoresBean
     */
    private void initRecyclerView(MemberCouponSubStoresBean memberCouponSubStoresBean) {

        // A new vertical layout manager is set on every response, because this method runs once
        // per store list received.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mListsBeans.clear();
        // getLists() must not be null here, since addAll throws a NullPointerException on a null
        // collection.
        mListsBeans.addAll(memberCouponSubStoresBean.getLists());
        // An empty list shows the rl_empty placeholder, and any stores hide it.
        if (null != mListsBeans && mListsBeans.size() > 0) {
            mRlEmpty.setVisibility(View.GONE);
        } else {
            mRlEmpty.setVisibility(View.VISIBLE);
        }
        //设置适配器
        mCommonAdapter = new CommonAdapter<MemberCouponSubStoresBean.ListsBean>
                (this, R.layout.layout_ticket_appointment_list, mListsBeans) {
            @Override
            protected void convert(ViewHolder holder, final MemberCouponSubStoresBean.ListsBean listsBean, int position) {

                holder.setText(R.id.textViewTitle, listsBean.getStore_name());
                holder.setText(R.id.textViewAddress, "门店地址：" + listsBean.getAddress());
                holder.setText(R.id.textViewDistance, "距离" + listsBean.getKilo() + "km");
                // Only type 1 and type 2 set the store label together with its background and text
                // color.
                if (listsBean.getType() == 1) {
                    holder.setText(R.id.textViewType, "直营店");
                    holder.getView(R.id.textViewType).setBackground(getResources().getDrawable(R.drawable.bg_ticket_appointment_type_red));
                    ((TextView) holder.getView(R.id.textViewType)).setTextColor(Color.parseColor("#ec5d5a"));
                } else if (listsBean.getType() == 2) {
                    holder.setText(R.id.textViewType, "加盟店");
                    holder.getView(R.id.textViewType).setBackground(getResources().getDrawable(R.drawable.bg_ticket_appointment_type_yellow));
                    ((TextView) holder.getView(R.id.textViewType)).setTextColor(Color.parseColor("#fabd00"));
                }
                // is_can_sub decides whether the right-hand button books the store or only shows
                // that it is full.
                if (listsBean.isIs_can_sub()) {
                    //未约满
                    holder.setText(R.id.tv_appointment, "预约");
                    holder.getView(R.id.rl_right).setBackground(getResources().getDrawable(R.drawable.bg_ticket_appointment_right));
                    holder.getView(R.id.rl_right).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The request code 136 must match the check in onActivityResult for
                            // the booking result to be handled.
                            Intent intent = new Intent(TicketAppointmentListActivity.this, TicketAppointmentConfirmActivity.class);
                            intent.putExtra("id", mId + "");
                            intent.putExtra("coupon_id", mCoupon_id + "");
                            intent.putExtra("store_id", listsBean.getId() + "");
                            startActivityForResult(intent, 136);
                        }
                    });
                } else {
                    //已约满
                    holder.setText(R.id.tv_appointment, "已约满");
                    holder.getView(R.id.rl_right).setBackground(getResources().getDrawable(R.drawable.bg_ticket_appointment_right_gery));
                    // The empty listener replaces any booking listener left on a recycled row from
                    // a store that could be booked.
                    holder.getView(R.id.rl_right).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                }

                holder.getView(R.id.rl_mid).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The middle area dials the store's telephone number through Utils.Call.
                        Utils.Call(TicketAppointmentListActivity.this, listsBean.getTelphone());
                    }
                });

                holder.getView(R.id.rl_left).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The left area opens MapActivity with the store's coordinates, name,
                        // address and distance.
                        Intent intent = new Intent(TicketAppointmentListActivity.this, MapActivity.class);

                        intent.putExtra("longitude", listsBean.getLng());
                        intent.putExtra("latitude", listsBean.getLat());
                        intent.putExtra("title", listsBean.getStore_name());
                        intent.putExtra("address", listsBean.getAddress());
                        intent.putExtra("distance", listsBean.getKilo());
                        startActivity(intent);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mCommonAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private CommonAdapter mCommonAdapter;

    /**
     * Confirms a booking with a toast when the presenter reports a successful subscribe call.
     */
    @Override
    public void memberCouponSubscribeSuccess() {
        ToastUtil.showToast("预约成功");
    }

    @Override
    public void memberCouponSubStoresSuccess(MemberCouponSubStoresBean memberCouponSubStoresBean) {
        initRecyclerView(memberCouponSubStoresBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled and the view is released, so no callback reaches a
        // destroyed activity.
        mPresenter.detachView();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 137 from the confirm screen is read, and data must then be non-null. A
        // subscribe of 1 closes the list, and any other value leaves it open.
        if (requestCode == 136 && resultCode == 137) {

            int subscribe = data.getIntExtra("subscribe", -1);
            //预约id
            String store_id = data.getStringExtra("store_id");
            if (subscribe == 1) {
                finish();
            }
        } else if (requestCode == 333 && resultCode == 333) {
            // After the city picker returns 333, the label and the request both use the newly
            // saved city and coordinates.
            mTvRight.setText(mSPUtil.getCITY_NAME());
            mPresenter.memberCouponSubStores(mCoupon_id + "", mSPUtil.getLATITUDE() + "", mSPUtil.getLONGITUDE() + "");
        }

    }


    @OnClick(R.id.ly_right_text)
    public void mLvRightText() {
        // The picker is started with type 2, and its result arrives in onActivityResult under
        // request code 333.
        Intent intent = new Intent(this, ChooseCityActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, 333);
    }

}
