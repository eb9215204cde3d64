/*
 * Dagger factory that makes a new StoreListPresenter on each get, passing the CommonApi its
 * provider returns at that time. create is a static shortcut for the constructor, whose non-null
 * check on the provider runs only when assertions are enabled.
 */
package cn.belviria.mcb.ui.storelist;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreListPresenter_Factory implements Factory<StoreListPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public StoreListPresenter_Factory(Provider<CommonApi> commonApiProvider) {  
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public StoreListPresenter get() {  
    return new StoreListPresenter(commonApiProvider.get());
  }

  public static Factory<StoreListPresenter> create(Provider<CommonApi> commonApiProvider) {  
    return new StoreListPresenter_Factory(commonApiProvider);
  }
}
