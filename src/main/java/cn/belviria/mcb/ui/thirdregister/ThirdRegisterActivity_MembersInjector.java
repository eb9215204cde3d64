/*
 * Fills the three @Inject fields of ThirdRegisterActivity from providers, after the BaseActivity
 * injector has filled the inherited ones. Callers obtain an instance through create and then call
 * injectMembers once for each activity.
 */
package cn.belviria.mcb.ui.thirdregister;

import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.SPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThirdRegisterActivity_MembersInjector implements MembersInjector<ThirdRegisterActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThirdRegisterPresenter> mPresenterProvider;
  private final Provider<UserStorage> mUserStorageProvider;
  private final Provider<SPUtil> mSputilProvider;

  public ThirdRegisterActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThirdRegisterPresenter> mPresenterProvider,
      Provider<UserStorage> mUserStorageProvider,
      Provider<SPUtil> mSputilProvider) {
    // Each provider is checked for null, but only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
    assert mSputilProvider != null;
    this.mSputilProvider = mSputilProvider;
  }

  @Override
  public void injectMembers(ThirdRegisterActivity instance) {
    // A null activity fails at once with an explicit NullPointerException instead of partway
    // through the injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's own, and each provider's get() is called
    // once per injection.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mSputil = mSputilProvider.get();
  }

  public static MembersInjector<ThirdRegisterActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThirdRegisterPresenter> mPresenterProvider,
      Provider<UserStorage> mUserStorageProvider,
      Provider<SPUtil> mSputilProvider) {
    return new ThirdRegisterActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mUserStorageProvider, mSputilProvider);
  }
}
