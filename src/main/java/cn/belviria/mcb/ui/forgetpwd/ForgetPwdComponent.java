/*
 * Declares the per-activity injection graph for the forgot-password screen, taking shared bindings
 * from ApplicationComponent plus ActivityModule; inject() fills a ForgetPwdActivity's fields,
 * including its presenter.
 */
package cn.belviria.mcb.ui.forgetpwd;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

/**
 * 忘记密码
 */
@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = ActivityModule.class
)
public interface ForgetPwdComponent {
    void inject(ForgetPwdActivity forgetPwdActivity);
}
