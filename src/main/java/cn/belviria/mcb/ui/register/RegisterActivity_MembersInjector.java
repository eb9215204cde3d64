/*
 * Fills a RegisterActivity in two steps: the supplied BaseActivity injector runs first, then the
 * mPresenter field is set from the presenter provider.
 */
package cn.belviria.mcb.ui.register;

import cn.belviria.mcb.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RegisterActivity's injected presenter after BaseActivity's members, since Dagger cannot construct
 * the activity itself.
 */
public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  /**
   * In DaggerRegisterComponent this is built over a no-op supertype injector, so it covers only
   * BaseActivity's own fields.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  /**
   * Asked once per injectMembers call, so the activity holds whatever the provider returns at that
   * moment.
   */
  private final Provider<RegisterPresenter> mPresenterProvider;

  public RegisterActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<RegisterPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's fields are filled first, then the presenter, fresh from its provider.
    supertypeInjector.injectMembers(instance);
    // A direct field write, so mPresenter must be visible within this package and cannot be final.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<RegisterActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<RegisterPresenter> mPresenterProvider) {
    return new RegisterActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
