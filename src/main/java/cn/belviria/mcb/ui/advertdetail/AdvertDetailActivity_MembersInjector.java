/*
 * Fills AdvertDetailActivity's injected fields in two steps: supertypeInjector sets the fields
 * declared in BaseActivity, then mPresenter is taken from mPresenterProvider.
 * DaggerAdvertDetailComponent builds one through create and calls injectMembers from its inject
 * method.
 */
package cn.belviria.mcb.ui.advertdetail;

import cn.belviria.mcb.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvertDetailActivity_MembersInjector
        implements MembersInjector<AdvertDetailActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<AdvertDetailPresenter> mPresenterProvider;

    public AdvertDetailActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<AdvertDetailPresenter> mPresenterProvider) {
        // With assertions off these checks do nothing, so a null argument would first show up as a
        // NullPointerException inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(AdvertDetailActivity instance) {
        // A null target is rejected up front rather than failing halfway through injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // BaseActivity members are injected before the subclass field.
        supertypeInjector.injectMembers(instance);
        // The provider is asked on every injectMembers call, so injecting the same activity twice
        // replaces mPresenter.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<AdvertDetailActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<AdvertDetailPresenter> mPresenterProvider) {
        return new AdvertDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
