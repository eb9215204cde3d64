/*
 * Fetches the filter definitions for the car filter screen and reports them to the attached view
 * on the Android main thread. attachView must run before loadData, because loadData calls the view
 * at once to show loading. Each request is added to a shared CompositeDisposable, which detachView
 * clears before dropping the view reference.
 */
package cn.belviria.mcb.ui.carfilter;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.FilterList;
import cn.belviria.mcb.bean.HttpResult;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CarFilterPresenter implements CarFilterContract.Presenter {
    private CarFilterContract.View mView;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CommonApi mCommonApi;

    @Inject
    public CarFilterPresenter(CommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull CarFilterContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Clearing comes first because disposing fires doFinally, which still calls hideLoading on
        // the view; nulling mView earlier would leave that call without a view.
        disposables.clear();
        mView = null;
    }

    @Override
    public void loadData() {
        mView.showLoading();
        // debounce holds the response for one second and passes it on only if nothing newer
        // arrives within that window.
        disposables.add(mCommonApi.getFilters()
                .debounce(1000, TimeUnit.MILLISECONDS)
                .switchMap(new Function<HttpResult<FilterList>, ObservableSource<FilterList>>() {
                    @Override
                    public ObservableSource<FilterList> apply(HttpResult<FilterList> filterListHttpResult) throws Exception {
                        return CommonApi.flatResponse(filterListHttpResult);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<FilterList>() {
                    @Override
                    public void accept(FilterList mItems) throws Exception {
                        // A null result is dropped without calling the view.
                        if (null != mItems) mView.loadDataSuccess(mItems);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                }));
    }
}
