/*
 * Contract for the car list screen. The presenter loads the list, saves a car, loads a banner and
 * fetches an ad. The view receives each result through its own success callback, and loadError is
 * shared by all four requests.
 */
package cn.belviria.mcb.ui.cartlist;

import cn.belviria.mcb.bean.AdGetBean;
import cn.belviria.mcb.bean.CarModelList;
import cn.belviria.mcb.bean.KVBannerBean;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

/**
 * 车系列表
 */

public interface CarListContract {
    interface View extends BaseView {

        void showLoading();

        void hideLoading();

        void loadCarListSuccess(CarModelList carModelList);

        void loadError(Throwable throwable);

        void collectCarSuccess(CarModelList.CarModel carModel);

        void loadBannerSuccess(KVBannerBean kvBannerBean);

        void adGetSuccess(AdGetBean adGetBean);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Filters are passed in this order to the list request; price_min is a long while
         * price_max is a double.
         */
        void getCarList(int brand_id, int series_id, String keyword, long price_min,
                        double price_max, String classes, String car_type, String bCate,
                        int sort, int page, int limit);

        /**
         * Takes the whole model so the same object can be handed back in collectCarSuccess.
         */
        void collectCar(CarModelList.CarModel carModel);

        void getBanner(int showPage);

        /**
         * title is attached to the fetched ad before it reaches adGetSuccess.
         */
        void adGet(String url, String title);
    }
}
