/*
 * Dagger Factory that builds a new Fragment1Presenter on every get(), taking a CommonApi from the
 * provider at that moment; create() wraps a provider in this factory.
 */
package cn.belviria.mcb.ui.fragment1;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Fragment1Presenter_Factory implements Factory<Fragment1Presenter> {
  private final Provider<CommonApi> commonApiProvider;

  public Fragment1Presenter_Factory(Provider<CommonApi> commonApiProvider) {
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public Fragment1Presenter get() {
    return new Fragment1Presenter(commonApiProvider.get());
  }

  public static Factory<Fragment1Presenter> create(Provider<CommonApi> commonApiProvider) {
    return new Fragment1Presenter_Factory(commonApiProvider);
  }
}
