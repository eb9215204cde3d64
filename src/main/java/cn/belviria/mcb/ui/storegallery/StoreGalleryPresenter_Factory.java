/*
 * Dagger factory that builds a new StoreGalleryPresenter on every get call, using the CommonApi
 * its provider returns at that moment. The constructor checks that the provider is non-null only
 * when assertions are enabled.
 */
package cn.belviria.mcb.ui.storegallery;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreGalleryPresenter_Factory implements Factory<StoreGalleryPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public StoreGalleryPresenter_Factory(Provider<CommonApi> commonApiProvider) {  
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public StoreGalleryPresenter get() {  
    return new StoreGalleryPresenter(commonApiProvider.get());
  }

  public static Factory<StoreGalleryPresenter> create(Provider<CommonApi> commonApiProvider) {  
    return new StoreGalleryPresenter_Factory(commonApiProvider);
  }
}
