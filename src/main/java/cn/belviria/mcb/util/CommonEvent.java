package cn.belviria.mcb.util;

/**
 * Otto events posted on BusUtil's bus. The events are non-static inner classes, created as
 * {@code new CommonEvent().new UpdateCollentionState()}.
 */
public class CommonEvent {

    /** The network state changed; screens reload or show the network error. */
    public class UpdateMainNetworkEvent {
    }

    /** A car's favourite state changed somewhere; lists reload. */
    public class UpdateCollentionState {
    }

    /** A location was received; carries the located city name. */
    public class ChooseCityLocationEvent {
        private String city;

        public ChooseCityLocationEvent() {
        }

        public ChooseCityLocationEvent(String city) {
            this.city = city;
        }

        public String getCity() {
            return city;
        }
    }
}
