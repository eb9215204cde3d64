/*
 * loadData reports through loadDataSuccess or loadError, with showLoading and hideLoading called
 * around the request.
 */
package cn.belviria.mcb.ui.carconfig;

import cn.belviria.mcb.bean.CarConfig;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

import java.util.List;

public interface CarConfigContract {

    interface View extends BaseView {
        void showLoading();
        void hideLoading();
        void loadError(Throwable e);
        void loadDataSuccess(List<CarConfig> carConfigs);
    }

    interface Presenter extends BasePresenter<View> {
        void loadData(int carId);
    }
}
