/*
 * Pairs the store list presenter with its view: the presenter loads stores for a city and
 * position, with or without a car id. Each kind of request reports through its own success
 * callback and through shared loading and error callbacks.
 */
package cn.belviria.mcb.ui.storelist;

import cn.belviria.mcb.bean.StoreList;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface StoreListContract {
    interface Presenter extends BasePresenter<View> {
        void loadData(int city_id, double longitude, double latitude);

        void getStoreListWithCar(int city_id, double longitude, double latitude, int car_id);
    }

    interface View extends BaseView {
        void loadDataSuccess(StoreList storeList);

        void loadStoreListSuccess(StoreList storeList);

        void loadError(Throwable e);

        void showLoading();

        void hideLoading();
    }
}
