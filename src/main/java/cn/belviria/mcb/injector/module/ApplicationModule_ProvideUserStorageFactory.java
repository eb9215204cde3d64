/*
 * Produces UserStorage from the Context and SPUtil providers via
 * ApplicationModule.provideUserStorage, and rejects a null result with a NullPointerException.
 */
package cn.belviria.mcb.injector.module;

import android.content.Context;

import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.util.SPUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserStorageFactory implements Factory<UserStorage> {
  private final ApplicationModule module;
  private final Provider<Context> mContextProvider;
  private final Provider<SPUtil> spUtilProvider;

  public ApplicationModule_ProvideUserStorageFactory(ApplicationModule module, Provider<Context> mContextProvider, Provider<SPUtil> spUtilProvider) {  
    assert module != null;
    this.module = module;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert spUtilProvider != null;
    this.spUtilProvider = spUtilProvider;
  }

  @Override
  public UserStorage get() {  
    UserStorage provided = module.provideUserStorage(mContextProvider.get(), spUtilProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserStorage> create(ApplicationModule module, Provider<Context> mContextProvider, Provider<SPUtil> spUtilProvider) {  
    return new ApplicationModule_ProvideUserStorageFactory(module, mContextProvider, spUtilProvider);
  }
}
