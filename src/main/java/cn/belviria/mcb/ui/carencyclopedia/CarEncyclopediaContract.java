/*
 * Defines the two sides of the car encyclopedia screen. The presenter starts the index, list and
 * ad requests, and the view receives each result, any error, and the signals to show and hide
 * loading.
 */
package cn.belviria.mcb.ui.carencyclopedia;

import cn.belviria.mcb.bean.AdGetBean;
import cn.belviria.mcb.bean.BaikeIndexBean;
import cn.belviria.mcb.bean.BaikeListsBean;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface CarEncyclopediaContract {
    interface View extends BaseView {

        void getBaikeIndexSuccess(BaikeIndexBean baikeIndexResult);

        void getBaikeListsSuccess(BaikeListsBean baikeLists);

        void adGetSuccess(AdGetBean baikeLists);

        void loadError(Throwable e);

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends BasePresenter<View> {

        void getBaikeIndex();

        void getBaikeLists(int category_id);

        /**
         * title is not sent with the request; the presenter copies it onto the returned AdGetBean
         * before calling adGetSuccess.
         */
        void adGet(String url, String title);

    }
}
