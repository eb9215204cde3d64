/*
 * Shows the member's car browsing history as a vertical list. initUI attaches the injected
 * presenter and requests the list. memberHistoryListsSuccess then builds a fresh adapter and
 * switches between the list and the empty layout. Each row opens car details or a price query.
 * collectCarSuccess flips a row's favourite flag and redraws it. onDestroy detaches the presenter,
 * which drops its pending requests.
 */
package cn.belviria.mcb.ui.myfoot.car;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.MemberHistoryListsBean;
import cn.belviria.mcb.ui.BaseFragment;
import cn.belviria.mcb.ui.cartdetail.CarDetailActivity;
import cn.belviria.mcb.ui.myfoot.MyFootComponent;
import cn.belviria.mcb.ui.queryprice.QueryPriceActivity;
import cn.belviria.mcb.util.CollectionToast;
import cn.belviria.mcb.util.MoneyUitls;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;
import com.android.frameproj.library.util.imageloader.ImageLoaderUtil;
import com.vector.update_app.view.NumberProgressBar;

import java.util.List;

import javax.inject.Inject;

/**
 * 我的足迹车
 */

public class MyFootCarFragment extends BaseFragment implements MyFootCarContract.View {
    @BindView(R.id.imageEmpty)
    ImageView mImageEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout mRlEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Null until the first successful load. collectCarSuccess calls notifyDataSetChanged on it, so
     * it expects a list to have been shown already.
     */
    private CommonAdapter mCommonAdapter;

    @Inject
    MyFootCarPresenter mPresenter;

    public static BaseFragment newInstance() {
        MyFootCarFragment myFootCarFragment = new MyFootCarFragment();
        return myFootCarFragment;
    }

    @Override
    public void initInjector() {
        // Relies on the host supplying a MyFootComponent through getComponent. After this call
        // mPresenter is set, so initUI can use it.
        getComponent(MyFootComponent.class).inject(this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_my_foor_car;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initUI(View view) {
        // attachView must come before the request, because the presenter's callbacks call straight
        // into mView.
        mPresenter.attachView(this);
        // Type 1: the cars (the article tab asks for 2).
        mPresenter.memberHistoryLists(1);
    }

    @Override
    public void initData() {

    }

    @Override
    public void memberHistoryListsSuccess(MemberHistoryListsBean memberHistoryListsBean) {
        // Both calls read the same list. An empty list still gets an adapter, and showEmpty then
        // hides the RecyclerView.
        initRecyclerView(memberHistoryListsBean.getLists());
        showEmpty(memberHistoryListsBean.getLists());
    }

    private void showEmpty(List<MemberHistoryListsBean.ListsBean> mLists) {
        // With zero items, rl_empty is shown and the list is hidden. With one or more items it is
        // the reverse.
        if (mLists.size() == 0) {
            mRlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void collectCarSuccess(MemberHistoryListsBean.ListsBean mCarModel) {
        // isFav works as a 0/1 flag: 0 becomes 1 and shows a toast, and any other value becomes 0
        // with no toast. The item is changed in place, so notifyDataSetChanged redraws it from the
        // same list.
        if (mCarModel.getIsFav() == 0) {
            CollectionToast.makeText(getActivity()).show();
            mCarModel.setIsFav(1);
        } else {
            mCarModel.setIsFav(0);
        }
        mCommonAdapter.notifyDataSetChanged();
    }

    private void initRecyclerView(final List<MemberHistoryListsBean.ListsBean> mLists) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mCommonAdapter = new CommonAdapter<MemberHistoryListsBean.ListsBean>(getActivity(),
                R.layout.layout_product_car_item, mLists) {

            @Override
            protected void convert(ViewHolder holder, final MemberHistoryListsBean.ListsBean mCarModel, int
                    position) {
                // Hides the divider only on the final row: with 3 items, position 2 gets view_line
                // GONE. The else branch matters because holders are reused, and a recycled
                // last-row holder would otherwise keep its line hidden.
                if (position == mLists.size() - 1) {
                    holder.getView(R.id.view_line).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                }
                // Every row gets a white tv_line background, whatever its position.
                holder.getView(R.id.tv_line).setBackgroundColor(Color.parseColor("#ffffff"));

                holder.setText(R.id.tv_name, mCarModel.getSeries().getSeries_name());
                holder.setText(R.id.tv_desc, mCarModel.getTitle());
                // The price text comes from MoneyUitls.toWan. The heat value sets the progress
                // bar, and img_praise is hidden on every row of this list.
                holder.setText(R.id.tv_price, MoneyUitls.toWan(mCarModel.getPrice()));
                ImageLoaderUtil.getInstance().loadImage(mCarModel.getCover_img(), (ImageView) holder.getView(R
                        .id.img));
                ((NumberProgressBar) holder.getView(R.id.bar_progress)).setProgress(mCarModel.getHeat());
                holder.getView(R.id.img_praise).setVisibility(View.GONE);
                // Tapping the row opens CarDetailActivity with the car id under the "carId" extra.
                // The listener captures this row's item, so a rebound holder gets a new listener
                // for its new item.
                holder.getView(R.id.ly_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), CarDetailActivity.class);
                        intent.putExtra("carId", mCarModel.getCar_id());
                        startActivity(intent);
                    }
                });

                // The query button passes the same "carId" plus the cover image URL under "imgUrl"
                // to QueryPriceActivity.
                holder.getView(R.id.tv_query).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), QueryPriceActivity.class);
                        intent.putExtra("carId", mCarModel.getCar_id());
                        intent.putExtra("imgUrl", mCarModel.getCover_img());
                        startActivity(intent);
                    }
                });
            }
        };
        // Each load installs a new adapter and item animator, replacing any earlier ones.
        mRecyclerView.setAdapter(mCommonAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. detachView clears the presenter's subscriptions before it
        // nulls the view, so no later result reaches this fragment.
        mPresenter.detachView();
    }
}
