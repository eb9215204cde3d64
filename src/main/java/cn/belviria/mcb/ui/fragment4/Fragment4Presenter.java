/*
 * Loads banner data and ad details for the fourth tab's view. Each request goes from the injected
 * CommonApi through a debounce and is unwrapped from its HttpResult. It is then moved to the main
 * thread and handed to the attached view's success callback or to loadError. Every subscription is
 * kept in one CompositeDisposable. Requests need a view attached first, and detachView cancels
 * whatever is still running.
 */
package cn.belviria.mcb.ui.fragment4;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.AdGetBean;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.KVBannerBean;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class Fragment4Presenter implements Fragment4Contract.Presenter{

    /**
     * detachView calls clear() rather than dispose(), so this container stays usable. The same
     * presenter can then be attached again and start new requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Fragment4Contract.View mView;
    private CommonApi mCommonApi;

    @Inject
    public Fragment4Presenter(CommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull Fragment4Contract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // Disposing the pending subscriptions stops callbacks that would otherwise call into the
        // now-null mView.
        disposables.clear();
    }

    @Override
    public void getKvLists(final int city_id) {
        disposables.add(mCommonApi.getKvLists(city_id)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<KVBannerBean>, ObservableSource<KVBannerBean>>() {
                    @Override
                    public ObservableSource<KVBannerBean> apply(@NonNull HttpResult<KVBannerBean> listHttpResult) throws Exception {
                        return CommonApi.flatResponse(listHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<KVBannerBean>() {
                    @Override
                    public void accept(@NonNull KVBannerBean kvBannerBean) throws Exception {
                        mView.getKvListsSuccess(kvBannerBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                }));
    }

    @Override
    public void adGet(String url, final String title) {
        disposables.add(mCommonApi.adGet(url)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<HttpResult<AdGetBean>, ObservableSource<AdGetBean>>() {
                    @Override
                    public ObservableSource<AdGetBean> apply(HttpResult<AdGetBean> articleList) throws Exception {
                        return CommonApi.flatResponse(articleList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdGetBean>() {
                    @Override
                    public void accept(AdGetBean adGetBean) throws Exception {
                        // The caller's title is stored on the bean so the view gets the ad and its
                        // title in one object.
                        adGetBean.setTitle(title);
                        mView.adGetSuccess(adGetBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                }));
    }
}
