/*
 * Drives the article-history screen through two network calls on CommonApi. Each call is unwrapped
 * by CommonApi.flatResponse and delivered to the attached view on the main thread. Every
 * subscription goes into one CompositeDisposable, which detachView clears before dropping the
 * view, so attachView must come before any request and callbacks stop after detach. Only
 * collectCar shows and hides a loading indicator around its call.
 */
package cn.belviria.mcb.ui.myfoot.article;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.MemberHistoryListsBean;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MyFootArticlePresenter implements MyFootArticleContract.Presenter {

    /**
     * Null before attachView and after detachView; the request callbacks dereference it directly,
     * so requests must only run while a view is attached.
     */
    private MyFootArticleContract.View mView;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private CommonApi mCommonApi;

    @Inject
    public MyFootArticlePresenter(CommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull MyFootArticleContract.View view) {

        mView = view;
    }

    @Override
    public void detachView() {
        // clear, unlike dispose, leaves the container usable, so a later attachView followed by
        // new requests still works. It runs first: disposing fires doFinally, which calls
        // hideLoading on the view.
        disposables.clear();
        mView = null;
    }

    @Override
    public void memberHistoryLists(int type) {

        // debounce lets an item through only after 800 ms with no newer item, or when the source
        // completes. It also moves work to the computation scheduler, so observeOn is what puts
        // the view callbacks back on the main thread.
        disposables.add(mCommonApi.memberHistoryLists(type)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<MemberHistoryListsBean>, ObservableSource<MemberHistoryListsBean>>() {
                    @Override
                    public ObservableSource<MemberHistoryListsBean> apply(@io.reactivex.annotations.NonNull HttpResult<MemberHistoryListsBean> beanHttpResult) throws Exception {
                        // flatResponse turns the HttpResult wrapper into a stream of its payload
                        // for the view callback.
                        return CommonApi.flatResponse(beanHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MemberHistoryListsBean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull MemberHistoryListsBean memberHistoryListsBean) throws Exception {

                        mView.memberHistoryListsSuccess(memberHistoryListsBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                }));
    }

    @Override
    public void collectCar(final MemberHistoryListsBean.ListsBean carModel) {

        // The indicator goes up before subscribing, and doFinally takes it down after success,
        // error or disposal alike.
        mView.showLoading();
        // The request is keyed on the item's car id, not its article id.
        disposables.add(mCommonApi.collectCar(carModel.getCar_id())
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
                    // RxJava 2 allows no null items, so a Void stream emits nothing and completion
                    // is the only success signal; the view gets back the same item that was passed
                    // in.
                    @Override
                    public void run() throws Exception {
                        mView.collectCarSuccess(carModel);
                    }
                }));
    }
}
