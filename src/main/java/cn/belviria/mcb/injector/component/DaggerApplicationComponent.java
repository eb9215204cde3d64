/*
 * Builds and holds the application-wide object graph. The Builder collects three modules, and the
 * constructor runs initialize once. initialize wires a provider for each binding in dependency
 * order. Every provider field wraps a module factory in ScopedProvider, so the first get() creates
 * the object and later calls return that same instance for the life of this component. Accessors
 * such as getCommonApi only call get() on the matching provider, which lazily builds whatever
 * upstream objects it needs. Context, SPUtil and UserStorage feed many providers, so each is built
 * at most once and then reused.
 */
package cn.belviria.mcb.injector.component;

import android.content.Context;

import cn.belviria.mcb.MyApplication;
import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.components.okhttp.OkHttpHelper;
import cn.belviria.mcb.components.retrofit.RequestHelper;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.db.DaoMaster;
import cn.belviria.mcb.db.DaoSession;
import cn.belviria.mcb.db.TestDao;
import cn.belviria.mcb.injector.module.ApiModule;
import cn.belviria.mcb.injector.module.ApiModule_ProvidesCookieApiFactory;
import cn.belviria.mcb.injector.module.ApplicationModule;
import cn.belviria.mcb.injector.module.ApplicationModule_ProvideApiOkHttpClientFactory;
import cn.belviria.mcb.injector.module.ApplicationModule_ProvideApplicationContextFactory;
import cn.belviria.mcb.injector.module.ApplicationModule_ProvideBusEventFactory;
import cn.belviria.mcb.injector.module.ApplicationModule_ProvideLocationServiceFactory;
import cn.belviria.mcb.injector.module.ApplicationModule_ProvideOkHttpClientFactory;
import cn.belviria.mcb.injector.module.ApplicationModule_ProvideOkHttpHelperFactory;
import cn.belviria.mcb.injector.module.ApplicationModule_ProvideRequestHelperFactory;
import cn.belviria.mcb.injector.module.ApplicationModule_ProvideSPUtilFactory;
import cn.belviria.mcb.injector.module.ApplicationModule_ProvideUserStorageFactory;
import cn.belviria.mcb.injector.module.DBModule;
import cn.belviria.mcb.injector.module.DBModule_GetTestDaoFactory;
import cn.belviria.mcb.injector.module.DBModule_ProvideDaoMasterFactory;
import cn.belviria.mcb.injector.module.DBModule_ProvideDaoSessionFactory;
import cn.belviria.mcb.injector.module.DBModule_ProvideDevOpenHelperFactory;
import cn.belviria.mcb.service.LocationService;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.BaseActivity_MembersInjector;
import cn.belviria.mcb.util.SPUtil;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each field is assigned once in initialize and only read afterwards; the order that matters is
   * the order of assignment there, not the order of declaration here.
   */
  private Provider<Context> provideApplicationContextProvider;
  private Provider<Bus> provideBusEventProvider;
  private Provider<SPUtil> provideSPUtilProvider;
  private Provider<OkHttpClient> provideApiOkHttpClientProvider;
  private Provider<UserStorage> provideUserStorageProvider;
  private Provider<RequestHelper> provideRequestHelperProvider;
  private Provider<CommonApi> providesCookieApiProvider;
  private Provider<DaoMaster.DevOpenHelper> provideDevOpenHelperProvider;
  private Provider<DaoMaster> provideDaoMasterProvider;
  private Provider<DaoSession> provideDaoSessionProvider;
  private Provider<TestDao> getTestDaoProvider;
  /**
   * Fills BaseActivity's injected members from the SPUtil, UserStorage and Bus providers.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private Provider<OkHttpHelper> provideOkHttpHelperProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<LocationService> provideLocationServiceProvider;

  private DaggerApplicationComponent(Builder builder) {  
    // The assert only runs with JVM assertions enabled; Builder.build is the sole caller and
    // passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order is required here: each factory receives provider fields set on earlier lines,
   * so moving a line above its dependencies would give that factory a null provider. Example
   * chain: Context, then SPUtil(Context), then the API OkHttpClient and UserStorage (Context,
   * SPUtil), then RequestHelper (Context, UserStorage), then CommonApi built from all of them.
   */
  private void initialize(final Builder builder) {  
    this.provideApplicationContextProvider = ScopedProvider.create(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
    this.provideBusEventProvider = ScopedProvider.create(ApplicationModule_ProvideBusEventFactory.create(builder.applicationModule));
    this.provideSPUtilProvider = ScopedProvider.create(ApplicationModule_ProvideSPUtilFactory.create(builder.applicationModule, provideApplicationContextProvider));
    this.provideApiOkHttpClientProvider = ScopedProvider.create(ApplicationModule_ProvideApiOkHttpClientFactory.create(builder.applicationModule, provideApplicationContextProvider, provideSPUtilProvider));
    this.provideUserStorageProvider = ScopedProvider.create(ApplicationModule_ProvideUserStorageFactory.create(builder.applicationModule, provideApplicationContextProvider, provideSPUtilProvider));
    this.provideRequestHelperProvider = ScopedProvider.create(ApplicationModule_ProvideRequestHelperFactory.create(builder.applicationModule, provideApplicationContextProvider, provideUserStorageProvider));
    // CommonApi receives the API OkHttpClient provider, not provideOkHttpClientProvider, which is
    // assigned further down.
    this.providesCookieApiProvider = ScopedProvider.create(ApiModule_ProvidesCookieApiFactory.create(builder.apiModule, provideApplicationContextProvider, provideApiOkHttpClientProvider, provideRequestHelperProvider, provideUserStorageProvider, provideSPUtilProvider));
    // Database chain: an open helper built from the Context feeds one DaoMaster, which yields one
    // DaoSession, which yields one TestDao; scoping keeps a single session per component.
    this.provideDevOpenHelperProvider = ScopedProvider.create(DBModule_ProvideDevOpenHelperFactory.create(builder.dBModule, provideApplicationContextProvider));
    this.provideDaoMasterProvider = ScopedProvider.create(DBModule_ProvideDaoMasterFactory.create(builder.dBModule, provideDevOpenHelperProvider));
    this.provideDaoSessionProvider = ScopedProvider.create(DBModule_ProvideDaoSessionFactory.create(builder.dBModule, provideDaoMasterProvider));
    this.getTestDaoProvider = ScopedProvider.create(DBModule_GetTestDaoFactory.create(builder.dBModule, provideDaoSessionProvider));
    // MembersInjectors.noOp() fills the first injector slot, so that slot injects nothing; the
    // other arguments follow the order BaseActivity_MembersInjector.create expects.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), provideSPUtilProvider, provideUserStorageProvider, provideBusEventProvider);
    // The general client is derived from the API client provider, so it must come after that
    // assignment; OkHttpHelper depends on this one, so it is assigned next even though its field
    // is declared earlier.
    this.provideOkHttpClientProvider = ScopedProvider.create(ApplicationModule_ProvideOkHttpClientFactory.create(builder.applicationModule, provideApiOkHttpClientProvider));
    this.provideOkHttpHelperProvider = ScopedProvider.create(ApplicationModule_ProvideOkHttpHelperFactory.create(builder.applicationModule, provideOkHttpClientProvider));
    this.provideLocationServiceProvider = ScopedProvider.create(ApplicationModule_ProvideLocationServiceFactory.create(builder.applicationModule, provideApplicationContextProvider));
  }

  @Override
  public Context getContext() {  
    return provideApplicationContextProvider.get();
  }

  @Override
  public Bus getBus() {  
    return provideBusEventProvider.get();
  }

  @Override
  public CommonApi getCommonApi() {  
    return providesCookieApiProvider.get();
  }

  @Override
  public DaoSession getDaoSession() {  
    return provideDaoSessionProvider.get();
  }

  @Override
  public TestDao getTestDao() {  
    return getTestDaoProvider.get();
  }

  @Override
  public void inject(MyApplication mApplication) {  
    MembersInjectors.<MyApplication>noOp().injectMembers(mApplication);
  }

  @Override
  public void inject(BaseActivity mBaseActivity) {  
    baseActivityMembersInjector.injectMembers(mBaseActivity);
  }

  @Override
  public OkHttpHelper getOkHttpHelper() {  
    return provideOkHttpHelperProvider.get();
  }

  @Override
  public UserStorage getUserStorage() {  
    return provideUserStorageProvider.get();
  }

  @Override
  public SPUtil provideSPUtil() {  
    return provideSPUtilProvider.get();
  }

  @Override
  public LocationService getLocationService() {  
    return provideLocationServiceProvider.get();
  }

  /**
   * Each setter rejects null at once and returns the builder for chaining; calling a setter again
   * replaces the module set before.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    private ApiModule apiModule;
    private DBModule dBModule;
  
    private Builder() {  
    }
  
    /**
     * applicationModule has no default, so it must be set or build throws IllegalStateException;
     * ApiModule and DBModule fall back to no-arg instances. Each call makes a new component, so
     * two builds give two separate sets of singletons that share the same module objects.
     */
    public ApplicationComponent build() {  
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (dBModule == null) {
        this.dBModule = new DBModule();
      }
      return new DaggerApplicationComponent(this);
    }
  
    public Builder applicationModule(ApplicationModule applicationModule) {  
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  
    public Builder apiModule(ApiModule apiModule) {  
      if (apiModule == null) {
        throw new NullPointerException("apiModule");
      }
      this.apiModule = apiModule;
      return this;
    }
  
    public Builder dBModule(DBModule dBModule) {  
      if (dBModule == null) {
        throw new NullPointerException("dBModule");
      }
      this.dBModule = dBModule;
      return this;
    }
  }
}
