/*
 * Builds a new Fragment4Presenter on every get() call, each time asking the provider for the
 * CommonApi it is built with. Nothing is cached here.
 */
package cn.belviria.mcb.ui.fragment4;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Fragment4Presenter_Factory implements Factory<Fragment4Presenter> {
    private final Provider<CommonApi> commonApiProvider;

    public Fragment4Presenter_Factory(Provider<CommonApi> commonApiProvider) {
        // The assertion is checked only when the JVM runs with assertions enabled.
        assert commonApiProvider != null;
        this.commonApiProvider = commonApiProvider;
    }

    @Override
    public Fragment4Presenter get() {
        return new Fragment4Presenter(commonApiProvider.get());
    }

    public static Factory<Fragment4Presenter> create(Provider<CommonApi> commonApiProvider) {
        return new Fragment4Presenter_Factory(commonApiProvider);
    }
}
