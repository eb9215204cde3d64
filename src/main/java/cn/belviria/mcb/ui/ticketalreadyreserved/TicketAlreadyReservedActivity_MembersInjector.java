/*
 * Injects a TicketAlreadyReservedActivity in two steps: the BaseActivity injector given at
 * creation fills the inherited fields, then mPresenter takes whatever the presenter provider
 * returns at that call.
 */
package cn.belviria.mcb.ui.ticketalreadyreserved;

import cn.belviria.mcb.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected presenter after the BaseActivity injector has run.
 */
public final class TicketAlreadyReservedActivity_MembersInjector implements MembersInjector<TicketAlreadyReservedActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<TicketAlreadyReservedPresenter> mPresenterProvider;

  public TicketAlreadyReservedActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TicketAlreadyReservedPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TicketAlreadyReservedActivity instance) {
    // A null activity fails here, before either injector or provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled before the presenter; if the supertype injector throws, mPresenter is
    // left as it was.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TicketAlreadyReservedActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TicketAlreadyReservedPresenter> mPresenterProvider) {
    return new TicketAlreadyReservedActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
