/*
 * Sets the injectable fields of a LoginActivity. It first runs the BaseActivity injector so
 * inherited fields are filled, then asks each of three providers for the presenter, the SPUtil
 * helper and the user storage. The static create method only forwards its arguments to the
 * constructor.
 */
package cn.belviria.mcb.ui.login;

import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.SPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<LoginPresenter> mPresenterProvider;

  private final Provider<SPUtil> mSPUtilProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> mPresenterProvider,
      Provider<SPUtil> mSPUtilProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These asserts run only when JVM assertions are enabled. With assertions off, a null provider
    // is accepted here and fails later, inside injectMembers, with a NullPointerException.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSPUtilProvider != null;
    this.mSPUtilProvider = mSPUtilProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null instance is rejected up front, so no provider is asked for a value and the supertype
    // injector never runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited BaseActivity fields are injected before LoginActivity's own three fields.
    supertypeInjector.injectMembers(instance);
    // Each provider's get is called once per injection. Whether it hands back a shared or a new
    // object depends on how that binding is scoped.
    instance.mPresenter = mPresenterProvider.get();
    instance.mSPUtil = mSPUtilProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> mPresenterProvider,
      Provider<SPUtil> mSPUtilProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new LoginActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mSPUtilProvider, mUserStorageProvider);
  }
}
