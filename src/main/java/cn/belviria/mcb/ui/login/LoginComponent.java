/*
 * Declares the per-activity-scoped Dagger component for login. It draws on ApplicationComponent
 * and ActivityModule, and its inject method fills a LoginActivity's fields.
 */
package cn.belviria.mcb.ui.login;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface LoginComponent {
   void inject(LoginActivity activity);
}
