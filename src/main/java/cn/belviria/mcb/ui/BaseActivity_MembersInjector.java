/*
 * Fills a BaseActivity's mSPUtil, mUserStorage and mBus fields from three providers, after first
 * running the injector for its supertypes. The static create method and the constructor take the
 * same four dependencies. injectMembers needs a non-null activity and calls get() on every
 * provider each time it runs, so whether instances are shared depends on how those providers are
 * scoped.
 */
package cn.belviria.mcb.ui;

import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.util.SPUtil;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.yokeyword.fragmentation.SupportActivity;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<? super BaseActivity> supertypeInjector;
  private final Provider<SPUtil> mSPUtilProvider;
  private final Provider<UserStorage> mUserStorageProvider;
  private final Provider<Bus> mBusProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<? super BaseActivity> supertypeInjector,
      Provider<SPUtil> mSPUtilProvider,
      Provider<UserStorage> mUserStorageProvider,
      Provider<Bus> mBusProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null dependency
    // is stored and fails later, when it is first used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSPUtilProvider != null;
    this.mSPUtilProvider = mSPUtilProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected first, so anything declared higher in the hierarchy is set
    // before this class's own three fields.
    supertypeInjector.injectMembers(instance);
    instance.mSPUtil = mSPUtilProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mBus = mBusProvider.get();
  }

  public static MembersInjector<BaseActivity> create(
      MembersInjector<? super BaseActivity> supertypeInjector,
      Provider<SPUtil> mSPUtilProvider,
      Provider<UserStorage> mUserStorageProvider,
      Provider<Bus> mBusProvider) {
    return new BaseActivity_MembersInjector(
        supertypeInjector, mSPUtilProvider, mUserStorageProvider, mBusProvider);
  }
}
