/*
 * Supplies TicketAlreadyReservedPresenter instances for dependency injection, building a new
 * presenter on each get() call around a CommonApi taken from the held provider at that moment.
 */
package cn.belviria.mcb.ui.ticketalreadyreserved;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketAlreadyReservedPresenter_Factory
        implements Factory<TicketAlreadyReservedPresenter> {
    private final Provider<CommonApi> commonApiProvider;

    public TicketAlreadyReservedPresenter_Factory(
            Provider<CommonApi> commonApiProvider) {
        // Rejects a null provider only when Java assertions are enabled; otherwise a null provider
        // fails later, inside get().
        assert commonApiProvider != null;
        this.commonApiProvider = commonApiProvider;
    }

    @Override
    public TicketAlreadyReservedPresenter get() {
        return new TicketAlreadyReservedPresenter(commonApiProvider.get());
    }

    public static Factory<TicketAlreadyReservedPresenter> create(
            Provider<CommonApi> commonApiProvider) {
        return new TicketAlreadyReservedPresenter_Factory(commonApiProvider);
    }
}
