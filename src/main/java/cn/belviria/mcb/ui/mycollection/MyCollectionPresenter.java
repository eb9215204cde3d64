/*
 * Fetches the saved-car list and deletes single entries through CommonApi, reporting results to
 * the attached view. Each request shows loading first, delivers on the Android main thread, hides
 * loading when it ends, and is kept in disposables so detachView can cancel it. attachView must be
 * called before either request, because both call mView straight away.
 */
package cn.belviria.mcb.ui.mycollection;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.MemberFavListsBean;
import cn.belviria.mcb.bean.MemberFavListsBean.ListsBean;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MyCollectionPresenter implements MyCollectionContract.Presenter {
    /**
     * Holds every in-flight request; clear rather than dispose is used on detach, so the container
     * can still accept new requests if a view is attached again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CommonApi mCommonApi;
    private MyCollectionContract.View mView;

    @Inject
    public MyCollectionPresenter(CommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull MyCollectionContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Cancels requests before the view reference is dropped.
        disposables.clear();
        mView = null;
    }


    @Override
    public void memberFavLists() {
        mView.showLoading();
        // The chain switches to the main thread before doFinally and subscribe, so hideLoading and
        // the view callbacks run on the UI thread.
        disposables.add(mCommonApi.memberFavLists()
                .debounce(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<MemberFavListsBean>, ObservableSource<MemberFavListsBean>>() {
                    @Override
                    public ObservableSource<MemberFavListsBean> apply(HttpResult<MemberFavListsBean> memberFavListsBeanHttpResult) throws Exception {
                        // Only what flatResponse emits for the wrapped result reaches
                        // memberFavListsSuccess; anything it signals as an error goes to
                        // loadError.
                        return CommonApi.flatResponse(memberFavListsBeanHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after success, error or cancellation, so the loading indicator is
                        // hidden in each case.
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<MemberFavListsBean>() {
                    @Override
                    public void accept(MemberFavListsBean memberFavListsBean) throws Exception {
                        mView.memberFavListsSuccess(memberFavListsBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                }));
    }

    @Override
    public void memberFavDelete(final ListsBean listsBean) {
        mView.showLoading();
        // Sends only the car id; the response code is checked here rather than through
        // flatResponse, and listsBean is kept to tell the view which row to drop.
        disposables.add(mCommonApi.memberFavDelete(listsBean.getCar_id())
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<HttpResult>() {
                    @Override
                    public void accept(HttpResult httpResult) throws Exception {
                        // Only code 200 removes the row. Any other code reports the server's message
                        // through loadError.
                        if (httpResult.getCode() == 200) {
                            mView.memberFavDeleteSuccess(listsBean);
                        } else {
                            mView.loadError(new CommonApi.APIException(httpResult.getCode(), httpResult.getMsg()));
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
