/*
 * Activity-scoped injector for CarEncyclopediaActivity, drawing on the application component's
 * bindings and ActivityModule; the activity builds it in initInjector.
 */
package cn.belviria.mcb.ui.carencyclopedia;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = ActivityModule.class
)
public interface CarEncyclopediaComponent {
    void inject(CarEncyclopediaActivity mActivity);
}
