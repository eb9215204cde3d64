/*
 * Fills the mPresenter field of CarFilterActivity. injectMembers first delegates to the supplied
 * BaseActivity injector and then assigns a presenter from the provider.
 */
package cn.belviria.mcb.ui.carfilter;

import cn.belviria.mcb.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Both collaborators are fixed at construction, so one injector can fill any number of
 * CarFilterActivity instances.
 */
public final class CarFilterActivity_MembersInjector
        implements MembersInjector<CarFilterActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<CarFilterPresenter> mPresenterProvider;

    public CarFilterActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<CarFilterPresenter> mPresenterProvider) {
        // These asserts run only when assertions are enabled, so without them a null argument
        // fails later in injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(CarFilterActivity instance) {
        // A null target is rejected up front rather than failing halfway through injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // BaseActivity members are injected before the subclass field.
        supertypeInjector.injectMembers(instance);
        // The provider is consulted on each injection, so it decides whether the presenter is
        // shared.
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Creates a new injector on every call.
     */
    public static MembersInjector<CarFilterActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<CarFilterPresenter> mPresenterProvider) {
        return new CarFilterActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
