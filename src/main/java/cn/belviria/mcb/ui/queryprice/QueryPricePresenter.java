/*
 * Presenter for the price enquiry screen; its three requests share one shape. Each shows loading,
 * runs a CommonApi call, unwraps or checks the HttpResult, and moves to the main thread. It then
 * hides loading whatever the outcome and reports either a success callback or loadError to the
 * view. Every subscription goes into one CompositeDisposable that detachView clears, so attachView
 * must come before any request, and detachView cancels any requests still running.
 */
package cn.belviria.mcb.ui.queryprice;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.CarDetail;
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

/**
 * Loads the car's header and the stores that sell it, and submits the price enquiry.
 */
public class QueryPricePresenter implements QueryPriceContract.Presenter {

    /**
     * Set by attachView and null after detachView; every request method dereferences it
     * immediately, so calls are only valid between the two.
     */
    private QueryPriceContract.View mView;

    /**
     * clear rather than dispose is used on it, so the container stays usable if the presenter is
     * attached again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private CommonApi mCommonApi;

    @Inject
    public QueryPricePresenter(CommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull QueryPriceContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Clearing first disposes every request still running before the view reference is
        // dropped.
        disposables.clear();
        mView = null;
    }

    @Override
    public void loadData(int carId, float longitude, float latitude) {
        // Shown on the calling thread before the request starts; the matching hide is in
        // doFinally.
        mView.showLoading();
        disposables.add(mCommonApi.getCarDetail(carId, longitude, latitude)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<CarDetail>, ObservableSource<CarDetail>>() {
                    @Override
                    public ObservableSource<CarDetail> apply(HttpResult<CarDetail> carDetailHttpResult) throws Exception {
                        // Unwraps the response into its payload; an error thrown here, like a
                        // network failure, goes to the error consumer below.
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
                        if (carDetail != null) {
                            mView.loadDataSuccess(carDetail);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                }));
    }

    /**
     * The enquiry answers with no payload, so the code is checked here instead of going through
     * flatResponse (which cannot pass on a null result). A refusal reaches loadError as an
     * APIException with the server's code and message.
     */
    @Override
    public void submitQuery(String clientName, String clientPhone, int modelId, int cityId, String stores) {
        mView.showLoading();
        disposables.add(mCommonApi.queryPrice(clientName, clientPhone, modelId, cityId, stores)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<HttpResult<Void>>() {
                    @Override
                    public void accept(HttpResult<Void> httpResult) throws Exception {
                        // Success is decided by isSuccess alone; the Void body is never read.
                        if (httpResult.isSuccess()) {
                            mView.submitQuerySuccess();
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

    @Override
    public void getStoreListWithCar(int cityId, double longitude, double latitude, int carId) {
        mView.showLoading();
        disposables.add(mCommonApi.getStoreListWithCar(cityId, longitude, latitude, carId)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<StoreList>, ObservableSource<StoreList>>() {
                    @Override
                    public ObservableSource<StoreList> apply(HttpResult<StoreList> storeListHttpResult) throws Exception {
                        return CommonApi.flatResponse(storeListHttpResult);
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
                            // Delivered on the main thread because of the observeOn above.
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
