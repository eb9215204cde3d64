/*
 * Wires the coupon screens from a parent ApplicationComponent: the Builder collects that
 * component, build creates this class, and the constructor runs initialize once to assemble the
 * graph. Four providers read SPUtil, UserStorage, Bus and CommonApi from the parent on every get.
 * CommonApi feeds three presenter factories. The other three feed the BaseActivity injector, and
 * SPUtil also feeds the activity's own injector. Each inject method applies one prebuilt injector
 * to an instance the caller already created. Components from separate build calls share no
 * providers or injectors.
 */
package cn.belviria.mcb.ui.myticket;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.BaseActivity_MembersInjector;
import cn.belviria.mcb.ui.BaseFragment;
import cn.belviria.mcb.ui.myticket.expired.MyTicketExpiredFragment;
import cn.belviria.mcb.ui.myticket.expired.MyTicketExpiredFragment_MembersInjector;
import cn.belviria.mcb.ui.myticket.expired.MyTicketExpiredPresenter;
import cn.belviria.mcb.ui.myticket.expired.MyTicketExpiredPresenter_Factory;
import cn.belviria.mcb.ui.myticket.notused.MyTicketNotUsedFragment;
import cn.belviria.mcb.ui.myticket.notused.MyTicketNotUsedFragment_MembersInjector;
import cn.belviria.mcb.ui.myticket.notused.MyTicketNotUsedPresenter;
import cn.belviria.mcb.ui.myticket.notused.MyTicketNotUsedPresenter_Factory;
import cn.belviria.mcb.ui.myticket.used.MyTicketUsedFragment;
import cn.belviria.mcb.ui.myticket.used.MyTicketUsedFragment_MembersInjector;
import cn.belviria.mcb.ui.myticket.used.MyTicketUsedPresenter;
import cn.belviria.mcb.ui.myticket.used.MyTicketUsedPresenter_Factory;
import cn.belviria.mcb.util.SPUtil;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Component for the coupons screen and its three tabs. It builds every provider and injector once
 * in initialize; the inject methods only delegate to them.
 */
public final class DaggerMyTicketComponent implements MyTicketComponent {
  /**
   * These fields are not final because a final field may only be assigned in a constructor or
   * initializer, not in a helper such as initialize; nothing reassigns them after construction.
   */
  private Provider<SPUtil> provideSPUtilProvider;
  private Provider<Bus> getBusProvider;
  private Provider<UserStorage> getUserStorageProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private Provider<CommonApi> getCommonApiProvider;
  private Provider<MyTicketNotUsedPresenter> myTicketNotUsedPresenterProvider;
  private Provider<MyTicketUsedPresenter> myTicketUsedPresenterProvider;
  private Provider<MyTicketExpiredPresenter> myTicketExpiredPresenterProvider;
  private MembersInjector<MyTicketActivity> myTicketActivityMembersInjector;
  private MembersInjector<MyTicketNotUsedFragment> myTicketNotUsedFragmentMembersInjector;
  private MembersInjector<MyTicketUsedFragment> myTicketUsedFragmentMembersInjector;
  private MembersInjector<MyTicketExpiredFragment> myTicketExpiredFragmentMembersInjector;

  /**
   * Private, so Builder.build is the only way in, and both builder inputs have passed their null
   * checks before initialize reads builder.applicationComponent.
   */
  private DaggerMyTicketComponent(Builder builder) {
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
          // Copied into a field when this factory is created, so putting a different component on
          // the builder afterwards does not change what this provider calls.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SPUtil get() {
            // Called on every get, with no caching here; whether the same SPUtil comes back each
            // time is up to the application component.
            SPUtil provided = applicationComponent.provideSPUtil();
            // A null from the parent fails here, at the point of injection, instead of being
            // written into a field.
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

    // Assigned after getUserStorageProvider although its field is declared before it; what matters
    // is that all three exist before baseActivityMembersInjector is built.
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

    // Built before myTicketActivityMembersInjector, which receives it as its supertype injector;
    // BaseActivity's own chain starts from a no-op.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(),
            provideSPUtilProvider,
            getUserStorageProvider,
            getBusProvider);

    // One CommonApi provider is shared by all three presenter factories below; the used tab's
    // factory calls it once for each presenter it builds.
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
    this.myTicketNotUsedPresenterProvider =
        MyTicketNotUsedPresenter_Factory.create(getCommonApiProvider);

    this.myTicketUsedPresenterProvider =
        MyTicketUsedPresenter_Factory.create(getCommonApiProvider);

    this.myTicketExpiredPresenterProvider =
        MyTicketExpiredPresenter_Factory.create(getCommonApiProvider);

    // Chains baseActivityMembersInjector, so BaseActivity's fields are filled before MyTicketActivity's own.
    this.myTicketActivityMembersInjector =
        MyTicketActivity_MembersInjector.create(
            baseActivityMembersInjector,
            provideSPUtilProvider);

    // BaseFragment has no injected fields, so the fragment's chain starts with a no-op injector.
    this.myTicketNotUsedFragmentMembersInjector =
        MyTicketNotUsedFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(),
            myTicketNotUsedPresenterProvider);

    // BaseFragment has no injected fields, so the fragment's chain starts with a no-op injector.
    this.myTicketUsedFragmentMembersInjector =
        MyTicketUsedFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(),
            myTicketUsedPresenterProvider);

    // BaseFragment has no injected fields, so the fragment's chain starts with a no-op injector.
    this.myTicketExpiredFragmentMembersInjector =
        MyTicketExpiredFragment_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(),
            myTicketExpiredPresenterProvider);
  }

  @Override
  public void inject(MyTicketActivity activity) {
    myTicketActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyTicketNotUsedFragment fragment) {
    myTicketNotUsedFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Calling this again on the same fragment replaces its presenter with a new instance, since the
   * injector asks the factory on every injection and the factory never caches.
   */
  @Override
  public void inject(MyTicketUsedFragment fragment) {
    myTicketUsedFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyTicketExpiredFragment fragment) {
    myTicketExpiredFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Reusable: build can be called more than once, and each call creates a separate component that
   * reads whichever application component is set at that moment.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are required and are checked in this order, so only the first missing one is
     * reported. activityModule is checked but never read by initialize.
     */
    public MyTicketComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerMyTicketComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException naming the argument, so build's
     * IllegalStateException only signals a setter that was never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * A second call before build replaces the first value; only the component held when build runs
     * is used.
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
