/*
 * Dagger factory that builds a fresh CarListPresenter on each get, taking the CommonApi from its
 * provider at call time.
 */
package cn.belviria.mcb.ui.cartlist;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarListPresenter_Factory implements Factory<CarListPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public CarListPresenter_Factory(Provider<CommonApi> commonApiProvider) {
    // This check runs only when assertions are enabled at runtime.
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public CarListPresenter get() {
    // No caching here; each call yields a new presenter.
    return new CarListPresenter(commonApiProvider.get());
  }

  /**
   * Static shortcut equivalent to calling the constructor.
   */
  public static Factory<CarListPresenter> create(Provider<CommonApi> commonApiProvider) {
    return new CarListPresenter_Factory(commonApiProvider);
  }
}
