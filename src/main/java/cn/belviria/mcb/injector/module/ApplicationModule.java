/*
 * Dagger module for app-wide objects: the application context, the bus, SPUtil, UserStorage,
 * RequestHelper, two OkHttpClients, OkHttpHelper and LocationService, each @PerApp so one instance
 * per component. Dependencies chain context → SPUtil → UserStorage → RequestHelper, and the api
 * client → general client → OkHttpHelper.
 */
package cn.belviria.mcb.injector.module;

import android.content.Context;

import cn.belviria.mcb.components.okhttp.ApiHostInterceptor;
import cn.belviria.mcb.components.okhttp.OkHttpHelper;
import cn.belviria.mcb.components.retrofit.RequestHelper;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.injector.PerApp;
import cn.belviria.mcb.service.LocationService;
import cn.belviria.mcb.util.BusUtil;
import cn.belviria.mcb.util.SPUtil;

import com.squareup.otto.Bus;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

/**
 * App-wide bindings. The API client is the one bound under "api"; the general client and
 * OkHttpHelper derive from it.
 */
@Module
public class ApplicationModule {
    private final Context mContext;

    public ApplicationModule(Context context) {
        // Keeps the application context so no activity is held for the app's lifetime; the given
        // context is used only when getApplicationContext() returns null.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Provides
    @PerApp
    public Context provideApplicationContext() {
        return mContext;
    }

    /** The same bus as BusUtil.getBus(), so there is one bus app-wide. */
    @Provides
    @PerApp
    public Bus provideBusEvent() {
        return BusUtil.getBus();
    }

    @Provides
    @PerApp
    public SPUtil provideSPUtil(Context context) {
        return new SPUtil(context);
    }

    @Provides
    @PerApp
    @Named("api")
    public OkHttpClient provideApiOkHttpClient(Context context, SPUtil spUtil) {
        // Timeouts of 15 s to connect and 20 s to read and write; ApiHostInterceptor can point
        // requests for the API hosts at the address in the mcb.api property.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new ApiHostInterceptor())
                .build();
    }

    @Provides
    @PerApp
    public UserStorage provideUserStorage(Context context, SPUtil spUtil) {
        return new UserStorage(context, spUtil);
    }

    @Provides
    @PerApp
    public RequestHelper provideRequestHelper(Context context, UserStorage userStorage) {
        return new RequestHelper(context, userStorage);
    }

    /** Shares the API client's connection pool and interceptors. */
    @Provides
    @PerApp
    public OkHttpClient provideOkHttpClient(@Named("api") OkHttpClient apiClient) {
        // newBuilder().build() yields a distinct client that also keeps the 15/20/20 s timeouts.
        return apiClient.newBuilder().build();
    }

    @Provides
    @PerApp
    public OkHttpHelper provideOkHttpHelper(OkHttpClient okHttpClient) {
        return new OkHttpHelper(okHttpClient);
    }

    @Provides
    @PerApp
    public LocationService provideLocationService(Context context) {
        return new LocationService(context);
    }
}
