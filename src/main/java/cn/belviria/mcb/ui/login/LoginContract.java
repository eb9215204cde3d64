/*
 * Pairs what the login screen shows with what its presenter does. Presenter calls start a password
 * login, a third-party login or one of two Alipay requests. The view gets one success callback per
 * request, plus loading, message and throwable callbacks.
 */
package cn.belviria.mcb.ui.login;

import cn.belviria.mcb.bean.LoginEntity;
import cn.belviria.mcb.bean.MemberAlipayUserInfoBean;
import cn.belviria.mcb.bean.ThirdLoginEntity;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

import java.util.Map;

/**
 * 登录契约类：可以定义为一个接口也可以定义为一个抽象类
 */
public interface LoginContract {

    interface View extends BaseView{
        void loginSuccess(LoginEntity result);
        /**
         * The map is raw, so its keys and values are not typed here.
         */
        void thirdAlipayInfoStrSuccess(Map map);
        void memberAlipayUserInfoSuccess(MemberAlipayUserInfoBean bean);
        void thirdLoginSuccess(ThirdLoginEntity bean);
        void showLoading();
        void hideLoading();
        /**
         * Takes a ready-to-show message, such as a validation text, as opposed to onError, which
         * takes the raw throwable.
         */
        void showError(String error);
        void onError(Throwable e);
    }
    interface Presenter extends BasePresenter<View> {
        void login(String name, String pwd);
        void thirdLogin(String key, String type);
        void thirdAlipayInfoStr();
        void memberAlipayUserInfo(String auth_code, String alipay_open_id);
    }

}
