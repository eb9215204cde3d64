/*
 * Pairs the filter screen's view callbacks with its presenter: loadData drives showLoading, then
 * loadDataSuccess or loadError, then hideLoading.
 */
package cn.belviria.mcb.ui.carfilter;

import cn.belviria.mcb.bean.FilterList;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface CarFilterContract {
    interface View extends BaseView {

        void loadDataSuccess(FilterList filterList);

        void loadError(Throwable throwable);

        void hideLoading();

        void showLoading();
    }

    interface Presenter extends BasePresenter<View> {
        void loadData();

    }
}
