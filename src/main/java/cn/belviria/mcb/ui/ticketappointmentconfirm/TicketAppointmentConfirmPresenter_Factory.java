/*
 * Supplies TicketAppointmentConfirmPresenter instances for dependency injection, building a new
 * presenter on each get() call around a CommonApi taken from the held provider at that moment.
 */
package cn.belviria.mcb.ui.ticketappointmentconfirm;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketAppointmentConfirmPresenter_Factory
        implements Factory<TicketAppointmentConfirmPresenter> {
    private final Provider<CommonApi> commonApiProvider;

    public TicketAppointmentConfirmPresenter_Factory(Provider<CommonApi> commonApiProvider) {
        // Rejects a null provider only when Java assertions are enabled; otherwise a null provider
        // fails later, inside get().
        assert commonApiProvider != null;
        this.commonApiProvider = commonApiProvider;
    }

    @Override
    public TicketAppointmentConfirmPresenter get() {
        return new TicketAppointmentConfirmPresenter(commonApiProvider.get());
    }

    public static Factory<TicketAppointmentConfirmPresenter> create(
            Provider<CommonApi> commonApiProvider) {
        return new TicketAppointmentConfirmPresenter_Factory(commonApiProvider);
    }
}
