/*
 * Fetches coupon guide details and sends the appointment request through CommonApi, then delivers
 * the results to the attached view on the Android main thread. attachView must come before either
 * request, because both call mView.showLoading() at once. detachView disposes every pending
 * subscription held in the shared CompositeDisposable and drops the view. Each request hides
 * loading when it ends, whether it succeeded or failed.
 */
package cn.belviria.mcb.ui.ticketappointmentconfirm;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.MemberCouponSubGuideBean;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TicketAppointmentConfirmPresenter implements TicketAppointmentConfirmContract.Presenter {
    private CommonApi mCommonApi;
    /**
     * Holds the subscription of every request so detachView can cancel them together. clear()
     * keeps the container usable for later requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private TicketAppointmentConfirmContract.View mView;

    @Inject
    public TicketAppointmentConfirmPresenter(CommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull TicketAppointmentConfirmContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        mView = null;
    }

    @Override
    public void memberCouponSubGuide(String coupon_id, String store_id) {
        mView.showLoading();
        disposables.add(mCommonApi.memberCouponSubGuide(coupon_id, store_id)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<MemberCouponSubGuideBean>, ObservableSource<MemberCouponSubGuideBean>>() {
                    @Override
                    public ObservableSource<MemberCouponSubGuideBean> apply(HttpResult<MemberCouponSubGuideBean> memberCouponSubGuideBeanHttpResult) throws Exception {
                        return CommonApi.flatResponse(memberCouponSubGuideBeanHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<MemberCouponSubGuideBean>() {
                    @Override
                    public void accept(MemberCouponSubGuideBean memberCouponUseGuideBean) throws Exception {
                        mView.memberCouponSubGuideSuccess(memberCouponUseGuideBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the request or from flatResponse ends up here instead of
                        // in the success callback.
                        mView.loadError(throwable);
                    }
                }));
    }

    @Override
    public void memberCouponSubscribe(String id, String coupon_id, String store_id) {
        mView.showLoading();
        // Unlike the guide request, the raw HttpResult reaches the view unchanged, so the view
        // decides between a success message and msg.
        disposables.add(mCommonApi.memberCouponSubscribe(id, coupon_id, store_id)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<HttpResult>() {
                    @Override
                    public void accept(HttpResult memberCouponSubscribeBeanHttpResult) throws Exception {
                        mView.memberCouponSubscribeSuccess(memberCouponSubscribeBeanHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                }));
    }
}
