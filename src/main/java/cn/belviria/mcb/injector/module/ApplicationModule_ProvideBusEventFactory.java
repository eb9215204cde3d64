/*
 * Dagger factory that asks the module for the bus on each get(), which returns whatever
 * BusUtil.getBus() returns, and refuses null.
 */
package cn.belviria.mcb.injector.module;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

/**
 * Unscoped factory; the component wraps it in ScopedProvider, so get() normally runs once.
 */
public final class ApplicationModule_ProvideBusEventFactory implements Factory<Bus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBusEventFactory(ApplicationModule module) {  
    // Checked only with assertions enabled; otherwise a null module fails on first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Bus get() {  
    Bus provided = module.provideBusEvent();
    // A null bus becomes a NullPointerException here, not later at the first register or post.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Bus> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideBusEventFactory(module);
  }
}
