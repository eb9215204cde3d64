/*
 * MVP contract for the store detail screen. The presenter takes store, location, favourite and
 * paging requests and reports each result back through its own View callback, with loadError for
 * failures.
 */
package cn.belviria.mcb.ui.storedetail;

import cn.belviria.mcb.bean.StoreDetail;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

import java.util.List;

public interface StoreDetailContract {
    interface View extends BaseView {

        void showLoading();

        void hideLoading();

        void loadError(Throwable e);

        void loadDataSuccess(StoreDetail storeDetail);

        void collectCarSuccess(StoreDetail.StoreCar storeCar);

        void apiStoreGetCarsSuccess(List<StoreDetail.StoreCar> storeCars);

    }

    interface Presenter extends BasePresenter<View> {

        void loadData(int storeId, double longitude, double latitude);
        //收藏车辆
        void collectCar(StoreDetail.StoreCar car);

        //门店下的车辆列表
        void apiStoreGetCars(int storeId,int pageSize,int pageNumber);
    }
}
