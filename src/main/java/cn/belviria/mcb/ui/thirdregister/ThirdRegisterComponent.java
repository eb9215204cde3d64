/*
 * Per-activity Dagger component that takes shared bindings from ApplicationComponent and
 * ActivityModule; its inject method fills a ThirdRegisterActivity's @Inject fields.
 */
package cn.belviria.mcb.ui.thirdregister;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ThirdRegisterComponent {
    void inject(ThirdRegisterActivity activity);
}
