/*
 * Dagger factory that builds a new AdvertDetailPresenter on each get() call, taking a CommonApi
 * from the supplied provider at that moment. create is the static entry point; the constructor's
 * null check runs only when assertions are enabled.
 */
package cn.belviria.mcb.ui.advertdetail;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertDetailPresenter_Factory
    implements Factory<AdvertDetailPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public AdvertDetailPresenter_Factory(Provider<CommonApi> commonApiProvider) {
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public AdvertDetailPresenter get() {
    return new AdvertDetailPresenter(commonApiProvider.get());
  }

  public static Factory<AdvertDetailPresenter> create(Provider<CommonApi> commonApiProvider) {
    return new AdvertDetailPresenter_Factory(commonApiProvider);
  }
}
