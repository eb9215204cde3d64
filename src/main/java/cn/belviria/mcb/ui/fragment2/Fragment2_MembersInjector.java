/*
 * Fills the injectable fields of a Fragment2 instance from Dagger providers. injectMembers first
 * runs the BaseFragment injector, then assigns the presenter, event bus, SPUtil and UserStorage
 * fields, calling each provider's get() once per injection. Whether instances are shared therefore
 * depends on the providers' scope. The fields are written directly, so they must stay non-private
 * in Fragment2.
 */
package cn.belviria.mcb.ui.fragment2;

import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.ui.BaseFragment;
import cn.belviria.mcb.util.SPUtil;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Fragment2_MembersInjector implements MembersInjector<Fragment2> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<Fragment2Presenter> mPresenterProvider;
  private final Provider<Bus> mBusProvider;
  private final Provider<SPUtil> mSPUtilProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  public Fragment2_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<Fragment2Presenter> mPresenterProvider,
      Provider<Bus> mBusProvider,
      Provider<SPUtil> mSPUtilProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These asserts fire only with assertions enabled; otherwise a null provider shows up later as
    // a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mSPUtilProvider != null;
    this.mSPUtilProvider = mSPUtilProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public void injectMembers(Fragment2 instance) {
    // A null target fails here with a clear message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set first, so BaseFragment's injected state exists before the subclass
    // fields are filled.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mSPUtil = mSPUtilProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static MembersInjector<Fragment2> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<Fragment2Presenter> mPresenterProvider,
      Provider<Bus> mBusProvider,
      Provider<SPUtil> mSPUtilProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new Fragment2_MembersInjector(
        supertypeInjector,
        mPresenterProvider,
        mBusProvider,
        mSPUtilProvider,
        mUserStorageProvider);
  }
}
