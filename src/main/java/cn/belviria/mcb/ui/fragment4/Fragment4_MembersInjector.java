/*
 * Fills the injectable fields of a Fragment4. The BaseFragment injector runs first for the
 * inherited members. Then the event bus, presenter, user storage and preference helper are each
 * taken from their own provider and assigned. create only wraps the constructor, and all five
 * arguments are asserted non-null there.
 */
package cn.belviria.mcb.ui.fragment4;

import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.ui.BaseFragment;
import cn.belviria.mcb.util.SPUtil;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Fragment4_MembersInjector implements MembersInjector<Fragment4> {
    private final MembersInjector<BaseFragment> supertypeInjector;
    private final Provider<Bus> mBusProvider;
    private final Provider<Fragment4Presenter> mPresenterProvider;
    private final Provider<UserStorage> mUserStorageProvider;
    private final Provider<SPUtil> mSPUtilProvider;

    public Fragment4_MembersInjector(
        MembersInjector<BaseFragment> supertypeInjector,
        Provider<Bus> mBusProvider,
        Provider<Fragment4Presenter> mPresenterProvider,
        Provider<UserStorage> mUserStorageProvider,
        Provider<SPUtil> mSPUtilProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
    assert mSPUtilProvider != null;
    this.mSPUtilProvider = mSPUtilProvider;
  }

  @Override
  public void injectMembers(Fragment4 instance) {
    // A null target fails fast with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set before this class's own, so everything BaseFragment injects is in
    // place before the four Fragment4 fields are assigned.
    supertypeInjector.injectMembers(instance);
    // Each field gets whatever its provider returns at this moment; this injector keeps no copy of
    // the values.
    instance.mBus = mBusProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mSPUtil = mSPUtilProvider.get();
  }

  public static MembersInjector<Fragment4> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<Bus> mBusProvider,
      Provider<Fragment4Presenter> mPresenterProvider,
      Provider<UserStorage> mUserStorageProvider,
      Provider<SPUtil> mSPUtilProvider) {
    return new Fragment4_MembersInjector(
        supertypeInjector,
        mBusProvider,
        mPresenterProvider,
        mUserStorageProvider,
        mSPUtilProvider);
  }
}
