/*
 * Runs city searches for CitySearchActivity. loadData cancels any search still running, shows the
 * spinner and queries CommonApi with the given text. It passes the HttpResult to
 * CommonApi.flatResponse and delivers the CityList or the error to the view on the main thread.
 * attachView must come before loadData, since the callbacks use mView directly.
 */
package cn.belviria.mcb.ui.citysearch;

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

public class CitySearchPresenter implements CitySearchContract.Presenter {

    /**
     * Holds the current search subscription. A new search cancels an earlier one, so older
     * results do not reach the view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CommonApi mCommonApi;
    private CitySearchContract.View mView;

    @Inject
    public CitySearchPresenter(CommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull CitySearchContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Disposing runs doFinally's hideLoading, which still needs mView, so the view is nulled
        // only afterwards.
        disposables.clear();
        mView = null;
    }

    @Override
    public void loadData(String s) {
        // Clearing must come before showLoading: disposing the old search runs its doFinally, and
        // if that came after showLoading it would hide the new spinner.
        disposables.clear();
        mView.showLoading();
        // A response passes debounce only after 1000 ms with no newer one, and switchMap drops an
        // earlier inner source when a newer response arrives.
        disposables.add(mCommonApi.getCitys(s)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .switchMap(new Function<HttpResult<CityList>, ObservableSource<CityList>>() {
                    @Override
                    public ObservableSource<CityList> apply(HttpResult<CityList> cityListHttpResult) throws Exception {
                        return CommonApi.flatResponse(cityListHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after success, error or disposal, so the spinner is hidden in each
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
