/*
 * Supplies Dagger with CarConfigPresenter instances. Each get call asks the provider for a
 * CommonApi and builds a new presenter with it, and create wraps the constructor.
 */
package cn.belviria.mcb.ui.carconfig;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarConfigPresenter_Factory implements Factory<CarConfigPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public CarConfigPresenter_Factory(Provider<CommonApi> commonApiProvider) {
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public CarConfigPresenter get() {
    return new CarConfigPresenter(commonApiProvider.get());
  }

  public static Factory<CarConfigPresenter> create(Provider<CommonApi> commonApiProvider) {
    return new CarConfigPresenter_Factory(commonApiProvider);
  }
}
