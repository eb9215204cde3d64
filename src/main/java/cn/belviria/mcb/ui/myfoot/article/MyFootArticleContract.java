/*
 * Pairs the article-history presenter with the view it drives. The presenter requests a member
 * history list by numeric type or collects an item's car, and the view receives loading state,
 * errors and each success.
 */
package cn.belviria.mcb.ui.myfoot.article;

import cn.belviria.mcb.bean.MemberHistoryListsBean;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public class MyFootArticleContract {

    interface Presenter extends BasePresenter<View> {

        void memberHistoryLists(int type);

        void collectCar(MemberHistoryListsBean.ListsBean carModel);
    }

    interface View extends BaseView {

        void showLoading();

        void hideLoading();

        void loadError(Throwable throwable);

        void memberHistoryListsSuccess(MemberHistoryListsBean memberHistoryListsBean);

        void collectCarSuccess(MemberHistoryListsBean.ListsBean carModel);
    }

}
