/*
 * Wires the store detail screen's objects out of one ApplicationComponent and fills a
 * StoreDetailActivity's fields on request. initialize wraps four ApplicationComponent methods as
 * providers that call that component on every get, builds a BaseActivity injector from SPUtil,
 * UserStorage and Bus, and a StoreDetailPresenter factory from CommonApi alone. The
 * StoreDetailActivity injector chains the BaseActivity injector and takes the SPUtil provider
 * before the presenter provider, the reverse of the search and splash components. Use builder(),
 * both setters, build, then inject per activity.
 */
package cn.belviria.mcb.ui.storedetail;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.BaseActivity_MembersInjector;
import cn.belviria.mcb.util.SPUtil;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Component for the store detail screen. It builds every provider and injector once in initialize; inject only
 * delegates to them.
 */
public final class DaggerStoreDetailComponent implements StoreDetailComponent {
  /**
   * Assigned once in initialize; nothing reassigns them afterwards.
   */
  private Provider<SPUtil> provideSPUtilProvider;
  private Provider<Bus> getBusProvider;
  private Provider<UserStorage> getUserStorageProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private Provider<CommonApi> getCommonApiProvider;
  private Provider<StoreDetailPresenter> storeDetailPresenterProvider;
  private MembersInjector<StoreDetailActivity> storeDetailActivityMembersInjector;

  /**
   * Called only from build, after the null checks; the assert has effect only with assertions
   * enabled.
   */
  private DaggerStoreDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is passed by value into later factories and injectors, so it
   * must be assigned before use.
   */
  private void initialize(final Builder builder) {
    // The factory keeps a final copy of builder.applicationComponent from the moment it is
    // created.
    this.provideSPUtilProvider =
        new Factory<SPUtil>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SPUtil get() {
            // Each get goes back to the application component; nothing is cached here.
            SPUtil provided = applicationComponent.provideSPUtil();
            // Catches a null from the application component at injection time instead of storing
            // it.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getUserStorageProvider =
        new Factory<UserStorage>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserStorage get() {
            UserStorage provided = applicationComponent.getUserStorage();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getBusProvider =
        new Factory<Bus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Bus get() {
            Bus provided = applicationComponent.getBus();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The no-op supertype injector means injection goes no higher than BaseActivity.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(),
            provideSPUtilProvider,
            getUserStorageProvider,
            getBusProvider);

    // Only the presenter factory below uses CommonApi, so it is built after the BaseActivity
    // injector.
    this.getCommonApiProvider =
        new Factory<CommonApi>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public CommonApi get() {
            CommonApi provided = applicationComponent.getCommonApi();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The presenter is unscoped, so each injection gets a new one.
    this.storeDetailPresenterProvider = StoreDetailPresenter_Factory.create(getCommonApiProvider);

    // Chains baseActivityMembersInjector, so BaseActivity's fields are filled before StoreDetailActivity's own.
    this.storeDetailActivityMembersInjector =
        StoreDetailActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideSPUtilProvider,
            storeDetailPresenterProvider);
  }

  /**
   * Every call reruns the full chain on the activity and creates a fresh StoreDetailPresenter for
   * it.
   */
  @Override
  public void inject(StoreDetailActivity activity) {
    storeDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are required and are checked in this order, so only the first missing one is
     * reported. activityModule is checked but never read by initialize.
     */
    public StoreDetailComponent build() {
      // Checks run in this order, so with both inputs unset only activityModule is named in the
      // exception.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerStoreDetailComponent(this);
    }

    /**
     * Null fails here at once, so build's IllegalStateException only means the setter was skipped;
     * repeated calls keep the last value.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Every factory in initialize copies this component, so it must be set before build.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
