/*
 * Shows a member coupon list in a vertical RecyclerView, or an empty panel when nothing arrives.
 * MyTicketComponent injects the presenter, initUI attaches this fragment as its view, and each
 * time the fragment becomes visible it asks for the list. The presenter answers through
 * memberCouponListsSuccess, which rebuilds the adapter, and onDestroy detaches it again.
 */
package cn.belviria.mcb.ui.myticket.expired;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.MemberCouponListsBean;
import cn.belviria.mcb.ui.BaseFragment;
import cn.belviria.mcb.ui.myticket.MyTicketComponent;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;

import java.util.List;

import javax.inject.Inject;

public class MyTicketExpiredFragment extends BaseFragment implements MyTicketExpiredContract.View{
    @Inject
    MyTicketExpiredPresenter mPresenter;
    @BindView(R.id.rl_empty)
    RelativeLayout mRlEmpty;
    @BindView(R.id.imageEmpty)
    ImageView mImageEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    public static BaseFragment newInstance() {
        return new MyTicketExpiredFragment();
    }

    @Override
    public void initInjector() {
        // Fills mPresenter, which initUI and onSupportVisible then rely on.
        getComponent(MyTicketComponent.class).inject(this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_my_ticket;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initUI(View view) {
        mPresenter.attachView(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to visibility, so the list is refetched and the adapter rebuilt
        // each time.
        mPresenter.memberCouponLists();
    }

    private void initRecyclerView(List<MemberCouponListsBean> memberCouponListsBeans) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // A fresh layout manager and adapter are built per result; rows use layout_ticket_expired
        // with a bold name and the start~stop range, and have no click handling.
        CommonAdapter<MemberCouponListsBean> adapter = new CommonAdapter<MemberCouponListsBean>(getActivity(), R.layout.layout_ticket_expired, memberCouponListsBeans) {

            @Override
            protected void convert(ViewHolder holder, MemberCouponListsBean o, int position) {
                holder.setText(R.id.ticket_name,o.getName());
                holder.<TextView>getView(R.id.ticket_name).getPaint().setFakeBoldText(true);
                holder.setText(R.id.ticket_time, "使用日期：" + o.getStart_date() + "~" + o.getStop_date());
            }
        };
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    @Override
    public void initData() {

    }

    @Override
    public void memberCouponListsSuccess(List<MemberCouponListsBean> bean) {
        // Null and empty lists both count as nothing to show; an empty list from the server hides
        // the RecyclerView and shows the empty panel.
        if (bean != null && bean.size()>0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mRlEmpty.setVisibility(View.GONE);
            initRecyclerView(bean);
        }else{
            showEmpty();
        }
    }

    private void showEmpty() {
        mRecyclerView.setVisibility(View.GONE);
        mRlEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's pending requests and its reference to this fragment.
        mPresenter.detachView();
    }
}
