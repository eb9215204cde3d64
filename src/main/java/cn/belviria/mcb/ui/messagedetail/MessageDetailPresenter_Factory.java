/*
 * Builds MessageDetailPresenter instances for the injector from three providers, taking a fresh
 * value from each provider on every get() call.
 */
package cn.belviria.mcb.ui.messagedetail;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.components.storage.UserStorage;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageDetailPresenter_Factory implements Factory<MessageDetailPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public MessageDetailPresenter_Factory(
      Provider<CommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is
    // accepted here and fails later in get().
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  /**
   * Nothing is cached here, so any single-instance behaviour has to come from a scoped wrapper
   * around this factory.
   */
  @Override
  public MessageDetailPresenter get() {
    return new MessageDetailPresenter(
        commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same three providers.
   */
  public static Factory<MessageDetailPresenter> create(
      Provider<CommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    return new MessageDetailPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }
}
