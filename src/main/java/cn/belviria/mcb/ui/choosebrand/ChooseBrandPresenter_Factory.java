/*
 * Dagger factory that builds a new ChooseBrandPresenter on every get, taking CommonApi from the
 * provider at that moment. create is the static way to obtain it.
 */
package cn.belviria.mcb.ui.choosebrand;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseBrandPresenter_Factory implements Factory<ChooseBrandPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public ChooseBrandPresenter_Factory(Provider<CommonApi> commonApiProvider) {
    // This null check runs only when JVM assertions are enabled.
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public ChooseBrandPresenter get() {
    return new ChooseBrandPresenter(commonApiProvider.get());
  }

  public static Factory<ChooseBrandPresenter> create(Provider<CommonApi> commonApiProvider) {
    return new ChooseBrandPresenter_Factory(commonApiProvider);
  }
}
