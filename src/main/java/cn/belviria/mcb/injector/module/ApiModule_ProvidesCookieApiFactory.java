/*
 * Creates a CommonApi by pulling a Context, OkHttpClient, RequestHelper, UserStorage and SPUtil
 * from their providers and passing them to ApiModule.providesCookieApi. The factory keeps no
 * instance itself. DaggerApplicationComponent wraps it in ScopedProvider, and that wrapper is what
 * turns the result into a single shared object.
 */
package cn.belviria.mcb.injector.module;

import android.content.Context;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.components.retrofit.RequestHelper;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.util.SPUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesCookieApiFactory implements Factory<CommonApi> {
  private final ApiModule module;
  private final Provider<Context> contextProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<RequestHelper> requestHelperProvider;
  private final Provider<UserStorage> userStorageProvider;
  private final Provider<SPUtil> spUtilProvider;

  /**
   * The asserts only run with JVM assertions enabled; otherwise a null provider is stored and
   * fails later with a NullPointerException in get.
   */
  public ApiModule_ProvidesCookieApiFactory(ApiModule module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<RequestHelper> requestHelperProvider, Provider<UserStorage> userStorageProvider, Provider<SPUtil> spUtilProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert requestHelperProvider != null;
    this.requestHelperProvider = requestHelperProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
    assert spUtilProvider != null;
    this.spUtilProvider = spUtilProvider;
  }

  @Override
  public CommonApi get() {  
    CommonApi provided = module.providesCookieApi(contextProvider.get(), okHttpClientProvider.get(), requestHelperProvider.get(), userStorageProvider.get(), spUtilProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation hook that DaggerApplicationComponent.initialize calls with its scoped
   * providers.
   */
  public static Factory<CommonApi> create(ApiModule module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<RequestHelper> requestHelperProvider, Provider<UserStorage> userStorageProvider, Provider<SPUtil> spUtilProvider) {  
    return new ApiModule_ProvidesCookieApiFactory(module, contextProvider, okHttpClientProvider, requestHelperProvider, userStorageProvider, spUtilProvider);
  }
}
