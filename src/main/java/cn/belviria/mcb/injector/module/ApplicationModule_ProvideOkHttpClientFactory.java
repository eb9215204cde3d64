/*
 * Dagger factory for the general OkHttpClient: each get() fetches the "api" client from its
 * provider and lets the module derive a fresh client from it, refusing null.
 */
package cn.belviria.mcb.injector.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Unscoped factory; the component wraps it in ScopedProvider, so get() normally runs once.
 */
public final class ApplicationModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;
  private final Provider<OkHttpClient> apiClientProvider;

  public ApplicationModule_ProvideOkHttpClientFactory(ApplicationModule module, Provider<OkHttpClient> apiClientProvider) {  
    assert module != null;
    this.module = module;
    // Checked only with assertions enabled; otherwise a null provider fails on first get().
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public OkHttpClient get() {  
    // If the provider is scoped, every derived client comes from the one api client; an unscoped
    // provider would build a new api client for each call.
    OkHttpClient provided = module.provideOkHttpClient(apiClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(ApplicationModule module, Provider<OkHttpClient> apiClientProvider) {  
    return new ApplicationModule_ProvideOkHttpClientFactory(module, apiClientProvider);
  }
}
