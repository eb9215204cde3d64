/*
 * Shows the details of a coupon appointment and lets the user confirm it, then returns the outcome
 * to the calling screen. initUiAndListener attaches the presenter and reads id, coupon_id and
 * store_id from the launching intent. It then asks the presenter for the guide data, which arrives
 * in memberCouponSubGuideSuccess and fills the ticket views. The confirm button opens a dialog
 * whose OK path calls memberCouponSubscribe, and the reply lands in memberCouponSubscribeSuccess.
 * Each way out (the left title area, a back press, a subscribe reply) sets result code 0x89 with
 * the subscribe and store_id extras before finishing.
 */
package cn.belviria.mcb.ui.ticketappointmentconfirm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.MemberCouponSubGuideBean;
import cn.belviria.mcb.ui.BaseActivity;

import com.android.frameproj.library.dialog.InfoMsgHint;
import com.android.frameproj.library.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import javax.inject.Inject;

public class TicketAppointmentConfirmActivity extends BaseActivity implements TicketAppointmentConfirmContract.View {

    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.ly_left)
    LinearLayout mLyLeft;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.ly_right_img)
    LinearLayout mLyRightImg;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.img_text_img)
    ImageView mImgTextImg;
    @BindView(R.id.ly_right_text)
    LinearLayout mLyRightText;
    @BindView(R.id.ly_right)
    LinearLayout mLyRight;
    @BindView(R.id.ly_title)
    LinearLayout mLyTitle;
    @BindView(R.id.tv_gray_line)
    TextView mTvGrayLine;
    @BindView(R.id.btn_ticket_appointment_confirm)
    Button mBtnTicketAppointmentConfirm;
    @Inject
    TicketAppointmentConfirmPresenter mPresenter;
    @BindView(R.id.ticket_name)
    TextView mTicketName;
    @BindView(R.id.ticket_valitidy)
    TextView mTicketValitidy;
    @BindView(R.id.ticket_shopname)
    TextView mTicketShopname;
    @BindView(R.id.ticket_time)
    TextView mTicketTime;
    @BindView(R.id.ticket_address)
    TextView mTicketAddress;
    @BindView(R.id.ticket_use)
    TextView mTicketUse;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    private String mId;
    private String mCoupon_id;
    private String mStore_id;
    /**
     * Flag returned to the caller as the subscribe extra: -1 until a subscribe reply arrives, then
     * 1. All three exit paths read it.
     */
    private int isSuccess=-1;

    @Override
    public int initContentView() {
        return R.layout.activity_ticket_appointment_confirm;
    }

    @Override
    public void initInjector() {
        DaggerTicketAppointmentConfirmComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        // The presenter must hold this view before memberCouponSubGuide below, because that call
        // invokes mView.showLoading() straight away.
        mPresenter.attachView(this);
        mTitle.setText("预约确认");
        // The left title area acts as a back button and sends the same result as
        // onBackPressedSupport.
        mLyLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("subscribe",isSuccess);
                intent.putExtra("store_id",mStore_id);
                setResult(0x89,intent);
                finish();
            }
        });
        // Both right-hand header items are hidden, so the header shows only the back area and the
        // title.
        mLyRightImg.setVisibility(View.GONE);
        mLyRightText.setVisibility(View.GONE);
        // The extras are read before the guide request, which needs coupon_id and store_id. A
        // missing extra gives null.
        mId = getIntent().getStringExtra("id");
        mCoupon_id = getIntent().getStringExtra("coupon_id");
        mStore_id = getIntent().getStringExtra("store_id");
        mPresenter.memberCouponSubGuide(mCoupon_id, mStore_id);
    }

    @OnClick(R.id.btn_ticket_appointment_confirm)
    public void mBtnTicketAppointmentConfirm() {
        final InfoMsgHint infoMsgHint = new InfoMsgHint(this);
        infoMsgHint.setContent("是否确认预约", "", "确认", "取消");
        infoMsgHint.setOKListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                infoMsgHint.dismiss();
                // The "" + prefix turns a null coupon or store id into the text "null" instead of
                // passing null. mId is passed unchanged.
                TicketAppointmentConfirmActivity.this.mPresenter.memberCouponSubscribe(mId, "" + mCoupon_id, "" + mStore_id);
            }
        });
        infoMsgHint.setCancleListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                infoMsgHint.dismiss();
            }
        });
        infoMsgHint.show();
    }

    @Override
    public void memberCouponSubGuideSuccess(MemberCouponSubGuideBean memberCouponSubGuideBean) {
        // The cover image is decoded as a Bitmap and becomes the background of mRlBg once ready. A
        // failed load leaves the background as it was.
        Glide.with(this).
                load(memberCouponSubGuideBean.getCover_img()).
                asBitmap().
                into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        Drawable drawable = new BitmapDrawable(resource);
                        mRlBg.setBackground(drawable);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                    }
                });
        mTicketName.setText(memberCouponSubGuideBean.getName());
        mTicketName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The validity line joins the start and stop values with a tilde, for example "A~B".
        mTicketValitidy.setText(memberCouponSubGuideBean.getStart_date()+"~"+memberCouponSubGuideBean.getStop_date());
        mTicketShopname.setText(memberCouponSubGuideBean.getStore_name());
        mTicketAddress.setText(memberCouponSubGuideBean.getAddress());
        // Equal opening times print once. Otherwise two labelled lines are shown, Monday to Friday
        // first, then Saturday and Sunday. For example, "10:00-22:00" twice gives one line, while
        // "10:00-22:00" and "09:00-23:00" give two. equals is called on open_time1, so a null
        // there throws.
        if (memberCouponSubGuideBean.getOpen_time1().equals(memberCouponSubGuideBean.getOpen_time2())) {
            mTicketTime.setText(memberCouponSubGuideBean.getOpen_time1());
        } else {
            mTicketTime.setText("周一至周五：" + memberCouponSubGuideBean.getOpen_time1() + "\n" + "周六至周日：" + memberCouponSubGuideBean.getOpen_time2());
        }
        mTicketUse.setText(memberCouponSubGuideBean.getWay());
    }

    @Override
    public void memberCouponSubscribeSuccess(HttpResult httpResult) {
        // The toast shows either a success text or the server's msg. In both cases the flag then
        // becomes 1 and the screen closes with the result.
        if (httpResult.isSuccess()) {
            ToastUtil.showToast("预约成功");
        } else {
            ToastUtil.showToast(httpResult.getMsg());
        }
        isSuccess=1;
        Intent intent = new Intent();
        intent.putExtra("subscribe",isSuccess);
        intent.putExtra("store_id",mStore_id);
        setResult(0x89,intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching clears the presenter's pending subscriptions, so no request callback reaches
        // this destroyed activity.
        mPresenter.detachView();
    }

    @Override
    public void onBackPressedSupport() {
        Intent intent = new Intent();
        intent.putExtra("subscribe",isSuccess);
        intent.putExtra("store_id",mStore_id);
        setResult(0x89,intent);
        finish();
    }
}
