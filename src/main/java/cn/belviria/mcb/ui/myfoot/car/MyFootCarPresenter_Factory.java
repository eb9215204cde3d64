/*
 * Dagger factory that builds a new MyFootCarPresenter on each get(), taking the CommonApi from the
 * given provider at that moment. create() is a static shortcut for the constructor.
 */
package cn.belviria.mcb.ui.myfoot.car;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFootCarPresenter_Factory implements Factory<MyFootCarPresenter> {

    private final Provider<CommonApi> commonApiProvider;

    public MyFootCarPresenter_Factory(Provider<CommonApi> commonApiProvider) {
        assert commonApiProvider != null;
        this.commonApiProvider = commonApiProvider;
    }

    @Override
    public MyFootCarPresenter get() {
        return new MyFootCarPresenter(commonApiProvider.get());
    }

    public static Factory<MyFootCarPresenter> create(Provider<CommonApi> commonApiProvider) {
        return new MyFootCarPresenter_Factory(commonApiProvider);
    }
}
