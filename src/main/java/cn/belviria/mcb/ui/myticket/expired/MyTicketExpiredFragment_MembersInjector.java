/*
 * Keeps a BaseFragment injector and an expired-tab presenter provider, and on each injectMembers
 * call runs the injector on the fragment before assigning a single result from the provider.
 */
package cn.belviria.mcb.ui.myticket.expired;

import cn.belviria.mcb.ui.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MyTicketExpiredFragment's injected presenter after BaseFragment's members, since Dagger cannot construct
 * the fragment itself.
 */
public final class MyTicketExpiredFragment_MembersInjector implements MembersInjector<MyTicketExpiredFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MyTicketExpiredPresenter> mPresenterProvider;

  public MyTicketExpiredFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector, Provider<MyTicketExpiredPresenter> mPresenterProvider) {
    // Active only with assertions enabled; otherwise a null provider is stored and the failure
    // appears later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyTicketExpiredFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment's fields are filled first, then the presenter, fresh from its provider.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get again, so injecting the same fragment twice leaves it holding
    // whatever the provider returned the second time.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyTicketExpiredFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, Provider<MyTicketExpiredPresenter> mPresenterProvider) {
    return new MyTicketExpiredFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
