/*
 * Supplies ResetPwdPresenter instances to Dagger. It keeps one provider per constructor argument,
 * and each get call builds a new presenter from fresh provider values. create is a static shortcut
 * for the constructor.
 */
package cn.belviria.mcb.ui.resetpwd;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.components.storage.UserStorage;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPwdPresenter_Factory implements Factory<ResetPwdPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public ResetPwdPresenter_Factory(
      Provider<CommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    // These checks are active only when the JVM runs with assertions enabled.
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public ResetPwdPresenter get() {
    // Arguments follow the presenter constructor's order: api, bus, storage.
    return new ResetPwdPresenter(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static Factory<ResetPwdPresenter> create(
      Provider<CommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    return new ResetPwdPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }
}
