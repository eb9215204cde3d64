/*
 * Dagger module that builds CommonApi once per @PerApp component from the context, the
 * OkHttpClient bound under "api", RequestHelper, UserStorage and SPUtil.
 */
package cn.belviria.mcb.injector.module;

import android.content.Context;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.components.retrofit.RequestHelper;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.injector.PerApp;
import cn.belviria.mcb.util.SPUtil;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

/**
 * Provides the API client.
 */
@Module
public class ApiModule {

    @Provides
    @PerApp
    public CommonApi providesCookieApi(Context context, @Named("api") OkHttpClient okHttpClient, RequestHelper requestHelper, UserStorage userStorage, SPUtil spUtil) {
        return new CommonApi(context, okHttpClient, requestHelper, userStorage, spUtil);
    }
}
