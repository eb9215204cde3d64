/*
 * Builds MessageListPresenter instances for the injector from three providers, taking a fresh
 * value from each provider every time get() is called.
 */
package cn.belviria.mcb.ui.messagelist;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.components.storage.UserStorage;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageListPresenter_Factory implements Factory<MessageListPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public MessageListPresenter_Factory(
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
   * Each call constructs a new presenter with no caching, so any per-activity sharing has to come
   * from a scoped wrapper.
   */
  @Override
  public MessageListPresenter get() {
    return new MessageListPresenter(commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same three providers.
   */
  public static Factory<MessageListPresenter> create(
      Provider<CommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    return new MessageListPresenter_Factory(commonApiProvider, busProvider, userStorageProvider);
  }
}
