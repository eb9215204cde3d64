/*
 * Fetches brands through CommonApi, unwraps each HttpResult with CommonApi.flatResponse, and hands
 * the result to the attached view on the main thread. attachView must come before loadData.
 * detachView disposes pending requests through the shared CompositeDisposable and drops the view.
 */
package cn.belviria.mcb.ui.choosebrand;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.BrandList;
import cn.belviria.mcb.bean.HttpResult;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ChooseBrandPresenter implements ChooseBrandContract.Presenter{

    private ChooseBrandContract.View mView;

    /**
     * clear, not dispose, is used on detach, so in-flight work is cancelled but the container can
     * still accept new requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private CommonApi mCommonApi;

    @Inject
    public ChooseBrandPresenter(CommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull ChooseBrandContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        mView = null;
    }

    @Override
    public void loadData() {
        // Loading is shown before subscribing and hidden in doFinally, so it is paired with
        // hideLoading on success, error or disposal.
        mView.showLoading();

        disposables.add(
                mCommonApi.getBrand()
                        .debounce(1000, TimeUnit.MILLISECONDS)
                        .switchMap(new Function<HttpResult<BrandList>, ObservableSource<BrandList>>() {
                            @Override
                            public ObservableSource<BrandList> apply(HttpResult<BrandList> brandListHttpResult) throws Exception {
                                return CommonApi.flatResponse(brandListHttpResult);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                mView.hideLoading();
                            }
                        }).subscribe(new Consumer<BrandList>() {
                            @Override
                            public void accept(BrandList brandList) throws Exception {
                                // A null result reaches no view callback.
                                if(brandList!=null){

                                    mView.loadDataSuccess(brandList);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                    // Errors from the request or from flatResponse end up here.
                                    mView.loadError(throwable);
                            }
                        }));
    }
}
