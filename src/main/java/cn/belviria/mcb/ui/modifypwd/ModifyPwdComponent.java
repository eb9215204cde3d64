/*
 * Dagger component for one activity scope; it takes bindings from ApplicationComponent and
 * ActivityModule and fills ModifyPwdActivity's injected members.
 */
package cn.belviria.mcb.ui.modifypwd;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ModifyPwdComponent {
    void inject(ModifyPwdActivity activity);
}
