/*
 * Dagger component for the register screen, scoped per activity, that takes ApplicationComponent's
 * bindings and ActivityModule to fill RegisterActivity.
 */
package cn.belviria.mcb.ui.register;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

/**
 * 注册
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface RegisterComponent {
    void inject(RegisterActivity registerActivity);
}
