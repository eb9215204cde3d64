/*
 * Fills the injectable fields of ChooseCityActivity. injectMembers first lets the BaseActivity
 * injector fill inherited fields, then takes the presenter from its provider and calls the single
 * SPUtil provider once for each of the two SPUtil fields. create only forwards to the constructor,
 * which asserts that each dependency is non-null when assertions are enabled.
 */
package cn.belviria.mcb.ui.choosecity;

import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.SPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCityActivity_MembersInjector implements MembersInjector<ChooseCityActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ChooseCityPresenter> mPresenterProvider;
  /**
   * One provider serves both mSputil and mSPUtil; whether they receive the same instance depends
   * on how that provider is scoped.
   */
  private final Provider<SPUtil> mSPUtilAndMSputilProvider;

  public ChooseCityActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChooseCityPresenter> mPresenterProvider,
      Provider<SPUtil> mSPUtilAndMSputilProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSPUtilAndMSputilProvider != null;
    this.mSPUtilAndMSputilProvider = mSPUtilAndMSputilProvider;
  }

  @Override
  public void injectMembers(ChooseCityActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mSputil = mSPUtilAndMSputilProvider.get();
    instance.mSPUtil = mSPUtilAndMSputilProvider.get();
  }

  public static MembersInjector<ChooseCityActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChooseCityPresenter> mPresenterProvider,
      Provider<SPUtil> mSPUtilAndMSputilProvider) {
    return new ChooseCityActivity_MembersInjector(supertypeInjector, mPresenterProvider, mSPUtilAndMSputilProvider);
  }
}
