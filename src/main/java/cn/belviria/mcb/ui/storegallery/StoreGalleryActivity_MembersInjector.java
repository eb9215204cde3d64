/*
 * Fills StoreGalleryActivity's injected fields. It first runs the BaseActivity injector on the
 * same instance, then sets mPresenter and mSPUtil from their providers. Each injectMembers call
 * asks the providers again, so whether instances are shared depends on how those providers are
 * scoped. create is a static factory with the same arguments as the constructor.
 */
package cn.belviria.mcb.ui.storegallery;

import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.SPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreGalleryActivity_MembersInjector implements MembersInjector<StoreGalleryActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<StoreGalleryPresenter> mPresenterProvider;
  private final Provider<SPUtil> mSPUtilProvider;

  public StoreGalleryActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<StoreGalleryPresenter> mPresenterProvider,
      Provider<SPUtil> mSPUtilProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is
    // accepted here and fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSPUtilProvider != null;
    this.mSPUtilProvider = mSPUtilProvider;
  }

  @Override
  public void injectMembers(StoreGalleryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the activity's own fields.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mSPUtil = mSPUtilProvider.get();
  }

  public static MembersInjector<StoreGalleryActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<StoreGalleryPresenter> mPresenterProvider,
      Provider<SPUtil> mSPUtilProvider) {
    return new StoreGalleryActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mSPUtilProvider);
  }
}
