/*
 * Pairs the city-choosing screen's view callbacks with its presenter: the View is attached to the
 * presenter, whose loadData answers through loadDataSuccess or loadError.
 */
package cn.belviria.mcb.ui.choosecity;

import cn.belviria.mcb.bean.CityList;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface ChooseCityContract {

    interface View extends BaseView {
        void hideLoading();

        void loadDataSuccess(CityList cityList);

        void loadError(Throwable throwable);

        void showLoading();
    }

    interface Presenter extends BasePresenter<ChooseCityContract.View> {
        void loadData();
    }
}
