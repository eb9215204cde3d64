/*
 * Pairs the forgot-password view callbacks with its presenter actions: the presenter sends SMS
 * codes and checks entered codes, and answers through the countdown refresh, success, error and
 * loading calls on the view.
 */
package cn.belviria.mcb.ui.forgetpwd;

import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

/**
 * 忘记密码
 */

public class ForgetPwdContract {

    interface View extends BaseView
    {
        void refreshSmsCodeUi();

        void authCodeSuccess();

        void onError(Throwable throwable);

        void showError(String message);

        void showLoading();
        void hideLoading();


    }

    interface Presenter extends BasePresenter<View>
    {

        /**
         * 获取短信验证码
         */
        void smsCodeSend(String mobile);

        /**
         * 验证码校验功能
         *
         * @param phone
         *         手机号
         * @param code
         *         验证码
         */
        void authCode(String phone, String code);

    }
}
