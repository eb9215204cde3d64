/*
 * Builds a LoginPresenter from two providers. It fetches a CommonApi and a UserStorage on each get
 * call, so every call returns a new presenter. The static create method forwards to the
 * constructor.
 */
package cn.belviria.mcb.ui.login;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.components.storage.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<UserStorage> userStorageProvider;

  public LoginPresenter_Factory(
      Provider<CommonApi> commonApiProvider, Provider<UserStorage> userStorageProvider) {
    // These null checks run only with JVM assertions enabled; otherwise a null provider fails
    // later, in get.
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public LoginPresenter get() {
    // Both providers are asked on every call, so whether the api and storage objects are shared
    // depends on their own bindings.
    return new LoginPresenter(commonApiProvider.get(), userStorageProvider.get());
  }

  public static Factory<LoginPresenter> create(
      Provider<CommonApi> commonApiProvider, Provider<UserStorage> userStorageProvider) {
    return new LoginPresenter_Factory(commonApiProvider, userStorageProvider);
  }
}
