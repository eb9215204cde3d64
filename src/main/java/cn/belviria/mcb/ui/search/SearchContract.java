/*
 * Defines both sides of the search screen. The presenter starts hot-key loading and car
 * collection, and the view receives loading state, errors and each call's success result.
 */
package cn.belviria.mcb.ui.search;

import cn.belviria.mcb.bean.HotKey;
import cn.belviria.mcb.bean.SearchQueryBean;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

import java.util.List;

public interface SearchContract {
    interface Presenter extends BasePresenter<View> {
        void loadHotKey(int type);

        void collectCar(SearchQueryBean searchQueryBean);
    }

    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void loadError(Throwable e);

        void loadHotKeySuccess(List<HotKey> list);

        void collectCarSuccess(SearchQueryBean searchQueryBean);
    }
}
