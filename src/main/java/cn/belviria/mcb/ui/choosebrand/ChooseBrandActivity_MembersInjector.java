/*
 * Injects a ChooseBrandActivity in two steps: the supertype injector fills the fields BaseActivity
 * declares, then the presenter field is set from its provider. The component wires it through the
 * static create method.
 */
package cn.belviria.mcb.ui.choosebrand;

import cn.belviria.mcb.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected presenter after the BaseActivity injector has run.
 */
public final class ChooseBrandActivity_MembersInjector implements MembersInjector<ChooseBrandActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ChooseBrandPresenter> mPresenterProvider;

  public ChooseBrandActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChooseBrandPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChooseBrandActivity instance) {
    // A null activity fails at once with NullPointerException, before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are filled before the subclass field, the same order as the class hierarchy.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChooseBrandActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChooseBrandPresenter> mPresenterProvider) {
    return new ChooseBrandActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
