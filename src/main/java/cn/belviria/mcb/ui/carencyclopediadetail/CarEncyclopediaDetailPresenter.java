/*
 * Loads one encyclopedia article for the detail screen. getBaikeRead shows loading, waits out a
 * 500 ms debounce and unwraps the HttpResult with CommonApi.flatResponse. Then, on the main
 * thread, it hides loading and hands the article or the error to the view. Requests live in a
 * CompositeDisposable that detachView clears, and a view must be attached before any request.
 */
package cn.belviria.mcb.ui.carencyclopediadetail;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.BaikeReadBean;
import cn.belviria.mcb.bean.HttpResult;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CarEncyclopediaDetailPresenter implements CarEncyclopediaDetailContract.Presenter {

    private CommonApi mCommonApi;

    @Inject
    public CarEncyclopediaDetailPresenter(CommonApi commonApi) {
        mCommonApi = commonApi;
    }

    private final CompositeDisposable disposables = new CompositeDisposable();

    private CarEncyclopediaDetailContract.View mView;

    @Override
    public void attachView(@NonNull CarEncyclopediaDetailContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Clearing before nulling mView lets disposed requests run their doFinally hideLoading
        // against the still-attached view.
        disposables.clear();
        mView = null;
    }

    @Override
    public void getBaikeRead(int article_id) {
        mView.showLoading();
        // Repeated calls do not cancel each other: each runs to completion, and each result
        // reaches the view as it arrives.
        disposables.add(mCommonApi.getBaikeRead(article_id)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<HttpResult<BaikeReadBean>, ObservableSource<BaikeReadBean>>() {
                    @Override
                    public ObservableSource<BaikeReadBean> apply(HttpResult<BaikeReadBean> articleList) throws Exception {
                        return CommonApi.flatResponse(articleList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on success, error or disposal, so loading is hidden however the
                        // request ends.
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<BaikeReadBean>() {
                    @Override
                    public void accept(BaikeReadBean baikeReadBean) throws Exception {
                        mView.getBaikeReadSuccess(baikeReadBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                }));
    }

}
