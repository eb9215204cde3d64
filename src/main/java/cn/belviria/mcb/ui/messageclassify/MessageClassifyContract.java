/*
 * Pairs the view and presenter interfaces for a screen that loads one MsgClassify and can mark all
 * messages read. The presenter reports loading state, data, errors and read-all success back
 * through View.
 */
package cn.belviria.mcb.ui.messageclassify;

import cn.belviria.mcb.bean.MsgClassify;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface MessageClassifyContract {

    interface View extends BaseView {

        void loadDataSuccess(MsgClassify mMsgClassify);

        void loadError(Throwable e);

        void showLoading();

        void hideLoading();

        void messageReadAllSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void loadData();

        void messageReadAll();
    }
}
