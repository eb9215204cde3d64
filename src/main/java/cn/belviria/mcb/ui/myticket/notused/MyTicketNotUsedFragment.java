/*
 * Lists member coupons with a per-row expiry badge and an action button whose target depends on
 * the coupon's status, falling back to an empty panel when the list is null or empty. The
 * presenter is injected through MyTicketComponent, attached in initUI and asked for the list each
 * time the fragment becomes visible. Its reply arrives in memberCouponListsSuccess, which rebuilds
 * the RecyclerView adapter. Tapping a row's button launches either the appointment list or the
 * already-reserved screen with the coupon's ids, and onDestroy detaches the presenter.
 */
package cn.belviria.mcb.ui.myticket.notused;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.MemberCouponListsBean;
import cn.belviria.mcb.ui.BaseFragment;
import cn.belviria.mcb.ui.myticket.MyTicketComponent;
import cn.belviria.mcb.ui.ticketalreadyreserved.TicketAlreadyReservedActivity;
import cn.belviria.mcb.ui.ticketappointmentlist.TicketAppointmentListActivity;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;
import com.android.frameproj.library.util.TimeUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class MyTicketNotUsedFragment extends BaseFragment implements MyTicketNotUsedContract.View{
    @Inject
    MyTicketNotUsedPresenter mPresenter;
    @BindView(R.id.rl_empty)
    RelativeLayout mRlEmpty;
    @BindView(R.id.imageEmpty)
    ImageView mImageEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    public static BaseFragment newInstance() {
        return new MyTicketNotUsedFragment();
    }

    @Override
    public void initInjector() {
        // Fills mPresenter, which initUI and onSupportVisible then rely on.
        getComponent(MyTicketComponent.class).inject(this);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_my_ticket;
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void initUI(View view) {
        mPresenter.attachView(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Fires on every return to visibility and refetches the list each time.
        mPresenter.memberCouponLists();
    }

    private void initRecyclerView(List<MemberCouponListsBean> memberCouponListsBeans) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        CommonAdapter<MemberCouponListsBean> adapter = new CommonAdapter<MemberCouponListsBean>(getActivity(), R.layout.layout_ticket_not_used, memberCouponListsBeans) {
            @Override
            protected void convert(ViewHolder holder, final MemberCouponListsBean memberCouponListsBean, int position) {
                holder.setText(R.id.ticket_name,memberCouponListsBean.getName());
                TextPaint tp = holder.<TextView>getView(R.id.ticket_name).getPaint();
                tp.setFakeBoldText(true);
                holder.setText(R.id.ticket_time, "使用日期：" + memberCouponListsBean.getStart_date() + "~" + memberCouponListsBean.getStop_date());
                String stop_date = memberCouponListsBean.getStop_date();
                try {
                    // Both dates use the same yyyy-MM-dd pattern, so the current-time string must
                    // match it; a parse failure only prints the stack trace and leaves the badge
                    // visibility as it was.
                    DateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    Date dt1 = sdf1.parse(stop_date);
                    Date dt2 = sdf1.parse(TimeUtils.getCurrentTimeWithOutH());
                    // Show the expiry badge only when the coupon ends within three days
                    int diffDays = differentDaysByMillisecond(dt2,dt1);
                    // A stop date five days ahead gives 5 and hides the badge; two days ahead
                    // gives 2, today gives 0 and a past date a negative count, all showing it.
                    // INVISIBLE keeps the badge's space in the row.
                    if(diffDays>3) {
                        holder.getView(R.id.iv_out_data).setVisibility(View.INVISIBLE);
                    } else {
                        holder.getView(R.id.iv_out_data).setVisibility(View.VISIBLE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Status 1 opens the appointment list and status 2 the already-reserved screen,
                // which also gets is_can_use. Both pass id and coupon_id, and any other status
                // sets neither the button text nor a listener.
                if(memberCouponListsBean.getStatus()==1){
                    ((Button)holder.getView(R.id.btn_feedback)).setText("预约");
                    holder.getView(R.id.btn_feedback).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), TicketAppointmentListActivity.class);
                            intent.putExtra("id",memberCouponListsBean.getId());
                            intent.putExtra("coupon_id",memberCouponListsBean.getCoupon_id());
                            startActivity(intent);
                        }
                    });
                }else if(memberCouponListsBean.getStatus()==2){
                    ((Button)holder.getView(R.id.btn_feedback)).setText("去使用");
                    holder.getView(R.id.btn_feedback).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), TicketAlreadyReservedActivity.class);
                            intent.putExtra("id",memberCouponListsBean.getId());
                            intent.putExtra("coupon_id",memberCouponListsBean.getCoupon_id());
                            intent.putExtra("is_can_use",memberCouponListsBean.isCan_use());
                            startActivity(intent);
                        }
                    });
                }

            }
        };
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Counts whole days from date1 to date2. The millisecond difference is divided by 86,400,000
     * and truncated toward zero, so 36 hours gives 1 and minus 36 hours gives -1.
     */
    public static int differentDaysByMillisecond(Date date1,Date date2) {
        int days = (int) ((date2.getTime() - date1.getTime()) / (1000*3600*24));
        return days;
    }

    @Override
    public void initData() {

    }

    @Override
    public void memberCouponListsSuccess(List<MemberCouponListsBean> bean) {
        // Null and empty lists both lead to the empty panel.
        if (bean != null && bean.size()>0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mRlEmpty.setVisibility(View.GONE);
            initRecyclerView(bean);
        }else{
            showEmpty();
        }
    }

    private void showEmpty() {
        // A later non-empty result makes the list visible again.
        mRecyclerView.setVisibility(View.GONE);
        mRlEmpty.setVisibility(View.VISIBLE);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's pending requests and its view reference.
        mPresenter.detachView();
    }
}
