/*
 * Pairs the feedback screen's view callbacks with its presenter actions: the presenter loads
 * member details and submits feedback, and reports back through the success, error and loading
 * calls on the view.
 */
package cn.belviria.mcb.ui.feedback;

import cn.belviria.mcb.bean.MemberDetailBean;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

/**
 * 意见反馈
 */

public interface FeedbackContract {
    interface View extends BaseView {

        void memberDetailSuccess(MemberDetailBean memberDetailBean);

        void memberFeedbackCreateSuccess();

        void loadError(Throwable throwable);

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends BasePresenter<FeedbackContract.View> {

        void memberDetail();

        void memberFeedbackCreate(String nickname, String mobile, String remark);
    }
}
