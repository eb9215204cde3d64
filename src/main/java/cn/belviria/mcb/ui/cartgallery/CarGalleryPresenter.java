/*
 * Fetches one car's gallery and pushes the result to the attached view. attachView must come
 * before loadData, because loadData calls the view at once. detachView disposes pending requests
 * and then drops the view. The request unwraps the server envelope with CommonApi.flatResponse and
 * switches to the main thread. It hides the loading indicator whenever the stream ends, whether by
 * success, error or disposal.
 */
package cn.belviria.mcb.ui.cartgallery;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.CarGallery;
import cn.belviria.mcb.bean.HttpResult;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 车系图片集
 */
public class CarGalleryPresenter implements CarGalleryContract.Presenter {

    /**
     * Holds every in-flight request so detachView can cancel them together. clear, unlike dispose,
     * leaves the container usable after a later attachView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private CommonApi mCommonApi;

    /**
     * Null before attachView and after detachView.
     */
    private CarGalleryContract.View mView;

    @Inject
    public CarGalleryPresenter(CommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull CarGalleryContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        this.mView = null;
    }

    @Override
    public void loadData(int car_id) {
        mView.showLoading();

        // Steps in order: the network result, then a 1000 ms debounce that passes only the last of
        // responses arriving close together, then flatResponse turning the envelope into the
        // payload or an error, then the main thread for view calls.
        disposables.add(mCommonApi.getCarGallery(car_id)
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<CarGallery>, ObservableSource<CarGallery>>() {
                    @Override
                    public ObservableSource<CarGallery> apply(HttpResult<CarGallery> listHttpResult) throws Exception {
                        // flatResponse decides whether the envelope becomes a value or an error;
                        // errors reach loadError below.
                        return CommonApi.flatResponse(listHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs after either callback, so the indicator shown at the
                        // start is hidden in every outcome.
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<CarGallery>() {
                               @Override
                               public void accept(CarGallery carGalleries) throws Exception {
                                   // A null payload is skipped, and the view then gets only
                                   // hideLoading.
                                   if (carGalleries != null) {
                                       mView.loadDataSuccess(carGalleries);
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.loadError(throwable);
                            }
                        }
                ));
    }
}
