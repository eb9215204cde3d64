/*
 * Fills the injectable fields of a Fragment3: the BaseFragment injector runs first, then the
 * presenter, event bus and preferences helper are each fetched from their own Provider and stored
 * on the fragment.
 */
package cn.belviria.mcb.ui.fragment3;

import cn.belviria.mcb.ui.BaseFragment;
import cn.belviria.mcb.util.SPUtil;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Fragment3_MembersInjector implements MembersInjector<Fragment3> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<Fragment3Presenter> mPresenterProvider;
  private final Provider<Bus> mBusProvider;
  private final Provider<SPUtil> mSPUtilProvider;

  public Fragment3_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<Fragment3Presenter> mPresenterProvider,
      Provider<Bus> mBusProvider,
      Provider<SPUtil> mSPUtilProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider surfaces later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mSPUtilProvider != null;
    this.mSPUtilProvider = mSPUtilProvider;
  }

  @Override
  public void injectMembers(Fragment3 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before this class's own, so the BaseFragment members are
    // already set when the three fields below are assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mSPUtil = mSPUtilProvider.get();
  }

  public static MembersInjector<Fragment3> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<Fragment3Presenter> mPresenterProvider,
      Provider<Bus> mBusProvider,
      Provider<SPUtil> mSPUtilProvider) {
    return new Fragment3_MembersInjector(
        supertypeInjector, mPresenterProvider, mBusProvider, mSPUtilProvider);
  }
}
