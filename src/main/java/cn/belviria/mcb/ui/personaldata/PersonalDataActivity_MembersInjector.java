/*
 * Fills an existing PersonalDataActivity's injected fields. The supertype injector handles
 * BaseActivity's fields first, then a presenter is taken from its provider on every call, so each
 * injected activity gets the value that provider returns.
 */
package cn.belviria.mcb.ui.personaldata;

import cn.belviria.mcb.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PersonalDataActivity's injected fields: BaseActivity's first, then the presenter.
 */
public final class PersonalDataActivity_MembersInjector implements MembersInjector<PersonalDataActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PersonalDataPresenter> mPresenterProvider;

  public PersonalDataActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PersonalDataPresenter> mPresenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null gets through until
    // injectMembers is called.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PersonalDataActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's fields are filled before the presenter.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * The static form the component's initialize calls to build this injector.
   */
  public static MembersInjector<PersonalDataActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PersonalDataPresenter> mPresenterProvider) {
    return new PersonalDataActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
