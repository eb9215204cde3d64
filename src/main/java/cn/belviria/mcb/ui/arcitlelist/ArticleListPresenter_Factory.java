/*
 * Supplies Dagger with ArticleListPresenter instances. Each get call asks the provider for a
 * CommonApi and builds a new presenter with it, and create wraps the constructor.
 */
package cn.belviria.mcb.ui.arcitlelist;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleListPresenter_Factory implements Factory<ArticleListPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public ArticleListPresenter_Factory(Provider<CommonApi> commonApiProvider) {
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public ArticleListPresenter get() {
    return new ArticleListPresenter(commonApiProvider.get());
  }

  public static Factory<ArticleListPresenter> create(Provider<CommonApi> commonApiProvider) {
    return new ArticleListPresenter_Factory(commonApiProvider);
  }
}
