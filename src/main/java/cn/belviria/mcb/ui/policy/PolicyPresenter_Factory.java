/*
 * Dagger factory that builds a new PolicyPresenter on every get(). It asks the CommonApi provider
 * for its value at that moment, not when the factory is created.
 */
package cn.belviria.mcb.ui.policy;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PolicyPresenter_Factory implements Factory<PolicyPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public PolicyPresenter_Factory(Provider<CommonApi> commonApiProvider) {  
    // Only checked when JVM assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public PolicyPresenter get() {  
    return new PolicyPresenter(commonApiProvider.get());
  }

  public static Factory<PolicyPresenter> create(Provider<CommonApi> commonApiProvider) {  
    return new PolicyPresenter_Factory(commonApiProvider);
  }
}
