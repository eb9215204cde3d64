/*
 * Completes injection of a MyCollectionActivity: BaseActivity's injector handles the inherited
 * fields and the presenter provider supplies mPresenter. create wraps both collaborators, and
 * injectMembers applies them in that fixed order to each instance passed in.
 */
package cn.belviria.mcb.ui.mycollection;

import cn.belviria.mcb.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MyCollectionActivity's injected presenter after BaseActivity's members, since Dagger cannot construct
 * the activity itself.
 */
public final class MyCollectionActivity_MembersInjector implements MembersInjector<MyCollectionActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  /**
   * Queried on each injectMembers call rather than cached here.
   */
  private final Provider<MyCollectionPresenter> mPresenterProvider;

  public MyCollectionActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<MyCollectionPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    // With assertions off, a null provider is stored and only fails when injectMembers calls
    // get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyCollectionActivity instance) {
    // Nothing is injected when instance is null; the exception comes before either step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's fields are filled first, then the presenter, fresh from its provider.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyCollectionActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<MyCollectionPresenter> mPresenterProvider) {
    return new MyCollectionActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
