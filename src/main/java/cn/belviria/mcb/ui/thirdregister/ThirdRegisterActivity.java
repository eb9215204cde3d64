/*
 * Drives the phone-binding screen for the third-party identity (openId, loginType, nickname,
 * avatar) it receives in its Intent. The user requests an SMS code, submits it, and the screen
 * then either registers the account directly or hands off to ResetPwdActivity to set a password.
 * Each click calls ThirdRegisterPresenter, which answers through the ThirdRegisterContract.View
 * callbacks implemented here. Control runs from tv_code to refreshSmsCodeUi, and from btn_next
 * through authCodeSuccess and checkThirdRegisterSuccess to goLoginOrRegister. The presenter must
 * be attached in initUiAndListener before any click, and the isBind flag set from the SMS reply
 * decides the final branch.
 */
package cn.belviria.mcb.ui.thirdregister;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.CheckThirdRegisterEntity;
import cn.belviria.mcb.bean.SmsBean;
import cn.belviria.mcb.bean.ThirdLoginEntity;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.resetpwd.ResetPwdActivity;
import cn.belviria.mcb.util.SPUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.frameproj.library.util.imageloader.ImageLoaderUtil;

import javax.inject.Inject;

public class ThirdRegisterActivity extends BaseActivity implements ThirdRegisterContract.View {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_text_img)
    ImageView imgTextImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_gray_line)
    TextView tvGrayLine;
    @BindView(R.id.ly_title)
    LinearLayout lyTitle;
    @BindView(R.id.img_user_header)
    ImageView imgUserHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ly_right_img)
    LinearLayout lyRightImg;
    @BindView(R.id.ly_right_text)
    LinearLayout lyRightText;
    @BindView(R.id.ly_left)
    LinearLayout lyLeft;
    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @Inject
    ThirdRegisterPresenter mPresenter;
    @Inject
    UserStorage mUserStorage;
    @Inject
    SPUtil mSputil;

    /**
     * Intent values read in initUiAndListener; the int ones default to -1 when the extra is
     * absent, and fromMine, fromLogin, loginType, nickname, avatar and openId are forwarded
     * unchanged to ResetPwdActivity.
     */
    private int fromMine;
    private int type;
    private String loginType;
    private String nickname;
    private String avatar;
    private String openId;
    private int fromLogin;
    /**
     * Copied from the SMS reply's is_exists in refreshSmsCodeUi and stays false until a code send
     * succeeds; true sends goLoginOrRegister straight to thirdRegister instead of the password
     * screen.
     */
    private boolean isBind = false;


    /**
     * Kept so that onDestroy and the dialog's cancel branch can stop the countdown; null until the
     * first successful code send.
     */
    private MyCountDownTimer mMyCountDownTimer;

    @Override
    public int initContentView() {
        return R.layout.activity_third_register;
    }

    @Override
    public void initInjector() {
        // Builds the per-activity component on top of the application-wide one and fills the
        // @Inject fields above; mPresenter stays null until this has run.
        DaggerThirdRegisterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Attaches first so that every presenter callback has a view to report to; detachView in
        // onDestroy undoes it.
        mPresenter.attachView(this);
        title.setText(getString(R.string.title_third_register));
        imgTextImg.setVisibility(View.GONE);
        fromMine = getIntent().getIntExtra("fromMine", -1);
        type = getIntent().getIntExtra("type", -1);
        loginType = getIntent().getStringExtra("loginType");
        nickname = getIntent().getStringExtra("nickname");
        avatar = getIntent().getStringExtra("avatar");
        ImageLoaderUtil.getInstance().loadCircleImage(avatar, R.mipmap.img_tourist, imgUserHeader);
        tvUserName.setText(nickname);
        openId = getIntent().getStringExtra("openId");
        fromLogin = getIntent().getIntExtra("fromLogin", -1);
    }

    @OnClick({R.id.tv_code, R.id.btn_next, R.id.ly_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // Only the phone text is passed; validation happens in the presenter, and the
                // countdown starts only once refreshSmsCodeUi reports a successful send.
                mPresenter.smsCodeSend(etName.getText().toString());
                break;
            case R.id.btn_next:
                // An accepted code comes back as authCodeSuccess, which continues to the binding
                // check with the phone field's current text.
                mPresenter.authCode(etName.getText().toString(), etCode.getText().toString());
                break;
            case R.id.ly_left:
                finish();
                break;
        }
    }

    // 验证码请求并验证成功之后
    @Override
    public void authCodeSuccess() {
        // Second step after the code is accepted: asks whether this phone is already bound to an
        // account of the same loginType, with the answer arriving in checkThirdRegisterSuccess.
        mPresenter.checkThirdRegister(etName.getText().toString(), openId, loginType);
    }

    private void goLoginOrRegister() {
        // An existing account, as reported by the SMS reply, is bound with an empty password;
        // otherwise ResetPwdActivity collects a password, and its result is handled in
        // onActivityResult.
        if (isBind) {
            mPresenter.thirdRegister(openId, loginType, etName.getText().toString(), "", nickname, avatar, isBind);

        } else {
            Intent intent = new Intent(this, ResetPwdActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("fromMine", fromMine);
            intent.putExtra("phone", etName.getText().toString());
            intent.putExtra("loginType", loginType);
            intent.putExtra("nickname", nickname);
            intent.putExtra("avatar", avatar);
            intent.putExtra("openId", openId);
            intent.putExtra("fromLogin", fromLogin);
            // Request code 109 is matched in onActivityResult, so a successful registration on the
            // password screen closes this screen too.
            startActivityForResult(intent, 109);
        }
    }


    @Override
    public void refreshSmsCodeUi(SmsBean s) {

        isBind = s.isIs_exists();
        // Disables the link and greys it out so that no second code can be requested during the
        // countdown.
        tvCode.setEnabled(false);
        tvCode.setClickable(false);
        tvCode.setTextColor(getResources().getColor(R.color.color_cc));
        // 60150 ms in 1 s steps: the first onTick sees slightly under 60150 ms, and 60150 / 1000
        // gives 60, so the label starts at 60 seconds rather than 59.
        mMyCountDownTimer = new MyCountDownTimer(60150, 1000);
        mMyCountDownTimer.start();
    }

    @Override
    public void thirdRegisterSuccess(ThirdLoginEntity thirdLoginEntity) {
        // Persists the returned access token and sets the tourist flag to 0, then reports result
        // 109, the same code used for ResetPwdActivity.
        mSputil.setTOKNE(thirdLoginEntity.getAccess_token());
        mSputil.setIS_TOURISTS(0);
        setResult(109);
        finish();
    }


    @Override
    protected void onDestroy() {
        // Stops the timer so that onTick and onFinish cannot update views after destruction.
        if (mMyCountDownTimer != null) {
            mMyCountDownTimer.cancel();
        }
        super.onDestroy();
        // detachView clears the presenter's pending requests, so no callback reaches this activity
        // afterwards.
        mPresenter.detachView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a 109 request with a 109 result passes the success up the chain and closes this
        // screen; any other result leaves it open for another try.
        if (requestCode == 109 && resultCode == 109) {
            setResult(109);
            finish();
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Countdown for the code-request link: onTick shows the whole seconds remaining, and onFinish
     * restores the clickable blue label.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvCode.setEnabled(true);
            tvCode.setClickable(true);
            tvCode.setText("获取验证码");
            tvCode.setTextColor(getResources().getColor(R.color.color_blue));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 59999 ms shows 59.
            tvCode.setText("剩余" + millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    public void checkThirdRegisterSuccess(CheckThirdRegisterEntity checkThirdRegisterEntity) {

        // is_exists true means the phone is already bound to a third-party account of this type;
        // confirming goes on to rebind, while declining resets the form and countdown so another
        // phone can be entered.
        if (checkThirdRegisterEntity.isIs_exists()) {
            new MaterialDialog.Builder(this)
                    .content("手机已绑定过同类第三方账号，是否需要更改绑定？")
                    .positiveText("确认")
                    .negativeText("取消")
                    .cancelable(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@io.reactivex.annotations.NonNull MaterialDialog dialog, @io.reactivex.annotations.NonNull DialogAction which) {
                            goLoginOrRegister();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Restores the code link exactly as onFinish does, because a cancelled
                            // CountDownTimer never calls onFinish.
                            etName.setText("");
                            etCode.setText("");
                            if (mMyCountDownTimer != null) {
                                mMyCountDownTimer.cancel();
                            }
                            tvCode.setEnabled(true);
                            tvCode.setClickable(true);
                            tvCode.setText("获取验证码");
                            tvCode.setTextColor(getResources().getColor(R.color.color_blue));
                        }
                    })
                    .show();
        } else {
            goLoginOrRegister();
        }
    }
}
