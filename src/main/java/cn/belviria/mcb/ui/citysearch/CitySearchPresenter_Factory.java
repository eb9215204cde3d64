/*
 * Builds CitySearchPresenter instances for injection: each get() call asks the stored provider for
 * a CommonApi and passes it to a brand-new presenter, so nothing is cached here, and create() is a
 * static shorthand for the constructor.
 */
package cn.belviria.mcb.ui.citysearch;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CitySearchPresenter_Factory implements Factory<CitySearchPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public CitySearchPresenter_Factory(Provider<CommonApi> commonApiProvider) {
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public CitySearchPresenter get() {
    return new CitySearchPresenter(commonApiProvider.get());
  }

  public static Factory<CitySearchPresenter> create(Provider<CommonApi> commonApiProvider) {
    return new CitySearchPresenter_Factory(commonApiProvider);
  }
}
