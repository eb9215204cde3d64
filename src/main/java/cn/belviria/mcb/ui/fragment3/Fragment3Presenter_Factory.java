/*
 * Dagger Factory that builds a new Fragment3Presenter on every get() call, pulling a CommonApi
 * from the provider each time; create wraps the constructor.
 */
package cn.belviria.mcb.ui.fragment3;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Fragment3Presenter_Factory implements Factory<Fragment3Presenter> {
  private final Provider<CommonApi> commonApiProvider;

  public Fragment3Presenter_Factory(Provider<CommonApi> commonApiProvider) {
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public Fragment3Presenter get() {
    return new Fragment3Presenter(commonApiProvider.get());
  }

  public static Factory<Fragment3Presenter> create(Provider<CommonApi> commonApiProvider) {
    return new Fragment3Presenter_Factory(commonApiProvider);
  }
}
