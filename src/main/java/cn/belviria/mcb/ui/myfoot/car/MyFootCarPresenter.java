/*
 * Loads the member's car history and toggles a car's favourite state through CommonApi, then
 * delivers results to the attached view on the Android main thread. Both requests are debounced
 * and passed through CommonApi.flatResponse to turn the HttpResult into the payload stream. Both
 * are also held in one shared CompositeDisposable. attachView must come before any request, since
 * every callback calls mView; detachView clears the shared container first and then drops the
 * view.
 */
package cn.belviria.mcb.ui.myfoot.car;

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

public class MyFootCarPresenter implements MyFootCarContract.Presenter {
    /**
     * Set by attachView and nulled by detachView. The callbacks assume it is non-null while a
     * request is live.
     */
    private MyFootCarContract.View mView;
    private CommonApi mCommonApi;
    /**
     * Holds requests of both kinds. clear() disposes them but leaves the container usable for
     * later add calls.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public MyFootCarPresenter(CommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull MyFootCarContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Clearing the disposables stops in-flight callbacks. It runs while the view is still set,
        // because disposing fires doFinally, which calls hideLoading.
        disposables.clear();
        this.mView = null;
    }

    @Override
    public void memberHistoryLists(int type) {
        // debounce forwards a response only after 800 ms pass with no newer one, or once the
        // source completes. Unlike collectCar, this request shows no loading indicator.
        disposables.add(mCommonApi.memberHistoryLists(type).debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<MemberHistoryListsBean>, ObservableSource<MemberHistoryListsBean>>
						() {
                    @Override
                    public ObservableSource<MemberHistoryListsBean> apply(@NonNull HttpResult<MemberHistoryListsBean>
							beanHttpResult) throws Exception {
                        // flatResponse decides from the HttpResult what the stream emits, and any
                        // error it produces reaches loadError below.
                        return CommonApi.flatResponse(beanHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MemberHistoryListsBean>() {
                               @Override
                               public void accept(@NonNull MemberHistoryListsBean memberHistoryListsBean) throws
									Exception {
                                   mView.memberHistoryListsSuccess(memberHistoryListsBean);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                mView.loadError(throwable);
                            }
                        }));
    }

    @Override
    public void collectCar(final MemberHistoryListsBean.ListsBean mCarModel) {
        // Runs on the calling thread before the request is subscribed. The doFinally below
        // balances it.
        mView.showLoading();
        disposables.add(mCommonApi.collectCar(mCarModel.getCar_id()).debounce(1000, TimeUnit.MILLISECONDS)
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
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.loadError(throwable);
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                // The same car object passed in is handed back, so the fragment
                                // can flip its isFav flag in place.
                                mView.collectCarSuccess(mCarModel);
                            }
                        }));
    }
}
