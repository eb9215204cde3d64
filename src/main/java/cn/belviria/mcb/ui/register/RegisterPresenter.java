/*
 * Validates the sign-up form and the request for an SMS verification code, then drives the
 * matching CommonApi calls and reports back through RegisterContract.View. attachView must run
 * before register or smsCodeSend, because both read mView directly. Each request is added to one
 * CompositeDisposable, and results move to the Android main thread before they touch the view.
 * detachView clears that set so pending responses no longer reach a view that has gone away.
 */
package cn.belviria.mcb.ui.register;

import android.text.TextUtils;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.SmsBean;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.util.PasswordUtil;

import com.android.frameproj.library.util.PhoneUtil;
import com.android.frameproj.library.util.ToastUtil;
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

public class RegisterPresenter implements RegisterContract.Presenter {
    private RegisterContract.View mView;
    /**
     * Holds every in-flight request; clear() in detachView cancels them all while leaving the
     * container usable for a later attach.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CommonApi mCommonApi;
    private Bus mBus;
    private UserStorage mUserStorage;

    @Inject
    public RegisterPresenter(CommonApi commonApi, Bus bus, UserStorage userStorage) {
        mCommonApi = commonApi;
        mBus = bus;
        mUserStorage = userStorage;
    }

    @Override
    public void register(String phone,String code,String pwd) {
        if (!PhoneUtil.isMobile(phone)){
            mView.showError("请输入有效的11位手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)){
            mView.showError("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)){
            mView.showError("请输入密码");
            return;
        }
        if (!PasswordUtil.isPassword(pwd)){
            mView.showError("请设置6-8位密码，含英文和数字");
            return;
        }
        mView.showLoading();
        disposables.add(mCommonApi.register(phone,code,pwd)
                        .debounce(800L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                mView.hideLoading();
                            }
                        })
                        .subscribe(new Consumer<HttpResult>() {
                            @Override
                            public void accept(@NonNull HttpResult httpResult) throws Exception {
                                // Only code 200 counts as success. Any other code shows the
                                // server's message as a toast and leaves the form on screen.
                                if (httpResult.getCode() == 200){
                                    mView.registerSuccess();
                                }else{
                                    ToastUtil.showToast(httpResult.getMsg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // Errors raised anywhere in the request chain go to the view's
                                // onError rather than to a toast.
                                mView.onError(throwable);
                            }
                        })
        );
    }

    @Override
    public void smsCodeSend(String phone) {
        if (TextUtils.isEmpty(phone)){
            mView.showError("请输入手机号");
            return;
        }
        if (!PhoneUtil.isMobile(phone)){
            mView.showError("请输入有效的11位手机号码");
            return;
        }
        mView.refreshSmsCodeUi();
        disposables.add(mCommonApi.smsCodeSend(phone,2)
                        .debounce(800L,TimeUnit.MILLISECONDS)
                        .flatMap(new Function<HttpResult<SmsBean>, ObservableSource<SmsBean>>() {
                            @Override
                            public ObservableSource<SmsBean> apply(@NonNull HttpResult<SmsBean> smsBeanHttpResult) throws Exception {
                                return CommonApi.flatResponse(smsBeanHttpResult);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<SmsBean>() {
                            @Override
                            public void accept(@NonNull SmsBean s) throws Exception {
                                // When the bean's exists flag is set, the view is sent to isExist
                                // instead of being told that a code was sent.
                                if (s.isIs_exists()){
                                    mView.isExist();
                                }else{
                                    ToastUtil.showToast("发送验证码成功");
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
    public void attachView(@android.support.annotation.NonNull RegisterContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        mView = null;
    }

    /**
     * Accepts 3 to 16 ASCII letters or digits that are neither all digits nor all letters. For
     * example, "ab1" matches, while "abc" and "123" do not.
     */
    public static boolean isUsername(String str) {
        Pattern p = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{3,16}$");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Same rule with a length of 6 to 8. "abc123" matches, while "123456" (only digits), "abcdef"
     * (only letters) and "abc12345x" (nine characters) fail. register validates through
     * PasswordUtil.isPassword, not through this method.
     */
    public static boolean isPassword(String str) {
        Pattern p = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,8}$");
        Matcher m = p.matcher(str);
        return m.matches();
    }
}
