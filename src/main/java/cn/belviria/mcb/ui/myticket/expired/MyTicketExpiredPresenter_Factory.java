/*
 * Supplies MyTicketExpiredPresenter for Dagger: each get() builds a new presenter with a CommonApi
 * taken from the provider, and create() is the static way to obtain this factory.
 */
package cn.belviria.mcb.ui.myticket.expired;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTicketExpiredPresenter_Factory implements Factory<MyTicketExpiredPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public MyTicketExpiredPresenter_Factory(Provider<CommonApi> commonApiProvider) {
    // Checked only when assertions are enabled.
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public MyTicketExpiredPresenter get() {
    return new MyTicketExpiredPresenter(commonApiProvider.get());
  }

  public static Factory<MyTicketExpiredPresenter> create(Provider<CommonApi> commonApiProvider) {
    return new MyTicketExpiredPresenter_Factory(commonApiProvider);
  }
}
