/*
 * Dagger factory that builds a new SPUtil from its context provider on each get() and refuses
 * null.
 */
package cn.belviria.mcb.injector.module;

import android.content.Context;

import cn.belviria.mcb.util.SPUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped factory; the component wraps it in ScopedProvider, so get() normally runs once.
 */
public final class ApplicationModule_ProvideSPUtilFactory implements Factory<SPUtil> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSPUtilFactory(ApplicationModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    // Checked only with assertions enabled; otherwise a null provider fails on first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SPUtil get() {  
    // Each direct get() makes a fresh SPUtil, so objects share one instance only through the
    // component's wrapped provider.
    SPUtil provided = module.provideSPUtil(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SPUtil> create(ApplicationModule module, Provider<Context> contextProvider) {  
    return new ApplicationModule_ProvideSPUtilFactory(module, contextProvider);
  }
}
