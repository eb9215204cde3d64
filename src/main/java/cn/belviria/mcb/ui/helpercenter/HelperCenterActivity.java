/*
 * Shows the help center menu. The title bar gets its text and loses its right-hand image, and
 * three click handlers either finish the screen or open the feedback or policy screen through
 * BaseActivity.openActivity.
 */
package cn.belviria.mcb.ui.helpercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.feedback.FeedbackActivity;
import cn.belviria.mcb.ui.policy.PolicyActivity;

/**
 * 帮助中心: leads to Feedback and Policy.
 */
public class HelperCenterActivity extends BaseActivity {

    @BindView(R.id.ly_left)
    LinearLayout mLyLeft;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.img_text_img)
    ImageView mImgTextImg;

    @Override
    public int initContentView() {
        return R.layout.activity_helper_center;
    }

    /**
     * Nothing is injected here.
     */
    @Override
    public void initInjector() {
    }

    @Override
    public void initUiAndListener() {
        mTitle.setText("帮助中心");
        mImgTextImg.setVisibility(View.GONE);
    }

    @OnClick(R.id.ly_left)
    public void mLyLeft() {
        finish();
    }

    /**
     * rl_feedback and rl_policy have no fields here; only their clicks are bound.
     */
    @OnClick(R.id.rl_feedback)
    public void mRlFeedback() {
        openActivity(FeedbackActivity.class);
    }

    @OnClick(R.id.rl_policy)
    public void mRlPolicy() {
        openActivity(PolicyActivity.class);
    }
}
