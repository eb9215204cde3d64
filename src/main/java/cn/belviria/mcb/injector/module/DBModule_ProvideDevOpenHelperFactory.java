/*
 * Produces the DaoMaster.DevOpenHelper, the first link of the database chain, by reading a Context
 * from contextProvider and passing it to DBModule.provideDevOpenHelper within get. The DaoMaster
 * factory takes this output through its own provider, and a null helper raises
 * NullPointerException.
 */
package cn.belviria.mcb.injector.module;

import android.content.Context;

import cn.belviria.mcb.db.DaoMaster;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped factory; the component wraps it in ScopedProvider, so get() normally runs once.
 */
public final class DBModule_ProvideDevOpenHelperFactory implements Factory<DaoMaster.DevOpenHelper> {
  private final DBModule module;
  private final Provider<Context> contextProvider;

  public DBModule_ProvideDevOpenHelperFactory(DBModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DaoMaster.DevOpenHelper get() {  
    // The Context is requested anew on each call; building the helper does not open the database,
    // which happens when provideDaoMaster asks it for a writable one.
    DaoMaster.DevOpenHelper provided = module.provideDevOpenHelper(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DaoMaster.DevOpenHelper> create(DBModule module, Provider<Context> contextProvider) {  
    return new DBModule_ProvideDevOpenHelperFactory(module, contextProvider);
  }
}
