/*
 * Validates phone and code input and runs the four server requests of the binding flow, passing
 * each outcome back to the attached view on the main thread. Every request joins one
 * CompositeDisposable, so detachView cancels all in-flight calls at once. attachView must run
 * before any request, because each method uses mView. A successful thirdRegister also stores the
 * returned member as the current User before the view is told. Two static regex helpers check
 * user-name and password formats.
 */
package cn.belviria.mcb.ui.thirdregister;

import android.text.TextUtils;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.CheckThirdRegisterEntity;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.SmsBean;
import cn.belviria.mcb.bean.ThirdLoginEntity;
import cn.belviria.mcb.bean.User;
import cn.belviria.mcb.components.storage.UserStorage;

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

public class ThirdRegisterPresenter implements ThirdRegisterContract.Presenter{
    /**
     * Holds every active request so that detachView can dispose of them together; clear() leaves
     * the container usable after a later attachView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CommonApi mCommonApi;
    private Bus mBus;
    private ThirdRegisterContract.View mView;
    private UserStorage mUserStorage;

    /**
     * 构造注入
     */
    @Inject
    public ThirdRegisterPresenter(CommonApi commonApi, Bus bus, UserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mBus = bus;
        this.mUserStorage = userStorage;
    }

    @Override
    public void authCode(String phone, String code) {
        // The phone is checked before the code, so the phone message wins when both are wrong; a
        // failed check sends nothing.
        if (!PhoneUtil.isMobile(phone)) {
            mView.showError("请输入有效的11位手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mView.showError("请输入验证码");
            return;
        }
        // Loading shows only after the input passes; doFinally hides it on success, on error or on
        // disposal.
        mView.showLoading();
        // debounce emits an item only after 800 ms without a newer one, or when the source
        // completes; observeOn then moves the callbacks to the main thread.
        disposables.add(mCommonApi.authCode(phone, code).debounce(800, TimeUnit.MILLISECONDS)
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
                        // Only a result code of 200 counts as success; any other code shows the
                        // server's message as a toast and gives the view no callback.
                        if (httpResult.getCode() == 200) {
                            mView.authCodeSuccess();
                        }else {
                            ToastUtil.showToast(httpResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.onError(throwable);
                    }
                }));
    }

    @Override
    public void smsCodeSend(String phone) {
        // Unlike authCode, an empty phone gets its own message before the format check.
        if (TextUtils.isEmpty(phone)) {
            mView.showError("请输入手机号");
            return;
        }
        if (!PhoneUtil.isMobile(phone)) {
            mView.showError("请输入有效的11位手机号码");
            return;
        }
        // Sends the phone with the fixed argument 1 and shows no loading indicator for this
        // request.
        disposables.add(mCommonApi.smsCodeSend(phone, 1).debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<SmsBean>, ObservableSource<SmsBean>>() {
                    @Override
                    public ObservableSource<SmsBean> apply(@NonNull HttpResult<SmsBean> result) throws Exception {
                        // CommonApi.flatResponse turns the wrapped HttpResult into the stream read
                        // below, so accept receives the SmsBean itself.
                        return CommonApi.flatResponse(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SmsBean>() {
                               @Override
                               public void accept(@NonNull SmsBean s) throws Exception {
                                        mView.refreshSmsCodeUi(s);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                mView.onError(throwable);
                            }
                        }));
    }

    @Override
    public void checkThirdRegister(String telphone,String thirdId, String type) {

        // No input check or loading here; in the activity's flow this runs only after authCode has
        // accepted the same phone.
        disposables.add(mCommonApi.checkThirdRegister( telphone,thirdId, type).debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<CheckThirdRegisterEntity>, ObservableSource<CheckThirdRegisterEntity>>() {
                    @Override
                    public ObservableSource<CheckThirdRegisterEntity> apply(@NonNull HttpResult<CheckThirdRegisterEntity> result) throws Exception {
                        return CommonApi.flatResponse(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CheckThirdRegisterEntity>() {
                               @Override
                               public void accept(@NonNull CheckThirdRegisterEntity checkThirdRegisterEntity) throws Exception {
                                   mView.checkThirdRegisterSuccess(checkThirdRegisterEntity);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                mView.onError(throwable);
                            }
                        }));
    }


    /**
     * 第三方注册登陆
     */
    @Override
    public void thirdRegister(final String openId, final String loginType, final String phone, String pwd, final String name, final String avatar, final boolean is_exists) {
        // Loading is shown before the request; the doFinally below, placed after observeOn, hides
        // it.
        mView.showLoading();
        disposables.add(mCommonApi.thirdRegister( openId,loginType, phone , pwd,  name,  avatar, is_exists).debounce(800, TimeUnit.MILLISECONDS)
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
                                   // A null entity ends the flow quietly: no user is stored and
                                   // the view is not told.
                                   if (thirdLoginEntity != null) {
                                       // The member's uid, phone, nickname, visitor flag and
                                       // avatar become the stored User before the view saves the
                                       // token and closes.
                                       mUserStorage.setUser(new User(thirdLoginEntity.getMember().getUid(),
                                               thirdLoginEntity.getMember().getTelphone(),
                                               thirdLoginEntity.getMember().getNickname(),
                                               thirdLoginEntity.getMember().getIs_vistor(),
                                               thirdLoginEntity.getMember().getAvatar()));
                                       mView.thirdRegisterSuccess(thirdLoginEntity);

                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                mView.onError(throwable);
                            }
                        }));
    }


    @Override
    public void attachView(@android.support.annotation.NonNull ThirdRegisterContract.View view) {
        // Must be called before any request method, since each one reports to mView.
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Clears before nulling the view, because disposal fires the doFinally actions, which call
        // mView.hideLoading and need the view still set.
        disposables.clear();
        mView = null;
    }


    /**
     * 用户名的正则验证
     * 3到16位的字母数字组合
     */
    public static boolean isUsername(String accountName) {
        boolean isUsername = false;
        // The two lookaheads reject strings of only digits or only letters, so "ab1" and "abc123"
        // pass, while "abcd", "1234" and the too-short "a1" fail.
        Pattern p = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{3,16}$");
        Matcher m = p.matcher(accountName);
        isUsername = m.matches();
        return isUsername;
    }

    /**
     * 密码的正则验证
     * 6到8位的字母数字组合
     */
    public static boolean isPassword(String password) {
        boolean isPassword = false;
        // Same rule with a length of 6 to 8: "abc123" passes, "abcdef" fails for being all
        // letters, and "abc12345x" fails at 9 characters.
        Pattern p = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,8}$");
        Matcher m = p.matcher(password);
        isPassword = m.matches();
        return isPassword;
    }


}
