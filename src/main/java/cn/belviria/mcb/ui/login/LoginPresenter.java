/*
 * Runs login-screen requests against CommonApi and reports the results to an attached view. Every
 * request method follows one pipeline: show loading, call the API, unwrap the HttpResult, move to
 * the main thread, hide loading in doFinally, then send the success or the throwable to the view.
 * attachView must come before any request, because each method dereferences mLoginView. detachView
 * cancels all pending work. The two login methods also write the token and user into UserStorage.
 */
package cn.belviria.mcb.ui.login;

import android.text.TextUtils;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.LoginEntity;
import cn.belviria.mcb.bean.MemberAlipayUserInfoBean;
import cn.belviria.mcb.bean.ThirdLoginEntity;
import cn.belviria.mcb.bean.User;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.util.PasswordUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LoginPresenter implements LoginContract.Presenter {
    private CommonApi mCommonApi;
    /**
     * Null until attachView is called and again after detachView.
     */
    private LoginContract.View mLoginView;
    private UserStorage mUserStorage;

    /**
     * Collects every request subscription so detachView can cancel them together. clear, unlike
     * dispose, leaves the container usable if a view is attached again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public LoginPresenter(CommonApi commonApi, UserStorage userStorage) {
        mCommonApi = commonApi;
        mUserStorage = userStorage;
    }

    /**
     * Checks run in order, and the first failure shows its message and returns before any network
     * call. Example: "1380013800" has 10 characters after trim, so it fails the length check. A
     * 12-digit value passes, because only a lower bound is checked. The phone is sent to the API
     * untrimmed.
     */
    @Override
    public void login(String phone, String pwd) {
        if (TextUtils.isEmpty(phone)) {
            mLoginView.showError("请输入手机号");
            return;
        } else if (phone.trim().length() < 11) {
            mLoginView.showError("手机号无效");
            return;
        } else if (TextUtils.isEmpty(pwd)) {
            mLoginView.showError("请输入密码");
            return;
        } else if (TextUtils.isEmpty(pwd)) {
            mLoginView.showError("密码不能为空");
            return;
        } else if (!PasswordUtil.isPassword(pwd)) {
            mLoginView.showError("请设置6-8位密码，含英文和数字");
            return;
        }

        // Loading is shown before subscribing. doFinally hides it on success, on error and on
        // disposal.
        mLoginView.showLoading();

        disposables.add(mCommonApi.login(phone, pwd)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<LoginEntity>, ObservableSource<LoginEntity>>() {
                    @Override
                    public ObservableSource<LoginEntity> apply(@NonNull HttpResult<LoginEntity> loginEntityHttpResult) throws Exception {
                        // flatResponse turns the HttpResult wrapper into an observable of its
                        // payload type, so later stages see a LoginEntity.
                        return CommonApi.flatResponse(loginEntityHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mLoginView.hideLoading();
                    }
                })
                .subscribe(
                        new Consumer<LoginEntity>() {
                            @Override
                            public void accept(@NonNull LoginEntity loginEntity) throws Exception {
                                // The token and user are stored before loginSuccess, so the view
                                // already finds the new session in storage when it is notified.
                                // The real name here comes from the top-level entity, not from the
                                // member.
                                mUserStorage.setToken(loginEntity.getAccessToken());
                                User user = new User(loginEntity.getMember().getUid(), loginEntity.getMember().getTelphone(),
                                        loginEntity.getMember().getNickname(), loginEntity.getMember().getIs_vistor());
                                user.setRealName(loginEntity.getRealname());
                                mUserStorage.setUser(user);
                                mLoginView.loginSuccess(loginEntity);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // In RxJava 2, an exception thrown by the success consumer, such
                                // as a null member, is also routed to this handler.
                                mLoginView.onError(throwable);
                            }
                        }
                )
        );
    }

    @Override
    public void thirdLogin(String key, String type) {
        mLoginView.showLoading();

        disposables.add(mCommonApi.thirdLogin(key, type)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<ThirdLoginEntity>, ObservableSource<ThirdLoginEntity>>() {
                    @Override
                    public ObservableSource<ThirdLoginEntity> apply(@NonNull HttpResult<ThirdLoginEntity> loginEntityHttpResult) throws Exception {
                        return CommonApi.flatResponse(loginEntityHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mLoginView.hideLoading();
                    }
                })
                .subscribe(
                        new Consumer<ThirdLoginEntity>() {
                            @Override
                            public void accept(@NonNull ThirdLoginEntity thirdLoginEntity) throws Exception {
                                //返回数据可能不一样
                                if(!TextUtils.isEmpty(thirdLoginEntity.getAccess_token())){
                                    mUserStorage.setToken(thirdLoginEntity.getAccess_token());
                                }

                                // A user is saved only when the member uid is non-zero. getMember
                                // is dereferenced unconditionally, so a null member sends the
                                // throwable to the error handler instead.
                                if(thirdLoginEntity.getMember().getUid() != 0){
                                    User user = new User(thirdLoginEntity.getMember().getUid(), thirdLoginEntity.getMember().getTelphone(),
                                            thirdLoginEntity.getMember().getNickname(), thirdLoginEntity.getMember().getIs_vistor(), thirdLoginEntity.getMember().getAvatar());
                                    user.setRealName(thirdLoginEntity.getMember().getRealname());
                                    mUserStorage.setUser(user);
                                }
                                // This is called even when neither a token nor a user was stored,
                                // so the view receives the entity in both cases.
                                mLoginView.thirdLoginSuccess(thirdLoginEntity);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                mLoginView.onError(throwable);
                            }
                        }
                )
        );
    }

    @Override
    public void thirdAlipayInfoStr() {
        mLoginView.showLoading();

        // Same pipeline as login, but nothing is stored; the raw map is passed straight to the
        // view.
        disposables.add(mCommonApi.thirdAlipayInfoStr()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<Map>, ObservableSource<Map>>() {
                    @Override
                    public ObservableSource<Map> apply(@NonNull HttpResult<Map> loginEntityHttpResult) throws Exception {
                        return CommonApi.flatResponse(loginEntityHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mLoginView.hideLoading();
                    }
                })
                .subscribe(
                        new Consumer<Map>() {
                            @Override
                            public void accept(@NonNull Map infoStr) throws Exception {
                                mLoginView.thirdAlipayInfoStrSuccess(infoStr);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                mLoginView.onError(throwable);
                            }
                        }
                )
        );
    }

    @Override
    public void memberAlipayUserInfo(String auth_code, String alipay_open_id) {
        mLoginView.showLoading();

        // Both arguments go unchanged to the API, and the result is only forwarded to the view.
        disposables.add(mCommonApi.memberAlipayUserInfo(auth_code, alipay_open_id)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<MemberAlipayUserInfoBean>, ObservableSource<MemberAlipayUserInfoBean>>() {
                    @Override
                    public ObservableSource<MemberAlipayUserInfoBean> apply(@NonNull HttpResult<MemberAlipayUserInfoBean> loginEntityHttpResult) throws Exception {
                        return CommonApi.flatResponse(loginEntityHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mLoginView.hideLoading();
                    }
                })
                .subscribe(
                        new Consumer<MemberAlipayUserInfoBean>() {
                            @Override
                            public void accept(@NonNull MemberAlipayUserInfoBean bean) throws Exception {
                                mLoginView.memberAlipayUserInfoSuccess(bean);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                mLoginView.onError(throwable);
                            }
                        }
                )
        );
    }

    @Override
    public void attachView(@android.support.annotation.NonNull LoginContract.View view) {
        mLoginView = view;
    }

    @Override
    public void detachView() {
        // The order matters. Clearing disposes each pending pipeline, and doFinally then calls
        // mLoginView.hideLoading synchronously. If the view were nulled first, those calls would
        // throw. After clearing, no callback can reach the cleared view.
        disposables.clear();
        mLoginView = null;
    }
}
