/*
 * Fetches a member coupon list from CommonApi for an attached view and reports the result on the
 * main thread. attachView must come before memberCouponLists, because that method calls the view
 * at once to show loading. Each request's subscription goes into one CompositeDisposable that
 * detachView clears. This presenter passes 3 to the API, where the not-used presenter passes 1.
 */
package cn.belviria.mcb.ui.myticket.expired;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.MemberCouponListsBean;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MyTicketExpiredPresenter implements MyTicketExpiredContract.Presenter{

    /**
     * Holds every in-flight request; clear() rather than dispose() leaves it usable after a later
     * attach.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private MyTicketExpiredContract.View mView;

    private CommonApi mCommonApi;

    @Inject
    public MyTicketExpiredPresenter(CommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull MyTicketExpiredContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Clearing before nulling the view matters: disposal runs the doFinally action, which
        // still needs mView to hide loading.
        disposables.clear();
        mView = null;
    }

    @Override
    public void memberCouponLists() {

        mView.showLoading();
        // debounce passes a value only after 1000 ms with no newer one, flatMap hands each
        // HttpResult to CommonApi.flatResponse for the list stream, observeOn puts delivery on the
        // main thread since timed debounce may emit elsewhere, and doFinally hides loading after
        // success, error or disposal.
        disposables.add(mCommonApi.memberCouponLists(3)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<List<MemberCouponListsBean>>, ObservableSource<List<MemberCouponListsBean>>>() {
                    @Override
                    public ObservableSource<List<MemberCouponListsBean>> apply(HttpResult<List<MemberCouponListsBean>> voidHttpResult) throws Exception {
                        return CommonApi.flatResponse(voidHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<List<MemberCouponListsBean>>() {
                    @Override
                    public void accept(List<MemberCouponListsBean> memberCouponListsBeans) throws Exception {
                        mView.memberCouponListsSuccess(memberCouponListsBeans);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loadError(throwable);
                    }
                }));
    }
}
