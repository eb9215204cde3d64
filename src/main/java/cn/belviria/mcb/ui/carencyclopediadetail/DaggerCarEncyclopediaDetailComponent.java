/*
 * Wires the encyclopedia entry screen. The Builder holds the ApplicationComponent and
 * ActivityModule, and only build() can create the component. initialize wraps four
 * ApplicationComponent accessors in null-checking factories, feeds three of them to the
 * BaseActivity injector and CommonApi to the presenter factory, and chains both into the activity
 * injector. inject hands the activity to that chain, so BaseActivity fields are filled before
 * mPresenter.
 */
package cn.belviria.mcb.ui.carencyclopediadetail;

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
 * Component for the encyclopedia entry screen.
 * It builds every provider and injector once in initialize; inject only delegates to them.
 */
public final class DaggerCarEncyclopediaDetailComponent implements CarEncyclopediaDetailComponent {
  /**
   * Every provider and injector field is assigned once in initialize and read only by later steps
   * of initialize and by inject.
   */
  private Provider<SPUtil> provideSPUtilProvider;
  private Provider<UserStorage> getUserStorageProvider;
  private Provider<Bus> getBusProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private Provider<CommonApi> getCommonApiProvider;
  private Provider<CarEncyclopediaDetailPresenter> carEncyclopediaDetailPresenterProvider;
  private MembersInjector<CarEncyclopediaDetailActivity> carEncyclopediaDetailActivityMembersInjector;

  /**
   * Only build() reaches this constructor, after both builder fields have been checked.
   */
  private DaggerCarEncyclopediaDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories and injectors that take them.
   */
  private void initialize(final Builder builder) {
    this.provideSPUtilProvider =
        new Factory<SPUtil>() {
          // The ApplicationComponent is captured when the factory is created, so calls to the
          // builder after build() don't affect this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SPUtil get() {
            // No caching takes place here: each get() calls the ApplicationComponent again and
            // returns whatever that call returns.
            SPUtil provided = applicationComponent.provideSPUtil();
            // A null from the ApplicationComponent fails right here at injection time, rather than
            // leaving a null field on the activity.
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

    // BaseActivity has no injected supertype, so its chain ends in a no-op injector.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(),
            provideSPUtilProvider,
            getUserStorageProvider,
            getBusProvider);

    // This provider is used only by the presenter factory, so it is created just before that
    // factory.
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

    // The presenter factory receives the CommonApi provider, not a CommonApi instance, so the
    // ApplicationComponent is queried whenever a presenter is built.
    this.carEncyclopediaDetailPresenterProvider = CarEncyclopediaDetailPresenter_Factory.create(getCommonApiProvider);

    // Unlike BaseActivity, the detail activity injects only its presenter. UserStorage reaches it
    // through baseActivityMembersInjector alone.
    this.carEncyclopediaDetailActivityMembersInjector =
        CarEncyclopediaDetailActivity_MembersInjector.create(
            baseActivityMembersInjector,
            carEncyclopediaDetailPresenterProvider);
  }

  @Override
  public void inject(CarEncyclopediaDetailActivity activity) {
    // Each call injects the given activity again, asking every provider anew.
    carEncyclopediaDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;
    private ActivityModule activityModule;

    private Builder() {}

    /**
     * Both inputs are required; activityModule is checked but never read by initialize.
     */
    public CarEncyclopediaDetailComponent build() {
      // activityModule is checked first, so when both inputs are missing, only its message is
      // reported.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerCarEncyclopediaDetailComponent(this);
    }

    /**
     * Each setter rejects null immediately and returns this builder for chaining. Calling a setter
     * again replaces the earlier value.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
