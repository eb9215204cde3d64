/*
 * Runs the four network requests behind the screen and forwards each result to the attached view.
 * Every request follows the same chain: a CommonApi call, a 500 ms debounce, a switchMap through
 * CommonApi.flatResponse to unwrap the HttpResult envelope, delivery on the Android main thread,
 * and then a success or error callback on mView. Each subscription goes into one
 * CompositeDisposable, which detachView clears along with the view reference. attachView must come
 * before any request, because the callbacks and the showLoading call in loadArticleList use mView
 * directly.
 */
package cn.belviria.mcb.ui.fragment1;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.AdGetBean;
import cn.belviria.mcb.bean.AdvertisAndlbums;
import cn.belviria.mcb.bean.ArticleList;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.KVBannerBean;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class Fragment1Presenter implements Fragment1Contract.Presenter {

    /**
     * Holds every in-flight subscription. clear() disposes them but leaves the container usable
     * for requests made after a later attachView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CommonApi       mCommonApi;
    private Fragment1Contract.View mView;

    @Inject
    public Fragment1Presenter(CommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull Fragment1Contract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // Clearing disposes pending requests, so their callbacks do not run after the view
        // reference has been dropped.
        disposables.clear();
    }

    @Override
    public void kVBanner(int show_page) {
        // debounce emits an item only after 500 ms pass with no newer item, or at once when the
        // source completes. switchMap then unwraps the payload and drops an earlier inner stream
        // if a newer response arrives.
        disposables.add(mCommonApi.kVBanner(show_page)
                .debounce(500, TimeUnit.MILLISECONDS)//打接近500毫秒才有效
                .switchMap(new Function<HttpResult<KVBannerBean>, ObservableSource<KVBannerBean>>() {
                    @Override
                    public ObservableSource<KVBannerBean> apply(HttpResult<KVBannerBean> kvBannerBean) throws Exception {
                        return CommonApi.flatResponse(kvBannerBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<KVBannerBean>() {
                    @Override
                    public void accept(KVBannerBean kvBannerBean) throws Exception {
                        // Runs on the main thread because of observeOn, so the view can update
                        // widgets here.
                        mView.kVBannerSuccess(kvBannerBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                })
        );
    }

    @Override
    public void loadArticleList(int category_id, final int page, int limit, final boolean isShowLoading) {
        // The loading indicator is shown only when asked, and both the success and error callbacks
        // hide it under the same flag.
        if (isShowLoading) {
            mView.showLoading();
        }
        disposables.add(mCommonApi.getArticleList(category_id, page, limit,1)
                .debounce(500, TimeUnit.MILLISECONDS)//打接近500毫秒才有效
                .switchMap(new Function<HttpResult<ArticleList>, ObservableSource<ArticleList>>() {
                    @Override
                    public ObservableSource<ArticleList> apply(HttpResult<ArticleList> articleList) throws Exception {
                        return CommonApi.flatResponse(articleList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArticleList>() {
                    @Override
                    public void accept(ArticleList articleList) throws Exception {
                        if (isShowLoading) {
                            mView.hideLoading();
                        }
                        if (articleList!=null){
                            // isFirstPage is true only for page 1; for example, page 3 passes
                            // false.
                            mView.loadArticleListSuccess(articleList,page==1?true:false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isShowLoading) {
                            mView.hideLoading();
                        }
                        mView.loadError(throwable);
                    }
                })
        );
    }
    @Override
    public void loadAdvertis(int show_page) {
        disposables.add(mCommonApi.getAdvertis(show_page)
                .debounce(500, TimeUnit.MILLISECONDS)//打接近500毫秒才有效
                .switchMap(new Function<HttpResult<AdvertisAndlbums>, ObservableSource<AdvertisAndlbums>>() {
                    @Override
                    public ObservableSource<AdvertisAndlbums> apply(HttpResult<AdvertisAndlbums> articleList) throws Exception {
                        return CommonApi.flatResponse(articleList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdvertisAndlbums>() {
                    @Override
                    public void accept(AdvertisAndlbums advertisAndlbums) throws Exception {
                        if (advertisAndlbums!=null){
                            mView.loadAdvertisSuccess(advertisAndlbums);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // All failures, including those raised while unwrapping the envelope, end
                        // up in loadError.
                        mView.loadError(throwable);
                    }
                })
        );
    }
    @Override
    public void adGet(String url, final String title) {
        disposables.add(mCommonApi.adGet(url)
                .debounce(500, TimeUnit.MILLISECONDS)//打接近500毫秒才有效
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
                            // Before the response reaches the view, it is stamped with the title
                            // of the tapped entry, so adGetSuccess receives both together.
                            adGetBean.setTitle(title);
                            mView.adGetSuccess(adGetBean);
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
