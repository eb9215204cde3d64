/*
 * Dagger members injector for StoreDetailActivity. injectMembers first lets the BaseActivity
 * injector fill the inherited fields, then assigns the SPUtil and StoreDetailPresenter obtained
 * from its providers directly to the activity's non-private fields. A null target raises
 * NullPointerException. The constructor's null checks are asserts and are active only when
 * assertions are enabled. create is a factory for the constructor.
 */
package cn.belviria.mcb.ui.storedetail;

import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.SPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreDetailActivity_MembersInjector implements MembersInjector<StoreDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<SPUtil> mSputilProvider;

  private final Provider<StoreDetailPresenter> mPresenterProvider;

  public StoreDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SPUtil> mSputilProvider,
      Provider<StoreDetailPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSputilProvider != null;
    this.mSputilProvider = mSputilProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(StoreDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first so inherited members are set before the subclass fields.
    supertypeInjector.injectMembers(instance);
    instance.mSputil = mSputilProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<StoreDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SPUtil> mSputilProvider,
      Provider<StoreDetailPresenter> mPresenterProvider) {
    return new StoreDetailActivity_MembersInjector(
        supertypeInjector, mSputilProvider, mPresenterProvider);
  }
}
