/*
 * Builds a new CarDetailPresenter on every get() call, taking a CommonApi from the stored provider
 * each time; create and the constructor only store that provider.
 */
package cn.belviria.mcb.ui.cartdetail;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarDetailPresenter_Factory implements Factory<CarDetailPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public CarDetailPresenter_Factory(Provider<CommonApi> commonApiProvider) {
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public CarDetailPresenter get() {
    // Nothing is cached: two get() calls yield two presenters.
    return new CarDetailPresenter(commonApiProvider.get());
  }

  public static Factory<CarDetailPresenter> create(Provider<CommonApi> commonApiProvider) {
    return new CarDetailPresenter_Factory(commonApiProvider);
  }
}
