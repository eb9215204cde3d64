/*
 * Creates the app-wide dependency component when the process starts, injects the application into
 * it, and sets up the toast helper and Fresco image loading. It then exposes itself through a
 * static getter and the component through an instance getter.
 */
package cn.belviria.mcb;

import android.app.Application;

import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.component.DaggerApplicationComponent;
import cn.belviria.mcb.injector.module.ApplicationModule;

import com.android.frameproj.library.util.ToastUtil;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Builds the app-wide component and sets up the libraries the screens use.
 */
public class MyApplication extends Application {
    private static MyApplication sInstance;

    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the component is built, so getInstance() returns this object from here on;
        // before onCreate runs it returns null.
        sInstance = this;
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        mApplicationComponent.inject(this);
        ToastUtil.init(this);
        Fresco.initialize(this);
    }

    public static MyApplication getInstance() {
        return sInstance;
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }
}
