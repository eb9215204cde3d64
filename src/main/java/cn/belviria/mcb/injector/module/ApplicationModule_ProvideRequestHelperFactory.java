/*
 * Produces a RequestHelper from the Context and UserStorage providers via
 * ApplicationModule.provideRequestHelper, and turns a null result into a NullPointerException.
 */
package cn.belviria.mcb.injector.module;

import android.content.Context;

import cn.belviria.mcb.components.retrofit.RequestHelper;
import cn.belviria.mcb.components.storage.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRequestHelperFactory implements Factory<RequestHelper> {
  private final ApplicationModule module;
  private final Provider<Context> mContextProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  /**
   * Null providers pass silently unless JVM assertions are enabled, and then surface only when get
   * runs.
   */
  public ApplicationModule_ProvideRequestHelperFactory(ApplicationModule module, Provider<Context> mContextProvider, Provider<UserStorage> mUserStorageProvider) {  
    assert module != null;
    this.module = module;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public RequestHelper get() {  
    RequestHelper provided = module.provideRequestHelper(mContextProvider.get(), mUserStorageProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RequestHelper> create(ApplicationModule module, Provider<Context> mContextProvider, Provider<UserStorage> mUserStorageProvider) {  
    return new ApplicationModule_ProvideRequestHelperFactory(module, mContextProvider, mUserStorageProvider);
  }
}
