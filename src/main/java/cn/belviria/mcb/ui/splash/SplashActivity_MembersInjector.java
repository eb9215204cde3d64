/*
 * Fills the injected fields of SplashActivity. injectMembers first runs the BaseActivity injector
 * on the same object, so the inherited fields are set, and then takes a SplashPresenter and an
 * SPUtil from their providers. A null target is rejected with NullPointerException before any
 * provider is touched. create() only calls the constructor.
 */
package cn.belviria.mcb.ui.splash;

import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.SPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<SplashPresenter> mPresenterProvider;

  private final Provider<SPUtil> mSPUtilProvider;

  public SplashActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SplashPresenter> mPresenterProvider,
      Provider<SPUtil> mSPUtilProvider) {
    // These asserts run only with Java assertions enabled; otherwise nulls are stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSPUtilProvider != null;
    this.mSPUtilProvider = mSPUtilProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mSPUtil = mSPUtilProvider.get();
  }

  public static MembersInjector<SplashActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SplashPresenter> mPresenterProvider,
      Provider<SPUtil> mSPUtilProvider) {
    return new SplashActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mSPUtilProvider);
  }
}
