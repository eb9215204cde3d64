/*
 * Presenter for Fragment5 that fetches member info for a latitude/longitude pair and member detail
 * through CommonApi, unwraps each HttpResult and hands the result or error to the attached view on
 * the Android main thread. The view must be attached with attachView before either request starts,
 * because every callback calls mView directly. detachView drops the view and cancels pending
 * requests held in the shared CompositeDisposable. memberDetail also copies the nickname, avatar,
 * phone and real name into the stored User before telling the view.
 */
package cn.belviria.mcb.ui.fragment5;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.MemberDetailBean;
import cn.belviria.mcb.bean.MemberInfoBean;
import cn.belviria.mcb.bean.User;
import cn.belviria.mcb.components.storage.UserStorage;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class Fragment5Presenter implements Fragment5Contract.Presenter {

    /**
     * Holds the subscription of each request so detachView can cancel them together; clear()
     * rather than dispose() keeps it usable if a view is attached again later.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CommonApi mCommonApi;
    private Fragment5Contract.View mView;
    private UserStorage mUserStorage;

    @Inject
    public Fragment5Presenter(CommonApi commonApi, UserStorage userStorage) {
        mCommonApi = commonApi;
        mUserStorage = userStorage;
    }

    @Override
    public void attachView(@NonNull Fragment5Contract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // Cancels in-flight requests so no success or error callback runs against the view that
        // was just set to null.
        disposables.clear();
    }

    @Override
    public void memberInfo(double latitude, double longitude) {
        // Chain: the API call, then debounce, which passes an item only after 800 ms with no newer
        // item from the same call, then flatResponse turning the HttpResult wrapper into a stream
        // of the bean, then observeOn so both consumers run on the main thread. Errors from the
        // call or from flatResponse reach loadError.
        disposables.add(mCommonApi.memberInfo(latitude, longitude)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<MemberInfoBean>, ObservableSource<MemberInfoBean>>() {
                    @Override
                    public ObservableSource<MemberInfoBean> apply(@io.reactivex.annotations.NonNull HttpResult<MemberInfoBean> listHttpResult) throws Exception {
                        return CommonApi.flatResponse(listHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MemberInfoBean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull MemberInfoBean memberInfoBean) throws Exception {
                        mView.memberInfoSuccess(memberInfoBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                })

        );
    }

    @Override
    public void memberDetail() {
        // Same chain as memberInfo, but on success the response is also cached into UserStorage.
        disposables.add(mCommonApi.memberDetail()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<MemberDetailBean>, ObservableSource<MemberDetailBean>>() {
                    @Override
                    public ObservableSource<MemberDetailBean> apply(@io.reactivex.annotations.NonNull HttpResult<MemberDetailBean> listHttpResult) throws Exception {
                        return CommonApi.flatResponse(listHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MemberDetailBean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull MemberDetailBean memberDetailBean) throws Exception {
                        // A null bean leaves both storage and view untouched.
                        if (memberDetailBean != null) {
                            //缓存信息
                            User user = mUserStorage.getUser();
                            // Field names differ between bean and User: avatar is stored as
                            // imgThirdUrl and telphone as telePhone.
                            user.setNickName(memberDetailBean.getNickname());
                            user.setImgThirdUrl(memberDetailBean.getAvatar());
                            user.setTelePhone(memberDetailBean.getTelphone());
                            user.setRealName(memberDetailBean.getRealname());
                            // Storage is written before the view is notified, so a view reading
                            // UserStorage inside memberDetailSuccess sees the new values.
                            mUserStorage.setUser(user);

                            mView.memberDetailSuccess(memberDetailBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                })

        );
    }

}
