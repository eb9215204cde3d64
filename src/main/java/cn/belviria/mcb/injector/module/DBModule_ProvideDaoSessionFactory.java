/*
 * Produces a DaoSession by fetching the DaoMaster from masterProvider and calling
 * DBModule.provideDaoSession with it inside get. A module method that returns null makes get throw
 * NullPointerException.
 */
package cn.belviria.mcb.injector.module;

import cn.belviria.mcb.db.DaoMaster;
import cn.belviria.mcb.db.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped factory; the component wraps it in ScopedProvider, so get() normally runs once.
 */
public final class DBModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final DBModule module;
  private final Provider<DaoMaster> masterProvider;

  /**
   * Both arguments are required, but the asserts fire only when assertions are on, so in a normal
   * run a null provider is kept and fails later in get.
   */
  public DBModule_ProvideDaoSessionFactory(DBModule module, Provider<DaoMaster> masterProvider) {  
    assert module != null;
    this.module = module;
    assert masterProvider != null;
    this.masterProvider = masterProvider;
  }

  @Override
  public DaoSession get() {  
    DaoSession provided = module.provideDaoSession(masterProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DaoSession> create(DBModule module, Provider<DaoMaster> masterProvider) {  
    return new DBModule_ProvideDaoSessionFactory(module, masterProvider);
  }
}
