/*
 * Pairs the gallery view with its presenter: the presenter runs loadData and reports back through
 * the view's loading, success and error callbacks.
 */
package cn.belviria.mcb.ui.cartgallery;

import cn.belviria.mcb.bean.CarGallery;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

/**
 * 车系图片集
 */

public interface CarGalleryContract {
    interface View extends BaseView {


        void showLoading();

        void hideLoading();

        void loadDataSuccess(CarGallery carGallery);

        void loadError(Throwable throwable);
    }

    interface Presenter extends BasePresenter<View> {


        /**
         * car_id is passed unchanged to the gallery request.
         */
        void loadData(int car_id);
    }
}
