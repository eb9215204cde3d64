/*
 * Builds SettingPresenter objects for dependency injection. get() takes a CommonApi from its
 * provider, passes it to the constructor, and then hands the new object to the members injector,
 * so injected fields are filled only after construction. create() only wraps the constructor.
 */
package cn.belviria.mcb.ui.setting;

import cn.belviria.mcb.api.CommonApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> membersInjector;

  private final Provider<CommonApi> commonApiProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> membersInjector, Provider<CommonApi> commonApiProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public SettingPresenter get() {
    // Constructor injection comes first; fields set by injectMembers stay unset until the next
    // line runs.
    SettingPresenter instance = new SettingPresenter(commonApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<CommonApi> commonApiProvider) {
    return new SettingPresenter_Factory(membersInjector, commonApiProvider);
  }
}
