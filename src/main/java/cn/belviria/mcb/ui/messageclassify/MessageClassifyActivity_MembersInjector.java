/*
 * Is created through create with a base-class injector and a presenter provider, and each
 * injectMembers call hands the same activity to both in turn.
 */
package cn.belviria.mcb.ui.messageclassify;

import cn.belviria.mcb.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MessageClassifyActivity's injected field, running the BaseActivity injector first.
 */
public final class MessageClassifyActivity_MembersInjector implements MembersInjector<MessageClassifyActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MessageClassifyPresenter> mPresenterProvider;

  public MessageClassifyActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MessageClassifyPresenter> mPresenterProvider) {
    // These asserts run only with assertions enabled, so otherwise a null argument passes here and
    // fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageClassifyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Asks the provider on every call; with the scoped provider the component wires in, repeated
    // injections get the same presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessageClassifyActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MessageClassifyPresenter> mPresenterProvider) {
    return new MessageClassifyActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
