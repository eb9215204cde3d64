/*
 * Drives the forgot-password flow over CommonApi: smsCodeSend validates the phone, starts the
 * view's countdown and requests a code, while authCode validates phone and code and tells the view
 * to continue when the server answers with code 200. Validation failures go to showError, request
 * failures to onError, and all requests live in one CompositeDisposable that detachView clears.
 * The view must be attached before either action runs. Two static regex helpers check username and
 * password formats.
 */
package cn.belviria.mcb.ui.forgetpwd;

import android.text.TextUtils;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.SmsBean;
import cn.belviria.mcb.components.storage.UserStorage;

import com.android.frameproj.library.util.PhoneUtil;
import com.android.frameproj.library.util.ToastUtil;
import com.android.frameproj.library.util.log.Logger;
import com.squareup.otto.Bus;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * 忘记密码
 */

public class ForgetPwdPresenter implements ForgetPwdContract.Presenter {

    private CommonApi mCommonApi;
    private ForgetPwdContract.View mView;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Bus mBus;
    private UserStorage mUserStorage;

    @Inject
    public ForgetPwdPresenter(CommonApi commonApi, Bus bus, UserStorage userStorage) {
        mCommonApi = commonApi;
        mBus = bus;
        mUserStorage = userStorage;
    }

    @Override
    public void authCode(String phone, String code) {
        if (!PhoneUtil.isMobile(phone)) {
            mView.showError("请输入有效的11位手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mView.showError("请输入验证码");
            return;
        }
        // Unlike smsCodeSend, this result is not passed through flatResponse; the raw HttpResult
        // is inspected directly below.
        mView.showLoading();
        disposables.add(mCommonApi.authCode(phone, code).debounce(800, TimeUnit.MILLISECONDS).observeOn
                                (AndroidSchedulers.mainThread()).doFinally(new Action() {
                    @Override
                    public void run() throws
                            Exception {
                        // Runs after the result or error is handled, and also when detachView
                        // disposes the request, which is why the view is dropped only after
                        // clearing.
                        mView.hideLoading();
                    }
                }).subscribe(new Consumer<HttpResult>() {
                    @Override
                    public void accept(@NonNull HttpResult httpResult) throws Exception {
                        // Only 200 counts as success; any other code shows the server's message as
                        // a toast and leaves the user on this screen.
                        if (httpResult.getCode() == 200) {
                            mView.authCodeSuccess();
                        } else {
                            ToastUtil.showToast(httpResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                })

        );

    }

    @Override
    public void smsCodeSend(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            mView.showError("请输入手机号");
            return;
        }
        if (!PhoneUtil.isMobile(mobile)) {
            mView.showError("请输入有效的11位手机号码");
            return;
        }
        // The countdown starts before the request is sent, so it runs whatever the response turns
        // out to be, and the activity's link stays disabled for the full 60 seconds.
        mView.refreshSmsCodeUi();
        disposables.add(mCommonApi.smsCodeSend(mobile, 0).debounce(800, TimeUnit.MILLISECONDS)
                        .flatMap(new Function<HttpResult<SmsBean>, ObservableSource<SmsBean>>() {


                            @Override
                            public ObservableSource<SmsBean> apply(@NonNull HttpResult<SmsBean> result) throws Exception {
                                return CommonApi.flatResponse(result);
                            }
                        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SmsBean>() {
                    @Override
                    public void accept(@NonNull SmsBean s) throws Exception {
                        Logger.i("s");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                })

        );
    }

    @Override
    public void attachView(@android.support.annotation.NonNull ForgetPwdContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Disposal comes first because it fires the authCode doFinally, which still needs mView.
        disposables.clear();
        mView = null;
    }

    /**
     * 验证用户名合法性：3-16位字母、数字、或字母数字组成，不能为纯数字或纯字母
     *
     * @param username
     *         用户名
     */
    public static boolean isUsername(String username) {
        // The lookaheads reject all-digit and all-letter input, then 3 to 16 letters or digits
        // must fill the whole string: "ab1" matches, "abc" and "123" fail, and any 17-character
        // string fails.
        Pattern pat = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{3,16}$");
        Matcher mat = pat.matcher(username);
        return mat.matches();
    }

    /**
     * 验证密码合法性：6-8位字母、数字组成 ，不能为纯数字或纯字母
     *
     * @param password
     *         密码
     */
    public static boolean isPassword(String password) {
        // Same rule with a length of 6 to 8: "abc123" matches, "123456" fails as all digits, and
        // "abcd12345" fails at 9 characters.
        Pattern pat = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,8}$");
        Matcher mat = pat.matcher(password);
        return mat.matches();
    }

}
