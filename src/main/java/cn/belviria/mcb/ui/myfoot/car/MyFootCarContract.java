/*
 * Pairs the view and presenter for the car history list: the presenter fetches history by type and
 * toggles a car's favourite state, and reports back through the view's success, loading and error
 * callbacks.
 */
package cn.belviria.mcb.ui.myfoot.car;

import cn.belviria.mcb.bean.MemberHistoryListsBean;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public class MyFootCarContract {

    interface View extends BaseView {
        void memberHistoryListsSuccess(MemberHistoryListsBean memberHistoryListsBean);

        void collectCarSuccess(MemberHistoryListsBean.ListsBean mCarModel);

        void showLoading();

        void hideLoading();

        void loadError(Throwable e);
    }

    interface Presenter extends BasePresenter<View> {
        void memberHistoryLists(int type);

        void collectCar(MemberHistoryListsBean.ListsBean mCarModel);
    }
}
