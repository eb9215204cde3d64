/*
 * Supplies ModifyPwdPresenter instances to Dagger. Each get call builds a new presenter from the
 * current values of three providers: the API client, the Bus and UserStorage. This class does no
 * caching, so any sharing of presenters depends on the component's scoping.
 */
package cn.belviria.mcb.ui.modifypwd;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.components.storage.UserStorage;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyPwdPresenter_Factory implements Factory<ModifyPwdPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public ModifyPwdPresenter_Factory(
      Provider<CommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider fails later,
    // inside get.
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public ModifyPwdPresenter get() {
    // Arguments are passed in constructor order: API client, bus, user storage.
    return new ModifyPwdPresenter(
        commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same three providers.
   */
  public static Factory<ModifyPwdPresenter> create(
      Provider<CommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    return new ModifyPwdPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }
}
