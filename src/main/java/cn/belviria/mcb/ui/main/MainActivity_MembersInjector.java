/*
 * Fills the injectable fields of a MainActivity. injectMembers first delegates to the BaseActivity
 * injector, so the base class's members are set, and then assigns the activity's own five fields
 * from their providers. The static create method only forwards its arguments to the constructor,
 * which stores each provider.
 */
package cn.belviria.mcb.ui.main;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.SPUtil;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CommonApi> mCommonApiProvider;
  private final Provider<Bus> mBusProvider;
  private final Provider<UserStorage> mUserStorageProvider;
  private final Provider<MainPresenter> mPresenterProvider;
  private final Provider<SPUtil> mSPUtilProvider;

  public MainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CommonApi> mCommonApiProvider,
      Provider<Bus> mBusProvider,
      Provider<UserStorage> mUserStorageProvider,
      Provider<MainPresenter> mPresenterProvider,
      Provider<SPUtil> mSPUtilProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider surfaces later as
    // a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mCommonApiProvider != null;
    this.mCommonApiProvider = mCommonApiProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSPUtilProvider != null;
    this.mSPUtilProvider = mSPUtilProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so BaseActivity's members are already populated before the
    // subclass fields are assigned below.
    supertypeInjector.injectMembers(instance);
    // Each get happens at injection time, so injecting the same activity twice replaces these
    // fields with whatever the providers return then.
    instance.mCommonApi = mCommonApiProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mSPUtil = mSPUtilProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CommonApi> mCommonApiProvider,
      Provider<Bus> mBusProvider,
      Provider<UserStorage> mUserStorageProvider,
      Provider<MainPresenter> mPresenterProvider,
      Provider<SPUtil> mSPUtilProvider) {
    return new MainActivity_MembersInjector(
        supertypeInjector,
        mCommonApiProvider,
        mBusProvider,
        mUserStorageProvider,
        mPresenterProvider,
        mSPUtilProvider);
  }
}
