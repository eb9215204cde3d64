/*
 * Presenter for the second fragment's screen. Each load method calls one CommonApi endpoint,
 * unwraps the HttpResult through CommonApi.flatResponse, switches to the Android main thread and
 * hands the payload or the error to the attached view. attachView has to come before any load
 * call, because the callbacks call mView directly. All subscriptions share one
 * CompositeDisposable, so detachView cancels every pending request at once, and the presenter can
 * be attached again afterwards.
 */
package cn.belviria.mcb.ui.fragment2;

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

public class Fragment2Presenter implements Fragment2Contract.Presenter {

    /**
     * Endpoint source, supplied once through the injected constructor.
     */
    private CommonApi mCommonApi;
    /**
     * Set by attachView and cleared by detachView; results and errors reach the screen only
     * through this reference.
     */
    private Fragment2Contract.View mView;
    /**
     * Holds every request started by the load methods; being final, clear() and later add() calls
     * always act on the same container.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public Fragment2Presenter(CommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull Fragment2Contract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // clear() disposes the pending requests but, unlike dispose(), leaves the container
        // usable, so loads after a later attachView are still tracked and cancelled.
        disposables.clear();
    }

    @Override
    public void loadBannerAndCategory(int show_page) {
        // Adding the subscription is what lets detachView cancel this request. In the chain,
        // debounce passes on a value only if no newer one follows within 500 ms, switchMap drops
        // the previous payload source if another HttpResult arrives, and observeOn runs both
        // callbacks on the main thread so the view can touch widgets.
        disposables.add(
                mCommonApi.kVBanner(show_page)
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .switchMap(new Function<HttpResult<KVBannerBean>, ObservableSource<KVBannerBean>>() {
                            @Override
                            public ObservableSource<KVBannerBean> apply(HttpResult<KVBannerBean> kvBannerBean) throws Exception {
                                // flatResponse turns the wrapped reply into an observable of its
                                // payload; any error it emits ends up in the loadError callback
                                // below.
                                return CommonApi.flatResponse(kvBannerBean);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<KVBannerBean>() {
                            @Override
                            public void accept(KVBannerBean kvBannerBean) throws Exception {
                                mView.loadBannerAndCategorySuccess(kvBannerBean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures of the request or of unwrapping reach the view here
                                // instead of ending the stream unhandled.
                                mView.loadError(throwable);
                            }
                        }));

    }

    @Override
    public void loadArticleList(int category_id, final int page, int limit, boolean isShowLoading) {
        // Same chain as the banner load; the fourth argument is passed as -1 on every call from
        // here, and isShowLoading is not read.
        disposables.add(
                mCommonApi.getArticleList(category_id, page, limit, -1)
                        .debounce(500, TimeUnit.MILLISECONDS)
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
                                // The flag is true only for page 1, so page 1 gives true and page
                                // 3 gives false; page is final so this callback can read it.
                                mView.loadArticleListSuccess(articleList, page == 1 ? true : false);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.loadError(throwable);
                            }
                        }));

    }

    @Override
    public void loadAdvertis(int show_page) {
        disposables.add(
                mCommonApi.getAdvertis(show_page)
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .switchMap(new Function<HttpResult<AdvertisAndlbums>, ObservableSource<AdvertisAndlbums>>() {
                            @Override
                            public ObservableSource<AdvertisAndlbums> apply(HttpResult<AdvertisAndlbums> advertisAndlbums) throws Exception {
                                return CommonApi.flatResponse(advertisAndlbums);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<AdvertisAndlbums>() {
                            @Override
                            public void accept(AdvertisAndlbums advertisAndlbums) throws Exception {
                                // Only a non-null payload is delivered; otherwise the view gets
                                // neither a success nor an error call.
                                if (advertisAndlbums != null)
                                    mView.loadAdvertisSuccess(advertisAndlbums);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.loadError(throwable);
                            }
                        }));

    }

    @Override
    public void adGet(String url, final String title){
        disposables.add(
                mCommonApi.adGet(url)
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .switchMap(new Function<HttpResult<AdGetBean>, ObservableSource<AdGetBean>>() {
                            @Override
                            public ObservableSource<AdGetBean> apply(HttpResult<AdGetBean> adGetBean) throws Exception {
                                return CommonApi.flatResponse(adGetBean);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<AdGetBean>() {
                            @Override
                            public void accept(AdGetBean adGetBean) throws Exception {
                                // The caller's title, captured as a final parameter, is written
                                // onto the bean before the view receives it.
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
