package cn.belviria.mcb.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.belviria.mcb.MyApplication;
import cn.belviria.mcb.service.LocationService;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

/**
 * Locates the phone once per startMonitor call, through the app's one LocationService. A location
 * is stored in SPUtil (LATITUDE, LONGITUDE, LOCATION_CITY) and announced with a
 * ChooseCityLocationEvent on BusUtil's bus, on the main thread.
 */
public class LocationUtil {
    private static LocationUtil sInstance;

    private final Context mContext;
    private final SPUtil mSPUtil;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final LocationService mLocationService;

    private final BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            mLocationService.stop();
            if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                    && location.getLocType() != BDLocation.TypeNetWorkLocation)) {
                return;
            }
            onLocation(location);
        }
    };

    private LocationUtil(Context context) {
        mContext = context.getApplicationContext();
        mSPUtil = new SPUtil(mContext);
        mLocationService = ((MyApplication) mContext).getApplicationComponent().getLocationService();
        mLocationService.registerListener(mListener);
    }

    public static synchronized LocationUtil getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new LocationUtil(context);
        }
        return sInstance;
    }

    /**
     * Starts one location request. type is the caller's code (1 from the main screen, 2 from the
     * city picker); every caller gets the same answer, through SPUtil and the bus.
     */
    public void startMonitor(int type) {
        mLocationService.stop();
        mLocationService.start();
    }

    private void onLocation(final BDLocation location) {
        mSPUtil.setLATITUDE(location.getLatitude());
        mSPUtil.setLONGITUDE(location.getLongitude());
        final String city = TextUtils.isEmpty(location.getCity()) ? "" : location.getCity();
        mSPUtil.setLOCATION_CITY(city);
        Runnable post = new Runnable() {
            @Override
            public void run() {
                BusUtil.getBus().post(new CommonEvent().new ChooseCityLocationEvent(city));
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            post.run();
        } else {
            mMainHandler.post(post);
        }
    }
}
