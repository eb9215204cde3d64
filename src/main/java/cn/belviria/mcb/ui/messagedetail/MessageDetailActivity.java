/*
 * Shows one message's detail screen. The screen is set up in initUiAndListener, which fills the
 * title bar, shows the intent's title and summary, attaches the presenter and then asks it to load
 * the message by id. When the presenter calls back through loadDataSuccess, its title, send time
 * and content replace the first values. The presenter stays attached from initUiAndListener until
 * onDestroy, and tapping the left title-bar area closes the screen.
 */
package cn.belviria.mcb.ui.messagedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.MsgDetail;
import cn.belviria.mcb.ui.BaseActivity;

import javax.inject.Inject;

/**
 * One message. MessageListActivity sends its "id", "title" and "desc": title and summary show at
 * once, then api/Message/read (which also marks it read) brings the full text and time.
 */
public class MessageDetailActivity extends BaseActivity implements MessageDetailContract.View {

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
    @BindView(R.id.tv_msg_title)
    TextView mTvMsgTitle;
    @BindView(R.id.tv_msg_time)
    TextView mTvMsgTime;
    @BindView(R.id.tv_msg_content)
    TextView mTvMsgContent;

    /**
     * Filled during initInjector. initUiAndListener dereferences it at once, so injection has to
     * happen before the UI setup runs.
     */
    @Inject
    MessageDetailPresenter mPresenter;

    @Override
    public int initContentView() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initInjector() {
        DaggerMessageDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Attached before loadData is started, so a view is registered by the time any result
        // comes back through loadDataSuccess.
        mPresenter.attachView(this);
        mTitle.setText("消息详情");
        // The right-hand text-and-icon image is hidden entirely, and on the next line the whole
        // right area is hidden too.
        mImgTextImg.setVisibility(View.GONE);
        // INVISIBLE still takes up layout space, unlike the GONE on the line above, so the title
        // bar keeps its shape without a visible right area.
        mLyRight.setVisibility(View.INVISIBLE);
        // These intent values are only placeholders. If "title" or "desc" is absent, the view
        // shows empty text until the load succeeds.
        mTvMsgTitle.setText(getIntent().getStringExtra("title"));
        mTvMsgContent.setText(getIntent().getStringExtra("desc"));
        // If the intent carries no "id", the presenter receives -1.
        mPresenter.loadData(getIntent().getIntExtra("id", -1));
    }

    @Override
    public void loadDataSuccess(MsgDetail msgDetail) {
        // Overwrites the title taken from the intent. A null field in msgDetail sets the view to
        // empty text.
        mTvMsgTitle.setText(msgDetail.getTitle());
        mTvMsgTime.setText(msgDetail.getSend_time());
        mTvMsgContent.setText(msgDetail.getContent());
    }

    @OnClick(R.id.ly_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initUiAndListener, after the activity's own teardown in
        // super.onDestroy.
        mPresenter.detachView();
    }
}
