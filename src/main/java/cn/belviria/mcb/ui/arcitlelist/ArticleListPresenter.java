/*
 * Runs the article-list screen's two network requests through CommonApi, a paged search and a car
 * collect, and reports each outcome to the attached view on the main thread. attachView must come
 * before either request, because both call mView immediately. detachView clears every pending
 * subscription in the shared CompositeDisposable and then drops the view. Each request shows
 * loading first and hides it in doFinally, which runs after success, after error, or on disposal.
 */
package cn.belviria.mcb.ui.arcitlelist;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.PageSearchBean;
import cn.belviria.mcb.bean.SearchQueryBean;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ArticleListPresenter implements ArticleListContract.Presenter {

    /**
     * Holds every in-flight request so detachView can cancel them together. clear, unlike dispose,
     * leaves the container usable for later requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private ArticleListContract.View mView;
    private CommonApi mCommonApi;

    @Inject
    public ArticleListPresenter(CommonApi commonApi) {
        mCommonApi = commonApi ;
    }


    @Override
    public void attachView(@NonNull ArticleListContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        mView = null;
    }

    @Override
    public void searchQuery(final int type, String search_text, int page, int pagesize) {
        mView.showLoading();
        // The response goes through a 1000 ms debounce, then flatMap replaces each HttpResult with
        // the stream CommonApi.flatResponse returns for it. observeOn then moves the steps below
        // onto the main thread, so doFinally and both consumers can touch views.
        disposables.add(mCommonApi.searchQuery(type,search_text,page,pagesize)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<PageSearchBean>, ObservableSource<PageSearchBean>>() {
                    @Override
                    public ObservableSource<PageSearchBean> apply(HttpResult<PageSearchBean> httpResult) throws Exception {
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
                .subscribe(new Consumer<PageSearchBean>() {
                    @Override
                    public void accept(PageSearchBean pageSearchBean) throws Exception {
                        // Only the list inside the PageSearchBean is passed on.
                        mView.searchQuerySuccess(type,pageSearchBean.getList());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the request or from flatResponse arrive here first, and
                        // doFinally then hides loading, so loadError runs before hideLoading.
                        mView.loadError(throwable);
                    }
                }));
    }

    @Override
    public void collectCar(final SearchQueryBean bean) {
        mView.showLoading();
        // Only the car id of bean is sent to the server. The whole bean is kept for the completion
        // callback.
        disposables.add(mCommonApi.collectCar(bean.getCar_id())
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
                    @Override
                    public void run() throws Exception {
                        // This runs on completion, so collectCarSuccess fires even though the Void
                        // stream carries no item. It is not reached after an error.
                        mView.collectCarSuccess(bean);
                    }
                }));
    }
}
