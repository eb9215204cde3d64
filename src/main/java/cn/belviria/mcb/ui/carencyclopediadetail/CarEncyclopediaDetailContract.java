/*
 * Pairs the article detail presenter, which requests one article by id, with the view that
 * receives the article, errors and loading signals.
 */
package cn.belviria.mcb.ui.carencyclopediadetail;

import cn.belviria.mcb.bean.BaikeReadBean;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface CarEncyclopediaDetailContract {
    interface View extends BaseView {
        void getBaikeReadSuccess(BaikeReadBean baikeReadBean);

        void loadError(Throwable e);

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends BasePresenter<View> {
        void getBaikeRead(int article_id);

    }
}
