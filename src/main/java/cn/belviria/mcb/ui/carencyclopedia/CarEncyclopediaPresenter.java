/*
 * Drives the car encyclopedia screen by turning CommonApi requests into view callbacks. Each
 * request shows loading and unwraps the HttpResult into its bean through CommonApi.flatResponse.
 * It then switches to the main thread, hides loading when the stream ends, and passes the bean or
 * the error to the attached view. All subscriptions sit in one CompositeDisposable, so detachView
 * cancels whatever is still running. attachView must come before any request, because each request
 * calls mView directly.
 */
package cn.belviria.mcb.ui.carencyclopedia;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.AdGetBean;
import cn.belviria.mcb.bean.BaikeIndexBean;
import cn.belviria.mcb.bean.BaikeListsBean;
import cn.belviria.mcb.bean.HttpResult;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CarEncyclopediaPresenter implements CarEncyclopediaContract.Presenter {

    private CommonApi mCommonApi;

    @Inject
    public CarEncyclopediaPresenter(CommonApi commonApi) {
        mCommonApi = commonApi;
    }

    /**
     * Holds every live request so detachView can cancel them together; clear() leaves it usable if
     * a view is attached again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The latest list request, kept apart so the next getBaikeLists call can cancel it before
     * starting another.
     */
    private Disposable mListsDisposable;

    private CarEncyclopediaContract.View mView;

    @Override
    public void attachView(@NonNull CarEncyclopediaContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Clearing first disposes the requests while mView is still set, so their doFinally
        // hideLoading calls reach the view before it is dropped.
        disposables.clear();
        mView = null;
    }

    @Override
    public void getBaikeIndex() {
        mView.showLoading();
        // debounce holds each emission for 1000 ms and drops it if another follows within that
        // time. switchMap then replaces the HttpResult with the observable that flatResponse
        // returns, abandoning any earlier inner stream when a new result arrives.
        disposables.add(mCommonApi.getBaikeIndex()
                .debounce(1000, TimeUnit.MILLISECONDS)
                .switchMap(new Function<HttpResult<BaikeIndexBean>, ObservableSource<BaikeIndexBean>>() {
                    @Override
                    public ObservableSource<BaikeIndexBean> apply(HttpResult<BaikeIndexBean> httpResult) throws Exception {
                        return CommonApi.flatResponse(httpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after success, error or disposal, so the loading indicator is
                        // hidden whichever way the request ends.
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<BaikeIndexBean>() {
                    @Override
                    public void accept(BaikeIndexBean baikeIndexResult) throws Exception {
                        mView.getBaikeIndexSuccess(baikeIndexResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the request or from the unwrapping step arrive here instead
                        // of being thrown.
                        mView.loadError(throwable);
                    }
                }));
    }

    @Override
    public void getBaikeLists(int category_id) {
        // Only the previous list request is removed, and remove() also disposes it; index and ad
        // requests in the same composite keep running.
        if (mListsDisposable != null) {
            disposables.remove(mListsDisposable);
        }
        mView.showLoading();
        // Each call disposes the previous list subscription, so only the latest category id
        // can reach the view.
        mListsDisposable = mCommonApi.getBaikeLists(category_id)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .switchMap(new Function<HttpResult<BaikeListsBean>, ObservableSource<BaikeListsBean>>() {
                    @Override
                    public ObservableSource<BaikeListsBean> apply(HttpResult<BaikeListsBean> httpResult) throws Exception {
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
                .subscribe(new Consumer<BaikeListsBean>() {
                    @Override
                    public void accept(BaikeListsBean baikeLists) throws Exception {
                        mView.getBaikeListsSuccess(baikeLists);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                });
        // Added after assignment so detachView still cancels it, and so remove() in the next call
        // finds this exact instance.
        disposables.add(mListsDisposable);
    }

    @Override
    public void adGet(String url,String title) {
        mView.showLoading();
        // Uses a 500 ms debounce, half the window used by the index and list requests.
        disposables.add(mCommonApi.adGet(url)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<HttpResult<AdGetBean>, ObservableSource<AdGetBean>>() {
                    @Override
                    public ObservableSource<AdGetBean> apply(HttpResult<AdGetBean> articleList) throws Exception {
                        return CommonApi.flatResponse(articleList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<AdGetBean>() {
                    @Override
                    public void accept(AdGetBean baikeLists) throws Exception {
                        // title is captured from the call, so each ad result carries the title the
                        // caller passed along with its url.
                        baikeLists.setTitle(title);
                        mView.adGetSuccess(baikeLists);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                }));
    }

}
