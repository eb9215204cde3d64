/*
 * Fills the mPresenter field of CarEncyclopediaDetailActivity. injectMembers rejects a null
 * target, runs the supplied BaseActivity injector, and then assigns a presenter taken from the
 * provider.
 */
package cn.belviria.mcb.ui.carencyclopediadetail;

import cn.belviria.mcb.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CarEncyclopediaDetailActivity's injected field, running the BaseActivity injector first.
 */
public final class CarEncyclopediaDetailActivity_MembersInjector implements MembersInjector<CarEncyclopediaDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CarEncyclopediaDetailPresenter> mPresenterProvider;

  public CarEncyclopediaDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CarEncyclopediaDetailPresenter> mPresenterProvider) {
    // These asserts take effect only when assertions are enabled, so a null argument can otherwise
    // surface later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CarEncyclopediaDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each injection, so it decides whether a presenter instance is
    // shared.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CarEncyclopediaDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CarEncyclopediaDetailPresenter> mPresenterProvider) {
    return new CarEncyclopediaDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
