/*
 * Creates a new ArticleDetailPresenter on every get() call, taking a fresh CommonApi from its
 * provider each time. The static create method is the way to build the factory from that provider,
 * and nothing here caches the presenter.
 */
package cn.belviria.mcb.ui.arcitledetail;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleDetailPresenter_Factory implements Factory<ArticleDetailPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public ArticleDetailPresenter_Factory(Provider<CommonApi> commonApiProvider) {
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public ArticleDetailPresenter get() {
    return new ArticleDetailPresenter(commonApiProvider.get());
  }

  public static Factory<ArticleDetailPresenter> create(Provider<CommonApi> commonApiProvider) {
    return new ArticleDetailPresenter_Factory(commonApiProvider);
  }
}
