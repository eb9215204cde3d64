/*
 * MVP pair for the choose-car screen: the view receives loading state, the loaded ChooseCarBean or
 * an error, and the presenter's getChooseMain starts the load.
 */
package cn.belviria.mcb.ui.fragment3;

import cn.belviria.mcb.bean.ChooseCarBean;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

/**
 * MVP 约定接口
 */

public interface Fragment3Contract {
    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void loadDataSuccess(ChooseCarBean chooseCarBean);

        void loadError(Throwable e);
    }

    interface Presenter extends BasePresenter<View> {
        void getChooseMain();
    }
}
