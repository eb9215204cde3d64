/*
 * Pairs the message detail screen's view callbacks with a presenter that loads one message by its
 * id.
 */
package cn.belviria.mcb.ui.messagedetail;

import cn.belviria.mcb.bean.MsgDetail;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface MessageDetailContract {
    interface View extends BaseView {
        void showLoading();
        void hideLoading();
        /**
         * Called only with a non-null payload; the presenter skips null results.
         */
        void loadDataSuccess(MsgDetail msgDetail);
        void loadError(Throwable e);
    }

    interface Presenter extends BasePresenter<View> {
        void loadData(int msg_id);
    }
}
