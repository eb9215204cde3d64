/*
 * Dagger member injector for SearchActivity: after the BaseActivity fields are injected, it fills
 * the presenter and the SPUtil field from their providers.
 */
package cn.belviria.mcb.ui.search;

import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.SPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector
        implements MembersInjector<SearchActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<SearchPresenter> mPresenterProvider;
    private final Provider<SPUtil> mSputilProvider;

    /**
     * Assertions reject null dependencies only when Java assertions are enabled.
     */
    public SearchActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<SearchPresenter> mPresenterProvider,
            Provider<SPUtil> mSputilProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mSputilProvider != null;
        this.mSputilProvider = mSputilProvider;
    }

    @Override
    public void injectMembers(SearchActivity instance) {
        // A null target fails at once with an explicit message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members go first so that BaseActivity state exists before the subclass fields
        // are set.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
        instance.mSputil = mSputilProvider.get();
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<SearchActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<SearchPresenter> mPresenterProvider,
            Provider<SPUtil> mSputilProvider) {
        return new SearchActivity_MembersInjector(
                supertypeInjector, mPresenterProvider, mSputilProvider);
    }
}
