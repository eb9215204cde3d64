/*
 * Keeps the main screen's five tab fragments in a list whose index equals the tab position, and
 * switches between them by hiding the current fragment and showing the chosen one through the
 * attached view. attachView must come before initFragment and onTabClick, since both call the view
 * directly. initFragment must run before a tab click has any effect, because clicks are bounded by
 * the list size. openScreen runs a request whose result or error reaches the view on the main
 * thread, and detachView drops the view and disposes outstanding requests.
 */
package cn.belviria.mcb.ui.main;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.OpenScreenBean;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.ui.fragment1.Fragment1;
import cn.belviria.mcb.ui.fragment2.Fragment2;
import cn.belviria.mcb.ui.fragment3.Fragment3;
import cn.belviria.mcb.ui.fragment4.Fragment4;
import cn.belviria.mcb.ui.fragment5.Fragment5;

import com.squareup.otto.Bus;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the main screen: owns the five tab fragments and decides which one is shown, and
 * fetches the open-screen configuration for the next splash.
 */
@PerActivity
public class MainPresenter implements MainContract.Presenter {

    /**
     * Holds the openScreen subscription; clear() on detach disposes it but leaves the container
     * usable for later requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CommonApi mCommonApi;
    private Bus mBus;
    private UserStorage mUserStorage;
    private MainContract.View mView;

    /**
     * Position i holds the fragment for tab i; only initFragment fills it.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the tab shown now; -1 until initFragment has run.
     */
    private int mCurrent = -1;

    @Inject
    public MainPresenter(CommonApi commonApi, Bus bus, UserStorage userStorage) {
        mCommonApi = commonApi;
        mBus = bus;
        mUserStorage = userStorage;
    }

    @Override
    public void attachView(@NonNull MainContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    /**
     * Adds the five tabs once, in bar order, and shows the first.
     */
    @Override
    public void initFragment() {
        // Guards against adding the fragments a second time if initFragment is called again on the
        // same presenter.
        if (!mFragments.isEmpty()) {
            return;
        }
        mFragments.add(Fragment1.newInstance());
        mFragments.add(Fragment2.newInstance());
        mFragments.add(Fragment3.newInstance());
        mFragments.add(Fragment4.newInstance());
        mFragments.add(Fragment5.newInstance());
        // Every fragment is added hidden, so only the one chosen by onTabClick ends up visible.
        for (Fragment fragment : mFragments) {
            mView.addFragment(fragment);
            mView.hideFragment(fragment);
        }
        onTabClick(0);
    }

    @Override
    public void onTabClick(int position) {
        // Out-of-range positions and a repeat click on the shown tab do nothing: with mCurrent at
        // 2, onTabClick(2) returns at once, while onTabClick(4) hides tab 2 and shows tab 4.
        if (position < 0 || position >= mFragments.size() || position == mCurrent) {
            return;
        }
        // -1 means nothing is shown yet, as on the first call from initFragment, so there is
        // nothing to hide.
        if (mCurrent != -1) {
            mView.hideFragment(mFragments.get(mCurrent));
        }
        mCurrent = position;
        mView.showFragment(mFragments.get(position));
    }

    /**
     * Fetches the open-screen stages; the view caches them for the next start of the splash.
     */
    @Override
    public void openScreen() {
        disposables.add(mCommonApi.openScreen()
                .switchMap(new Function<HttpResult<OpenScreenBean>, ObservableSource<OpenScreenBean>>() {
                    @Override
                    public ObservableSource<OpenScreenBean> apply(HttpResult<OpenScreenBean> result) throws Exception {
                        // Unwraps the HttpResult into a stream of the bean through
                        // CommonApi.flatResponse.
                        return CommonApi.flatResponse(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OpenScreenBean>() {
                    @Override
                    public void accept(OpenScreenBean openScreenBean) throws Exception {
                        // The view is checked before each callback in case it was detached before
                        // the result arrived.
                        if (mView != null) {
                            mView.openScreenSuccess(openScreenBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.loadError(throwable);
                        }
                    }
                }));
    }
}
