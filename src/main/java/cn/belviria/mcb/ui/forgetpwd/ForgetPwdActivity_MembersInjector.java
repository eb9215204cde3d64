/*
 * Sets the fields of an already created ForgetPwdActivity in two steps: the BaseActivity injector
 * runs first, then the presenter field is assigned from its provider. A component calls create
 * once with both collaborators, then injectMembers for each activity.
 */
package cn.belviria.mcb.ui.forgetpwd;

import cn.belviria.mcb.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ForgetPwdActivity's injected presenter after BaseActivity's members, since Dagger cannot construct
 * the activity itself.
 */
public final class ForgetPwdActivity_MembersInjector implements MembersInjector<ForgetPwdActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  /**
   * get() is called on every injection, so whether activities share a presenter depends on the
   * provider passed in.
   */
  private final Provider<ForgetPwdPresenter> mPresenterProvider;

  public ForgetPwdActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ForgetPwdPresenter> mPresenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null collaborator is stored
    // and fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's fields are filled first, then the presenter, fresh from its provider.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ForgetPwdActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ForgetPwdPresenter> mPresenterProvider) {
    return new ForgetPwdActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
