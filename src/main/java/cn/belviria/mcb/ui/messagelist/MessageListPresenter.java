/*
 * Drives the message list screen. loadData fetches one page of a category and unwraps the
 * response, while delMsg deletes one message and checks the result code itself. Each call shows
 * loading first, hides it in doFinally and reports success or failure to the attached view. All
 * subscriptions share one CompositeDisposable that detachView clears, and attachView must precede
 * any call because every callback goes through mView.
 */
package cn.belviria.mcb.ui.messagelist;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.MsgList;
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
public class MessageListPresenter implements MessageListContract.Presenter {

    /**
     * Collects the subscriptions from both loadData and delMsg, so one clear cancels both kinds.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private MessageListContract.View mView;
    private CommonApi mCommonApi;
    private UserStorage mUserStorage;

    @Inject
    public MessageListPresenter(CommonApi commonApi, Bus bus, UserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mUserStorage = userStorage;
    }

    @Override
    public void attachView(@NonNull MessageListContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // clear() disposes pending requests but keeps the container reusable. It runs first:
        // disposing fires doFinally, which still calls hideLoading on the view.
        disposables.clear();
        mView = null;
    }

    @Override
    public void loadData(final int category_id, int page, int limit) {
        mView.showLoading();
        // debounce without a scheduler argument emits on RxJava's computation scheduler, so
        // switchMap and flatResponse run there. observeOn then hands results to the main thread
        // for doFinally and the subscribers.
        disposables.add(mCommonApi.getMsgList(category_id, page, limit)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<HttpResult<MsgList>, ObservableSource<MsgList>>() {
                    @Override
                    public ObservableSource<MsgList> apply(HttpResult<MsgList> msgList) throws Exception {
                        // A newer response makes switchMap drop the inner source of the previous
                        // one, and errors emitted by flatResponse reach loadError.
                        return CommonApi.flatResponse(msgList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() { //相当于finally，成功或失败后都会执行
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                }).subscribe(new Consumer<MsgList>() {
                    @Override
                    public void accept(MsgList msgList) throws Exception {
                        // A null list gets no success callback, but doFinally still hides the
                        // loading indicator.
                        if (msgList != null) {
                            mView.loadDataSuccess(msgList);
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
    public void readAll() {

    }

    @Override
    public void delMsg(int msgId, final int position) {
        mView.showLoading();
        // The raw HttpResult is delivered without flatResponse, so server-side failures arrive as
        // normal items rather than as errors.
        disposables.add(mCommonApi.delMsg(msgId)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                }).subscribe(new Consumer<HttpResult>() {
                    @Override
                    public void accept(HttpResult httpResult) throws Exception {
                        // Only code 200 removes the row. Any other code reports the server's message
                        // through loadError.
                        if (httpResult.getCode() == 200) {
                            mView.delMsgSuccess(position);
                        } else {
                            // Wrapping the code and message in APIException lets the view handle
                            // server rejections and transport errors through the same loadError.
                            mView.loadError(new CommonApi.APIException(httpResult.getCode(), httpResult.getMsg()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures arrive here and never reach delMsgSuccess.
                        mView.loadError(throwable);
                    }
                }));
    }

}
