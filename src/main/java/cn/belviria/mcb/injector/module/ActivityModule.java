/*
 * Dagger module that hands the Activity given at construction, scoped @PerActivity, to any binding
 * needing an Activity.
 */
package cn.belviria.mcb.injector.module;

import android.app.Activity;

import cn.belviria.mcb.injector.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity an activity component belongs to.
 */
@Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    @PerActivity
    Activity provideActivity() {
        return mActivity;
    }
}
