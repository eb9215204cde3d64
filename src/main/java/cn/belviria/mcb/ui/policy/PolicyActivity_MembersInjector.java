/*
 * Dagger members injector for PolicyActivity: it first runs the BaseActivity injector on the
 * instance, then sets mPresenter with one get call on the provider per injection.
 */
package cn.belviria.mcb.ui.policy;

import cn.belviria.mcb.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PolicyActivity's injected fields: BaseActivity's first, then the presenter.
 */
public final class PolicyActivity_MembersInjector implements MembersInjector<PolicyActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PolicyPresenter> mPresenterProvider;

  public PolicyActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PolicyPresenter> mPresenterProvider) {
    // Asserts run only when assertions are enabled; otherwise a null passed in here shows up later
    // as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PolicyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first so BaseActivity's fields are set before the subclass's own; the
    // presenter provider is read afresh on every call.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PolicyActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PolicyPresenter> mPresenterProvider) {
    return new PolicyActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
