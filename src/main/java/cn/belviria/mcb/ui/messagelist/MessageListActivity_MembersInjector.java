/*
 * The component creates this once through create and calls injectMembers for each activity.
 * BaseActivity's members are filled through the chained injector, then mPresenter takes what the
 * presenter provider returns. In DaggerMessageListComponent that provider is scoped, so repeated
 * injections through one component give the same presenter.
 */
package cn.belviria.mcb.ui.messagelist;

import cn.belviria.mcb.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MessageListActivity's injected field, running the BaseActivity injector first.
 */
public final class MessageListActivity_MembersInjector implements MembersInjector<MessageListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MessageListPresenter> mPresenterProvider;

  public MessageListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MessageListPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled. Otherwise a null is kept and fails on the first
    // injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageListActivity instance) {
    // Rejected before the supertype injector runs, so no field of the instance is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The last step. If the provider throws, BaseActivity's fields are already set but mPresenter
    // is left unchanged.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessageListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MessageListPresenter> mPresenterProvider) {
    return new MessageListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
