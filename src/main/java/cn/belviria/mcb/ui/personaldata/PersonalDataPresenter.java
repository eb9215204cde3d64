/*
 * Runs three CommonApi requests, and each goes through the same chain. The chain debounces,
 * unwraps the HttpResult with flatResponse, and moves to the main thread. It then hides loading
 * when the stream ends and routes the payload or error to the view. Every subscription is
 * collected in one shared CompositeDisposable. attachView must be called before any request,
 * because each request calls mView at once. detachView disposes the in-flight requests and then
 * drops the view.
 */
package cn.belviria.mcb.ui.personaldata;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.MemberDetailBean;
import cn.belviria.mcb.bean.UploadAvatarBean;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PersonalDataPresenter implements PersonalDataContract.Presenter {

    private CommonApi mCommonApi;

    private PersonalDataContract.View mView;

    /**
     * clear() disposes members but leaves the container usable, so requests started after a later
     * attachView are still tracked.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public PersonalDataPresenter(CommonApi commonApi){
        this.mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull PersonalDataContract.View view) {
        mView = view;
    }


    @Override
    public void detachView() {
        // Clearing comes first because disposal triggers each chain's doFinally, which calls
        // mView.hideLoading(). Nulling the view first would make that call fail.
        disposables.clear();
        mView = null;
    }

    @Override
    public void memberDetail() {
        // Shown before subscribing. The matching hideLoading is in doFinally, so the two stay
        // paired.
        mView.showLoading();
        disposables.add(mCommonApi.memberDetail()
                .debounce(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<MemberDetailBean>, ObservableSource<MemberDetailBean>>() {
                    @Override
                    public ObservableSource<MemberDetailBean> apply(HttpResult<MemberDetailBean> httpResult) throws Exception {
                        // Unwraps the HttpResult into a stream of its payload with
                        // CommonApi.flatResponse. Any error it signals reaches the error consumer
                        // below.
                        return CommonApi.flatResponse(httpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<MemberDetailBean>() {
                    @Override
                    public void accept(MemberDetailBean memberDetailBean) throws Exception {
                        mView.memberDetailSuccess(memberDetailBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failures and errors from flatResponse both end here, with no
                        // retry.
                        mView.loadError(throwable);
                    }
                }));
    }

    @Override
    public void uploadAvatar(String takePhotoPath) {
        mView.showLoading();
        // The photo path is passed to CommonApi unchanged. Reading the file is left to that call.
        disposables.add(mCommonApi.uploadAvatar(takePhotoPath)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<UploadAvatarBean>, ObservableSource<UploadAvatarBean>>() {
                    @Override
                    public ObservableSource<UploadAvatarBean> apply(HttpResult<UploadAvatarBean> httpResult) throws Exception {
                        return CommonApi.flatResponse(httpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<UploadAvatarBean>() {
                    @Override
                    public void accept(UploadAvatarBean uploadAvatarBean) throws Exception {
                        mView.uploadAvatarSuccess(uploadAvatarBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                }));
    }

    @Override
    public void memberUpdateInfo(String nickname, int sex, String realname, String avatar, String birthday, String hobby) {
        mView.showLoading();
        disposables.add(mCommonApi.memberUpdateInfo(nickname, sex, realname, avatar, birthday, hobby)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<List>, ObservableSource<List>>() {
                    @Override
                    public ObservableSource<List> apply(HttpResult<List> httpResult) throws Exception {
                        return CommonApi.flatResponse(httpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<List>() {
                    @Override
                    public void accept(List list) throws Exception {
                        // The returned list is discarded. The view only learns that the update
                        // succeeded.
                        mView.memberUpdateInfoSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                }));
    }
}
