/*
 * Dagger factory that returns the module's application context on each get(), failing at once if
 * the module yields null.
 */
package cn.belviria.mcb.injector.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Unscoped factory; the component wraps it in ScopedProvider, so get() normally runs once.
 */
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {  
    // assert runs only with assertions enabled, so usually a null module is stored and fails
    // later, on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    Context provided = module.provideApplicationContext();
    // Turns a null from provideApplicationContext into an immediate NullPointerException instead
    // of letting null reach injected fields.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }
}
