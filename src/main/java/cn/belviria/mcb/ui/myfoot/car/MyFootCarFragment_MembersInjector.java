/*
 * Stores a BaseFragment injector and a presenter provider when built, then on every injectMembers
 * call runs the former on the fragment and assigns one result of the latter.
 */
package cn.belviria.mcb.ui.myfoot.car;

import cn.belviria.mcb.ui.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MyFootCarFragment's injected presenter after BaseFragment's members, since Dagger cannot construct
 * the fragment itself.
 */
public final class MyFootCarFragment_MembersInjector implements MembersInjector<MyFootCarFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MyFootCarPresenter> mPresenterProvider;

  public MyFootCarFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector, Provider<MyFootCarPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; without them a null is stored quietly and the
    // first injectMembers call throws instead.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyFootCarFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment's fields are filled first, then the presenter, fresh from its provider.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static alternative to the constructor with the same arguments; each call returns a new,
   * independent injector.
   */
  public static MembersInjector<MyFootCarFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, Provider<MyFootCarPresenter> mPresenterProvider) {
    return new MyFootCarFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
