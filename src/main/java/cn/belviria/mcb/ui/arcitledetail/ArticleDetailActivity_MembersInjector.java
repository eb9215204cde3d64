/*
 * Fills the injected fields of an ArticleDetailActivity in two stages: the BaseActivity injector
 * runs first for the inherited fields, then mPresenter and mSputil are each taken from their own
 * Provider at the moment of injection. The static create method only wraps the three collaborators
 * into a new injector.
 */
package cn.belviria.mcb.ui.arcitledetail;

import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.SPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleDetailActivity_MembersInjector implements MembersInjector<ArticleDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ArticleDetailPresenter> mPresenterProvider;
  private final Provider<SPUtil> mSputilProvider;

  public ArticleDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ArticleDetailPresenter> mPresenterProvider,
      Provider<SPUtil> mSputilProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSputilProvider != null;
    this.mSputilProvider = mSputilProvider;
  }

  @Override
  public void injectMembers(ArticleDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are filled before this class's own, and each injection calls
    // Provider.get() again, so whether two activities share a presenter is decided by the provider
    // passed in.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mSputil = mSputilProvider.get();
  }

  public static MembersInjector<ArticleDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ArticleDetailPresenter> mPresenterProvider,
      Provider<SPUtil> mSputilProvider) {
    return new ArticleDetailActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mSputilProvider);
  }
}
