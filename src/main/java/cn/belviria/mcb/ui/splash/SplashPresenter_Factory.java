/*
 * Creates SplashPresenter objects. get() constructs one with a CommonApi from its provider and
 * then runs the members injector on it, so mSputil and mUserStorage are set only after the
 * constructor returns. create() wraps the constructor.
 */
package cn.belviria.mcb.ui.splash;

import cn.belviria.mcb.api.CommonApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  private final Provider<CommonApi> commonApiProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> membersInjector, Provider<CommonApi> commonApiProvider) {
    // These asserts check for null only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public SplashPresenter get() {
    SplashPresenter instance = new SplashPresenter(commonApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<CommonApi> commonApiProvider) {
    return new SplashPresenter_Factory(membersInjector, commonApiProvider);
  }
}
