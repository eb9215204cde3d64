/*
 * Produces the DaoMaster by taking a DevOpenHelper from helperProvider and passing it to
 * DBModule.provideDaoMaster inside get, so asking this factory resolves the helper first. A null
 * DaoMaster fails with NullPointerException.
 */
package cn.belviria.mcb.injector.module;

import cn.belviria.mcb.db.DaoMaster;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped factory; the component wraps it in ScopedProvider, so get() normally runs once.
 */
public final class DBModule_ProvideDaoMasterFactory implements Factory<DaoMaster> {
  private final DBModule module;
  private final Provider<DaoMaster.DevOpenHelper> helperProvider;

  public DBModule_ProvideDaoMasterFactory(DBModule module, Provider<DaoMaster.DevOpenHelper> helperProvider) {  
    assert module != null;
    this.module = module;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public DaoMaster get() {  
    // The helper is fetched on every call; whether it is the same helper each time depends on how
    // helperProvider is scoped, not on this class.
    DaoMaster provided = module.provideDaoMaster(helperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DaoMaster> create(DBModule module, Provider<DaoMaster.DevOpenHelper> helperProvider) {  
    return new DBModule_ProvideDaoMasterFactory(module, helperProvider);
  }
}
