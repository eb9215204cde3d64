/*
 * Supplies TestDao by pulling a DaoSession from sessionProvider and handing it to
 * DBModule.getTestDao each time get runs; create is the static entry that builds it. A null result
 * becomes a NullPointerException rather than being injected.
 */
package cn.belviria.mcb.injector.module;

import cn.belviria.mcb.db.DaoSession;
import cn.belviria.mcb.db.TestDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped factory; the component wraps it in ScopedProvider, so get() normally runs once.
 */
public final class DBModule_GetTestDaoFactory implements Factory<TestDao> {
  private final DBModule module;
  private final Provider<DaoSession> sessionProvider;

  public DBModule_GetTestDaoFactory(DBModule module, Provider<DaoSession> sessionProvider) {  
    // These asserts run only with Java assertions enabled; otherwise a null argument is stored and
    // surfaces at the first get.
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TestDao get() {  
    TestDao provided = module.getTestDao(sessionProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TestDao> create(DBModule module, Provider<DaoSession> sessionProvider) {  
    return new DBModule_GetTestDaoFactory(module, sessionProvider);
  }
}
