/*
 * Creates CarEncyclopediaDetailPresenter instances for Dagger, each built with a CommonApi taken
 * from the provider at that moment.
 */
package cn.belviria.mcb.ui.carencyclopediadetail;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarEncyclopediaDetailPresenter_Factory implements Factory<CarEncyclopediaDetailPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public CarEncyclopediaDetailPresenter_Factory(Provider<CommonApi> commonApiProvider) {
    // Active only when JVM assertions are enabled.
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public CarEncyclopediaDetailPresenter get() {
    // Unscoped: each get() returns a fresh presenter with its own CompositeDisposable.
    return new CarEncyclopediaDetailPresenter(commonApiProvider.get());
  }

  public static Factory<CarEncyclopediaDetailPresenter> create(Provider<CommonApi> commonApiProvider) {
    return new CarEncyclopediaDetailPresenter_Factory(commonApiProvider);
  }
}
