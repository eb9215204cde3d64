/*
 * Adapts the QueryPricePresenter constructor to a Dagger Factory for DaggerQueryPriceComponent. It
 * keeps no instance, so two injections never share a presenter.
 */
package cn.belviria.mcb.ui.queryprice;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get call builds a new presenter with a CommonApi taken from the provider.
 */
public final class QueryPricePresenter_Factory implements Factory<QueryPricePresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public QueryPricePresenter_Factory(Provider<CommonApi> commonApiProvider) {
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public QueryPricePresenter get() {
    return new QueryPricePresenter(commonApiProvider.get());
  }

  /**
   * The component calls this static helper; it only wraps the constructor.
   */
  public static Factory<QueryPricePresenter> create(Provider<CommonApi> commonApiProvider) {
    return new QueryPricePresenter_Factory(commonApiProvider);
  }
}
