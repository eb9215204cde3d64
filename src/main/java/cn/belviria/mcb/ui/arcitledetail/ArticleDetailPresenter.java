/*
 * Drives the article detail screen. Each action sends one CommonApi request, unwraps the
 * HttpResult envelope, moves to the Android main thread and reports to the attached View. Detail
 * and comment loads deliver data to their success callbacks, while the praise and comment actions
 * carry Void and signal success only on completion. Every subscription goes into one
 * CompositeDisposable, so attachView must come before any action, and detachView cancels whatever
 * is still running. Most actions bracket the request with showLoading and a doFinally that calls
 * hideLoading.
 */
package cn.belviria.mcb.ui.arcitledetail;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.ArticleDetail;
import cn.belviria.mcb.bean.CommentBean;
import cn.belviria.mcb.bean.HttpResult;

import com.android.frameproj.library.util.ToastUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Each action method dereferences mView directly, so it may only be called between attachView and
 * detachView.
 */
public class ArticleDetailPresenter implements ArticleDetailContract.Presenter {

    /**
     * Holds every in-flight request so that one call in detachView can cancel all of them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ArticleDetailContract.View mView;

    private CommonApi mCommonApi;

    @Inject
    public ArticleDetailPresenter(CommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull ArticleDetailContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // clear() disposes the current subscriptions but leaves the container usable, so a later
        // attachView can start new requests in the same presenter.
        disposables.clear();
        this.mView = null;
    }

    @Override
    public void loadDetailInfo(int article_id) {
        // The loading indicator is shown before subscribing, and the doFinally below hides it
        // again whether the stream succeeds or fails.
        mView.showLoading();
        // debounce forwards an item only after 1000 ms pass with no newer one, or as soon as
        // upstream completes. switchMap then replaces the HttpResult with the stream returned by
        // CommonApi.flatResponse, and any error from that stream reaches loadError.
        disposables.add(mCommonApi.getArticleDetail(article_id)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .switchMap(new Function<HttpResult<ArticleDetail>, ObservableSource<ArticleDetail>>() {
                    @Override
                    public ObservableSource<ArticleDetail> apply(HttpResult<ArticleDetail> articleDetail) throws Exception {
                        return CommonApi.flatResponse(articleDetail);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<ArticleDetail>() {
                    @Override
                    public void accept(ArticleDetail articleDetail) throws Exception {
                        // A null detail is silently dropped, so the view gets neither a success
                        // nor an error callback for it.
                        if (articleDetail != null) {
                            mView.loadDetailInfoSuccess(articleDetail);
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
    public void loadCommentList(int article_id) {
        // Unlike the other actions, this one never calls showLoading, and its doFinally does
        // nothing, so the loading indicator is not touched.
        disposables.add(mCommonApi.getCommentList(article_id)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .switchMap(new Function<HttpResult<List<CommentBean>>, ObservableSource<List<CommentBean>>>() {
                    @Override
                    public ObservableSource<List<CommentBean>> apply(HttpResult<List<CommentBean>> commentBeans) throws Exception {
                        return CommonApi.flatResponse(commentBeans);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new Consumer<List<CommentBean>>() {
                    @Override
                    public void accept(List<CommentBean> commentBeans) throws Exception {
                        if (commentBeans != null) {
                            mView.loadCommentListSuccess(commentBeans);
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
    public void priseComment(int comment_id, final CommentBean commentBean) {
        // comment_id is sent to praiseComment. The commentBean is only kept to identify the
        // praised item in the success callback.
        mView.showLoading();
        disposables.add(mCommonApi.praiseComment(comment_id)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .switchMap(new Function<HttpResult<Void>, ObservableSource<Void>>() {
                    @Override
                    public ObservableSource<Void> apply(HttpResult<Void> commentBeans) throws Exception {
                        return CommonApi.flatResponse(commentBeans);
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
                    public void accept(Void s) throws Exception {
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
                        // The final commentBean captured from the call is returned, so the view
                        // knows which comment the completed praise belongs to.
                        mView.priseCommentSuccess(commentBean);
                    }
                }));
    }

    @Override
    public void priseArticle(int article_id) {
        mView.showLoading();
        disposables.add(mCommonApi.praiseArticle(article_id)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .switchMap(new Function<HttpResult<Void>, ObservableSource<Void>>() {
                    @Override
                    public ObservableSource<Void> apply(HttpResult<Void> commentBeans) throws Exception {
                        return CommonApi.flatResponse(commentBeans);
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
                    public void accept(Void s) throws Exception {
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
                        // Runs only on normal completion. An error goes to loadError instead, so
                        // the view gets exactly one of the two.
                        mView.priseArticleSuccess();
                    }
                }));
    }

    @Override
    public void commentArticle(int article_id, String content, int parent_id) {
        // content must not be null. length() counts UTF-16 units, so a 500-unit comment is sent,
        // while a 501-unit one only shows the toast: no request is made and the loading indicator
        // is not shown.
        if (content.length() > 500) {
            // Tells the user the comment limit is 500 characters.
            ToastUtil.showToast("评论内容最多为500字");
        } else {
            mView.showLoading();
            disposables.add(mCommonApi.commentArticle(article_id, content, parent_id)
                    .debounce(1000, TimeUnit.MILLISECONDS)
                    .switchMap(new Function<HttpResult<Void>, ObservableSource<Void>>() {
                        @Override
                        public ObservableSource<Void> apply(HttpResult<Void> commentBeans) throws Exception {
                            return CommonApi.flatResponse(commentBeans);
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
                        public void accept(Void s) throws Exception {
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
                            // parent_id is passed through untouched, so replies and top-level
                            // comments both report success through this same callback.
                            mView.commentArticleSuccess();
                        }
                    }));
        }
    }
}
