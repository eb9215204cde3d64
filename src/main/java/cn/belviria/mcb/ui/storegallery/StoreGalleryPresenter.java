/*
 * Loads a store's gallery from CommonApi and passes the result to the attached view on the main
 * thread. attachView must run before loadData, because loadData calls the view at once. detachView
 * disposes any pending request and then drops the view. Each loadData shows the loading indicator,
 * and doFinally hides it when the request ends, fails or is disposed.
 */
package cn.belviria.mcb.ui.storegallery;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.CarGalleryStore;
import cn.belviria.mcb.bean.HttpResult;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class StoreGalleryPresenter implements StoreGalleryContract.Presenter {
    private CommonApi mCommonApi;
    /**
     * Holds every request started by loadData so that detachView can cancel them together; clear
     * leaves the container usable for later requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private StoreGalleryContract.View mView;

    @Inject
    public StoreGalleryPresenter(CommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull StoreGalleryContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Clear comes first because disposing a running request fires its doFinally, which calls
        // mView.hideLoading and needs mView still set.
        disposables.clear();
        mView = null;
    }

    @Override
    public void loadData(int id) {
        mView.showLoading();
        // debounce with 1000 ms keeps only the last of several responses that arrive within a
        // second of each other; when the source completes, the pending response is emitted at
        // once.
        disposables.add(mCommonApi.getStoreGallery(id)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<CarGalleryStore>, ObservableSource<CarGalleryStore>>() {
                    @Override
                    public ObservableSource<CarGalleryStore> apply(HttpResult<CarGalleryStore> listHttpResult) throws Exception {
                        // CommonApi.flatResponse turns the HttpResult wrapper into an Observable
                        // of its CarGalleryStore payload.
                        return CommonApi.flatResponse(listHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after success, after error and on disposal, so the loading
                        // indicator is hidden in every outcome.
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<CarGalleryStore>() {
                    @Override
                    public void accept(CarGalleryStore carGalleries) throws Exception {
                        // A null payload produces no success call; the view still gets
                        // hideLoading.
                        if (carGalleries != null) {
                            mView.loadDataSuccess(carGalleries);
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
