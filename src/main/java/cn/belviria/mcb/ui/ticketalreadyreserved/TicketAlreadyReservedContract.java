/*
 * Pairs the page's view and presenter interfaces. For each of the two requests the presenter takes
 * an id and a coupon id as strings, and it reports back through the view's matching success
 * method, loadError, and the loading methods.
 */
package cn.belviria.mcb.ui.ticketalreadyreserved;

import cn.belviria.mcb.bean.MemberCouponGetStatusBean;
import cn.belviria.mcb.bean.MemberCouponUseGuideBean;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface TicketAlreadyReservedContract {
    interface View extends BaseView {
        void hideLoading();

        void showLoading();

        void loadError(Throwable throwable);

        void memberCouponUseGuideSuccess(MemberCouponUseGuideBean memberCouponUseGuideBean);

        void memberCouponGetStatusSuccess(MemberCouponGetStatusBean memberCouponGetStatusBean);

    }

    interface Presenter extends BasePresenter<TicketAlreadyReservedContract.View> {
        void memberCouponUseGuide(String id, String coupon_id);

        void memberCouponGetStatus(String id, String coupon_id);

    }
}
