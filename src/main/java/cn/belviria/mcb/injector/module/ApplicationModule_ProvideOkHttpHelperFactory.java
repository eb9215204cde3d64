/*
 * Dagger factory that wraps the client from its provider in a new OkHttpHelper on each get(),
 * completing the chain api client → general client → helper.
 */
package cn.belviria.mcb.injector.module;

import cn.belviria.mcb.components.okhttp.OkHttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Unscoped factory; the component wraps it in ScopedProvider, so get() normally runs once.
 */
public final class ApplicationModule_ProvideOkHttpHelperFactory implements Factory<OkHttpHelper> {
  private final ApplicationModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApplicationModule_ProvideOkHttpHelperFactory(ApplicationModule module, Provider<OkHttpClient> okHttpClientProvider) {  
    assert module != null;
    this.module = module;
    // Checked only with assertions enabled, so a null provider otherwise fails on first get().
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttpHelper get() {  
    // The helper holds whatever client the provider returns; with a scoped provider that is the
    // one shared general client.
    OkHttpHelper provided = module.provideOkHttpHelper(okHttpClientProvider.get());
    // Fails here rather than passing a null helper on to injected fields.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpHelper> create(ApplicationModule module, Provider<OkHttpClient> okHttpClientProvider) {  
    return new ApplicationModule_ProvideOkHttpHelperFactory(module, okHttpClientProvider);
  }
}
