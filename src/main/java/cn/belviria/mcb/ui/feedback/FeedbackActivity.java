/*
 * Runs the feedback screen through FeedbackPresenter. initInjector fills mPresenter and mSPUtil
 * through DaggerFeedbackComponent. initUiAndListener then attaches the view, sets up the character
 * counter and asks for member details. The submit button hands the trimmed fields to the
 * presenter, whose success callbacks either prefill name and phone or show a toast and close the
 * screen. onDestroy detaches the view.
 */
package cn.belviria.mcb.ui.feedback;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.MemberDetailBean;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.SPUtil;

import com.android.frameproj.library.util.ToastUtil;

import javax.inject.Inject;

/**
 * 意见反馈: the member's name and phone are filled in from api/Member/detail; the presenter checks
 * the three fields before sending them.
 */
public class FeedbackActivity extends BaseActivity implements FeedbackContract.View {

    @Inject
    FeedbackPresenter mPresenter;
    @Inject
    SPUtil mSPUtil;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.ly_left)
    LinearLayout mLyLeft;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.img_text_img)
    ImageView mImgTextImg;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    @Override
    public int initContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initInjector() {
        DaggerFeedbackComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        // The view is attached before memberDetail is requested, so the presenter has a view to
        // call back into.
        mPresenter.attachView(this);
        mTitle.setText("意见反馈");
        mImgTextImg.setVisibility(View.GONE);
        // The counter starts at 0 and afterTextChanged rewrites it with the current length, so 12
        // characters shows "12/140".
        mTvCount.setText("0/140");
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvCount.setText(s.length() + "/140");
            }
        });
        mPresenter.memberDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @OnClick(R.id.ly_left)
    public void mLyLeft() {
        finish();
    }

    @OnClick(R.id.btn_submit)
    public void mBtnSubmit() {
        // Each field is trimmed, so input made only of spaces reaches the presenter as an empty
        // string. The arguments are passed in the order name, phone, content.
        mPresenter.memberFeedbackCreate(mEtName.getText().toString().trim(),
                mEtPhone.getText().toString().trim(), mEtContent.getText().toString().trim());
    }

    /**
     * The real name is preferred; the nickname stands in when there is none.
     */
    @Override
    public void memberDetailSuccess(MemberDetailBean memberDetailBean) {
        String name = TextUtils.isEmpty(memberDetailBean.getRealname()) ? memberDetailBean.getNickname() : memberDetailBean.getRealname();
        mEtName.setText(name);
        mEtPhone.setText(memberDetailBean.getTelphone());
    }

    @Override
    public void memberFeedbackCreateSuccess() {
        // finish runs after the toast, so the screen closes only once a create has succeeded.
        ToastUtil.showToast("提交成功，感谢您的反馈");
        finish();
    }
}
