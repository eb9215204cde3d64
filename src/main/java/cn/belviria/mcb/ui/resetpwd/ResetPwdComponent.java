/*
 * Dagger component in per-activity scope that takes bindings from ApplicationComponent and
 * ActivityModule and injects them into ResetPwdActivity.
 */
package cn.belviria.mcb.ui.resetpwd;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ResetPwdComponent {
    void inject(ResetPwdActivity resetPwdActivity);
}
