/*
 * Defines the two sides of the city search screen: the presenter takes a query through loadData,
 * and the view receives the start and end of loading and then either a CityList or an error.
 */
package cn.belviria.mcb.ui.citysearch;

import cn.belviria.mcb.bean.CityList;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

/**
 * 搜索城市.
 */

public interface CitySearchContract {

    interface View extends BaseView {

        void showLoading();

        void hideLoading();

        void loadDataSuccess(CityList cityList);

        void loadError(Throwable throwable);
    }

    interface Presenter extends BasePresenter<View> {

        void loadData(String s);
    }
}
