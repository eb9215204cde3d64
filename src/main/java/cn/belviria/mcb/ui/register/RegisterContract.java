package cn.belviria.mcb.ui.register;

import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

/**
 * 注册契约类
 */
public interface RegisterContract {

    /**
     * Callbacks the presenter makes on the register screen, on the main thread.
     */
    interface View extends BaseView {
        void showError(String error);

        void showLoading();

        void hideLoading();

        void registerSuccess();

        void onError(Throwable e);

        /**
         * Called before the sms request is sent, so the countdown starts even if sending then
         * fails.
         */
        void refreshSmsCodeUi();

        /**
         * The phone number is registered already; no code was sent.
         */
        void isExist();
    }

    /**
     * Requests the screen can start. Each reports back through View, so a view must be attached
     * first.
     */
    interface Presenter extends BasePresenter<View> {
        void register(String phone, String code, String pwd);

        void smsCodeSend(String phone);
    }
}
