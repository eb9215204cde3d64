/*
 * Built with a BaseFragment injector and a used-tab presenter provider; injectMembers applies them
 * in that order to a fragment that already exists.
 */
package cn.belviria.mcb.ui.myticket.used;

import cn.belviria.mcb.ui.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MyTicketUsedFragment's injected presenter after BaseFragment's members, since Dagger cannot construct
 * the fragment itself.
 */
public final class MyTicketUsedFragment_MembersInjector implements MembersInjector<MyTicketUsedFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MyTicketUsedPresenter> mPresenterProvider;

  public MyTicketUsedFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector, Provider<MyTicketUsedPresenter> mPresenterProvider) {
    // Checked only with assertions enabled; otherwise a null is kept until the first injectMembers
    // call fails.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyTicketUsedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment's fields are filled first, then the presenter, fresh from its provider.
    supertypeInjector.injectMembers(instance);
    // Package visibility of mPresenter is what allows this assignment; with
    // MyTicketUsedPresenter_Factory as the provider, every call here builds a new presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyTicketUsedFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, Provider<MyTicketUsedPresenter> mPresenterProvider) {
    return new MyTicketUsedFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
