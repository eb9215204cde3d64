/*
 * Pairs the store gallery presenter with its view: the presenter loads a gallery by id and reports
 * through the view's loading, success and error callbacks.
 */
package cn.belviria.mcb.ui.storegallery;

import cn.belviria.mcb.bean.CarGalleryStore;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface StoreGalleryContract {
    interface Presenter extends BasePresenter<View> {
        void loadData(int id);
    }

    interface View extends BaseView {
        void loadDataSuccess(CarGalleryStore carGalleryStore);

        void loadError(Throwable e);

        void showLoading();

        void hideLoading();
    }
}
