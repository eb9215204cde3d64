/*
 * Activity-scoped component that takes bindings from ApplicationComponent and ActivityModule to
 * fill a SplashActivity through inject().
 */
package cn.belviria.mcb.ui.splash;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface SplashComponent {
    void inject(SplashActivity activity);
}
