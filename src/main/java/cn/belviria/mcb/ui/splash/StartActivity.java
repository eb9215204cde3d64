/*
 * Launcher screen that shows its layout, skips injection, then at once opens SplashActivity and
 * finishes itself so it does not stay on the back stack.
 */
package cn.belviria.mcb.ui.splash;

import cn.belviria.mcb.R;
import cn.belviria.mcb.ui.BaseActivity;

/**
 * 启动页
 * FileName: StartActivity
 */
public class StartActivity extends BaseActivity {

    @Override
    public int initContentView() {
        return R.layout.activity_start;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initUiAndListener() {
        openActivity(SplashActivity.class);
        finish();
    }
}
