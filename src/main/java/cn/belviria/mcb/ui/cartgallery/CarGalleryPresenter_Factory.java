/*
 * Dagger factory that makes a new CarGalleryPresenter on each get, fetching the CommonApi from its
 * provider at that moment.
 */
package cn.belviria.mcb.ui.cartgallery;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarGalleryPresenter_Factory implements Factory<CarGalleryPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public CarGalleryPresenter_Factory(Provider<CommonApi> commonApiProvider) {
    // This check runs only when assertions are enabled at runtime.
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public CarGalleryPresenter get() {
    // Each call builds a fresh presenter; whether one is reused depends on whoever calls get.
    return new CarGalleryPresenter(commonApiProvider.get());
  }

  public static Factory<CarGalleryPresenter> create(Provider<CommonApi> commonApiProvider) {
    return new CarGalleryPresenter_Factory(commonApiProvider);
  }
}
