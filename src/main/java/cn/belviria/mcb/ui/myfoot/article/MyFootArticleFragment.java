/*
 * Shows the member's article history as a vertical list, or an empty placeholder when the list has
 * no entries. The fragment injects its presenter from the host activity's component, attaches to
 * it and asks for history type 2 in initUI. The presenter calls back memberHistoryListsSuccess,
 * which builds the list adapter from the response and then toggles between the list and the
 * placeholder. Tapping a row opens the article detail screen for that row's id, and onDestroy
 * detaches the presenter.
 */
package cn.belviria.mcb.ui.myfoot.article;

import android.content.Intent;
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
import cn.belviria.mcb.ui.arcitledetail.ArticleDetailActivity;
import cn.belviria.mcb.ui.myfoot.MyFootComponent;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;
import com.android.frameproj.library.util.imageloader.ImageLoaderUtil;

import java.util.List;

import javax.inject.Inject;

public class MyFootArticleFragment extends BaseFragment  implements MyFootArticleContract.View  {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Inject
    MyFootArticlePresenter mPresenter;

    @BindView(R.id.rl_empty)
    RelativeLayout mRlEmpty;
    @BindView(R.id.imageEmpty)
    ImageView mImageEmpty;

    private CommonAdapter mCommonAdapter;


    /**
     * Takes no arguments, so getBundle has nothing to read.
     */
    public static BaseFragment newInstance(){
        MyFootArticleFragment myFootArticleFragment = new MyFootArticleFragment();
        return myFootArticleFragment;
    }

    @Override
    public void initInjector() {
        // Needs the host activity to have built its MyFootComponent first, since the presenter
        // field is filled from it.
        getComponent(MyFootComponent.class).inject(this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_my_foot_article;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initUI(View view) {

        // Attaching comes before the request so the presenter has a view to deliver the result to.
        mPresenter.attachView(this);
        mPresenter.memberHistoryLists(2);
    }

    @Override
    public void initData() {

    }

    @Override
    public void memberHistoryListsSuccess(MemberHistoryListsBean memberHistoryListsBean) {
        initRecyclerView(memberHistoryListsBean.getLists());

        showEmpty(memberHistoryListsBean.getLists());
    }

    private void showEmpty(List<MemberHistoryListsBean.ListsBean> lists) {

        // Only an empty list shows the placeholder, and the list and placeholder are always set to
        // opposite visibilities.
        if (lists.size() == 0){
            mRlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }else {
            mRlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void collectCarSuccess(final MemberHistoryListsBean.ListsBean carModel) {

    }

    /**
     * Each successful response gets a fresh layout manager and adapter rather than an update to
     * the existing ones.
     */
    private void initRecyclerView(List<MemberHistoryListsBean.ListsBean> carModelList) {


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        //设置竖直方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mCommonAdapter = new CommonAdapter<MemberHistoryListsBean.ListsBean>(getActivity(), R.layout.layout_carbook_new,carModelList) {
            @Override
            protected void convert(ViewHolder holder, final MemberHistoryListsBean.ListsBean listsBean, int position) {
                holder.setText(R.id.textViewTitle, listsBean.getTitle());
                holder.setText(R.id.textViewName, listsBean.getAuthor());
                // The comment count is joined to a fixed suffix, so a count of 5 shows as 5
                // followed by that suffix.
                holder.setText(R.id.textViewCommon, listsBean.getComment_count() + "评论");
                holder.setText(R.id.textViewTime,listsBean.getCreate_time());
                ImageLoaderUtil.getInstance().loadImage(listsBean.getCover_img(),(ImageView) holder.getView(R.id.imageViewNew));

                // imageViewStick is hidden on every bind, so a recycled row never shows it,
                // whatever state it was in before.
                holder.getView(R.id.imageViewStick).setVisibility(View.GONE);

                holder.getView(R.id.ly_new_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                        // The row's id travels under the articleId key.
                        intent.putExtra("articleId",listsBean.getId());
                        mContext.startActivity(intent);
                    }
                });

            }
        };

        //设置adapter
        mRecyclerView.setAdapter(mCommonAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching clears the presenter's pending requests and drops its view reference, so no
        // response callback reaches this fragment after destruction.
        mPresenter.detachView();
    }


}
