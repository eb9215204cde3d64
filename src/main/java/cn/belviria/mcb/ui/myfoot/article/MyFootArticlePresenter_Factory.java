/*
 * Builds MyFootArticlePresenter for Dagger by pulling a CommonApi from the supplied provider on
 * each get, so every call yields a new presenter; the factory keeps no instance itself.
 */
package cn.belviria.mcb.ui.myfoot.article;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFootArticlePresenter_Factory implements Factory<MyFootArticlePresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public MyFootArticlePresenter_Factory(Provider<CommonApi> commonApiProvider) {
    // Checked only when Java assertions are enabled.
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public MyFootArticlePresenter get() {
    return new MyFootArticlePresenter(commonApiProvider.get());
  }

  public static Factory<MyFootArticlePresenter> create(Provider<CommonApi> commonApiProvider) {
    return new MyFootArticlePresenter_Factory(commonApiProvider);
  }
}
