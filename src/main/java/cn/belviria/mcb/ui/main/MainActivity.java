package cn.belviria.mcb.ui.main;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.OpenScreenBean;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.injector.HasComponent;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.LocationUtil;
import cn.belviria.mcb.util.MD5Util;
import cn.belviria.mcb.util.SPUtil;

import com.android.frameproj.library.util.CommonUtils;
import com.android.frameproj.library.util.ToastUtil;
import com.android.frameproj.library.util.log.Logger;
import com.google.gson.Gson;
import com.squareup.otto.Bus;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The main screen: five tabs (cars, articles, choose a car, owner services, mine) over a bottom
 * bar. Extra "position" (0-4) selects the tab shown. Back pressed twice within 2 s leaves.
 */
public class MainActivity extends BaseActivity implements MainContract.View, HasComponent<MainComponent> {

    @Inject
    CommonApi mCommonApi;
    @Inject
    Bus mBus;
    @Inject
    UserStorage mUserStorage;
    @Inject
    MainPresenter mPresenter;
    @Inject
    SPUtil mSPUtil;

    @BindView(R.id.rg_main)
    RadioGroup mRgMain;
    @BindView(R.id.rb_tab1)
    RadioButton mRbTab1;
    @BindView(R.id.rb_tab2)
    RadioButton mRbTab2;
    @BindView(R.id.rb_tab3)
    RadioButton mRbTab3;
    @BindView(R.id.rb_tab4)
    RadioButton mRbTab4;
    @BindView(R.id.rb_tab5)
    RadioButton mRbTab5;

    private MainComponent mMainComponent;
    private long mFirstBackTime;

    @Override
    public int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void initInjector() {
        mMainComponent = DaggerMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .mainModule(new MainModule(this))
                .build();
        mMainComponent.inject(this);
    }

    @Override
    public void initUiAndListener() {
        mPresenter.attachView(this);
        mPresenter.initFragment();
        mRgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mPresenter.onTabClick(tabIndex(checkedId));
            }
        });
        selectTab(getIntent().getIntExtra("position", 0));
        // The open-screen stages are cached for the next start of the splash.
        mPresenter.openScreen();
        // Locates once (the splash has asked for the permission), for the screens that send the
        // position or show the located city.
        LocationUtil.getInstance(this).startMonitor(1);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent.getIntExtra("position", 0));
    }

    private void selectTab(int position) {
        RadioButton[] tabs = {mRbTab1, mRbTab2, mRbTab3, mRbTab4, mRbTab5};
        if (position < 0 || position >= tabs.length) {
            position = 0;
        }
        tabs[position].setChecked(true);
        mPresenter.onTabClick(position);
    }

    private int tabIndex(int checkedId) {
        switch (checkedId) {
            case R.id.rb_tab2:
                return 1;
            case R.id.rb_tab3:
                return 2;
            case R.id.rb_tab4:
                return 3;
            case R.id.rb_tab5:
                return 4;
            default:
                return 0;
        }
    }

    @Override
    public MainComponent getComponent() {
        return mMainComponent;
    }

    @Override
    public void addFragment(Fragment fragment) {
        // After a recreation the fragment manager has restored the old tabs: each one is replaced
        // by the presenter's new tab of its class, so the tabs are not doubled.
        String tag = fragment.getClass().getName();
        Fragment restored = getSupportFragmentManager().findFragmentByTag(tag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (restored != null) {
            transaction.remove(restored);
        }
        transaction.add(R.id.fl_main_content, fragment, tag).commit();
    }

    @Override
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    @Override
    public void hideFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().hide(fragment).commit();
    }

    /**
     * Stores the open-screen JSON that SplashActivity reads on the next start, and saves each
     * stage's picture where the splash looks for it: the disk cache folder under the MD5 of the
     * picture's file name.
     */
    @Override
    public void openScreenSuccess(OpenScreenBean bean) {
        mSPUtil.setOPENSCREEN(new Gson().toJson(bean));
        if (bean.get_$1() != null) {
            cacheOpenScreenPicture(bean.get_$1().getMedia_url());
        }
        if (bean.get_$2() != null) {
            cacheOpenScreenPicture(bean.get_$2().getMedia_url());
        }
    }

    private void cacheOpenScreenPicture(final String url) {
        if (url == null || !url.startsWith("http")) {
            return;
        }
        final File file = new File(CommonUtils.getDiskCachePath(this), MD5Util.encrypt(CommonUtils.getPicNameFromPath(url)));
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                    try {
                        if (!response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        file.getParentFile().mkdirs();
                        File tmp = new File(file.getPath() + ".tmp");
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                        }
                        tmp.renameTo(file);
                    } finally {
                        response.close();
                    }
                } catch (Exception e) {
                    Logger.e("MainActivity", "open screen picture not cached: " + e);
                }
            }
        });
    }

    /**
     * Tabs other than the first (which asks by itself) leave on a second back press within 2 s.
     */
    @Override
    public void onBackPressedSupport() {
        long now = SystemClock.uptimeMillis();
        if (mFirstBackTime == 0 || now - mFirstBackTime > 2000) {
            mFirstBackTime = now;
            ToastUtil.showToast("再按一次退出程序");
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
