/*
 * Builds a new SearchPresenter on each get call and takes the CommonApi from the provider at that
 * moment, not at construction.
 */
package cn.belviria.mcb.ui.search;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating SearchPresenter objects.
 */
public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
    private final Provider<CommonApi> commonApiProvider;

    public SearchPresenter_Factory(Provider<CommonApi> commonApiProvider) {
        // The assert checks only when assertions are enabled. Otherwise a null provider fails on
        // the first get call.
        assert commonApiProvider != null;
        this.commonApiProvider = commonApiProvider;
    }

    @Override
    public SearchPresenter get() {
        return new SearchPresenter(commonApiProvider.get());
    }

    public static Factory<SearchPresenter> create(Provider<CommonApi> commonApiProvider) {
        return new SearchPresenter_Factory(commonApiProvider);
    }
}
