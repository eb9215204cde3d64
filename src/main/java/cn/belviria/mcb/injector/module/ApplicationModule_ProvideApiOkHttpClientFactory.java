/*
 * Produces the API OkHttpClient by passing the current Context and SPUtil from their providers to
 * ApplicationModule.provideApiOkHttpClient, and rejects a null result with a NullPointerException.
 */
package cn.belviria.mcb.injector.module;

import android.content.Context;

import cn.belviria.mcb.util.SPUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideApiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SPUtil> spUtilProvider;

  /**
   * These asserts are checked only when assertions are enabled.
   */
  public ApplicationModule_ProvideApiOkHttpClientFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<SPUtil> spUtilProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert spUtilProvider != null;
    this.spUtilProvider = spUtilProvider;
  }

  @Override
  public OkHttpClient get() {  
    OkHttpClient provided = module.provideApiOkHttpClient(contextProvider.get(), spUtilProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(ApplicationModule module, Provider<Context> contextProvider, Provider<SPUtil> spUtilProvider) {  
    return new ApplicationModule_ProvideApiOkHttpClientFactory(module, contextProvider, spUtilProvider);
  }
}
