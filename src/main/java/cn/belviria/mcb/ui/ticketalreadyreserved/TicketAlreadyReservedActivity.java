/*
 * Shows a reserved coupon. On start it reads the ids from the launching intent, attaches itself to
 * the injected presenter, and asks for both the use guide and the current status. The guide reply
 * fills the name, shop, usage text, opening hours, transport and address, loads the cover image as
 * the background, and draws a QR code from the guide's code string. It also wires the confirm
 * button to open MapActivity. The status reply either shows a dialog that closes the page or
 * starts a 2-second CountDownTimer whose finish asks for the status again, so the page polls until
 * the status is 3 or the page is destroyed.
 */
package cn.belviria.mcb.ui.ticketalreadyreserved;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.MemberCouponGetStatusBean;
import cn.belviria.mcb.bean.MemberCouponUseGuideBean;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.map.MapActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.frameproj.library.util.MathUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

import javax.inject.Inject;

public class TicketAlreadyReservedActivity extends BaseActivity implements TicketAlreadyReservedContract.View {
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
    @BindView(R.id.ticket_name)
    TextView mTicketName;
    @BindView(R.id.ticket_use)
    TextView mTicketUse;
    @BindView(R.id.tv_bus)
    TextView mTvBus;
    @BindView(R.id.imageView)
    ImageView mImageView;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ticket_shopname)
    TextView mTicketShopname;
    @BindView(R.id.ticket_s_time)
    TextView mTicketSTime;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.btn_ticket_appointment_confirm)
    LinearLayout mBtnTicketAppointmentConfirm;
    /**
     * Injected by initInjector; it stays null until that call has run.
     */
    @Inject
    TicketAlreadyReservedPresenter mPresenter;

    /**
     * Starting size for createQRImage, which overwrites both fields with the size of the trimmed
     * matrix, so a second call encodes at that trimmed size.
     */
    private int QR_WIDTH = 300;//图片宽度
    private int QR_HEIGHT = 300;//图片高度
    /**
     * Both ids default to -1 when the launching intent lacks the extra, and they are sent to the
     * server as decimal strings such as "-1".
     */
    private int mCoupon_id;
    private int mId;
    /**
     * Only the latest polling timer is kept so onDestroy can cancel it; each status reply other
     * than 3 replaces it with a new one.
     */
    private MyCountDownTimer mMyCountDownTimer;
    /**
     * False when the intent lacks is_can_use; in that case the guide reply opens a non-cancelable
     * notice dialog but still fills the page.
     */
    private boolean mIs_can_use;

    @Override
    public int initContentView() {
        return R.layout.activity_ticket_already_reserved;
    }

    @Override
    public void initInjector() {
        DaggerTicketAlreadyReservedComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Must come first, because memberCouponUseGuide calls mView.showLoading right away, which
        // would fail with no view attached.
        mPresenter.attachView(this);

        mTitle.setText("已预约");

        mIs_can_use = getIntent().getBooleanExtra("is_can_use", false);
        mCoupon_id = getIntent().getIntExtra("coupon_id", -1);
        mId = getIntent().getIntExtra("id", -1);

        mLyLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Neither right-hand title action is used on this page.
        mLyRightImg.setVisibility(View.GONE);
        mLyRightText.setVisibility(View.GONE);

        // The two requests run independently: the guide fills the page whenever it arrives, while
        // the status reply starts the polling loop.
        mPresenter.memberCouponUseGuide(mId + "", mCoupon_id + "");
        mPresenter.memberCouponGetStatus(mId + "", mCoupon_id + "");
    }


    @Override
    public void memberCouponUseGuideSuccess(final MemberCouponUseGuideBean memberCouponUseGuideBean) {
        // The dialog has no callback and cannot be dismissed by tapping outside, so only its
        // button closes it; the page data below is filled either way.
        if (!mIs_can_use) {
            new MaterialDialog.Builder(TicketAlreadyReservedActivity.this)
                    .content("活动未开始")
                    .cancelable(false)
                    .positiveText("确认")
                    .show();
        }

        // Loads the cover as a Bitmap into a SimpleTarget so it can become the layout background
        // rather than an ImageView source; on failure the background stays as it was.
        Glide.with(this)
                .load(memberCouponUseGuideBean.getCover_img())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        Drawable bgDrawable = new BitmapDrawable(resource);
                        mRlBg.setBackground(bgDrawable);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                    }
                });

        mTicketName.setText(memberCouponUseGuideBean.getName());
        mTicketName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTicketShopname.setText(memberCouponUseGuideBean.getStore_name());
        mTicketUse.setText(memberCouponUseGuideBean.getWay());

        // If both opening-time strings match, one line is shown; otherwise weekday and weekend
        // hours go on two labelled lines. A null getOpen_time1 throws NullPointerException here.
        if (memberCouponUseGuideBean.getOpen_time1().equals(memberCouponUseGuideBean.getOpen_time2())) {
            mTicketSTime.setText(memberCouponUseGuideBean.getOpen_time1());
        } else {
            mTicketSTime.setText("周一至周五：" + memberCouponUseGuideBean.getOpen_time1() + "\n" + "周六至周日：" + memberCouponUseGuideBean.getOpen_time2());
        }
        mTvBus.setText(memberCouponUseGuideBean.getTransport_info());
        mTvAddress.setText(memberCouponUseGuideBean.getAddress());


        // If encoding throws WriterException, the stack trace is printed and the QR image is left
        // unset.
        try {
            Bitmap bitmap = Create2DCode(memberCouponUseGuideBean.getQrocde());
            mImageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // The listener captures this reply's bean, so the map opens with the data from the latest
        // guide response.
        mBtnTicketAppointmentConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMap(memberCouponUseGuideBean);


            }
        });
    }

    /**
     * Passes the store's coordinates, name and address to MapActivity with type 1.
     */
    private void goMap(MemberCouponUseGuideBean memberCouponUseGuideBean) {
        Intent intent = new Intent(TicketAlreadyReservedActivity.this, MapActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("longitude", memberCouponUseGuideBean.getLng());
        intent.putExtra("latitude", memberCouponUseGuideBean.getLat());
        intent.putExtra("title", memberCouponUseGuideBean.getStore_name());
        intent.putExtra("address", memberCouponUseGuideBean.getAddress());
        // getKilo is treated as metres and scaled to kilometres: for example "2500" gives 2.5,
        // whose string "2.5" goes to MathUtil before "km" is appended. A null or non-numeric value
        // throws here.
        double v = Double.parseDouble(memberCouponUseGuideBean.getKilo()) / 1000;

        String s = MathUtil.keepTwoNumbersAfterThePoint(v + "");
        intent.putExtra("distance", s + "km");
        startActivity(intent);
    }

    /**
     * Encodes str as a 400x400 QR matrix and turns it into an ARGB_8888 bitmap. Set cells become
     * opaque black, while unset cells keep the array's default 0, which is fully transparent, so
     * the background shows through.
     */
    public Bitmap Create2DCode(String str) throws WriterException {  //生成二维码图

        //生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败

        BitMatrix matrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, 400, 400);

        // Width and height come from the matrix rather than the requested 400, because the writer
        // may return a larger matrix.
        int width = matrix.getWidth();

        int height = matrix.getHeight();

        //二维矩阵转为一维像素数组,也就是一直横着排了

        int[] pixels = new int[width * height];


        // Pixels are packed row by row: cell (x, y) goes to index y * width + x, so with width 400
        // the cell (3, 2) lands at 803.
        for (int y = 0; y < height; y++) {

            for (int x = 0; x < width; x++) {

                if (matrix.get(x, y)) {

                    pixels[y * width + x] = 0xff000000;

                }
            }
        }

        //通过像素数组生成bitmap

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return bitmap;

    }

    /**
     * Returns null without touching iv when url is null or empty, or when encoding fails.
     * Otherwise it encodes with UTF-8, trims the border, paints black on white, and also sets the
     * result on iv.
     */
    private Bitmap createQRImage(ImageView iv, String url) {
        try {
            Bitmap bitmap = null;
            if (url != null && !"".equals(url) && url.length() >= 1) {
                Hashtable<EncodeHintType, String> hints = new Hashtable<>();
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                BitMatrix bitMatrix = new QRCodeWriter().encode(url,
                        BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
                // Trimming keeps only the enclosing rectangle of set cells, so the bitmap has no
                // white border.
                BitMatrix bitMatrix1 = deleteWhite(bitMatrix);
                QR_WIDTH = bitMatrix1.getWidth();
                QR_HEIGHT = bitMatrix1.getHeight();
                int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
                for (int y = 0; y < QR_HEIGHT; y++) {
                    for (int x = 0; x < QR_WIDTH; x++) {
                        if (bitMatrix1.get(x, y)) {
                            pixels[y * QR_WIDTH + x] = 0xff000000;
                        } else {
                            // Unlike Create2DCode, unset cells are painted opaque white here.
                            pixels[y * QR_WIDTH + x] = 0xffffffff;
                        }

                    }
                }

                bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT,
                        Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
                iv.setImageBitmap(bitmap);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * To delete unused white line of QRCode matrix.
     *
     * @param matrix origin encoded qrcode bit matrix.
     * @return qrcode matrix that has delete white line
     */
    private static BitMatrix deleteWhite(BitMatrix matrix) {
        // getEnclosingRectangle returns {left, top, width, height} of the set cells. For rect {20,
        // 20, 260, 260} the result is 260x260 and cell (0, 0) is copied from (20, 20). It returns
        // null for a matrix with no set cells, which would make rec[2] throw.
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2];
        int resHeight = rec[3];

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }

    /**
     * Returns true only when getPackageInfo hands back a non-null PackageInfo; a
     * NameNotFoundException prints its trace and yields false. Because the return sits in finally,
     * any other exception from the try is discarded too and b is returned as it stood.
     */
    public static boolean isPackageInstalled(Context mContext, String packagename) {
        PackageInfo packageInfo = null;
        boolean b = false;
        try {
            packageInfo = mContext.getPackageManager().getPackageInfo(packagename, 0);
            if (packageInfo == null) {
                b = false;
            } else {
                b = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } finally {
            return b;
        }
    }

    @Override
    public void memberCouponGetStatusSuccess(MemberCouponGetStatusBean memberCouponGetStatusBean) {
        // Status 3 shows a confirmation dialog whose button closes the page and starts no new
        // timer, which ends polling; any other status schedules another check 2 seconds later.
        if (memberCouponGetStatusBean.getStatus() == 3) {
            new MaterialDialog.Builder(TicketAlreadyReservedActivity.this)
                    .content("使用成功")
                    .positiveText("确认")
                    .negativeText("")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    })
                    .show();
        } else {
            // onFinish fires after 2000 ms; the 1000 ms tick interval only drives the empty
            // onTick.
            mMyCountDownTimer = new MyCountDownTimer(2000, 1000);
            mMyCountDownTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching clears the presenter's pending requests and its view, and cancelling the timer
        // stops the next poll, so no status request starts after the page is gone.
        mPresenter.detachView();
        if (mMyCountDownTimer != null) {
            mMyCountDownTimer.cancel();
        }
    }

    /**
     * Each handled message re-requests the coupon status with the same ids the timer uses.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message mesage) {

            super.handleMessage(mesage);
            mPresenter.memberCouponGetStatus(mId + "", mCoupon_id + "");
        }
    }

    /**
     * Polls the coupon status again once the countdown has finished.
     */
    class MyCountDownTimer extends android.os.CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The reply comes back through memberCouponGetStatusSuccess, which may start a fresh
            // timer and so closes the polling loop.
            mPresenter.memberCouponGetStatus(mId + "", mCoupon_id + "");

        }
    }
}
