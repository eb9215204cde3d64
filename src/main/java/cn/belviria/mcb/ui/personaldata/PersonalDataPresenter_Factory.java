/*
 * Dagger factory that builds a fresh PersonalDataPresenter on each get, taking a CommonApi from
 * the provider every time. Nothing is cached here.
 */
package cn.belviria.mcb.ui.personaldata;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalDataPresenter_Factory implements Factory<PersonalDataPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  public PersonalDataPresenter_Factory(Provider<CommonApi> commonApiProvider) {
    // This check runs only with Java assertions enabled. Otherwise a null provider fails later,
    // inside get.
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public PersonalDataPresenter get() {
    return new PersonalDataPresenter(commonApiProvider.get());
  }

  public static Factory<PersonalDataPresenter> create(Provider<CommonApi> commonApiProvider) {
    return new PersonalDataPresenter_Factory(commonApiProvider);
  }
}
