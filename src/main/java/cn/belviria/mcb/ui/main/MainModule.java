/*
 * Dagger module that keeps the MainActivity it was built with and declares no provider methods.
 */
package cn.belviria.mcb.ui.main;

import dagger.Module;

@Module
public class MainModule {

    private MainActivity mActivity;

    public MainModule(MainActivity activity) {
        this.mActivity = activity;
    }

}
