/*
 * Builds TicketAppointmentListPresenter for Dagger. Each call to get creates a new presenter from
 * the CommonApi the provider returns, so no presenter is cached here. create and the constructor
 * both take that single provider.
 */
package cn.belviria.mcb.ui.ticketappointmentlist;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketAppointmentListPresenter_Factory
    implements Factory<TicketAppointmentListPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public TicketAppointmentListPresenter_Factory(Provider<CommonApi> commonApiProvider) {
    // A null provider is rejected only when assertions are enabled.
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public TicketAppointmentListPresenter get() {
    return new TicketAppointmentListPresenter(commonApiProvider.get());
  }

  public static Factory<TicketAppointmentListPresenter> create(
      Provider<CommonApi> commonApiProvider) {
    return new TicketAppointmentListPresenter_Factory(commonApiProvider);
  }
}
