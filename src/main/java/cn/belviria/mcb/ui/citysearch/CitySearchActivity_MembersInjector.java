/*
 * Fills CitySearchActivity's injected fields. injectMembers first runs the BaseActivity injector,
 * then sets mPresenter and mSputil with a separate get() call on each provider. The three
 * collaborators are fixed at construction, and create builds an instance from them.
 */
package cn.belviria.mcb.ui.citysearch;

import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.SPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CitySearchActivity_MembersInjector implements MembersInjector<CitySearchActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CitySearchPresenter> mPresenterProvider;
  private final Provider<SPUtil> mSputilProvider;

  public CitySearchActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CitySearchPresenter> mPresenterProvider,
      Provider<SPUtil> mSputilProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSputilProvider != null;
    this.mSputilProvider = mSputilProvider;
  }

  @Override
  public void injectMembers(CitySearchActivity instance) {
    // A null target fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's own, following the inheritance order.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mSputil = mSputilProvider.get();
  }

  public static MembersInjector<CitySearchActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CitySearchPresenter> mPresenterProvider,
      Provider<SPUtil> mSputilProvider) {
    return new CitySearchActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mSputilProvider);
  }
}
