/*
 * Runs the search screen's two network requests through CommonApi and reports their progress and
 * outcome to the attached view. attachView must come before loadHotKey or collectCar, because both
 * call the view at once. Each request is added to one CompositeDisposable, which detachView
 * clears. Both chains have the same shape: debounce, turn the HttpResult into a stream through
 * CommonApi.flatResponse, switch to the main thread, hide loading when the chain ends, and hand
 * the result or error to the view.
 */
package cn.belviria.mcb.ui.search;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HotKey;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.SearchQueryBean;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SearchPresenter implements SearchContract.Presenter {

    /**
     * Holds every in-flight request. Unlike dispose, clear leaves the container usable, so the
     * presenter can be attached again after detachView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private SearchContract.View mView;
    private CommonApi mCommonApi;

    @Inject
    public SearchPresenter(CommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull SearchContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Pending requests are disposed while mView is still set, because disposal runs each
        // chain's doFinally, which calls the view.
        disposables.clear();
        mView = null;
    }

    @Override
    public void loadHotKey(int type) {
        // Loading is shown before subscribing, and doFinally hides it whether the chain succeeds,
        // fails or is disposed.
        mView.showLoading();
        // debounce passes an item only after 1000 ms with no newer one, or right away when the
        // source completes. For example, items at 0 ms and 400 ms followed by silence yield only
        // the second item, at 1400 ms.
        disposables.add(mCommonApi.getHotKey(type)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<List<HotKey>>, ObservableSource<List<HotKey>>>() {
                    @Override
                    public ObservableSource<List<HotKey>> apply(HttpResult<List<HotKey>> httpResult) throws Exception {
                        // Errors from the stream that flatResponse returns reach the error
                        // consumer below rather than the success consumer.
                        return CommonApi.flatResponse(httpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<List<HotKey>>() {
                    @Override
                    public void accept(List<HotKey> hotKeys) throws Exception {
                        if (hotKeys != null) {
                            mView.loadHotKeySuccess(hotKeys);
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
    public void collectCar(SearchQueryBean searchQueryBean) {
        mView.showLoading();
        // Only the car id is sent. The completion action keeps the whole bean so the view learns
        // which entry was collected.
        disposables.add(mCommonApi.collectCar(searchQueryBean.getCar_id())
                .debounce(1000, TimeUnit.MILLISECONDS)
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
                    // The view hears of success only if no error ended the stream, and it gets
                    // back the same bean it passed in.
                    @Override
                    public void run() throws Exception {
                        mView.collectCarSuccess(searchQueryBean);
                    }
                }));
    }
}
