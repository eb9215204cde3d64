/*
 * Loads one message's detail for an attached view. loadData shows loading, requests the message by
 * id, unwraps the HttpResult and reports success or error, and hides loading in either case. Every
 * callback goes through mView, so attachView must come before loadData. Requests are held in a
 * shared CompositeDisposable that detachView clears.
 */
package cn.belviria.mcb.ui.messagedetail;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.MsgDetail;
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
public class MessageDetailPresenter implements MessageDetailContract.Presenter {

    /**
     * Holds each loadData subscription so that detachView can cancel all in-flight requests at
     * once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private MessageDetailContract.View mView;
    private CommonApi mCommonApi;
    private UserStorage mUserStorage;

    @Inject
    public MessageDetailPresenter(CommonApi commonApi, Bus bus, UserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mUserStorage = userStorage;
    }

    @Override
    public void attachView(@NonNull MessageDetailContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // clear() disposes pending requests but leaves the container usable for a later loadData.
        // It runs first: disposing fires doFinally, which still calls hideLoading on the view.
        disposables.clear();
        mView = null;
    }

    @Override
    public void loadData(int msg_id) {
        mView.showLoading();
        // debounce passes a response on only after 500 ms with no newer one. observeOn then moves
        // delivery to the main thread before switchMap, so flatResponse and both subscribers run
        // there.
        disposables.add(mCommonApi.getMsgDetail(msg_id)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).switchMap(new Function<HttpResult<MsgDetail>, ObservableSource<MsgDetail>>() {
                    @Override
                    public ObservableSource<MsgDetail> apply(HttpResult<MsgDetail> msgDetail) throws Exception {
                        // flatResponse turns the HttpResult envelope into a stream of the payload,
                        // and any error it emits goes to the second subscriber and on to
                        // loadError.
                        return CommonApi.flatResponse(msgDetail);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                }).subscribe(new Consumer<MsgDetail>() {
                    @Override
                    public void accept(MsgDetail msgDetail) throws Exception {
                        // A null payload gets no success callback, though doFinally still hides
                        // the loading indicator.
                        if (msgDetail != null) {
                            mView.loadDataSuccess(msgDetail);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                }));
    }
}
