/*
 * Dagger factory that builds a new StoreDetailPresenter on each get(), taking the CommonApi from
 * the supplied provider at that moment.
 */
package cn.belviria.mcb.ui.storedetail;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreDetailPresenter_Factory implements Factory<StoreDetailPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public StoreDetailPresenter_Factory(Provider<CommonApi> commonApiProvider) {  
    // This check only runs when JVM assertions are enabled.
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public StoreDetailPresenter get() {  
    // Each call fetches the api anew and creates a separate presenter instance.
    return new StoreDetailPresenter(commonApiProvider.get());
  }

  public static Factory<StoreDetailPresenter> create(
      Provider<CommonApi> commonApiProvider) {  
    return new StoreDetailPresenter_Factory(commonApiProvider);
  }
}
