/*
 * Presenter for the advert detail screen: it holds the attached view and a CommonApi, and reports
 * load results back through the view. attachView must come before loadData. detachView clears the
 * CompositeDisposable and drops the view.
 */
package cn.belviria.mcb.ui.advertdetail;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AdvertDetailPresenter implements AdvertDetailContract.Presenter {

    private AdvertDetailContract.View mView;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private CommonApi mCommonApi;

    @Inject
    public AdvertDetailPresenter(CommonApi commonApi) {
        mCommonApi = commonApi;
    }



    @Override
    public void attachView(@NonNull AdvertDetailContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        mView = null;
    }

    @Override
    public void loadData(int advertId) {
        // Calls loadDataSuccess at once on the current view; with no view attached, mView is null
        // and this throws NullPointerException.
        mView.loadDataSuccess();
    }

}
