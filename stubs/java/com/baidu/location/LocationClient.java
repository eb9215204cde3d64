// Stand-in for Baidu Location SDK's com.baidu.location.LocationClient (the SDK is not served by any
// registry and needs a GPS/network locator). There is no locator here: start() answers the
// registered listeners once, on the main thread, with a fixed position (Shanghai's centre by
// default), which a test may change with setTestLocation(...).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static volatile BDLocation sTestLocation =
            new BDLocation(BDLocation.TypeNetWorkLocation, 31.230416, 121.473701, "上海市");

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    /** Sets the position every client reports from now on. */
    public static void setTestLocation(double latitude, double longitude, String city) {
        sTestLocation = new BDLocation(BDLocation.TypeNetWorkLocation, latitude, longitude, city);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        final BDLocation location = sTestLocation;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
