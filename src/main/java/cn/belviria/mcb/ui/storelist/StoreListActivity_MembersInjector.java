/*
 * Dagger members injector that fills the presenter and SPUtil fields of a StoreListActivity. It
 * runs the BaseActivity injector first, so base-class fields are set before the subclass ones.
 * Each call asks the providers again, so whether instances are shared is up to those providers. A
 * null activity is refused with a NullPointerException.
 */
package cn.belviria.mcb.ui.storelist;

import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.SPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreListActivity_MembersInjector implements MembersInjector<StoreListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<StoreListPresenter> mPresenterProvider;

  private final Provider<SPUtil> mSPUtilProvider;

  public StoreListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<StoreListPresenter> mPresenterProvider,
      Provider<SPUtil> mSPUtilProvider) {  
    // These non-null checks on the injectors and providers run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSPUtilProvider != null;
    this.mSPUtilProvider = mSPUtilProvider;
  }

  @Override
  public void injectMembers(StoreListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Fields are assigned directly, so mPresenter and mSPUtil must stay non-private.
    instance.mPresenter = mPresenterProvider.get();
    instance.mSPUtil = mSPUtilProvider.get();
  }

  public static MembersInjector<StoreListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<StoreListPresenter> mPresenterProvider,
      Provider<SPUtil> mSPUtilProvider) {  
    return new StoreListActivity_MembersInjector(supertypeInjector, mPresenterProvider, mSPUtilProvider);
  }
}
