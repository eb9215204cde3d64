/*
 * Declares the two sides of the member tab. The view receives member info, member detail, errors
 * and loading-state calls. The presenter offers the two requests that produce them.
 */
package cn.belviria.mcb.ui.fragment5;

import cn.belviria.mcb.bean.MemberDetailBean;
import cn.belviria.mcb.bean.MemberInfoBean;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface Fragment5Contract {
    /**
     * @description: Fragment5Contract 的视图层
     */
    interface View extends BaseView {
        /**
         * 加载失败
         */
        void loadError(Throwable throwable);

        void showLoading();

        void hideLoading();

        //首页信息接口返回数据
        void memberInfoSuccess(MemberInfoBean memberInfoBean);

        //获取用户信息返回数据
        void memberDetailSuccess(MemberDetailBean memberDetailBean);

    }

    /**
     * @description: Fragment5Contract 的逻辑层
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * Latitude comes before longitude. Fragment5 passes the stored coordinates, and results
         * are delivered to memberInfoSuccess.
         */
        void memberInfo(double latitude, double longitude);

        /**
         * Answered through memberDetailSuccess, which Fragment5 uses only to redraw the avatar.
         */
        void memberDetail();

    }
}
