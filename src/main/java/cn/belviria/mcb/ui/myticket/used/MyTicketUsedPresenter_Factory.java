/*
 * Supplies MyTicketUsedPresenter instances on demand, each built around a CommonApi taken from the
 * given provider.
 */
package cn.belviria.mcb.ui.myticket.used;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTicketUsedPresenter_Factory implements Factory<MyTicketUsedPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public MyTicketUsedPresenter_Factory(Provider<CommonApi> commonApiProvider) {
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public MyTicketUsedPresenter get() {
    // No caching: every get builds a new presenter and asks the provider for a CommonApi again.
    return new MyTicketUsedPresenter(commonApiProvider.get());
  }

  public static Factory<MyTicketUsedPresenter> create(Provider<CommonApi> commonApiProvider) {
    return new MyTicketUsedPresenter_Factory(commonApiProvider);
  }
}
