/*
 * Pairs this screen's view and presenter: the view asks for city content and advert pages, and the
 * presenter answers through success callbacks or loadError.
 */
package cn.belviria.mcb.ui.fragment4;

import cn.belviria.mcb.bean.AdGetBean;
import cn.belviria.mcb.bean.KVBannerBean;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface Fragment4Contract {
    interface View extends BaseView {
        void getKvListsSuccess(KVBannerBean kvListsBean);

        void adGetSuccess(AdGetBean adGetBean);

        void loadError(Throwable throwable);

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends BasePresenter<View> {
        void getKvLists(int cityId);

        void adGet(String url, String title);
    }
}
