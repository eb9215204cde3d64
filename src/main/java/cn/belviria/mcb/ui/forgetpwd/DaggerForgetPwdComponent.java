/*
 * Wires the forgot-password activity from objects held by an application-wide component. A caller
 * sets both builder inputs, calls build, which runs initialize once, and then calls inject. The
 * bridging providers for preferences, storage, bus and API feed two consumers: BaseActivity's
 * injector, and a presenter factory that takes the API, bus and user storage. The activity's own
 * injector receives only the resulting presenter.
 */
package cn.belviria.mcb.ui.forgetpwd;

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
 * Component for the forgot-password screen. It builds every provider and injector once in
 * initialize; the inject methods only delegate to them.
 */
public final class DaggerForgetPwdComponent implements ForgetPwdComponent {
  private Provider<SPUtil> provideSPUtilProvider;
  private Provider<Bus> getBusProvider;
  private Provider<UserStorage> getUserStorageProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private Provider<CommonApi> getCommonApiProvider;
  private Provider<ForgetPwdPresenter> forgetPwdPresenterProvider;
  private MembersInjector<ForgetPwdActivity> forgetPwdActivityMembersInjector;

  private DaggerForgetPwdComponent(Builder builder) {
    // Checked only with assertions enabled; build, the only caller, has already verified both
    // inputs.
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
    this.provideSPUtilProvider =
        new Factory<SPUtil>() {
          // Taken from the builder when initialize constructs this factory, so later builder
          // changes do not reach it.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SPUtil get() {
            // Each get calls the application component again; nothing is kept between injections.
            SPUtil provided = applicationComponent.provideSPUtil();
            // Converts a null from the application component into NullPointerException at inject
            // time rather than a null field.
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

    // The bus and storage providers serve both the base injector and the presenter factory, so
    // both must be assigned before either consumer is created.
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

    // The noOp parent stops injection at BaseActivity, whose fields come from the three providers
    // assigned above.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(),
            provideSPUtilProvider,
            getUserStorageProvider,
            getBusProvider);

    // Must precede the presenter factory below, which takes this provider together with the bus
    // and storage providers.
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

    // Presenters are unscoped, so each injection gets a new one.
    this.forgetPwdPresenterProvider =
        ForgetPwdPresenter_Factory.create(getCommonApiProvider, getBusProvider, getUserStorageProvider);

    // Chains baseActivityMembersInjector, so BaseActivity's fields are filled before ForgetPwdActivity's own.
    this.forgetPwdActivityMembersInjector =
        ForgetPwdActivity_MembersInjector.create(
            baseActivityMembersInjector,
            forgetPwdPresenterProvider);
  }

  @Override
  public void inject(ForgetPwdActivity activity) {
    // Fills BaseActivity's fields, then the presenter. Each activity gets a new presenter whose
    // API, bus and storage are fetched from the application component at that call.
    forgetPwdActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private ApplicationComponent applicationComponent;

    /**
     * Private, so a Builder can only be obtained from builder().
     */
    private Builder() {}

    /**
     * Both inputs are required and are checked in this order, so only the first missing one is
     * reported. activityModule is checked but never read by initialize.
     */
    public ForgetPwdComponent build() {
      // Runs first, so with both inputs unset the message names activityModule alone.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerForgetPwdComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is refused immediately, so build's check only fires when this setter was never
      // called.
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Ensures every bridging factory in initialize captures a non-null component; a second call
      // replaces the first value.
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
