/*
 * Pairs the screen's view callbacks with the presenter operations; the presenter reports
 * validation messages, loading state, errors and the two success outcomes back through View.
 */
package cn.belviria.mcb.ui.resetpwd;

import cn.belviria.mcb.bean.ThirdLoginEntity;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public class ResetPwdContract {
    interface View extends BaseView {
        void onError(Throwable e);

        void showError(String msg);

        void showLoading();

        void hideLoading();

        void resetPwdSuccess();

        void thirdRegisterSuccess(ThirdLoginEntity thirdLoginEntity);
    }

    interface Presenter extends BasePresenter<View> {
        void resetPwd(String phone, String pwd);

        /**
         * The activity passes its loginType extra as type.
         */
        void thirdRegister(String openId,String type,String mobile,String pwd,String nickname,String imageurl);
    }
}
