/*
 * Builds MessageClassifyPresenter instances for Dagger from three providers. The constructor
 * asserts that each provider is non-null, a check that runs only when assertions are enabled. get
 * pulls one value from each provider in constructor-argument order and keeps nothing, so each call
 * constructs a new presenter. create is a static shorthand for the constructor.
 */
package cn.belviria.mcb.ui.messageclassify;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.components.storage.UserStorage;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 信息分类
 */

public final class MessageClassifyPresenter_Factory implements Factory<MessageClassifyPresenter> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UserStorage> userStorageProvider;

  public MessageClassifyPresenter_Factory(
      Provider<CommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  /**
   * Providers are queried on every call, so each call also gets whatever those providers return at
   * that moment.
   */
  @Override
  public MessageClassifyPresenter get() {
    return new MessageClassifyPresenter(
        commonApiProvider.get(), busProvider.get(), userStorageProvider.get());
  }

  public static Factory<MessageClassifyPresenter> create(
      Provider<CommonApi> commonApiProvider,
      Provider<Bus> busProvider,
      Provider<UserStorage> userStorageProvider) {
    return new MessageClassifyPresenter_Factory(
        commonApiProvider, busProvider, userStorageProvider);
  }
}
