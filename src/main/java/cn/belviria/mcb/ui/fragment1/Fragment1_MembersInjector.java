/*
 * Fills the injected fields of a Fragment1 from Dagger providers: first the BaseFragment part
 * through the supertype injector, then the bus, presenter, SPUtil and user storage. Each
 * injectMembers call asks every provider again, so whether the fragment gets a shared or a new
 * instance depends on each provider.
 */
package cn.belviria.mcb.ui.fragment1;

import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.ui.BaseFragment;
import cn.belviria.mcb.util.SPUtil;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Fragment1_MembersInjector implements MembersInjector<Fragment1> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<Bus> mBusProvider;
  private final Provider<Fragment1Presenter> mPresenterProvider;
  private final Provider<SPUtil> mSputilProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  public Fragment1_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<Bus> mBusProvider,
      Provider<Fragment1Presenter> mPresenterProvider,
      Provider<SPUtil> mSputilProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSputilProvider != null;
    this.mSputilProvider = mSputilProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public void injectMembers(Fragment1 instance) {
    // A null fragment is rejected explicitly, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, so the BaseFragment part is populated before the
    // subclass fields are set.
    supertypeInjector.injectMembers(instance);
    instance.mBus = mBusProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mSputil = mSputilProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static MembersInjector<Fragment1> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<Bus> mBusProvider,
      Provider<Fragment1Presenter> mPresenterProvider,
      Provider<SPUtil> mSputilProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new Fragment1_MembersInjector(
        supertypeInjector,
        mBusProvider,
        mPresenterProvider,
        mSputilProvider,
        mUserStorageProvider);
  }
}
