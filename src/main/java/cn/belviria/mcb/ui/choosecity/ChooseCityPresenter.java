/*
 * Loads the city list for the choose-city screen and drives its view. attachView stores the view,
 * and loadData then shows a spinner and requests cities through CommonApi. Each HttpResult is
 * handed to CommonApi.flatResponse, and the CityList or the error is reported to the view on the
 * main thread. Every subscription goes into one CompositeDisposable so that detachView can cancel
 * pending work. attachView must come before loadData, because the callbacks use mView directly.
 */
package cn.belviria.mcb.ui.choosecity;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.CityList;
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
 * 选择城市.
 */

public class ChooseCityPresenter implements ChooseCityContract.Presenter{

    /**
     * Holds every loadData subscription until detachView clears them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CommonApi mCommonApi;
    private ChooseCityContract.View mView;

    @Inject
    public ChooseCityPresenter(CommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull ChooseCityContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Clearing comes before mView is nulled because disposing runs the doFinally action, and
        // that action calls mView.hideLoading(), which needs the view still set.
        disposables.clear();
        mView = null;
    }

    @Override
    public void loadData() {
        mView.showLoading();
        // A response passes debounce only after 1000 ms with no newer one, and switchMap drops the
        // inner source of an earlier response when a newer one arrives.
        disposables.add(mCommonApi.getCitys("")
                .debounce(1000, TimeUnit.MILLISECONDS)
                .switchMap(new Function<HttpResult<CityList>, ObservableSource<CityList>>() {
                    @Override
                    public ObservableSource<CityList> apply(HttpResult<CityList> cityList) throws Exception {
                        return CommonApi.flatResponse(cityList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on completion, error or disposal, so the spinner is hidden in each
                        // of those cases.
                        mView.hideLoading();
                    }
                }).subscribe(new Consumer<CityList>() {
                    @Override
                    public void accept(CityList cityList) throws Exception {
                        if (cityList != null) {
                            mView.loadDataSuccess(cityList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                })
        );
    }
}
