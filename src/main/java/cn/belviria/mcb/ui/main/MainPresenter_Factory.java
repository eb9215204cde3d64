/*
 * Creates a MainPresenter by calling its constructor with one value from each of three providers,
 * taken in the order CommonApi, Bus, UserStorage. create is a static shortcut for the constructor.
 * DaggerMainComponent uses this factory for the main screen's presenter.
 */
package cn.belviria.mcb.ui.main;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.components.storage.UserStorage;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<CommonApi> commonApiProvider;
  private final Provider<Bus> busProvider;
  private final Provider<UserStorage> userStorageProvider;

  public MainPresenter_Factory(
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

  /**
   * Every call builds a new presenter and fetches fresh dependencies. DaggerMainComponent wraps
   * this factory in a ScopedProvider, so within one component only the first call's result is
   * kept.
   */
  @Override
  public MainPresenter get() {
    return new MainPresenter(
        commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static Factory<MainPresenter> create(
      Provider<CommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    return new MainPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }
}
