/*
 * Runs the screen's two network calls through CommonApi and reports the results to the attached
 * view on the main thread. Each call shows loading first and hides it in doFinally, and its
 * subscription goes into one shared CompositeDisposable. detachView clears that container.
 * attachView must precede any request, because mView is used without a null check.
 */
package cn.belviria.mcb.ui.ticketappointmentlist;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.MemberCouponSubStoresBean;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TicketAppointmentListPresenter implements TicketAppointmentListContract.Presenter {
    private TicketAppointmentListContract.View mView;
    /**
     * Holds the subscriptions of both calls, and clear() disposes them while keeping the container
     * usable for later requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CommonApi mCommonApi;

    @Inject
    public TicketAppointmentListPresenter(CommonApi api) {
        mCommonApi = api;
    }

    @Override
    public void attachView(@NonNull TicketAppointmentListContract.View baseView) {
        mView = baseView;
    }

    @Override
    public void detachView() {
        // clear must come before mView is nulled: disposing a pending call runs its doFinally,
        // which calls mView.hideLoading.
        disposables.clear();
        mView = null;

    }

    @Override
    public void memberCouponSubStores(String coupon_id,String lat,String lng) {
        mView.showLoading();
        // Each HttpResult is passed through CommonApi.flatResponse, and the success consumer
        // receives its bean from the observable returned.
        disposables.add(mCommonApi.memberCouponSubStores( coupon_id, lat, lng).debounce(1000, TimeUnit.MILLISECONDS).flatMap(new Function<HttpResult<MemberCouponSubStoresBean>, ObservableSource<MemberCouponSubStoresBean>>() {
            @Override
            public ObservableSource<MemberCouponSubStoresBean> apply(HttpResult<MemberCouponSubStoresBean> memberCouponSubStoresBean) throws Exception {
                return CommonApi.flatResponse(memberCouponSubStoresBean);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                mView.hideLoading();
            }
        }).subscribe( new Consumer<MemberCouponSubStoresBean>() {
            @Override
            public void accept(MemberCouponSubStoresBean memberCouponSubStoresBean) throws Exception {

                mView.memberCouponSubStoresSuccess(memberCouponSubStoresBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Transport errors and any error from flatResponse both reach the view through
                // loadError.
                mView.loadError(throwable);
            }
        }));
    }

    @Override
    public void memberCouponSubscribe(String id, String coupon_id, String store_id) {
        mView.showLoading();
        // Unlike the list call, the HttpResult is not passed through flatResponse. Its code decides:
        // 200 is success, any other code reports the server's message through loadError.
        disposables.add(mCommonApi.memberCouponSubscribe(id,coupon_id,store_id).debounce(1000, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                mView.hideLoading();
            }
        }).subscribe(
                new Consumer<HttpResult>() {
            @Override
            public void accept(HttpResult httpResult) throws Exception {
                if (httpResult.isSuccess()) {
                    mView.memberCouponSubscribeSuccess();
                } else {
                    // A failed code is wrapped with its message in APIException, so the view
                    // handles it the same way as a thrown error.
                    mView.loadError(new CommonApi.APIException(httpResult.getCode(), httpResult.getMsg()));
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
