/*
 * Supplies MyTicketNotUsedPresenter for Dagger: each get() builds a new presenter with a CommonApi
 * taken from the provider, and create() is the static way to obtain this factory.
 */
package cn.belviria.mcb.ui.myticket.notused;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTicketNotUsedPresenter_Factory implements Factory<MyTicketNotUsedPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public MyTicketNotUsedPresenter_Factory(Provider<CommonApi> commonApiProvider) {
    // Checked only when assertions are enabled.
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public MyTicketNotUsedPresenter get() {
    return new MyTicketNotUsedPresenter(commonApiProvider.get());
  }

  public static Factory<MyTicketNotUsedPresenter> create(Provider<CommonApi> commonApiProvider) {
    return new MyTicketNotUsedPresenter_Factory(commonApiProvider);
  }
}
