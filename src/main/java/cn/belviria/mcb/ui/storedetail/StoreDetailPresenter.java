/*
 * Loads a store's detail, records a car as collected, and fetches a page of a store's cars. Each
 * is an RxJava chain from CommonApi whose HttpResult is unwrapped through CommonApi.flatResponse,
 * with the outcome delivered to the attached view on the Android main thread. attachView must come
 * before any load method, since each one calls into mView. detachView cancels every pending chain
 * held in the shared CompositeDisposable, then drops the view, and every chain reports failures
 * through loadError.
 */
package cn.belviria.mcb.ui.storedetail;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.StoreDetail;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class StoreDetailPresenter implements StoreDetailContract.Presenter {

    private CommonApi mCommonApi;
    /**
     * Holds every subscription started here so detachView can cancel them together; clear() leaves
     * the container usable for a later attach.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private StoreDetailContract.View mView;

    @Inject
    public StoreDetailPresenter(CommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull StoreDetailContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Clearing comes before nulling the view because disposing a chain runs its doFinally,
        // which calls mView.hideLoading() and needs the view still set.
        disposables.clear();
        mView = null;
    }

    /**
     * 门店详情
     *
     * @param id  门店ID
     * @param lng 经度
     * @param lat 纬度
     */
    @Override
    public void loadData(int id, double lng, double lat) {
        // Precondition: attachView has been called, otherwise this throws NullPointerException.
        mView.showLoading();
        disposables.add(mCommonApi.getStoreDetail(id, lng, lat)
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<StoreDetail>, ObservableSource<StoreDetail>>() {
                    @Override
                    public ObservableSource<StoreDetail> apply(HttpResult<StoreDetail> storeDetail) throws Exception {
                        // Turns the wrapped HttpResult into an observable of its StoreDetail
                        // payload; any error it emits skips the success consumer and reaches
                        // loadError.
                        return CommonApi.flatResponse(storeDetail);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<StoreDetail>() {
                    @Override
                    public void accept(StoreDetail beans) throws Exception {
                        // A null payload is ignored: the view then gets neither success nor error,
                        // only hideLoading.
                        if (beans != null)
                            mView.loadDataSuccess(beans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                }));
    }

    @Override
    public void collectCar(StoreDetail.StoreCar storeCar) {
        mView.showLoading();
        // The request is keyed by the car's id alone; the whole storeCar object is kept for the
        // completion callback.
        disposables.add(mCommonApi.collectCar(storeCar.getCar_id())
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<Void>, ObservableSource<Void>>() {
                    @Override
                    public ObservableSource<Void> apply(HttpResult<Void> voidHttpResult) throws Exception {
                        return CommonApi.flatResponse(voidHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void aVoid) throws Exception {
                        // Success is reported on completion.
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                }, new Action() {
                    // Success is signalled on completion rather than on an item, and hands back
                    // the same storeCar that was passed in so the view can update that entry.
                    @Override
                    public void run() throws Exception {
                        mView.collectCarSuccess(storeCar);
                    }
                }));
    }

    @Override
    public void apiStoreGetCars(int id, int limit, int page) {
        // limit and page go straight to the API, and the resulting list is passed to
        // apiStoreGetCarsSuccess without a null check.
        disposables.add(mCommonApi.apiStoreGetCars(id, limit, page)
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<List<StoreDetail.StoreCar>>, ObservableSource<List<StoreDetail.StoreCar>>>() {
                    @Override
                    public ObservableSource<List<StoreDetail.StoreCar>> apply(HttpResult<List<StoreDetail.StoreCar>> voidHttpResult) throws Exception {
                        return CommonApi.flatResponse(voidHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<List<StoreDetail.StoreCar>>() {
                    @Override
                    public void accept(List<StoreDetail.StoreCar> v) throws Exception {
                        mView.apiStoreGetCarsSuccess(v);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                }));
    }
}
