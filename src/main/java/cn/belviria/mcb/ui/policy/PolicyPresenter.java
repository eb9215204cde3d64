/*
 * Presenter for the policy screen that holds its view only between attachView and detachView.
 * loadData reports success to the view at once, without calling CommonApi.
 */
package cn.belviria.mcb.ui.policy;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class PolicyPresenter implements PolicyContract.Presenter {

    private CommonApi mCommonApi ;
    private PolicyContract.View mView;

    /**
     * Holds subscriptions tied to the view's lifetime; detachView clears it so that nothing
     * outlives the screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public PolicyPresenter(CommonApi commonApi){
        mCommonApi=commonApi;
    }
    @Override
    public void attachView(@NonNull PolicyContract.View view) {
        mView=view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        mView=null;
    }

    @Override
    public void loadData() {
        // Needs an attached view: after detachView, mView is null and this call would throw.
        mView.loadDataSuccess();
    }
}
