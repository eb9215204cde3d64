/*
 * Dagger member injector for QueryPriceActivity. It first runs BaseActivity's injector, then sets
 * the presenter, user storage and SPUtil fields from their providers. Each provider is asked for
 * its value at injection time, so scoping is left to the providers.
 */
package cn.belviria.mcb.ui.queryprice;

import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.SPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QueryPriceActivity_MembersInjector implements MembersInjector<QueryPriceActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<QueryPricePresenter> mPresenterProvider;
  private final Provider<UserStorage> mUserStorageProvider;
  private final Provider<SPUtil> mSputilProvider;

  public QueryPriceActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<QueryPricePresenter> mPresenterProvider,
      Provider<UserStorage> mUserStorageProvider,
      Provider<SPUtil> mSputilProvider) {  
    // These asserts only run when JVM assertions are enabled.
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
  public void injectMembers(QueryPriceActivity instance) {  
    // A null activity is rejected at once instead of failing partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's members are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mSputil = mSputilProvider.get();
  }

  public static MembersInjector<QueryPriceActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<QueryPricePresenter> mPresenterProvider,
      Provider<UserStorage> mUserStorageProvider,
      Provider<SPUtil> mSputilProvider) {  
    return new QueryPriceActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mUserStorageProvider, mSputilProvider);
  }
}
