/*
 * Pairs the screen and presenter roles for a car's details: the presenter loads a car by id and
 * position or collects it, and answers through the View callbacks.
 */
package cn.belviria.mcb.ui.cartdetail;

import cn.belviria.mcb.bean.CarDetail;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface CarDetailContract {
    interface View extends BaseView {

        void loadDataSuccess(CarDetail carDetail);

        void loadError(Throwable throwable);

        void hideLoading();

        void showLoading();

        void collectCarSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * The coordinates go to the API together with the car id.
         */
        void loadData(int carId, float lng, float lat);

        void setCollection(int carId);
    }
}
