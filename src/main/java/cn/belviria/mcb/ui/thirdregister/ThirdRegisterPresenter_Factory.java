/*
 * Supplies ThirdRegisterPresenter instances: each get() call builds a new presenter from whatever
 * the three providers return at that moment. The Bus and UserStorage providers feed the
 * constructor alongside CommonApi.
 */
package cn.belviria.mcb.ui.thirdregister;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.components.storage.UserStorage;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdRegisterPresenter_Factory implements Factory<ThirdRegisterPresenter> {
  private final Provider<CommonApi> commonApiProvider;
  private final Provider<Bus> busProvider;
  private final Provider<UserStorage> userStorageProvider;

  public ThirdRegisterPresenter_Factory(
      Provider<CommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    // Providers are checked for null only when assertions are enabled, and get() relies on all
    // three.
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public ThirdRegisterPresenter get() {
    return new ThirdRegisterPresenter(
        commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  /**
   * Static entry point that gives the same result as calling the constructor directly.
   */
  public static Factory<ThirdRegisterPresenter> create(
      Provider<CommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    return new ThirdRegisterPresenter_Factory(
        commonApiProvider, busProvider, userStorageProvider);
  }
}
