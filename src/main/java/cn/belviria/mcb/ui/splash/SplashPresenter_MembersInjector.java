/*
 * Dagger members injector that fills a SplashPresenter's two injected fields. injectMembers
 * rejects a null target, then takes one value from each provider held since construction and
 * assigns it straight to the presenter's fields, so those fields cannot be private. create is a
 * plain factory for the constructor.
 */
package cn.belviria.mcb.ui.splash;

import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.util.SPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<SPUtil> mSputilProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public SplashPresenter_MembersInjector(
      Provider<SPUtil> mSputilProvider, Provider<UserStorage> mUserStorageProvider) {
    // These null checks are asserts, so they only run when the JVM has assertions enabled;
    // otherwise a null provider is stored and fails later at get().
    assert mSputilProvider != null;
    this.mSputilProvider = mSputilProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSputil = mSputilProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<SPUtil> mSputilProvider, Provider<UserStorage> mUserStorageProvider) {
    return new SplashPresenter_MembersInjector(mSputilProvider, mUserStorageProvider);
  }
}
