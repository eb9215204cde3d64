package cn.belviria.mcb.ui.myticket.used;

import cn.belviria.mcb.bean.MemberCouponListsBean;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

import java.util.List;

/**
 * Contract for the used coupon tab. Both interfaces are package-private, so only this package
 * implements them.
 */
public class MyTicketUsedContract {

    interface View extends BaseView {

        void memberCouponListsSuccess(List<MemberCouponListsBean> bean);

        void showLoading();

        void hideLoading();

        void loadError(Throwable throwable);
    }

    interface Presenter extends BasePresenter<View> {

        void memberCouponLists();
    }
}
