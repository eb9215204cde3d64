/*
 * Dagger component scoped per activity that draws bindings from ApplicationComponent and
 * ActivityModule, and fills PersonalDataActivity's injected members.
 */
package cn.belviria.mcb.ui.personaldata;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = ActivityModule.class
)
public interface PersonalDataComponent {

    void inject(PersonalDataActivity personalDataActivity);
}
