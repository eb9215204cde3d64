/*
 * Shows the member's saved cars as a list and lets the user open a car, ask for its price, or
 * remove it from the saved list. The screen gets its presenter by injection, attaches itself, then
 * asks for the list. The presenter calls back memberFavListsSuccess, which fills mListsBeans and
 * builds the adapter. A removal confirmed in a dialog goes to the presenter, and only its success
 * callback drops the row and rechecks the empty view. The presenter is detached in onDestroy.
 */
package cn.belviria.mcb.ui.mycollection;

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

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.MemberFavListsBean;
import cn.belviria.mcb.bean.MemberFavListsBean.ListsBean;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.cartdetail.CarDetailActivity;
import cn.belviria.mcb.ui.queryprice.QueryPriceActivity;
import cn.belviria.mcb.util.MoneyUitls;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;
import com.android.frameproj.library.dialog.InfoMsgHint;
import com.android.frameproj.library.util.imageloader.ImageLoaderUtil;
import com.vector.update_app.view.NumberProgressBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyCollectionActivity extends BaseActivity implements MyCollectionContract.View {
    @Inject
    MyCollectionPresenter mPresenter;
    @BindView(R.id.ly_left)
    LinearLayout mLyLeft;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.tv_gray_line)
    TextView mTvGrayLine;
    @BindView(R.id.ly_right)
    LinearLayout mLyRight;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.ly_right_text)
    LinearLayout mLyRightText;
    @BindView(R.id.ly_right_img)
    LinearLayout mLyRightImg;
    @BindView(R.id.img_text_img)
    ImageView mImgTextImg;
    @BindView(R.id.ly_title)
    LinearLayout mLyTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.imageEmpty)
    ImageView mImageEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout mRlEmpty;

    /**
     * Rows shown by the adapter; filled from the list response and shrunk by each confirmed
     * removal.
     */
    private List<ListsBean> mListsBeans;
    /**
     * Null until the first list response arrives; memberFavDeleteSuccess relies on it, which holds
     * because removals start only from rows it has bound.
     */
    private CommonAdapter mCommonAdapter;


    @Override
    public int initContentView() {
        return R.layout.acivity_my_collection;
    }

    @Override
    public void initInjector() {
        // Fills mPresenter through MyCollectionComponent, using the application-wide component and
        // this activity's module.
        DaggerMyCollectionComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule())
                .build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Attached before memberFavLists, since the presenter calls showLoading on the view at
        // once.
        mPresenter.attachView(this);
        mTitle.setText("我的收藏");
        mLyLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The header's right-side slots are hidden; this screen has no right-hand action.
        mLyRightImg.setVisibility(View.GONE);
        mLyRightText.setVisibility(View.GONE);
        // Created before the request so the success callback has a list to fill.
        mListsBeans = new ArrayList<>();
        mPresenter.memberFavLists();
    }

    @Override
    public void memberFavListsSuccess(MemberFavListsBean memberFavListsBean) {
        initRecyclerView(memberFavListsBean.getLists());
    }

    @Override
    public void memberFavDeleteSuccess(ListsBean listsBean) {
        // The presenter passes back the same ListsBean the row handed it, so remove finds that
        // entry; the empty view is then rechecked, e.g. removing the only row shows rl_empty.
        mListsBeans.remove(listsBean);
        mCommonAdapter.notifyDataSetChanged();
        showEmpty();
    }


    /**
     * Switches between the empty placeholder and the list by row count; called after every change
     * to mListsBeans.
     */
    private void showEmpty() {
        if (mListsBeans.size() == 0) {
            mRlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the rows with the response's lists and sets up a fresh vertical layout manager and
     * adapter each time it is called.
     */
    private void initRecyclerView(List<ListsBean> lists) {
        mListsBeans.clear();
        mListsBeans.addAll(lists);
        showEmpty();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mCommonAdapter = new CommonAdapter<ListsBean>(this, R.layout.layout_product_car_item_collect, mListsBeans) {
            @Override
            protected void convert(ViewHolder holder, final ListsBean carModel, int position) {
                holder.getView(R.id.tv_line).setBackgroundColor(Color.parseColor("#ffffff"));
                // Hides the divider under the last row only, e.g. with 3 rows at position 2; the
                // else branch is needed because a recycled holder may still have a hidden divider.
                if (position == mListsBeans.size() - 1) {
                    holder.getView(R.id.view_line).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_name, carModel.getSeries().getSeries_name());
                holder.setText(R.id.tv_desc, carModel.getTitle());
                holder.setText(R.id.tv_price, MoneyUitls.toWan(carModel.getPrice()));
                ImageLoaderUtil.getInstance().loadImage(carModel.getCover_img(), (ImageView) holder.getView(R.id.img));

                NumberProgressBar numberProgressBar = holder.getView(R.id.bar_progress);
                // The item's heat value drives the progress bar.
                numberProgressBar.setProgress(carModel.getHeat());

                // Listeners are set again on every bind, so each click uses the car bound to that
                // holder at that moment.
                holder.getView(R.id.ly_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyCollectionActivity.this, CarDetailActivity.class);
                        intent.putExtra("carId", carModel.getCar_id());
                        startActivity(intent);
                    }
                });

                holder.getView(R.id.tv_query).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The price query screen gets the car id and its cover image URL.
                        Intent intent = new Intent(MyCollectionActivity.this, QueryPriceActivity.class);
                        intent.putExtra("carId", carModel.getCar_id());
                        intent.putExtra("imgUrl", carModel.getCover_img());
                        startActivity(intent);
                    }
                });

                holder.getView(R.id.img_praise).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Asks for confirmation first; confirming sends the delete request, and
                        // the row disappears only when memberFavDeleteSuccess runs.
                        final InfoMsgHint infoMsgHint = new InfoMsgHint(MyCollectionActivity.this);
                        infoMsgHint.setContent("是否取消收藏", "", "确认","取消");
                        infoMsgHint.setOKListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.memberFavDelete(carModel);
                                infoMsgHint.dismiss();
                            }
                        });
                        infoMsgHint.setCancleListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                infoMsgHint.dismiss();
                            }
                        });
                        infoMsgHint.show();
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mCommonAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending requests and drops the view reference held by the presenter.
        mPresenter.detachView();
    }

}
