/*
 * Fetches store lists from CommonApi and passes them to the attached view on the main thread.
 * loadData and getStoreListWithCar build the same chain; they differ only in the API call and in
 * the success callback they use, loadDataSuccess or loadStoreListSuccess. attachView must come
 * before either load, because both call showLoading at once. detachView cancels pending requests
 * of both kinds through the shared CompositeDisposable and then drops the view.
 */
package cn.belviria.mcb.ui.storelist;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.StoreList;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class StoreListPresenter implements StoreListContract.Presenter {
    private CommonApi mCommonApi;
    /**
     * Collects the requests of both load methods; clear in detachView disposes them and leaves the
     * container usable for later loads.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until attachView and again after detachView.
     */
    private StoreListContract.View mView;

    @Inject
    public StoreListPresenter(CommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull StoreListContract.View view) {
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
    public void loadData(int city_id, double longitude, double latitude) {
        // Called before subscribing, so a view must be attached; with mView null this throws
        // NullPointerException.
        mView.showLoading();
        // debounce with 1000 ms keeps only the last of several responses that arrive within a
        // second of each other; when the source completes, the pending response is emitted at
        // once.
        disposables.add(mCommonApi.getStoreList(city_id, longitude, latitude)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<StoreList>, ObservableSource<StoreList>>() {
                    @Override
                    public ObservableSource<StoreList> apply(HttpResult<StoreList> listHttpResult) throws Exception {
                        // Unwraps the HttpResult into its StoreList payload through
                        // CommonApi.flatResponse.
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
                .subscribe(new Consumer<StoreList>() {
                    @Override
                    public void accept(StoreList storeList) throws Exception {
                        // A null list produces no success call; the view still gets hideLoading.
                        if (storeList != null) {
                            mView.loadDataSuccess(storeList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the request or from flatResponse end here and go to
                        // loadError.
                        mView.loadError(throwable);
                    }
                }));
    }

    @Override
    public void getStoreListWithCar(int city_id, double longitude, double latitude, int car_id) {
        // Same steps as loadData, with car_id added to the request.
        mView.showLoading();
        disposables.add(mCommonApi.getStoreListWithCar(city_id, longitude, latitude, car_id)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<StoreList>, ObservableSource<StoreList>>() {
                    @Override
                    public ObservableSource<StoreList> apply(HttpResult<StoreList> listHttpResult) throws Exception {
                        return CommonApi.flatResponse(listHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<StoreList>() {
                    @Override
                    public void accept(StoreList storeList) throws Exception {
                        if (storeList != null) {
                            // Reports through loadStoreListSuccess rather than loadDataSuccess, so
                            // the view can tell this result apart from a plain load.
                            mView.loadStoreListSuccess(storeList);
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
