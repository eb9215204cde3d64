/*
 * Injects the list activity's fields in two steps. The BaseActivity injector runs first for
 * inherited fields. Then the presenter, preference helper, event bus and user storage are set from
 * their providers. The constructor only stores the providers, and objects are fetched each time
 * injectMembers runs, so their lifetime is set by the providers.
 */
package cn.belviria.mcb.ui.cartlist;

import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.SPUtil;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarListActivity_MembersInjector implements MembersInjector<CarListActivity> {
    /**
     * Handles the fields declared on BaseActivity, kept apart from this class's own fields.
     */
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<CarListPresenter> mPresenterProvider;
    private final Provider<SPUtil> mSputilProvider;
    private final Provider<Bus> mBusProvider;
    private final Provider<UserStorage> mUserStorageProvider;

    public CarListActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<CarListPresenter> mPresenterProvider,
            Provider<SPUtil> mSputilProvider,
            Provider<Bus> mBusProvider,
            Provider<UserStorage> mUserStorageProvider) {
        // These asserts catch a null provider early only when assertions are enabled; otherwise
        // the null surfaces inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mSputilProvider != null;
        this.mSputilProvider = mSputilProvider;
        assert mBusProvider != null;
        this.mBusProvider = mBusProvider;
        assert mUserStorageProvider != null;
        this.mUserStorageProvider = mUserStorageProvider;
    }

    @Override
    public void injectMembers(CarListActivity instance) {
        // The explicit check gives a clear message instead of a failure inside the supertype
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields go first, and the subclass fields are set on top of a fully injected
        // base.
        supertypeInjector.injectMembers(instance);
        // Each get may return a new or a shared instance, depending on the provider's scope.
        instance.mPresenter = mPresenterProvider.get();
        instance.mSputil = mSputilProvider.get();
        instance.mBus = mBusProvider.get();
        instance.mUserStorage = mUserStorageProvider.get();
    }

    public static MembersInjector<CarListActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<CarListPresenter> mPresenterProvider,
            Provider<SPUtil> mSputilProvider,
            Provider<Bus> mBusProvider,
            Provider<UserStorage> mUserStorageProvider) {
        return new CarListActivity_MembersInjector(
                supertypeInjector, mPresenterProvider, mSputilProvider, mBusProvider, mUserStorageProvider);
    }
}
