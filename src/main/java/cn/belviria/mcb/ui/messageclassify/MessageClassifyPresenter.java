/*
 * Runs the two network calls of the MsgClassify screen and relays their results to the attached
 * view. attachView must come first, since loadData and messageReadAll call showLoading on the view
 * immediately. Each call adds its subscription to one shared CompositeDisposable, and results are
 * observed on the main thread. hideLoading runs from doFinally after success, error or disposal.
 * detachView drops the view and clears the container, which disposes every pending call while
 * keeping the container usable for a later attach.
 */
package cn.belviria.mcb.ui.messageclassify;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.MsgClassify;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.injector.PerActivity;

import com.squareup.otto.Bus;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@PerActivity
public class MessageClassifyPresenter implements MessageClassifyContract.Presenter {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private CommonApi mCommonApi;
    private UserStorage mUserStorage;
    private MessageClassifyContract.View mView;

    @Inject
    public MessageClassifyPresenter(CommonApi commonApi, Bus bus, UserStorage userStorage) {
        mCommonApi = commonApi;
        mUserStorage = userStorage;
    }

    @Override
    public void attachView(@NonNull MessageClassifyContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    @Override
    public void loadData() {
        mView.showLoading();
        // debounce holds each result for 500 ms and drops it if another arrives in that time. When
        // the source completes, the pending result is emitted at once, so a single response is not
        // lost. switchMap then unwraps each HttpResult through CommonApi.flatResponse, and any
        // error it produces reaches the error consumer.
        disposables.add(mCommonApi.getMsgClassify()
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<HttpResult<MsgClassify>, ObservableSource<MsgClassify>>() {
                    @Override
                    public ObservableSource<MsgClassify> apply(@NonNull HttpResult<MsgClassify> articleList) throws Exception {
                        return CommonApi.flatResponse(articleList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // also runs on dispose, after detachView has cleared the view
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                })
                .subscribe(new Consumer<MsgClassify>() {
                    @Override
                    public void accept(MsgClassify mMsgClassify) throws Exception {
                        // Only non-null results reach the view; otherwise nothing is shown, though
                        // hideLoading still runs.
                        if (mMsgClassify != null) {
                            mView.loadDataSuccess(mMsgClassify);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Both request errors and unwrap errors land here, and messageReadAll
                        // reports its failures through the same loadError.
                        mView.loadError(throwable);
                    }
                }));
    }

    @Override
    public void messageReadAll() {
        mView.showLoading();
        // Same pipeline as loadData but without unwrapping. The HttpResult body is ignored, and
        // any emitted result counts as success.
        disposables.add(mCommonApi.messageReadAll()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                })
                .subscribe(new Consumer<HttpResult>() {
                    @Override
                    public void accept(HttpResult httpResult) throws Exception {
                        mView.messageReadAllSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                }));
    }
}
