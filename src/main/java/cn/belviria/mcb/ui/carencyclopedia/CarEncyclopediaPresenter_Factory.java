/*
 * Builds CarEncyclopediaPresenter instances for dependency injection, pulling a CommonApi from the
 * given provider each time.
 */
package cn.belviria.mcb.ui.carencyclopedia;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarEncyclopediaPresenter_Factory implements Factory<CarEncyclopediaPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public CarEncyclopediaPresenter_Factory(Provider<CommonApi> commonApiProvider) {
    // The check runs only when JVM assertions are enabled; otherwise a null provider fails later,
    // in get().
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public CarEncyclopediaPresenter get() {
    // There is no caching: every get() makes a new presenter and asks the provider for a CommonApi
    // again.
    return new CarEncyclopediaPresenter(commonApiProvider.get());
  }

  public static Factory<CarEncyclopediaPresenter> create(Provider<CommonApi> commonApiProvider) {
    return new CarEncyclopediaPresenter_Factory(commonApiProvider);
  }
}
