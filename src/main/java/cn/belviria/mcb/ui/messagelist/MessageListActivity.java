/*
 * Shows the messages of one category in a RecyclerView and lets the user open or delete them. The
 * intent supplies the title and the category id. initUiAndListener attaches the presenter and
 * starts loading, and the presenter answers through loadDataSuccess, delMsgSuccess and the other
 * view callbacks. The loaded rows are kept in lists, and the adapter is built on them only after a
 * non-empty load. Deletes pass through a confirmation dialog to the presenter, and onDestroy
 * detaches the presenter to cancel pending requests.
 */
package cn.belviria.mcb.ui.messagelist;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.MsgList;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.messagedetail.MessageDetailActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.MultiItemTypeAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;
import com.android.frameproj.library.decoration.DividerGridItemDecoration;
import com.android.frameproj.library.util.ToastUtil;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

public class MessageListActivity extends BaseActivity implements MessageListContract.View {
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.ly_left)
    LinearLayout mLyLeft;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.img_text_img)
    ImageView mImgTextImg;
    @BindView(R.id.ly_right_text)
    LinearLayout mLyRightText;
    @BindView(R.id.ly_right_img)
    LinearLayout mLyRightImg;
    @BindView(R.id.ly_right)
    LinearLayout mLyRight;
    @BindView(R.id.ly_title)
    LinearLayout mLyTitle;
    @BindView(R.id.tv_gray_line)
    TextView mTvGrayLine;

    @BindView(R.id.rl_empty)
    RelativeLayout mRlEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    /**
     * Set by initInjector and null until that runs.
     */
    @Inject
    MessageListPresenter mPresenter;

    /**
     * Category from the intent extra "id", or -1 when that extra is missing; it is used only for
     * the initial load.
     */
    private int category_id;

    @Override
    public int initContentView() {
        return R.layout.activity_message_list;
    }

    @Override
    public void initInjector() {
        // Builds this screen's component from the app-wide component and the activity module, then
        // fills mPresenter by field injection.
        DaggerMessageListComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        // The view is attached before loadData because the presenter calls showLoading on it
        // immediately.
        mPresenter.attachView(this);

        // The right-hand text label is given its text but kept hidden, so it does not appear on
        // this screen.
        mTvRight.setText("全部已读");
        mTvRight.setVisibility(View.GONE);

        String title = getIntent().getStringExtra("title");
        // A missing "id" extra yields -1, and that value is still sent to the presenter unchanged.
        category_id = getIntent().getIntExtra("id", -1);
        mPresenter.loadData(category_id, page, limit);


        mTitle.setText(title);

        mLyLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mLyRightImg.setVisibility(View.GONE);
        mImgTextImg.setVisibility(View.GONE);
    }

    /**
     * Keeps exactly one of the list and the empty placeholder visible: true shows the placeholder,
     * false shows the list.
     */
    private void showEmpty(boolean boo) {
        if (boo) {
            mRecyclerView.setVisibility(View.GONE);
            mRlEmpty.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mRlEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Both stay null until the first non-empty load, and delMsgSuccess and item clicks depend on
     * them being set by then.
     */
    private CommonAdapter adapter;
    private List<MsgList.MsgItem> lists;


    /**
     * Creates a new vertical layout manager and adapter over the current lists on each call;
     * loadDataSuccess calls it after every non-empty load.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CommonAdapter<MsgList.MsgItem>(this, R.layout.layout_message_list, lists) {
            @Override
            protected void convert(ViewHolder holder, final MsgList.MsgItem msgItem, final int position) {
                holder.setText(R.id.textViewTitle, msgItem.getTitle());
                holder.setText(R.id.textViewDetail, msgItem.getDesc());
                holder.setText(R.id.textViewTime, msgItem.getSend_time());

                // Status 0 shows the dot image and any other status hides it. Both branches are
                // needed because ViewHolders are reused across rows.
                if (msgItem.getStatus() == 0) {
                    holder.getView(R.id.imageViewPoint).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.imageViewPoint).setVisibility(View.GONE);
                }

                // The delete listener captures this row's item id and its position at bind time,
                // and delMsgSuccess later uses that position to remove the row from lists.
                holder.getView(R.id.imageViewDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delMsg(msgItem.getId(), position);
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opening a status-0 item sets it to 1 locally and redraws, which hides its dot
                // before the detail screen starts; no request is made here.
                if (lists.get(position).getStatus() == 0) {
                    lists.get(position).setStatus(1);
                    adapter.notifyDataSetChanged();
                }
                // The detail screen receives title, id and desc as extras under these keys.
                Intent intent = new Intent(MessageListActivity.this, MessageDetailActivity.class);
                intent.putExtra("title", lists.get(position).getTitle());
                intent.putExtra("id", lists.get(position).getId());
                intent.putExtra("desc", lists.get(position).getDesc());
                startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(this, 2));
    }

    /**
     * Nothing is deleted until the positive button is pressed; the negative button just closes the
     * dialog.
     */
    private void delMsg(final int id, final int position) {
        new MaterialDialog.Builder(this)
                .content("是否确认删除？")
                .positiveText("确认")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.delMsg(id, position);
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching disposes the presenter's pending requests and drops its reference to this
        // activity.
        mPresenter.detachView();
    }


    /**
     * Removes the row at the position captured when it was bound. For example, with one message
     * left, removing position 0 leaves size 0, so the empty placeholder is shown before the
     * redraw.
     */
    @Override
    public void delMsgSuccess(int position) {
        ToastUtil.showToast("删除成功");
        lists.remove(position);
        if (lists.size() == 0) {
            showEmpty(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadDataSuccess(MsgList msgList) {
        // A null or empty list shows the placeholder and leaves lists and the adapter unchanged.
        if (msgList.getLists() == null || msgList.getLists().size() <= 0) {
            showEmpty(true);
        } else {
            // Replaces lists with the response's list and rebuilds the adapter around it.
            lists = msgList.getLists();
            initRecyclerView();
            showEmpty(false);
        }
    }


    /**
     * 用示例数据填充列表
     */
    private void test() {
        MsgList.MsgItem msgItem = new MsgList.MsgItem(1, "", "", "", 1);
        lists.add(msgItem);
        lists.add(msgItem);
        lists.add(msgItem);
        initRecyclerView();
    }
}
