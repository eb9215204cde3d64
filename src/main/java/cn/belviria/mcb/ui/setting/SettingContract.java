/*
 * Pairs the settings presenter, which only starts logout, with a view that shows loading, errors
 * and the logout result.
 */
package cn.belviria.mcb.ui.setting;

import cn.belviria.mcb.bean.LoginOutEntry;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface SettingContract {
    interface Presenter extends BasePresenter<View> {
        void loginOut();
    }

    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void loadError(Throwable e);

        void loginOutSuccess(LoginOutEntry loginOutEntry);
    }
}
