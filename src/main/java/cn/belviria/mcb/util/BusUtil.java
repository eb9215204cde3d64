package cn.belviria.mcb.util;

import com.squareup.otto.Bus;

/**
 * The one Otto bus of the app. ApplicationModule provides this same instance, so posters that use
 * BusUtil reach subscribers registered on the injected bus. Otto's default enforcer requires the
 * main thread.
 */
public class BusUtil {
    private static final Bus BUS = new Bus();

    private BusUtil() {
    }

    public static Bus getBus() {
        return BUS;
    }
}
