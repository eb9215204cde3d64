/*
 * Builds RegisterPresenter instances for Dagger from three providers, one per constructor
 * argument. create wraps the constructor, and each get call asks every provider again and returns
 * a new presenter.
 */
package cn.belviria.mcb.ui.register;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.components.storage.UserStorage;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public RegisterPresenter_Factory(
      Provider<CommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Nothing is cached here, so any scoping of the presenter depends on the component that uses
    // this factory.
    return new RegisterPresenter(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static Factory<RegisterPresenter> create(
      Provider<CommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    return new RegisterPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }
}
