/*
 * Pairs the password screen's view and presenter interfaces: the presenter validates and submits,
 * then reports through the view's loading, error and success callbacks.
 */
package cn.belviria.mcb.ui.modifypwd;

import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public class ModifyPwdContract {
    interface View extends BaseView {
        void showLoading();
        void hideLoading();
        void showError(String error);
        void onError(Throwable throwable);
        void modifyPwdSuccess();
    }

    interface Presenter extends BasePresenter<View> {
           void modifyPwd(String oldPWD,String newPwd,String confirmPwd);
    }
}
