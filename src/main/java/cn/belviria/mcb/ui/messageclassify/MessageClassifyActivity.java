package cn.belviria.mcb.ui.messageclassify;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.MsgClassify;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.messagelist.MessageListActivity;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.MultiItemTypeAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;
import com.android.frameproj.library.decoration.DividerGridItemDecoration;
import com.android.frameproj.library.util.ToastUtil;
import com.android.frameproj.library.util.imageloader.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists message categories with an unread dot on each. Tapping a row opens that category's list,
 * and "全部已读" marks every category as read.
 */
public class MessageClassifyActivity extends BaseActivity implements MessageClassifyContract.View {
    @Override
    public int initContentView() {
        return R.layout.activity_message_classify;
    }

    @Override
    public void initInjector() {
        DaggerMessageClassifyComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ly_left)
    LinearLayout mLyLeft;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.tv_gray_line)
    TextView mTvGrayLine;
    @BindView(R.id.ly_title)
    LinearLayout mLyTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.img_text_img)
    ImageView mImgTextImg;
    @BindView(R.id.ly_right_text)
    LinearLayout mLyRightText;
    @BindView(R.id.ly_right_img)
    LinearLayout mLyRightImg;
    @BindView(R.id.ly_right)
    LinearLayout mLyRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Inject
    MessageClassifyPresenter mPresenter;
    private CommonAdapter mCommonAdapter;
    private List<MsgClassify.Classify> mClassifyList = new ArrayList<>();

    @Override
    public void initUiAndListener() {
        mPresenter.attachView(this);

        mTvRight.setText("全部已读");
        // Stays hidden until loaded data contains at least one unread category.
        mTvRight.setVisibility(View.GONE);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.messageReadAll();
            }
        });

        mImgTextImg.setVisibility(View.GONE);
        mTitle.setText("站内消息");

        mLyLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLyRightImg.setVisibility(View.GONE);
        mLyRightText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from MessageListActivity, so unread dots
        // come from fresh server data.
        mPresenter.loadData();
    }

    /**
     * Each call replaces the list contents and builds a new layout manager and adapter. The
     * adapter shares mClassifyList, so later edits to that list show after a notify.
     */
    private void initRecyclerView(List<MsgClassify.Classify> lists) {
        mClassifyList.clear();
        mClassifyList.addAll(lists);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mCommonAdapter = new CommonAdapter<MsgClassify.Classify>(MessageClassifyActivity.this, R.layout.layout_message_classify, mClassifyList) {
            @Override
            protected void convert(ViewHolder viewHolder, final MsgClassify.Classify classify, int position) {
                ImageLoaderUtil.getInstance().loadImage(classify.getIcon(),(ImageView) viewHolder.getView(R.id.imageView));
                viewHolder.setText(R.id.textViewTitle, classify.getName());
                viewHolder.setText(R.id.textViewDetail, classify.getFirst_msg().getTitle());
                viewHolder.setText(R.id.textViewTime, classify.getFirst_msg().getSend_time());
                // The dot shows only when if_msg is true. Both branches set visibility because
                // recycled views keep their previous state.
                if(classify.isIf_msg()){
                    viewHolder.getView(R.id.imageViewPoint).setVisibility(View.VISIBLE);
                }else{
                    viewHolder.getView(R.id.imageViewPoint).setVisibility(View.GONE);
                }

            }
        };
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(MessageClassifyActivity.this, MessageListActivity.class);
                // The position indexes mClassifyList, the same list the adapter renders.
                intent.putExtra("title",mClassifyList.get(position).getName());
                intent.putExtra("id",mClassifyList.get(position).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(mCommonAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(this, 2));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view, then disposes any pending requests. See the presenter's detachView for
        // why this order matters.
        mPresenter.detachView();
    }

    @Override
    public void loadDataSuccess(MsgClassify msgClassify) {
        // A null or empty list hides the read-all button and leaves any earlier rows on screen.
        if (msgClassify.getLists() != null && msgClassify.getLists().size() > 0) {
            initRecyclerView(msgClassify.getLists());
            initAllRead(msgClassify.getLists());
        } else {
            mTvRight.setVisibility(View.GONE);
        }
    }
    /**
     * The button is visible if any category has if_msg true. The loop stops at the first unread
     * one.
     */
    private void initAllRead(List<MsgClassify.Classify> lists) {
        boolean allRead = true;
        for(int i=0;i<lists.size();i++){
            MsgClassify.Classify classify = lists.get(i);
            if(classify.isIf_msg()){
                allRead = false;
                break;
            }
        }
        if (allRead) {
            mTvRight.setVisibility(View.GONE);
        } else {
            mTvRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void messageReadAllSuccess() {
        ToastUtil.showToast("全部阅读成功");
        mTvRight.setVisibility(View.GONE);
        // Clears the local flags without reloading. The next onResume fetches the server state.
        for(int i=0;i<mClassifyList.size();i++){
            mClassifyList.get(i).setIf_msg(false);
        }
        mCommonAdapter.notifyDataSetChanged();
    }
}
