/*
 * Runs the forgot-password screen: the user enters a phone number and an SMS code, can request a
 * code, and moves on to ResetPwdActivity once the presenter confirms the code. Injection happens
 * in initInjector, then initUiAndListener attaches the presenter and wires text watchers that gray
 * out or enable the next button while either field is empty. Clicks are forwarded to the presenter
 * with trimmed text, and the presenter calls back into refreshSmsCodeUi and authCodeSuccess.
 * onDestroy detaches the presenter and stops any running countdown.
 */
package cn.belviria.mcb.ui.forgetpwd;

import android.content.Intent;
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
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.resetpwd.ResetPwdActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 忘记密码
 */

public class ForgetPwdActivity extends BaseActivity implements ForgetPwdContract.View {


    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_text_img)
    ImageView imgTextImg;
    @BindView(R.id.ly_right_img)
    LinearLayout lyRightImg;
    @BindView(R.id.ly_right_text)
    LinearLayout lyRightText;
    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    @BindView(R.id.ly_left)
    LinearLayout lyLeft;
    @BindView(R.id.ly_title)
    LinearLayout lyTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.tv_gray_line)
    TextView tvGrayLine;

    /**
     * Set when initInjector runs the component's inject method.
     */
    @Inject
    ForgetPwdPresenter mPresenter;

    /**
     * Keeps the countdown subscription so onDestroy can stop it; it stays null until the first
     * countdown starts.
     */
    private Disposable mCountdownDisposable;

    @Override
    public int initContentView()
    {
        return R.layout.activity_forget_pwd;
    }


    @Override
    public void initInjector()
    {
        DaggerForgetPwdComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).build().inject(this);
    }


    @Override
    public void initUiAndListener()
    {
        mPresenter.attachView(this);
        title.setText(getString(R.string.title_forget_pwd));
        imgTextImg.setVisibility(View.GONE);


        //输入手机号
        etName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {}


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {}


            @Override
            public void afterTextChanged(Editable s)
            {
                // Each watcher passes its own new text plus the other field's current text; the
                // argument order differs between the two watchers but does not matter, since the
                // check only asks whether either one is empty.
                checkAllTextIsEmpty(s.toString(), etCode.getText().toString());
            }
        });

        //输入验证码
        etCode.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {}


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {}


            @Override
            public void afterTextChanged(Editable s)
            {
                checkAllTextIsEmpty(s.toString(), etName.getText().toString());
            }
        });
    }

    /**
     * 检测输入的手机号和验证码
     */
    private void checkAllTextIsEmpty(String name, String pwd)
    {

        // For example, a filled phone field with an empty code leaves the button gray and
        // unclickable, and typing one code character turns it blue and clickable.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd))
        {
            btnNext.setClickable(false);
            btnNext.setBackground(getResources().getDrawable(R.drawable.bg_gray_btn));
        }
        else
        {
            btnNext.setClickable(true);
            btnNext.setBackground(getResources().getDrawable(R.drawable.bg_blue_btn));
        }


    }

    @OnClick({R.id.tv_code, R.id.btn_next, R.id.ly_left})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_code:
                // Validation and the countdown trigger live in the presenter, so this only
                // forwards the trimmed phone number.
                mPresenter.smsCodeSend(etName.getText().toString().trim());
                break;
            case R.id.btn_next:
                mPresenter.authCode(etName.getText().toString().trim(), etCode.getText().toString().trim());
                break;
            case R.id.ly_left:
                finish();
                break;
        }
    }


    @Override
    public void authCodeSuccess()
    {
        Intent intent = new Intent(this, ResetPwdActivity.class);
        // Passes the entered phone and two fixed integer flags to ResetPwdActivity; this screen is
        // not finished, so it stays on the back stack.
        intent.putExtra("phone", etName.getText().toString());
        intent.putExtra("type", 2);
        intent.putExtra("resetpassword", 1);
        startActivity(intent);
    }

    @Override
    public void refreshSmsCodeUi()
    {
        // interval(0, 1s) emits 0 immediately and then once a second; take(61) stops after 0..60,
        // and the map turns these into 60 down to 0, so the label counts from 60 to 0 over 60
        // seconds before onComplete.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(61).map(new Function<Long, Long>()
        {
            @Override
            public Long apply(@NonNull Long aLong) throws Exception
            {
                return 60 - aLong;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>()
        {
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception
            {
                // The code link is disabled and grayed as soon as the countdown is subscribed,
                // which blocks repeat requests until onComplete re-enables it.
                tvCode.setEnabled(false);
                tvCode.setClickable(false);
                tvCode.setTextColor(getResources().getColor(R.color.color_cc));
            }
        }).subscribe(new Observer<Long>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                mCountdownDisposable = d;
            }


            @Override
            public void onNext(Long aLong)
            {
                tvCode.setText("剩余" + aLong + "秒");
            }


            @Override
            public void onError(Throwable e)
            {
                e.printStackTrace();
            }


            @Override
            public void onComplete()
            {
                // Restores the link's enabled state, text and color once the last tick, 0, has
                // been shown.
                tvCode.setEnabled(true);
                tvCode.setClickable(true);
                tvCode.setText("获取验证码");
                tvCode.setTextColor(getResources().getColor(R.color.color_blue));
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Detaching clears the presenter's pending requests, so no request result is delivered to
        // this activity afterwards.
        mPresenter.detachView();
        // The countdown is not part of the presenter's disposables, so it is disposed here; the
        // check skips screens where no code was ever requested.
        if (mCountdownDisposable != null && !mCountdownDisposable.isDisposed())
        {
            mCountdownDisposable.dispose();
        }
    }
}
