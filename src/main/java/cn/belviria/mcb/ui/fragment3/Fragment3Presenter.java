/*
 * Loads the choose-car screen data for Fragment3Contract.View. It fetches from CommonApi, unwraps
 * the HttpResult and hands the body to the view on the Android main thread. attachView must come
 * before getChooseMain because the callbacks use mView, and detachView drops the view and disposes
 * every pending request.
 */
package cn.belviria.mcb.ui.fragment3;

import android.support.annotation.NonNull;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.ChooseCarBean;
import cn.belviria.mcb.bean.HttpResult;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class Fragment3Presenter implements Fragment3Contract.Presenter {

    private Fragment3Contract.View mView;
    /**
     * Each request's subscription is added here so that detachView can cancel them all together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CommonApi mCommonApi;

    @Inject
    public Fragment3Presenter(CommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull Fragment3Contract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        disposables.clear();
    }

    @Override
    public void getChooseMain() {

        // debounce passes a response on only if no newer one follows within 500 ms. switchMap
        // turns each HttpResult into the observable from CommonApi.flatResponse and drops the
        // previous inner one when a new result arrives. A null body is skipped, and errors go to
        // loadError.
        disposables.add(mCommonApi.getChooseCartList()
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<HttpResult<ChooseCarBean>, ObservableSource<ChooseCarBean>>() {
                    @Override
                    public ObservableSource<ChooseCarBean> apply(HttpResult<ChooseCarBean> chooseHotHttpResult) throws
                            Exception {
                        return CommonApi.flatResponse(chooseHotHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChooseCarBean>() {
                    @Override
                    public void accept(final ChooseCarBean chooseCarBean) throws Exception {
                        if (chooseCarBean != null) {
                            mView.loadDataSuccess(chooseCarBean);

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
