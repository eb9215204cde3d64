/*
 * Activity-scoped Dagger component that injects ChooseBrandActivity, using ActivityModule plus the
 * bindings exposed by ApplicationComponent, such as the presenter's CommonApi.
 */
package cn.belviria.mcb.ui.choosebrand;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(modules = ActivityModule.class, dependencies = ApplicationComponent.class)
public interface ChooseBrandComponent {

    void inject(ChooseBrandActivity chooseBrandActivity);

}
