/*
 * Fills the injected fields of a Fragment5 instance: injectMembers first runs the injector for
 * BaseFragment, then assigns the bus, presenter, user storage and SPUtil from their providers. The
 * constructor and create only store the injector and providers; all work happens in injectMembers.
 */
package cn.belviria.mcb.ui.fragment5;

import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.ui.BaseFragment;
import cn.belviria.mcb.util.SPUtil;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Fragment5_MembersInjector implements MembersInjector<Fragment5> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<Bus> mBusProvider;

  private final Provider<Fragment5Presenter> mPresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<SPUtil> mSputilProvider;

  public Fragment5_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<Bus> mBusProvider,
      Provider<Fragment5Presenter> mPresenterProvider,
      Provider<UserStorage> mUserStorageProvider,
      Provider<SPUtil> mSputilProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
    assert mSputilProvider != null;
    this.mSputilProvider = mSputilProvider;
  }

  @Override
  public void injectMembers(Fragment5 instance) {
    // Fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are filled first, so everything BaseFragment receives is in place before
    // Fragment5's own fields are set.
    supertypeInjector.injectMembers(instance);
    // Fields are assigned directly, so they must stay visible to this package; each injection asks
    // every provider for a value again.
    instance.mBus = mBusProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mSputil = mSputilProvider.get();
  }

  public static MembersInjector<Fragment5> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<Bus> mBusProvider,
      Provider<Fragment5Presenter> mPresenterProvider,
      Provider<UserStorage> mUserStorageProvider,
      Provider<SPUtil> mSputilProvider) {
    return new Fragment5_MembersInjector(
        supertypeInjector, mBusProvider, mPresenterProvider, mUserStorageProvider, mSputilProvider);
  }
}
