/*
 * Contract between the price-query screen and its presenter. loadData leads to loadDataSuccess
 * with car details, getStoreListWithCar leads to loadStoreListSuccess, and submitQuery leads to
 * submitQuerySuccess. Failures go to loadError, with loading indicators around the work.
 */
package cn.belviria.mcb.ui.queryprice;

import cn.belviria.mcb.bean.CarDetail;
import cn.belviria.mcb.bean.StoreList;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface QueryPriceContract {

    interface View extends BaseView {
        void loadDataSuccess(CarDetail carDetail);

        void loadError(Throwable e);

        void showLoading();

        void hideLoading();

        void loadStoreListSuccess(StoreList storeList);

        void submitQuerySuccess();

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Takes coordinates as float, while getStoreListWithCar takes double; callers convert the
         * stored values for both.
         */
        void loadData(int carId, float longitude, float latitude);

        /**
         * stores holds the comma-joined ids of ticked stores, or an empty string when none is
         * ticked, as built by QueryPriceActivity.submit.
         */
        void submitQuery(String clientName, String clientPhone, int modelId,  int cityId,String stores);

        void getStoreListWithCar(int cityId, double longitude, double latitude, int carId);


    }
}
