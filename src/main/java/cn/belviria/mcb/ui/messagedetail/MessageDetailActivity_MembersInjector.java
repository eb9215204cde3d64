/*
 * A component builds this once through create and then calls injectMembers for each activity. Each
 * call asks the presenter provider again, so whether two activities share a presenter depends only
 * on how that provider is scoped.
 */
package cn.belviria.mcb.ui.messagedetail;

import cn.belviria.mcb.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MessageDetailActivity's injected field, running the BaseActivity injector first.
 */
public final class MessageDetailActivity_MembersInjector implements MembersInjector<MessageDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MessageDetailPresenter> mPresenterProvider;

  public MessageDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MessageDetailPresenter> mPresenterProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null is stored and fails
    // later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageDetailActivity instance) {
    // Rejected before anything else runs, so a null never reaches the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first, so BaseActivity's fields are already set when mPresenter is
    // assigned last.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessageDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MessageDetailPresenter> mPresenterProvider) {
    return new MessageDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
