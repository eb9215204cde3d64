/*
 * Contract between the policy screen and its presenter: the presenter's loadData reports back
 * through loadDataSuccess or loadError, with showLoading and hideLoading around the work.
 */
package cn.belviria.mcb.ui.policy;

import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface PolicyContract {

    interface View extends BaseView {
        void loadDataSuccess();

        void loadError(Throwable e);

        void showLoading();

        void hideLoading();

    }
    interface Presenter extends BasePresenter<View> {
        void loadData();

    }
}
