/*
 * Pairs the screen's view callbacks with the presenter operations that drive them; each Presenter
 * request reports back through a matching View method, e.g. authCode through authCodeSuccess and
 * checkThirdRegister through checkThirdRegisterSuccess. Input problems go to showError and request
 * failures go to onError.
 */
package cn.belviria.mcb.ui.thirdregister;

import cn.belviria.mcb.bean.CheckThirdRegisterEntity;
import cn.belviria.mcb.bean.SmsBean;
import cn.belviria.mcb.bean.ThirdLoginEntity;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public class ThirdRegisterContract {
    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void showError(String msg);

        void onError(Throwable e);

        void refreshSmsCodeUi(SmsBean s);

        void authCodeSuccess();

        void checkThirdRegisterSuccess(CheckThirdRegisterEntity checkThirdRegisterEntity);

        void thirdRegisterSuccess(ThirdLoginEntity thirdLoginEntity);
    }

    interface Presenter extends BasePresenter<View> {
        void smsCodeSend(String phone);

        void authCode(String phone, String code);

        void checkThirdRegister(String telphone,String thirdId, String type);

        /**
         * isNew is passed through to the request as is; the activity supplies its isBind flag
         * here.
         */
        void thirdRegister(String third_id, String type, String telphone, String pwd, String nickname, String avatar,boolean isNew);
    }
}
