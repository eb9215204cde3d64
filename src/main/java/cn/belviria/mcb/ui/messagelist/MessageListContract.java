/*
 * Pairs the message list view with its presenter. The presenter loads one page of a category and
 * deletes single messages, then reports each result back to the view.
 */
package cn.belviria.mcb.ui.messagelist;

import cn.belviria.mcb.bean.MsgList;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface MessageListContract {
    interface View extends BaseView {
        void showLoading();
        void hideLoading();
        void loadDataSuccess(MsgList msgList);
        /**
         * position is the adapter index that was passed into delMsg, returned unchanged.
         */
        void delMsgSuccess(int position);
        void loadError(Throwable e);
    }

    interface Presenter extends BasePresenter<View> {
        void loadData(int category_id,int page,int limit);
        void readAll();
        void delMsg(int msgId,int position);
    }
}
