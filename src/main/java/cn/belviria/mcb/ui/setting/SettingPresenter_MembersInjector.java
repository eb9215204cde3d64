/*
 * Fills the injected fields of a SettingPresenter that already exists. Each injectMembers call
 * asks both providers for a value and writes the results into mSputil and mUserStorage, so the
 * presenter must be constructed first.
 */
package cn.belviria.mcb.ui.setting;

import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.util.SPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPresenter_MembersInjector
    implements MembersInjector<SettingPresenter> {
  private final Provider<SPUtil> mSputilProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public SettingPresenter_MembersInjector(
      Provider<SPUtil> mSputilProvider, Provider<UserStorage> mUserStorageProvider) {
    // These asserts check for null only when assertions are enabled.
    assert mSputilProvider != null;
    this.mSputilProvider = mSputilProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    // A null target is rejected with a NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSputil = mSputilProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static MembersInjector<SettingPresenter> create(
      Provider<SPUtil> mSputilProvider, Provider<UserStorage> mUserStorageProvider) {
    return new SettingPresenter_MembersInjector(mSputilProvider, mUserStorageProvider);
  }
}
