/*
 * Fills the injected fields of TicketAppointmentListActivity. injectMembers first runs the
 * BaseActivity injector, then takes a value from each provider for mPresenter and mSPUtil. The
 * constructor and create receive these providers, and the constructor rejects null ones only when
 * assertions are enabled.
 */
package cn.belviria.mcb.ui.ticketappointmentlist;

import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.SPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketAppointmentListActivity_MembersInjector
    implements MembersInjector<TicketAppointmentListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<TicketAppointmentListPresenter> mPresenterProvider;

  private final Provider<SPUtil> mSPUtilProvider;

  public TicketAppointmentListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TicketAppointmentListPresenter> mPresenterProvider,
      Provider<SPUtil> mSPUtilProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSPUtilProvider != null;
    this.mSPUtilProvider = mSPUtilProvider;
  }

  @Override
  public void injectMembers(TicketAppointmentListActivity instance) {
    // A null activity fails with a NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are injected before the subclass fields.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mSPUtil = mSPUtilProvider.get();
  }

  public static MembersInjector<TicketAppointmentListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TicketAppointmentListPresenter> mPresenterProvider,
      Provider<SPUtil> mSPUtilProvider) {
    return new TicketAppointmentListActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mSPUtilProvider);
  }
}
