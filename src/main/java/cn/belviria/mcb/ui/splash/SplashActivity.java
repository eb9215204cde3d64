/*
 * Runs the launch screen. On start it records the installed version code, reads a cached JSON
 * open-screen config to choose two countdown lengths and two images, and requests runtime
 * permissions on the first run before calling next(). next() either shows three guide pages, when
 * FIRST_LOGIN is -1, or it keeps the first screen up for mCount_down1 ms and then runs a skippable
 * countdown of mCount_down2 ms on the second screen. The screens lead to MainActivity, or to
 * AdvertDetailActivity when the second image is tapped. A tourist login goes through the
 * presenter, and its token lands in SPUtil.
 */
package cn.belviria.mcb.ui.splash;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Process;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.OpenScreenBean;
import cn.belviria.mcb.bean.TouristLoginEntity;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.advertdetail.AdvertDetailActivity;
import cn.belviria.mcb.ui.main.MainActivity;
import cn.belviria.mcb.util.MD5Util;
import cn.belviria.mcb.util.SPUtil;
import cn.belviria.mcb.util.TelephonyUtil;

import com.android.frameproj.library.util.CommonUtils;
import com.android.frameproj.library.util.log.Logger;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashContract.View {

    @Inject
    SplashPresenter mPresenter;
    @Inject
    SPUtil mSPUtil;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.ll_bottom)
    RelativeLayout mLlBottom;
    @BindView(R.id.image_1)
    ImageView mImage1;
    @BindView(R.id.image_2)
    ImageView mImage2;
    @BindView(R.id.ly_adversting)
    RelativeLayout lyAdversting;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Kept in a field so the page-change listener can re-apply status bar settings on the same
     * builder.
     */
    public ImmersionBar mImmersionBar;
    /**
     * Countdown for the second screen; it stays null until the delayed step in next() creates it,
     * which is why every cancel checks for null.
     */
    private MyCountDownTimer mMyCountDownTimer;
    /**
     * Milliseconds the first screen stays before the second one appears. The default is 1000; the
     * config's count_down replaces it after multiplying by 1000, so 2 becomes 2000.
     */
    private int mCount_down1 = 1000;
    /**
     * Length in ms of the second-screen countdown. The default is 3000, it is set from the config
     * like mCount_down1, and it is forced to 0 when the second screen is inactive.
     */
    private int mCount_down2 = 3000;
    private boolean mIs_active1 = true;
    /**
     * When false, the delayed step in next() skips the second screen and opens MainActivity right
     * after the first delay.
     */
    private boolean mIs_active2 = true;
    private int count;
    private MyCountDownTimer mcLogo;
    /**
     * Handler for the activity's own thread; onDestroy removes all its posts, so the delayed step
     * cannot run after the activity is gone.
     */
    private final Handler mHandler = new Handler();
    private RxPermissions mRxPermissions;

    @BindView(R.id.ly_adversting_main)
    RelativeLayout lyAdverstingMain;
    @BindView(R.id.image_1_default)
    ImageView mImage1Default;

    @Override
    public int initContentView() {
        return R.layout.activity_splash;
    }

    @Override
    public void initInjector() {
        // Fills mPresenter and mSPUtil from the per-activity component; both stay null until this
        // has run.
        DaggerSplashComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {


        // When a version code is stored and differs from the installed one, this is an upgrade:
        // FIRST_LOGIN and IS_SHOW_POP go back to -1 so the guide pages show again. For example, a
        // stored 5 and an installed 6 reset both.
        int versionCode = mSPUtil.getVERSION_CODE();
        if (versionCode == -1) {
        } else {
            if (CommonUtils.getVersionCode(this) != mSPUtil.getVERSION_CODE()) {
                mSPUtil.setVERSION_CODE(CommonUtils.getVersionCode(this));
                mSPUtil.setFIRST_LOGIN(-1);
                mSPUtil.setIS_SHOW_POP(-1);
            }
        }
        // The installed code is written on every start, so the comparison above sees a change only
        // once per upgrade.
        mSPUtil.setVERSION_CODE(CommonUtils.getVersionCode(this));

        //已有任务被带到前台时直接关闭
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Returning here skips attachView, the timers and next() for this duplicate instance.
            finish();
            return;
        }
        // Attached before next() can call touristlogin, because the login answers through this
        // view.
        mPresenter.attachView(this);
        StatService.start(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar()
                .navigationBarColor(R.color.transparent)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init();


        // Without a cached config, the defaults stay in place: 1000 ms, 3000 ms and both screens
        // active.
        if (mSPUtil.getOPENSCREEN() != null && !TextUtils.isEmpty(mSPUtil.getOPENSCREEN())) {
            final OpenScreenBean openScreenBean = new Gson().fromJson(mSPUtil.getOPENSCREEN(), OpenScreenBean.class);
            if (openScreenBean != null) {
                // getCount_down() is read as seconds and turned into milliseconds; a missing
                // section keeps the current value.
                mCount_down1 = openScreenBean.get_$1() != null ? openScreenBean.get_$1().getCount_down() * 1000 : mCount_down1;
                mCount_down2 = openScreenBean.get_$2() != null ? openScreenBean.get_$2().getCount_down() * 1000 : mCount_down2;


                if (openScreenBean.get_$1() != null) {
                    mIs_active1 = openScreenBean.get_$1().isIs_active();
                    File file1 = null;
                    // A configured first screen hides the default image and shows the cached file
                    // instead.
                    mImage1Default.setVisibility(View.GONE);
                    mImage1.setVisibility(View.VISIBLE);

                    // The file is looked up in the disk cache directory under the MD5 of the
                    // picture name taken from the media URL, so it is found only if it was saved
                    // there under that exact name.
                    file1 = new File(CommonUtils.getDiskCachePath(this), MD5Util.encrypt(CommonUtils.getPicNameFromPath(openScreenBean.get_$1().getMedia_url())));
                    Logger.i("Glide start ... ");
                    // Both callbacks return false, so Glide goes on with its normal handling of
                    // results and errors; the listener only logs.
                    Glide.with(this).load(file1).listener(new RequestListener<File, GlideDrawable>() {


                        @Override
                        public boolean onException(Exception e, File model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, File model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            Logger.i("Glide onResourceReady ...");
                            return false;
                        }
                    }).into(mImage1);
                }
                if (openScreenBean.get_$2() != null) {
                    mIs_active2 = openScreenBean.get_$2().isIs_active();

                    File file2 = null;

                    //第二屏未启用时不倒数
                    if (!mIs_active2) {
                        mCount_down2 = 0;
                    }

                    // Uses the same cache naming rule as the first screen.
                    file2 = new File(CommonUtils.getDiskCachePath(this), MD5Util.encrypt(CommonUtils.getPicNameFromPath(openScreenBean.get_$2().getMedia_url())));
                    Glide.with(this).load(file2).into(mImage2);
                    // Tapping the second image opens AdvertDetailActivity with the jump link and
                    // jump_to_main set to 1, then finishes this screen.
                    mImage2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(SplashActivity.this, AdvertDetailActivity.class);
                            intent.putExtra("title", "  ");
                            intent.putExtra("jump_to_main", 1);
                            intent.putExtra("params", openScreenBean.get_$2().getJump_link());
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            }
        }

        // Permissions are requested only while IS_INIT_PERMISSION is not 2. The flag is set to 2
        // as soon as the request starts, so later launches go straight to next().
        if (mSPUtil.getIS_INIT_PERMISSION() != 2) {
            initPermission();
            mSPUtil.setIS_INIT_PERMISSION(2);
        } else {
            next();
        }


    }

    private void initPermission() {

        mRxPermissions = new RxPermissions(this);
        mRxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        // next() runs whether or not permission is granted, so the launch flow
                        // continues either way.
                        if (granted) {
                            next();

                        } else {
                            next();
                        }
                    }
                });
    }

    /**
     * Chooses between the returning-user path and the first-run guide using FIRST_LOGIN, then
     * registers push. It may run from the permission callback after initUiAndListener has already
     * returned.
     */
    public void next() {

        // Any value other than -1 means the guide has been seen. A missing token starts a tourist
        // login that runs while the screens show.
        if (mSPUtil.getFIRST_LOGIN() != -1) {
            if (TextUtils.isEmpty(mSPUtil.getTOKNE())) {
                String deviceId = TelephonyUtil.getDeviceId(this);
                mPresenter.touristlogin(deviceId);
            }

            lyAdverstingMain.setVisibility(View.VISIBLE);

            // Runs on the main thread after mCount_down1 ms.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (!mIs_active2) {
                        openActivity(MainActivity.class);
                        finish();
                    } else {

                        lyAdversting.setVisibility(View.VISIBLE);
                        mLlBottom.setVisibility(View.GONE);
                        // With the default 3000, the timer runs for 3150 ms, so ticks come near
                        // 3150, 2150 and 1150 ms and show 3s, 2s and 1s after integer division.
                        mMyCountDownTimer = new MyCountDownTimer(mCount_down2 + 150, 1000);
                        mMyCountDownTimer.start();
                    }
                }
            }, mCount_down1);//第一屏展示完后开始倒数


        } else {
            // First run: hides the bottom bar, requests a tourist login whatever token is stored,
            // and shows the guide pages.
            mLlBottom.setVisibility(View.GONE);
            String deviceId = TelephonyUtil.getDeviceId(this);
            mPresenter.touristlogin(deviceId);

            PictureAdapter pictureAdapter = new PictureAdapter(this, drawableSplashMap);
            mViewPager.setAdapter(pictureAdapter);
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int postion) {
                    if (postion == 0) {
                        // All three page branches apply the same status bar settings.
                        mImmersionBar.statusBarColor(getString(R.string.block))
                                .statusBarDarkFont(false)
                                .init();
                    } else if (postion == 1) {
                        mImmersionBar.statusBarColor(getString(R.string.block))
                                .statusBarDarkFont(false)
                                .init();
                    } else if (postion == 2) {
                        mImmersionBar.statusBarColor(getString(R.string.block))
                                .statusBarDarkFont(false)
                                .init();
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffest, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    currentPageScrollStatus = state;
                }
            });
        }

        // Reached on both branches, once the path has been chosen.
        initMiPush();
    }

    @Override
    public void touristloginSuccess(TouristLoginEntity touristLoginEntity) {
        // Stores the access token and the tourist flag that the login returned.
        mSPUtil.setTOKNE(touristLoginEntity.getAccess_token());
        mSPUtil.setIS_TOURISTS(1);
    }

    /**
     * Maps page index to guide image. Its size, 3, sets the pager's page count, and the last
     * index, 2, is the page that shows the go button.
     */
    private final SparseIntArray drawableSplashMap = new SparseIntArray() {
        {
            put(0, R.mipmap.img_guide_page4);
            put(1, R.mipmap.img_guide_page5);
            put(2, R.mipmap.img_guide_page6);
        }
    };

    private int currentPageScrollStatus;

    /**
     * Inflates one page per position and adds it to the container. isViewFromObject can compare by
     * identity because instantiateItem returns the view itself.
     */
    private class PictureAdapter extends PagerAdapter {

        private Context context;
        private SparseIntArray sSplashMap;

        public PictureAdapter(Context context, SparseIntArray sSplashMap) {
            this.context = context;
            this.sSplashMap = sSplashMap;
        }

        @Override
        public int getCount() {
            return sSplashMap.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_guide_page, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.img);
            imageView.setImageDrawable(getResources().getDrawable(sSplashMap.get(position)));

            TextView tvGo = (TextView) view.findViewById(R.id.tv_go);

            // Only the last page shows the go button; with three images that is position 2.
            if (position == sSplashMap.size() - 1) {
                tvGo.setVisibility(View.VISIBLE);
            } else {
                tvGo.setVisibility(View.GONE);
            }

            tvGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSPUtil.setFIRST_LOGIN(1); // the guide has been seen: later starts show the open screen
                    openActivity(MainActivity.class);
                    finish();
                }
            });
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields from this activity's views once super.onCreate
        // has returned.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_time)
    public void onViewClicked() {
        if (mMyCountDownTimer != null) mMyCountDownTimer.cancel(); // skipped: the countdown must not open MainActivity again
        openActivity(MainActivity.class);
        finish();
    }

    /**
     * Drives the second-screen countdown. Each tick rewrites tvTime with the whole seconds left,
     * and finishing opens MainActivity, the same exit the skip button takes.
     */
    class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {
            openActivity(MainActivity.class);
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Logger.i("millisUntilFinished = " + millisUntilFinished);
            Logger.i("millisUntilFinished文字 = " + millisUntilFinished / 1000 + "s | 跳过");
            // Integer division drops the remainder, so 2150 ms shows as 2s.
            tvTime.setText(millisUntilFinished / 1000 + "s | 跳过");
        }
    }


    /**
     * Registers push only in the main app process, then sends the push SDK's log lines to Log.d
     * under the tag initMiPush.
     */
    private void initMiPush() {
        if (shouldInit()) {
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }

        LoggerInterface newLogger = new LoggerInterface() {

            @Override
            public void setTag(String tag) {

            }

            @Override
            public void log(String s, Throwable throwable) {
                Log.d("initMiPush", s, throwable);

            }

            @Override
            public void log(String s) {
                Log.d("initMiPush", s);

            }
        };
        com.xiaomi.mipush.sdk.Logger.setLogger(this, newLogger);

    }

    /**
     * Returns true only when the running-process list has an entry with this process's pid and the
     * package name as its process name, which marks the main process.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending post, including the delayed first-screen step, so
        // neither it nor the countdown can open MainActivity after destruction.
        mHandler.removeCallbacksAndMessages(null);
        if (mMyCountDownTimer != null) {
            mMyCountDownTimer.cancel();
        }
    }
}
