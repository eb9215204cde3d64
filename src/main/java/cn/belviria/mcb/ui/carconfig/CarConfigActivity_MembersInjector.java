/*
 * Injects CarConfigActivity in two steps held in two final fields: a supertype injector for
 * BaseActivity's members and a provider for the presenter. create builds it the same way as the
 * constructor.
 */
package cn.belviria.mcb.ui.carconfig;

import cn.belviria.mcb.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected presenter after the BaseActivity injector has run.
 */
public final class CarConfigActivity_MembersInjector implements MembersInjector<CarConfigActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CarConfigPresenter> mPresenterProvider;

  public CarConfigActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CarConfigPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CarConfigActivity instance) {
    // A null target fails before either step runs, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned after the supertype step, so a failure in that step leaves mPresenter untouched.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CarConfigActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CarConfigPresenter> mPresenterProvider) {
    return new CarConfigActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
