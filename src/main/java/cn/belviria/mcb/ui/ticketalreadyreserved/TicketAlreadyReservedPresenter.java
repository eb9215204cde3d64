/*
 * Runs the two coupon requests for the reserved-ticket page through CommonApi as RxJava chains.
 * Each HttpResult is unwrapped with CommonApi.flatResponse, and the bean or the error is delivered
 * to the attached view on the Android main thread. Every subscription goes into one
 * CompositeDisposable, so detachView cancels whatever is still pending. attachView must run before
 * memberCouponUseGuide, which calls the view at once without a null check, while the status
 * request checks the view before each callback.
 */
package cn.belviria.mcb.ui.ticketalreadyreserved;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.MemberCouponGetStatusBean;
import cn.belviria.mcb.bean.MemberCouponUseGuideBean;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TicketAlreadyReservedPresenter implements TicketAlreadyReservedContract.Presenter {

    /**
     * Shared by both requests; clear disposes the held subscriptions and leaves the container
     * usable for later ones.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private TicketAlreadyReservedContract.View mView;
    private CommonApi mCommonApi;

    @Inject
    public TicketAlreadyReservedPresenter(CommonApi commonApi){
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull TicketAlreadyReservedContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Clearing first matters: disposing a pending guide request runs its doFinally, which
        // calls mView.hideLoading while the view is still set.
        disposables.clear();
        mView = null;
    }

    @Override
    public void memberCouponUseGuide(String id, String coupon_id) {
        // Shown here and hidden in doFinally, so the indicator covers one guide request.
        mView.showLoading();
        // debounce drops any item followed within 1 s by another. flatMap swaps each HttpResult
        // for the Observable that flatResponse builds from it, whose item or error reaches the
        // consumers below.
        Disposable subscribe = mCommonApi.memberCouponUseGuide(id, coupon_id)
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<MemberCouponUseGuideBean>, ObservableSource<MemberCouponUseGuideBean>>() {
                    @Override
                    public ObservableSource<MemberCouponUseGuideBean> apply(HttpResult<MemberCouponUseGuideBean> memberFavListsBeanHttpResult) throws Exception {
                        return CommonApi.flatResponse(memberFavListsBeanHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // Runs after success, error or disposal, so the loading indicator is hidden in
                    // each case.
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<MemberCouponUseGuideBean>() {
                    // Runs on the main thread because of observeOn, so the view may update widgets
                    // directly.
                    @Override
                    public void accept(MemberCouponUseGuideBean memberCouponUseGuideBean) throws Exception {
                        mView.memberCouponUseGuideSuccess(memberCouponUseGuideBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                });
        disposables.add(subscribe);
    }

    @Override
    public void memberCouponGetStatus(String id, String coupon_id) {
        // Shows no loading indicator, since the activity's timer may call this every few seconds;
        // both consumers skip the callback when no view is attached.
        Disposable subscribe = mCommonApi.memberCouponGetStatus(id, coupon_id)
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<MemberCouponGetStatusBean>, ObservableSource<MemberCouponGetStatusBean>>() {
                    @Override
                    public ObservableSource<MemberCouponGetStatusBean> apply(HttpResult<MemberCouponGetStatusBean> memberCouponSubGuideBeanHttpResult) throws Exception {
                        return CommonApi.flatResponse(memberCouponSubGuideBeanHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MemberCouponGetStatusBean>() {
                    @Override
                    public void accept(MemberCouponGetStatusBean memberCouponGetStatusBean) throws Exception {
                        if (mView != null) {
                            mView.memberCouponGetStatusSuccess(memberCouponGetStatusBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.loadError(throwable);
                        }
                    }
                });
        // Each poll adds one more disposable, and they stay in the container until detachView
        // clears it.
        disposables.add(subscribe);
    }
}
