/*
 * Fills a SettingActivity's injected fields. It first sets whatever BaseActivity declares, through
 * the supertype injector, and then sets mPresenter and mSPUtil, each taken from its provider on
 * every injectMembers call. The static create method only wraps the constructor so the injector
 * can be built from three providers.
 */
package cn.belviria.mcb.ui.setting;

import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.SPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector
    implements MembersInjector<SettingActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SettingPresenter> mPresenterProvider;
  private final Provider<SPUtil> mSPUtilProvider;

  public SettingActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SettingPresenter> mPresenterProvider,
      Provider<SPUtil> mSPUtilProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSPUtilProvider != null;
    this.mSPUtilProvider = mSPUtilProvider;
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // A null activity fails here with NullPointerException instead of passing silently with
    // nothing injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, following the class hierarchy, and the subclass's own
    // fields after them.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mSPUtil = mSPUtilProvider.get();
  }

  public static MembersInjector<SettingActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SettingPresenter> mPresenterProvider,
      Provider<SPUtil> mSPUtilProvider) {
    return new SettingActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mSPUtilProvider);
  }
}
