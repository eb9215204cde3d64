/*
 * Couples the store list screen with its presenter. The presenter requests the stores for a coupon
 * near a position and submits a booking, and the view receives the results, the loading changes
 * and any errors.
 */
package cn.belviria.mcb.ui.ticketappointmentlist;

import cn.belviria.mcb.bean.MemberCouponSubStoresBean;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface TicketAppointmentListContract {
    interface View extends BaseView {

        void memberCouponSubStoresSuccess(MemberCouponSubStoresBean memberCouponSubStoresBean);

        void showLoading();
        void hideLoading();
        void loadError(Throwable throwable);

        void memberCouponSubscribeSuccess();
    }
    interface Presenter extends BasePresenter<View> {
        /**
         * The ids and coordinates are passed as strings and are built by concatenation in the
         * activity.
         */
        void memberCouponSubStores(String coupon_id,String lat,String lng);
        void memberCouponSubscribe(String id,String coupon_id,String store_id);


    }
}
