/*
 * Builds a new ChooseCityPresenter on each get(), taking the CommonApi from the supplied provider
 * at that moment; create is the static way to obtain the factory.
 */
package cn.belviria.mcb.ui.choosecity;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCityPresenter_Factory implements Factory<ChooseCityPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public ChooseCityPresenter_Factory(Provider<CommonApi> commonApiProvider) {
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public ChooseCityPresenter get() {
    return new ChooseCityPresenter(commonApiProvider.get());
  }

  public static Factory<ChooseCityPresenter> create(Provider<CommonApi> commonApiProvider) {
    return new ChooseCityPresenter_Factory(commonApiProvider);
  }
}
