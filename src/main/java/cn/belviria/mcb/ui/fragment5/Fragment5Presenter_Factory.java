/*
 * Dagger factory that builds a Fragment5Presenter from a CommonApi provider and a UserStorage
 * provider.
 */
package cn.belviria.mcb.ui.fragment5;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.components.storage.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Fragment5Presenter_Factory implements Factory<Fragment5Presenter> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<UserStorage> userStorageProvider;

  public Fragment5Presenter_Factory(
      Provider<CommonApi> commonApiProvider, Provider<UserStorage> userStorageProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, in get().
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public Fragment5Presenter get() {
    // Each call builds a new presenter and asks both providers again, so whether instances are
    // shared depends on how those providers are scoped.
    return new Fragment5Presenter(commonApiProvider.get(), userStorageProvider.get());
  }

  public static Factory<Fragment5Presenter> create(
      Provider<CommonApi> commonApiProvider, Provider<UserStorage> userStorageProvider) {
    return new Fragment5Presenter_Factory(commonApiProvider, userStorageProvider);
  }
}
