/*
 * Loads a car's details and marks a car as collected through CommonApi, delivering results to an
 * attached view on the Android main thread. attachView must come before loadData or setCollection,
 * since both call into mView right away or from their callbacks. Every request's subscription is
 * added to one shared CompositeDisposable, and detachView clears it to cancel pending work before
 * dropping the view.
 */
package cn.belviria.mcb.ui.cartdetail;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.CarDetail;
import cn.belviria.mcb.bean.HttpResult;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CarDetailPresenter implements CarDetailContract.Presenter {
    private CarDetailContract.View mView;
    /**
     * clear() disposes the held requests but leaves the composite usable, so the presenter can be
     * attached and used again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CommonApi mCommonApi;

    @Inject
    public CarDetailPresenter(CommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull CarDetailContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {

        // Clearing before nulling the view matters: disposal triggers the doFinally in loadData,
        // which calls mView.hideLoading and needs the view still set.
        disposables.clear();
        mView = null;
    }

    @Override
    public void loadData(int car_id, float lng, float lat) {
        // The loading indicator is shown synchronously, and the doFinally below hides it on
        // success, error or disposal.
        mView.showLoading();
        disposables.add(mCommonApi.getCarDetail(car_id, lng, lat)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .switchMap(new Function<HttpResult<CarDetail>, ObservableSource<CarDetail>>() {
                    @Override
                    public ObservableSource<CarDetail> apply(HttpResult<CarDetail> carDetailHttpResult) throws Exception {
                        return CommonApi.flatResponse(carDetailHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<CarDetail>() {
                    @Override
                    public void accept(CarDetail carDetail) throws Exception {
                        if (carDetail != null) mView.loadDataSuccess(carDetail);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the request or from flatResponse both end up here, followed
                        // by hideLoading.
                        mView.loadError(throwable);
                    }
                }));
    }

    @Override
    public void setCollection(int car_id) {
        disposables.add(mCommonApi.collectCar(car_id)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<Void>, ObservableSource<Void>>() {
                    @Override
                    public ObservableSource<Void> apply(HttpResult<Void> voidHttpResult) throws Exception {
                        return CommonApi.flatResponse(voidHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void aVoid) throws Exception {
                        // Success is reported on completion.
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No loading indicator is used for collecting, so an error only reaches
                        // loadError.
                        mView.loadError(throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs only when neither the request nor flatResponse failed.
                        mView.collectCarSuccess();
                    }
                }));
    }
}
