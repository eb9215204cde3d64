/*
 * Fills the injectable fields of a car detail activity: injectMembers first hands the instance to
 * the BaseActivity injector for inherited fields, then sets the presenter and the SPUtil from
 * their providers, which are fixed once by create or the constructor.
 */
package cn.belviria.mcb.ui.cartdetail;

import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.SPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarDetailActivity_MembersInjector
    implements MembersInjector<CarDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<CarDetailPresenter> mPresenterProvider;

  private final Provider<SPUtil> mSputilProvider;

  public CarDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CarDetailPresenter> mPresenterProvider,
      Provider<SPUtil> mSputilProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider
    // surfaces later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSputilProvider != null;
    this.mSputilProvider = mSputilProvider;
  }

  @Override
  public void injectMembers(CarDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before this class's own, and only after a null instance has been
    // rejected.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider anew, so whether activities share a presenter depends on
    // that provider.
    instance.mPresenter = mPresenterProvider.get();
    instance.mSputil = mSputilProvider.get();
  }

  public static MembersInjector<CarDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CarDetailPresenter> mPresenterProvider,
      Provider<SPUtil> mSputilProvider) {
    return new CarDetailActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mSputilProvider);
  }
}
