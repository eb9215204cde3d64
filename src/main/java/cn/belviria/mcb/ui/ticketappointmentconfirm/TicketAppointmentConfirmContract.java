/*
 * Pairs the appointment-confirm screen's view callbacks with its presenter requests. Each request
 * answers through the view's loading, error and success methods.
 */
package cn.belviria.mcb.ui.ticketappointmentconfirm;

import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.MemberCouponSubGuideBean;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface TicketAppointmentConfirmContract {
    interface View extends BaseView {
        void hideLoading();

        void loadError(Throwable e);

        void showLoading();

        void memberCouponSubscribeSuccess(HttpResult result);

        void memberCouponSubGuideSuccess(MemberCouponSubGuideBean memberCouponSubGuideBean);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The answer arrives through memberCouponSubGuideSuccess or, on failure, through
         * loadError.
         */
        void memberCouponSubGuide(String coupon_id, String store_id);

        void memberCouponSubscribe(String id, String coupon_id, String store_id);
    }
}
