/*
 * Loads one car's configuration list through CommonApi and passes it to the attached view on the
 * main thread. attachView must precede loadData, which calls the view immediately. detachView
 * clears pending requests and drops the view. Loading is shown first and hidden in doFinally after
 * success, after error, or on disposal.
 */
package cn.belviria.mcb.ui.carconfig;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.CarConfig;
import cn.belviria.mcb.bean.HttpResult;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CarConfigPresenter implements CarConfigContract.Presenter{

    /**
     * Collects the in-flight load so detachView can cancel it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private CarConfigContract.View mView;
    private CommonApi mCommonApi;

    @Inject
    public CarConfigPresenter(CommonApi commonApi) {
        mCommonApi = commonApi ;
    }

    @Override
    public void attachView(@NonNull CarConfigContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        mView = null;
    }

    @Override
    public void loadData(int carId) {
        mView.showLoading();
        // The response goes through a 1000 ms debounce, then switchMap replaces each HttpResult
        // with CommonApi.flatResponse's stream. If a newer result arrived, switchMap would drop
        // the earlier inner stream.
        disposables.add(mCommonApi.getCarConfig(carId)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .switchMap(new Function<HttpResult<List<CarConfig>>, ObservableSource<List<CarConfig>>>() {
                    @Override
                    public ObservableSource<List<CarConfig>> apply(HttpResult<List<CarConfig>> listHttpResult) throws Exception {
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
                .subscribe(new Consumer<List<CarConfig>>() {
                    @Override
                    public void accept(List<CarConfig> carConfigs) throws Exception {
                        // A null list calls neither loadDataSuccess nor loadError, so the view
                        // sees only hideLoading.
                        if(carConfigs != null){
                            mView.loadDataSuccess(carConfigs);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the request or from flatResponse land here, before doFinally
                        // hides loading.
                        mView.loadError(throwable);
                    }
                }));
    }
}
