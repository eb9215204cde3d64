/*
 * Supplies ForgetPwdPresenter instances for injection: each get() call draws a CommonApi, a Bus
 * and a UserStorage from the stored providers and builds a new presenter, so no instance is kept
 * between calls. create() is a static shorthand for the constructor, and the constructor asserts
 * that none of the three providers is null before storing it.
 */
package cn.belviria.mcb.ui.forgetpwd;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.components.storage.UserStorage;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForgetPwdPresenter_Factory implements Factory<ForgetPwdPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public ForgetPwdPresenter_Factory(
      Provider<CommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public ForgetPwdPresenter get() {
    // Argument order must match the presenter constructor: API, bus, then storage.
    return new ForgetPwdPresenter(
        commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static Factory<ForgetPwdPresenter> create(
      Provider<CommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    return new ForgetPwdPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }
}
