/*
 * Pairs a BaseFragment injector with a presenter provider, both fixed at construction, and applies
 * them in that order each time injectMembers receives a fragment that already exists.
 */
package cn.belviria.mcb.ui.myfoot.article;

import cn.belviria.mcb.ui.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MyFootArticleFragment's injected presenter after BaseFragment's members, since Dagger cannot construct
 * the fragment itself.
 */
public final class MyFootArticleFragment_MembersInjector implements MembersInjector<MyFootArticleFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MyFootArticlePresenter> mPresenterProvider;

  public MyFootArticleFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector, Provider<MyFootArticlePresenter> mPresenterProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // argument is kept and fails as a NullPointerException on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyFootArticleFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment's fields are filled first, then the presenter, fresh from its provider.
    supertypeInjector.injectMembers(instance);
    // Direct assignment requires mPresenter to be at least package-visible; a second injection
    // overwrites it with the provider's next result.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyFootArticleFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, Provider<MyFootArticlePresenter> mPresenterProvider) {
    return new MyFootArticleFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
