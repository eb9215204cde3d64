/*
 * Holds its two collaborators from construction onward and, for every fragment handed to
 * injectMembers, runs the BaseFragment injector and then writes one provider result into the
 * presenter field.
 */
package cn.belviria.mcb.ui.myticket.notused;

import cn.belviria.mcb.ui.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MyTicketNotUsedFragment's injected presenter after BaseFragment's members, since Dagger cannot construct
 * the fragment itself.
 */
public final class MyTicketNotUsedFragment_MembersInjector implements MembersInjector<MyTicketNotUsedFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MyTicketNotUsedPresenter> mPresenterProvider;

  public MyTicketNotUsedFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector, Provider<MyTicketNotUsedPresenter> mPresenterProvider) {
    // Only enforced when the JVM enables assertions; otherwise a null gets stored and surfaces on
    // the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyTicketNotUsedFragment instance) {
    // The null check comes first, so a null fragment fails before the supertype injector or the
    // provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment's fields are filled first, then the presenter, fresh from its provider.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Same as calling the constructor; every call yields a distinct injector instance.
   */
  public static MembersInjector<MyTicketNotUsedFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, Provider<MyTicketNotUsedPresenter> mPresenterProvider) {
    return new MyTicketNotUsedFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
