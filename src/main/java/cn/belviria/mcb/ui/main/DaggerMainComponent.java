/*
 * Builds the object graph for the main screen and its five tab fragments, taking shared services
 * from an ApplicationComponent and injecting them into MainActivity and Fragment1 to Fragment5.
 * The Builder collects the application component and two modules, and build() refuses to proceed
 * unless all three are set. The constructor then runs initialize once, wiring every provider and
 * members injector in dependency order. Each inject method hands its target to a per-type members
 * injector, which asks the providers for values at injection time. Only the MainPresenter provider
 * is wrapped in a ScopedProvider; the fragment presenter providers are not wrapped here.
 */
package cn.belviria.mcb.ui.main;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.BaseActivity_MembersInjector;
import cn.belviria.mcb.ui.BaseFragment;
import cn.belviria.mcb.ui.fragment1.Fragment1;
import cn.belviria.mcb.ui.fragment1.Fragment1Presenter;
import cn.belviria.mcb.ui.fragment1.Fragment1Presenter_Factory;
import cn.belviria.mcb.ui.fragment1.Fragment1_MembersInjector;
import cn.belviria.mcb.ui.fragment2.Fragment2;
import cn.belviria.mcb.ui.fragment2.Fragment2Presenter;
import cn.belviria.mcb.ui.fragment2.Fragment2Presenter_Factory;
import cn.belviria.mcb.ui.fragment2.Fragment2_MembersInjector;
import cn.belviria.mcb.ui.fragment3.Fragment3;
import cn.belviria.mcb.ui.fragment3.Fragment3Presenter;
import cn.belviria.mcb.ui.fragment3.Fragment3Presenter_Factory;
import cn.belviria.mcb.ui.fragment3.Fragment3_MembersInjector;
import cn.belviria.mcb.ui.fragment4.Fragment4;
import cn.belviria.mcb.ui.fragment4.Fragment4Presenter;
import cn.belviria.mcb.ui.fragment4.Fragment4Presenter_Factory;
import cn.belviria.mcb.ui.fragment4.Fragment4_MembersInjector;
import cn.belviria.mcb.ui.fragment5.Fragment5;
import cn.belviria.mcb.ui.fragment5.Fragment5Presenter;
import cn.belviria.mcb.ui.fragment5.Fragment5Presenter_Factory;
import cn.belviria.mcb.ui.fragment5.Fragment5_MembersInjector;
import cn.belviria.mcb.util.SPUtil;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  /**
   * Every provider and injector field is assigned exactly once, inside initialize, and is not
   * reassigned after construction.
   */
  private Provider<SPUtil> provideSPUtilProvider;
  private Provider<Bus> getBusProvider;
  private Provider<UserStorage> getUserStorageProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private Provider<CommonApi> getCommonApiProvider;
  private Provider<MainPresenter> mainPresenterProvider;
  private MembersInjector<MainActivity> mainActivityMembersInjector;
  private Provider<Fragment1Presenter> fragment1PresenterProvider;
  private MembersInjector<Fragment1> fragment1MembersInjector;
  private Provider<Fragment2Presenter> fragment2PresenterProvider;
  private MembersInjector<Fragment2> fragment2MembersInjector;
  private Provider<Fragment3Presenter> fragment3PresenterProvider;
  private MembersInjector<Fragment3> fragment3MembersInjector;
  private Provider<Fragment4Presenter> fragment4PresenterProvider;
  private MembersInjector<Fragment4> fragment4MembersInjector;
  private Provider<Fragment5Presenter> fragment5PresenterProvider;
  private MembersInjector<Fragment5> fragment5MembersInjector;

  /**
   * The assert runs only when the JVM enables assertions; builder() and build() are the only path
   * to this private constructor, and build() never passes null.
   */
  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each field must be assigned before a later create call receives it, because
   * create captures the field's current value; moving an injector above the providers it uses
   * would hand it null.
   */
  private void initialize(final Builder builder) {
    this.provideSPUtilProvider =
        new Factory<SPUtil>() {
          // Reads the application component from the builder once, when this adapter is created,
          // so setting a different one on the builder afterwards has no effect.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SPUtil get() {
            // Every get asks the application component again; any reuse of the SPUtil instance
            // depends on that component, not on this adapter.
            SPUtil provided = applicationComponent.provideSPUtil();
            // A null from the application component fails immediately with a NullPointerException
            // here, rather than leaving a null field in the injected activity or fragment.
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

    // The no-op supertype injector ends the chain at BaseActivity; its own members come from the
    // SPUtil, UserStorage and Bus providers.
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

    // ScopedProvider keeps the first MainPresenter it builds and returns it on every later get for
    // this component instance. That presenter's CommonApi, Bus and UserStorage are therefore
    // fetched only once.
    this.mainPresenterProvider =
        ScopedProvider.create(
            MainPresenter_Factory.create(
                getCommonApiProvider, getBusProvider, getUserStorageProvider));

    // The MainActivity injector first runs the BaseActivity injector, then sets its own fields. It
    // is given the same providers, so both levels draw from the same application component.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            baseActivityMembersInjector,
            getCommonApiProvider,
            getBusProvider,
            getUserStorageProvider,
            mainPresenterProvider,
            provideSPUtilProvider);

    // Unlike MainPresenter, this provider is not scoped, so each fragment injection calls the
    // factory again.
    this.fragment1PresenterProvider = Fragment1Presenter_Factory.create(getCommonApiProvider);

    // Argument order follows each fragment injector's own create signature, and that order differs
    // between fragments. Because each Provider has a distinct type argument, a swapped pair fails
    // to compile.
    this.fragment1MembersInjector =
        Fragment1_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(),
            getBusProvider,
            fragment1PresenterProvider,
            provideSPUtilProvider,
            getUserStorageProvider);

    this.fragment2PresenterProvider = Fragment2Presenter_Factory.create(getCommonApiProvider);

    this.fragment2MembersInjector =
        Fragment2_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(),
            fragment2PresenterProvider,
            getBusProvider,
            provideSPUtilProvider,
            getUserStorageProvider);

    this.fragment3PresenterProvider = Fragment3Presenter_Factory.create(getCommonApiProvider);

    // Fragment3 is the only fragment injector here that is given no UserStorage provider.
    this.fragment3MembersInjector =
        Fragment3_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(),
            fragment3PresenterProvider,
            getBusProvider,
            provideSPUtilProvider);

    this.fragment4PresenterProvider = Fragment4Presenter_Factory.create(getCommonApiProvider);

    this.fragment4MembersInjector =
        Fragment4_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(),
            getBusProvider,
            fragment4PresenterProvider,
            getUserStorageProvider,
            provideSPUtilProvider);

    // Fragment5's presenter is the only fragment presenter that also receives UserStorage.
    this.fragment5PresenterProvider =
        Fragment5Presenter_Factory.create(getCommonApiProvider, getUserStorageProvider);

    this.fragment5MembersInjector =
        Fragment5_MembersInjector.create(
            MembersInjectors.<BaseFragment>noOp(),
            getBusProvider,
            fragment5PresenterProvider,
            getUserStorageProvider,
            provideSPUtilProvider);
  }

  /**
   * Calling inject again on the same activity re-fetches each provided value, except the
   * presenter, which stays the scoped instance.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(Fragment1 fragment) {
    fragment1MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(Fragment2 fragment) {
    fragment2MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(Fragment3 fragment) {
    fragment3MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(Fragment4 fragment) {
    fragment4MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(Fragment5 fragment) {
    fragment5MembersInjector.injectMembers(fragment);
  }

  /**
   * build() requires all three setters to have been called, and each setter keeps only the last
   * value given to it.
   */
  public static final class Builder {
    private MainModule mainModule;
    private ApplicationComponent applicationComponent;
    private ActivityModule activityModule;

    private Builder() {}

    public MainComponent build() {
      // Checks run in this order, so with nothing set the error names activityModule first.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (mainModule == null) {
        throw new IllegalStateException("mainModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Setters reject null straight away, so the checks in build() only catch setters that were
      // never called.
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder mainModule(MainModule mainModule) {
      if (mainModule == null) {
        throw new NullPointerException("mainModule");
      }
      this.mainModule = mainModule;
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
