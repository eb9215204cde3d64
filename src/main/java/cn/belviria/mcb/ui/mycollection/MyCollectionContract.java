/*
 * Pairs the presenter and view roles for the saved-car screen: the presenter starts list and
 * delete requests, and the view receives loading state, the list, the removed entry, or an error.
 */
package cn.belviria.mcb.ui.mycollection;

import cn.belviria.mcb.bean.MemberFavListsBean;
import cn.belviria.mcb.bean.MemberFavListsBean.ListsBean;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface MyCollectionContract {
    interface Presenter extends BasePresenter<View> {
        void memberFavLists();

        void memberFavDelete(ListsBean listsBean);
    }

    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void memberFavListsSuccess(MemberFavListsBean memberFavListsBean);

        void memberFavDeleteSuccess(ListsBean listsBean);

        void loadError(Throwable e);
    }
}
