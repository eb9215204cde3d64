/*
 * Validates a phone number and a new password, then either resets the password or registers an
 * account linked to a third-party login through CommonApi, reporting through
 * ResetPwdContract.View. attachView must come first, because both operations read mView directly.
 * Requests are kept in one CompositeDisposable and delivered on the Android main thread, and
 * detachView clears them. The third-party path also saves the returned member as the current User
 * in UserStorage before telling the view.
 */
package cn.belviria.mcb.ui.resetpwd;

import android.text.TextUtils;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.ThirdLoginEntity;
import cn.belviria.mcb.bean.User;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.util.PasswordUtil;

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

public class ResetPwdPresenter implements ResetPwdContract.Presenter {
    private ResetPwdContract.View mView;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CommonApi mCommonApi;
    private Bus mBus;
    private UserStorage mUserStorage;

    @Inject
    public ResetPwdPresenter(CommonApi commonApi, Bus bus, UserStorage userStorage) {
        mCommonApi = commonApi;
        mBus = bus;
        mUserStorage = userStorage;
    }

    @Override
    public void resetPwd(String mobile, String password) {
        // The phone check looks only at length: after trimming, a 10-character input such as
        // "0123456789" fails, while 11 or more characters pass with no format check. Checks stop
        // at the first failure, so the view sees one message at a time.
        if (mobile.trim().length() < 11) {
            mView.showError("请输入有效的11位手机号码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mView.showError("请输入密码");
            return;
        }
        if (!PasswordUtil.isPassword(password)) {
            mView.showError("密码长度必须为为6-8位，包含英文和数字");
            return;
        }
        mView.showLoading();
        disposables.add(mCommonApi.resetPwd(mobile, password)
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
                        // Only code 200 is success. Other codes show the server message as a
                        // toast, and the screen stays open.
                        if (httpResult.getCode() == 200) {
                            mView.resetPwdSuccess();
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
    public void thirdRegister(String openId, String type, String mobile, String pwd, String nickname, String imageurl) {

        if (mobile.trim().length() < 11) {
            mView.showError("请输入有效的11位手机号码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            mView.showError("请输入密码");
            return;
        }
        if (!PasswordUtil.isPassword(pwd)) {
            mView.showError("密码长度必须为为6-8位，包含英文和数字");
            return;
        }
        mView.showLoading();
        disposables.add(mCommonApi.thirdRegister(openId, type, mobile, pwd, nickname, imageurl,false)
                .debounce(800L, TimeUnit.MILLISECONDS)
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
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<ThirdLoginEntity>() {
                    @Override
                    public void accept(@NonNull ThirdLoginEntity thirdLoginEntity) throws Exception {
                        // The User is built from the entity's member fields (uid, phone, nickname,
                        // visitor flag, avatar) and stored before the view is notified. The view
                        // is told of success even when the entity is null.
                        if (thirdLoginEntity != null) {
                            mUserStorage.setUser(new User(thirdLoginEntity.getMember().getUid(), thirdLoginEntity.getMember().getTelphone(),
                                    thirdLoginEntity.getMember().getNickname(), thirdLoginEntity.getMember().getIs_vistor(),thirdLoginEntity.getMember().getAvatar()));
                        }
                        mView.thirdRegisterSuccess(thirdLoginEntity);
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
    public void attachView(@android.support.annotation.NonNull ResetPwdContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        mView = null;
    }

    /**
     * Allows 3 to 16 letters or digits that are not all of one kind. For example, "user1" passes
     * and "user" fails.
     */
    public static boolean isUsername(String str) {
        Pattern p = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{3,16}$");
        Matcher m = p.matcher(str);
        return m.matches();
    }


    /**
     * Allows 6 to 8 ASCII letters or digits that mix both kinds: "a1b2c3" passes, while "12345678"
     * and "abcdefgh" fail. The checks above use PasswordUtil.isPassword instead.
     */
    public static boolean isPassword(String str) {
        Pattern p = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,8}$");
        Matcher m = p.matcher(str);
        return m.matches();
    }

}
