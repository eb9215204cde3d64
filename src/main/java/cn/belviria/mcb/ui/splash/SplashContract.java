/*
 * Pairs the splash view with its presenter: touristlogin starts a login for a device id, and the
 * result comes back through touristloginSuccess or loadError.
 */
package cn.belviria.mcb.ui.splash;

import cn.belviria.mcb.bean.TouristLoginEntity;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface SplashContract {
    interface View extends BaseView {
        //获取游客登录
        void touristloginSuccess(TouristLoginEntity touristLoginEntity);

        void loadError(Throwable throwable);
    }

    interface Presenter extends BasePresenter<View> {
        //获取游客登录
        void touristlogin(String deviceId);
    }
}
