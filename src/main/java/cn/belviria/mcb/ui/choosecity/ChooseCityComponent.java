/*
 * Per-activity Dagger component that builds ChooseCityActivity's dependencies from
 * ApplicationComponent and ActivityModule; initInjector builds it and calls inject.
 */
package cn.belviria.mcb.ui.choosecity;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class}
)
public interface ChooseCityComponent {
    void inject(ChooseCityActivity activity);
}
