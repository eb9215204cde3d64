/*
 * Fills the injectable fields of ResetPwdActivity: the base-class members first through the
 * BaseActivity injector, then mPresenter and mSputil from their providers. create builds an
 * injector from the same three parts as the constructor.
 */
package cn.belviria.mcb.ui.resetpwd;

import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.SPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPwdActivity_MembersInjector
    implements MembersInjector<ResetPwdActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ResetPwdPresenter> mPresenterProvider;
  private final Provider<SPUtil> mSputilProvider;

  public ResetPwdActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ResetPwdPresenter> mPresenterProvider,
      Provider<SPUtil> mSputilProvider) {
    // These checks run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSputilProvider != null;
    this.mSputilProvider = mSputilProvider;
  }

  @Override
  public void injectMembers(ResetPwdActivity instance) {
    // A null target fails at once with NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection asks the providers again, so every activity instance receives whatever they
    // hand out at that moment.
    instance.mPresenter = mPresenterProvider.get();
    instance.mSputil = mSputilProvider.get();
  }

  public static MembersInjector<ResetPwdActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ResetPwdPresenter> mPresenterProvider,
      Provider<SPUtil> mSputilProvider) {
    return new ResetPwdActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mSputilProvider);
  }
}
