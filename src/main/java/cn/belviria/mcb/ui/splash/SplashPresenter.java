/*
 * Performs the tourist login for the splash screen. touristlogin calls CommonApi and unwraps the
 * HttpResult. On the main thread it then saves a User built from the member data, tells the view,
 * and stores the token and tourist flag. The view is held between attachView and detachView. Every
 * request's subscription goes into one CompositeDisposable, which detachView clears.
 */
package cn.belviria.mcb.ui.splash;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.TouristLoginEntity;
import cn.belviria.mcb.bean.User;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.util.SPUtil;

import com.android.frameproj.library.util.log.Logger;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashPresenter implements SplashContract.Presenter {
    private SplashContract.View mView;
    /**
     * clear() disposes the held subscriptions but keeps the container usable for later adds.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Field-injected after construction, so this is still null inside the constructor.
     */
    @Inject
    SPUtil mSputil;
    @Inject
    UserStorage mUserStorage;
    private CommonApi mCommonApi;

    @Inject
    public SplashPresenter(CommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull SplashContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();  // do not send event after activity has been destroyed
    }

    //获取游客登录
    @Override
    public void touristlogin(String mDeviceId) {
        Logger.i("touristlogin ................................. ");
        // debounce holds each result for 500 ms and drops it if another arrives in that time.
        // switchMap then maps the raw result through CommonApi.flatResponse, dropping the previous
        // inner source when a new one comes.
        disposables.add(mCommonApi.touristLogin(mDeviceId)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<HttpResult<TouristLoginEntity>, ObservableSource<TouristLoginEntity>>() {
                               @Override
                               public ObservableSource<TouristLoginEntity> apply(HttpResult<TouristLoginEntity> touristLoginEntityHttpResult) throws Exception {
                                   return CommonApi.flatResponse(touristLoginEntityHttpResult);
                               }
                           }

                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TouristLoginEntity>() {
                    @Override
                    public void accept(TouristLoginEntity touristLoginEntity) {
                        // A null entity skips all storage. The user record is saved before the
                        // view is told, with only uid and the visitor flag set from the member.
                        if (touristLoginEntity != null) {
                            User user = new User(touristLoginEntity.getMember().getUid(), "", "", touristLoginEntity.getMember().getIs_vistor(), "");
                            mUserStorage.setUser(user);
                            mView.touristloginSuccess(touristLoginEntity);
                            mSputil.setIS_TOURISTS(1);
                            mSputil.setTOKNE(touristLoginEntity.getAccess_token());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors go to the view. Because detachView disposes the subscription,
                        // nothing is delivered after detaching.
                        mView.loadError(throwable);
                    }
                })
        );
    }


}
