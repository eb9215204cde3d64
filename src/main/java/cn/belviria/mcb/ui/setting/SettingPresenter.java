/*
 * Performs logout through CommonApi. On a result, it stores a user built from the returned member
 * in UserStorage, sets SPUtil's IS_TOURISTS flag to 1, saves the returned access token, and only
 * then tells the view. attachView must come before loginOut, which calls the view at once. The
 * request lives in a CompositeDisposable that detachView clears.
 */
package cn.belviria.mcb.ui.setting;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.LoginOutEntry;
import cn.belviria.mcb.bean.User;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.util.SPUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SettingPresenter implements SettingContract.Presenter {

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Field-injected after the constructor returns, so mSputil and mUserStorage are unset inside
     * the constructor and usable only once injection has finished.
     */
    @Inject
    SPUtil mSputil;
    @Inject
    UserStorage mUserStorage;
    private SettingContract.View mView;
    private CommonApi mCommonApi;

    @Inject
    public SettingPresenter(CommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull SettingContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Disposing runs doFinally, which still needs the view
        disposables.clear();
        mView = null;
    }

    @Override
    public void loginOut() {
        mView.showLoading();
        // debounce holds a result until 500 ms pass with no newer one, or until the source
        // completes. switchMap then drops an earlier unwrapped stream when a newer result arrives,
        // so only the latest response reaches the subscriber.
        disposables.add(mCommonApi.loginOut()
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<HttpResult<LoginOutEntry>, ObservableSource<LoginOutEntry>>() {
                    @Override
                    public ObservableSource<LoginOutEntry> apply(HttpResult<LoginOutEntry> touristLoginEntityHttpResult) throws Exception {
                        return CommonApi.flatResponse(touristLoginEntityHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<LoginOutEntry>() {
                    @Override
                    public void accept(LoginOutEntry loginOutEntry) throws Exception {
                        if (loginOutEntry != null) {
                            // The new user keeps only the uid and the visitor flag from the
                            // response. The other three arguments are empty strings.
                            User user = new User(loginOutEntry.getMember().getUid(), "", "", loginOutEntry.getMember().getIs_vistor(), "");
                            mUserStorage.setUser(user);
                            // Storage is updated before loginOutSuccess, so the view already sees
                            // the new user and token when it reacts.
                            mSputil.setIS_TOURISTS(1);
                            mSputil.setTOKNE(loginOutEntry.getAccess_token());
                            mView.loginOutSuccess(loginOutEntry);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                }));
    }
}
