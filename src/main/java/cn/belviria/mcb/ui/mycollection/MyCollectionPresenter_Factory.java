/*
 * Dagger factory for MyCollectionPresenter: each get() builds a new presenter around the CommonApi
 * taken from the provider at that moment. The null check runs only when Java assertions are
 * enabled; create is a static shortcut for the constructor.
 */
package cn.belviria.mcb.ui.mycollection;

import cn.belviria.mcb.api.CommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCollectionPresenter_Factory implements Factory<MyCollectionPresenter> {
    private final Provider<CommonApi> commonApiProvider;

    public MyCollectionPresenter_Factory(Provider<CommonApi> commonApiProvider) {
        assert commonApiProvider != null;
        this.commonApiProvider = commonApiProvider;
    }

    @Override
    public MyCollectionPresenter get() {
        return new MyCollectionPresenter(commonApiProvider.get());
    }

    public static Factory<MyCollectionPresenter> create(Provider<CommonApi> commonApiProvider) {
        return new MyCollectionPresenter_Factory(commonApiProvider);
    }

}
