/*
 * Dagger factory that builds a new CarFilterPresenter on each get call, taking the CommonApi from
 * the provider at that moment.
 */
package cn.belviria.mcb.ui.carfilter;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarFilterPresenter_Factory implements Factory<CarFilterPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public CarFilterPresenter_Factory(Provider<CommonApi> commonApiProvider) {
    // This check runs only when Java assertions are enabled.
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public CarFilterPresenter get() {
    return new CarFilterPresenter(commonApiProvider.get());
  }

  public static Factory<CarFilterPresenter> create(Provider<CommonApi> commonApiProvider) {
    return new CarFilterPresenter_Factory(commonApiProvider);
  }
}
