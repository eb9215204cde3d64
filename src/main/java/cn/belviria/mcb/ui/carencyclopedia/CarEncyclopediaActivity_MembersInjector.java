/*
 * Fills the activity's injected fields. It first runs the BaseActivity injector, then assigns one
 * UserStorage and one presenter taken from their providers. create is a static factory taking the
 * same three arguments as the constructor, and injectMembers rejects a null instance with
 * NullPointerException.
 */
package cn.belviria.mcb.ui.carencyclopedia;

import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarEncyclopediaActivity_MembersInjector implements MembersInjector<CarEncyclopediaActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<UserStorage> mUserStorageProvider;
  private final Provider<CarEncyclopediaPresenter> mPresenterProvider;

  public CarEncyclopediaActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserStorage> mUserStorageProvider,
      Provider<CarEncyclopediaPresenter> mPresenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider surfaces
    // later, when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CarEncyclopediaActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before this class's two fields.
    supertypeInjector.injectMembers(instance);
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CarEncyclopediaActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserStorage> mUserStorageProvider,
      Provider<CarEncyclopediaPresenter> mPresenterProvider) {
    return new CarEncyclopediaActivity_MembersInjector(
        supertypeInjector, mUserStorageProvider, mPresenterProvider);
  }
}
