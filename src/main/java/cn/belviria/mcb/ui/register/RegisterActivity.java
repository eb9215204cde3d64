/*
 * Registration screen. onViewClicked sends code-request and register taps to the presenter,
 * toggles password masking, or closes the screen. The presenter answers through three callbacks:
 * refreshSmsCodeUi starts a countdown on the code button, isExist cancels it and tells the user to
 * log in, and registerSuccess returns the phone to the caller. mCountDown is the only state shared
 * by these callbacks and onDestroy, which stops any running countdown and detaches the presenter.
 */
package cn.belviria.mcb.ui.register;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.ui.BaseActivity;

import com.android.frameproj.library.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 注册: phone, sms code and password. On success the registered phone goes back to the caller
 * (the login screen) under the "phone" extra with RESULT_OK.
 */
public class RegisterActivity extends BaseActivity implements RegisterContract.View {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.ly_left)
    LinearLayout lyLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ly_right_img)
    LinearLayout lyRightImg;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_text_img)
    ImageView imgTextImg;
    @BindView(R.id.ly_right_text)
    LinearLayout lyRightText;
    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    @BindView(R.id.ly_title)
    LinearLayout lyTitle;
    @BindView(R.id.tv_gray_line)
    TextView tvGrayLine;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.img_show_pwd)
    ImageView imgShowPwd;
    @BindView(R.id.ly_show_pwd)
    LinearLayout lyShowPwd;
    @BindView(R.id.btn_register)
    Button btnRegister;

    /**
     * Injected in initInjector and attached in initUiAndListener; it is null before injection.
     */
    @Inject
    RegisterPresenter mPresenter;

    /**
     * false means the password is currently masked; each effective changePwdShow flips it.
     */
    private boolean isNeedShowPwd = false;
    /**
     * The running countdown of the code button, disposed when the number exists or the screen
     * closes.
     */
    private Disposable mCountDown;

    @Override
    public int initContentView() {
        return R.layout.activity_register;
    }

    @Override
    public void initInjector() {
        // mPresenter is null until this chain has run.
        DaggerRegisterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        mPresenter.attachView(this);
        title.setText(getString(R.string.title_register));
        // Both right-hand title actions are hidden, leaving only back and the title.
        lyRightImg.setVisibility(View.GONE);
        lyRightText.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_code, R.id.ly_show_pwd, R.id.btn_register, R.id.ly_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // Only the trimmed phone is sent; the activity itself does no validation.
                mPresenter.smsCodeSend(etName.getText().toString().trim());
                break;
            case R.id.ly_show_pwd:
                changePwdShow();
                break;
            case R.id.btn_register:
                // Phone and code are trimmed, but the password is passed untrimmed, so leading or
                // trailing spaces remain part of it.
                mPresenter.register(etName.getText().toString().trim(), etCode.getText().toString().trim(),
                        etPwd.getText().toString());
                break;
            case R.id.ly_left:
                finish();
                break;
        }
    }

    /**
     * Toggles password visibility; does nothing while the field is empty.
     */
    private void changePwdShow() {
        // The check uses the trimmed text, so a whitespace-only password counts as empty and
        // leaves the toggle unchanged.
        if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            return;
        }
        // Example: on the first tap the flag is false, so the else branch shows plain text with
        // the open-eye icon and the flag becomes true; the next tap masks it again.
        if (isNeedShowPwd) {
            imgShowPwd.setImageResource(R.mipmap.icon_close_eye);
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            imgShowPwd.setImageResource(R.mipmap.icon_open_eye);
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the transformation method is swapped.
        etPwd.setSelection(etPwd.getText().length());
        isNeedShowPwd = !isNeedShowPwd;
    }

    @Override
    public void refreshSmsCodeUi() {
        // 60 down to 0 once a second; the button stays disabled until the countdown ends.
        stopCountDown();
        // interval starts at once and counts 0, 1, 2 on a background scheduler. take(61) keeps 0
        // to 60, and the map turns them into 60 to 0, so the tick with aLong 9 shows 51. After the
        // 61st item the stream completes and the Action resets the button.
        mCountDown = Observable.interval(0, 1, TimeUnit.SECONDS).take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        tvCode.setEnabled(false);
                        tvCode.setClickable(false);
                        tvCode.setTextColor(getResources().getColor(R.color.color_cc));
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        tvCode.setText("剩余" + aLong + "秒");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The button is reset on error as well, so a failed countdown does not
                        // leave it disabled.
                        resetCodeButton();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        resetCodeButton();
                    }
                });
    }

    private void stopCountDown() {
        // The guard allows calling this before any countdown exists or after one has already
        // finished.
        if (mCountDown != null && !mCountDown.isDisposed()) {
            mCountDown.dispose();
        }
    }

    /**
     * Undoes what doOnSubscribe changed; shared by countdown completion, countdown error and
     * isExist.
     */
    private void resetCodeButton() {
        tvCode.setEnabled(true);
        tvCode.setClickable(true);
        tvCode.setText("获取验证码");
        tvCode.setTextColor(getResources().getColor(R.color.color_blue));
    }

    @Override
    public void isExist() {
        // No code was sent: the countdown stops and the user is told to log in instead.
        stopCountDown();
        resetCodeButton();
        ToastUtil.showToast("该手机号已注册，请直接登录");
    }

    @Override
    public void registerSuccess() {
        ToastUtil.showToast("注册成功");
        Intent intent = new Intent();
        // Returns the trimmed phone as the field holds it at this moment.
        intent.putExtra("phone", etName.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the countdown here means no later tick writes to tvCode once the screen is
        // destroyed.
        stopCountDown();
        mPresenter.detachView();
    }
}
