/*
 * Fills an ArticleListActivity's injected fields: injectMembers first runs the BaseActivity
 * injector it was given, then sets mPresenter from the presenter provider. create is a static
 * shorthand for the constructor.
 */
package cn.belviria.mcb.ui.arcitlelist;

import cn.belviria.mcb.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleListActivity_MembersInjector
        implements MembersInjector<ArticleListActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<ArticleListPresenter> mPresenterProvider;

    public ArticleListActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<ArticleListPresenter> mPresenterProvider) {
        // Java asserts run only when assertions are enabled, so otherwise a null argument surfaces
        // later as a NullPointerException in injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ArticleListActivity instance) {
        // A null target is rejected up front rather than failing halfway through injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // BaseActivity members are injected before the subclass field.
        supertypeInjector.injectMembers(instance);
        // Runs on every injectMembers call, so injecting the same activity twice replaces
        // mPresenter with what the provider returns then.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<ArticleListActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<ArticleListPresenter> mPresenterProvider) {
        return new ArticleListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
