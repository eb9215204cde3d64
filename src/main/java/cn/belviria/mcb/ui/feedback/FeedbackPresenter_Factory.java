/*
 * Supplies FeedbackPresenter instances for injection, constructing a new one with a CommonApi from
 * the stored provider on every get() call, so two calls yield two presenters; create() wraps the
 * constructor.
 */
package cn.belviria.mcb.ui.feedback;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public FeedbackPresenter_Factory(Provider<CommonApi> commonApiProvider) {
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public FeedbackPresenter get() {
    return new FeedbackPresenter(commonApiProvider.get());
  }

  public static Factory<FeedbackPresenter> create(Provider<CommonApi> commonApiProvider) {
    return new FeedbackPresenter_Factory(commonApiProvider);
  }
}
