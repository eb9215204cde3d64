/*
 * Builds the injection graph for FeedbackActivity from an ApplicationComponent. SPUtil,
 * UserStorage, Bus and CommonApi each come through a Factory that calls the application component
 * on every get. Those factories feed a BaseActivity injector and the presenter factory, and the
 * activity injector adds the presenter and a second use of the SPUtil factory. Use builder(), set
 * both activityModule and applicationComponent, call build, then inject.
 */
package cn.belviria.mcb.ui.feedback;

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
 * Component for FeedbackActivity, in the form Dagger 2.0 generates: every provider and injector is
 * built once in initialize, and inject only delegates.
 */
public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<SPUtil> provideSPUtilProvider;
  private Provider<UserStorage> getUserStorageProvider;
  private Provider<Bus> getBusProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private Provider<CommonApi> getCommonApiProvider;
  private Provider<FeedbackPresenter> feedbackPresenterProvider;
  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  /**
   * Reached only through build, which has already checked both builder fields.
   */
  private DaggerFeedbackComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideSPUtilProvider =
        new Factory<SPUtil>() {
          // The reference is copied when this factory is created, so it is fixed against later
          // changes to the builder.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SPUtil get() {
            SPUtil provided = applicationComponent.provideSPUtil();
            // This check runs on every get, so a null from the application component surfaces
            // during injection as NullPointerException.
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

    // noOp means no injection above BaseActivity. The three providers must be assigned before this
    // call, or the injector would hold nulls.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(),
            provideSPUtilProvider,
            getUserStorageProvider,
            getBusProvider);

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

    // The presenter factory pulls CommonApi through getCommonApiProvider, so that assignment has
    // to come first.
    this.feedbackPresenterProvider = FeedbackPresenter_Factory.create(getCommonApiProvider);

    // The SPUtil factory given to the base injector is reused here, so FeedbackActivity's mSPUtil
    // and BaseActivity's SPUtil field come from the same source.
    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(
            baseActivityMembersInjector,
            feedbackPresenterProvider,
            provideSPUtilProvider);
  }

  /**
   * Every call repeats the chain: base fields, then mPresenter and mSPUtil, with values fetched
   * from the application component at call time.
   */
  @Override
  public void inject(FeedbackActivity activity) {
    feedbackActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Either missing value fails here with IllegalStateException, while a null passed to a setter
     * fails sooner with NullPointerException.
     */
    public FeedbackComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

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
