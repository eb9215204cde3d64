/*
 * Dagger factory that builds a new Fragment2Presenter on each get() call, drawing a CommonApi from
 * the provider every time; create() wraps a provider in a new factory.
 */
package cn.belviria.mcb.ui.fragment2;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Fragment2Presenter_Factory implements Factory<Fragment2Presenter> {
  private final Provider<CommonApi> commonApiProvider;

  public Fragment2Presenter_Factory(Provider<CommonApi> commonApiProvider) {
    // Checked only when JVM assertions are enabled.
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public Fragment2Presenter get() {
    return new Fragment2Presenter(commonApiProvider.get());
  }

  public static Factory<Fragment2Presenter> create(Provider<CommonApi> commonApiProvider) {
    return new Fragment2Presenter_Factory(commonApiProvider);
  }
}
