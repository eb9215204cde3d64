/*
 * Pairs the advert detail screen's view callbacks (success, error and loading state) with a
 * presenter that loads data by an int advert id.
 */
package cn.belviria.mcb.ui.advertdetail;

import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface AdvertDetailContract {

    interface View extends BaseView {

        void loadDataSuccess();
        void loadError(Throwable throwable);
        void showLoading();
        void hideLoading();
    }

    interface Presenter extends BasePresenter<AdvertDetailContract.View> {

        void loadData(int advertId);
    }
}
