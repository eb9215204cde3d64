/*
 * Fills the injectable fields of a FeedbackActivity: injectMembers first runs the BaseActivity
 * injector so inherited fields are set, then assigns a presenter and an SPUtil taken from their
 * providers. Providers are read on every call, so each injection receives whatever instance its
 * provider yields at that moment.
 */
package cn.belviria.mcb.ui.feedback;

import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.SPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<FeedbackPresenter> mPresenterProvider;
  private final Provider<SPUtil> mSPUtilProvider;

  public FeedbackActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<FeedbackPresenter> mPresenterProvider,
      Provider<SPUtil> mSPUtilProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSPUtilProvider != null;
    this.mSPUtilProvider = mSPUtilProvider;
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // Rejects null up front so neither the supertype injector nor the field writes ever run on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled first, and the subclass fields are written afterwards.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mSPUtil = mSPUtilProvider.get();
  }

  public static MembersInjector<FeedbackActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<FeedbackPresenter> mPresenterProvider,
      Provider<SPUtil> mSPUtilProvider) {
    return new FeedbackActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mSPUtilProvider);
  }
}
