/*
 * Fills ModifyPwdActivity's injected fields. It first hands the instance to the BaseActivity
 * injector for inherited members, then assigns mPresenter and mSputil from their providers. Each
 * injectMembers call takes a fresh get() from each provider, so whether instances are shared
 * depends on those providers.
 */
package cn.belviria.mcb.ui.modifypwd;

import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.SPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPwdActivity_MembersInjector implements MembersInjector<ModifyPwdActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ModifyPwdPresenter> mPresenterProvider;

  private final Provider<SPUtil> mSputilProvider;

  public ModifyPwdActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ModifyPwdPresenter> mPresenterProvider,
      Provider<SPUtil> mSputilProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSputilProvider != null;
    this.mSputilProvider = mSputilProvider;
  }

  @Override
  public void injectMembers(ModifyPwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mSputil = mSputilProvider.get();
  }

  public static MembersInjector<ModifyPwdActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ModifyPwdPresenter> mPresenterProvider,
      Provider<SPUtil> mSputilProvider) {
    return new ModifyPwdActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mSputilProvider);
  }
}
