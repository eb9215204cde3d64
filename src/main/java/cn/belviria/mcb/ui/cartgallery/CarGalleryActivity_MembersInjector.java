/*
 * Built through create from a BaseActivity injector and a presenter provider. injectMembers first
 * lets the supertype injector fill the BaseActivity part, then asks the provider for mPresenter.
 * The provider is asked again on every call, so whether two activities share a presenter depends
 * only on how that provider is scoped.
 */
package cn.belviria.mcb.ui.cartgallery;

import cn.belviria.mcb.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected presenter after the BaseActivity injector has run.
 */
public final class CarGalleryActivity_MembersInjector implements MembersInjector<CarGalleryActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CarGalleryPresenter> mPresenterProvider;

  public CarGalleryActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CarGalleryPresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored and
    // fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CarGalleryActivity instance) {
    // A null instance is rejected before either injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CarGalleryActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CarGalleryPresenter> mPresenterProvider) {
    return new CarGalleryActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
