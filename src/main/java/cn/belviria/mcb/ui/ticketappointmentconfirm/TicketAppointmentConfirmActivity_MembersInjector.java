/*
 * Injects a TicketAppointmentConfirmActivity: the BaseActivity injector passed to create fills the
 * inherited fields, then mPresenter is set from the presenter provider.
 * DaggerTicketAppointmentConfirmComponent builds it once in initialize and runs it from inject.
 */
package cn.belviria.mcb.ui.ticketappointmentconfirm;

import cn.belviria.mcb.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected presenter after the BaseActivity injector has run.
 */
public final class TicketAppointmentConfirmActivity_MembersInjector implements MembersInjector<TicketAppointmentConfirmActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<TicketAppointmentConfirmPresenter> mPresenterProvider;

  public TicketAppointmentConfirmActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TicketAppointmentConfirmPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TicketAppointmentConfirmActivity instance) {
    // Rejecting null here means neither the supertype injector nor the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set before the presenter; if this call throws, mPresenter is not assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TicketAppointmentConfirmActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TicketAppointmentConfirmPresenter> mPresenterProvider) {
    return new TicketAppointmentConfirmActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
