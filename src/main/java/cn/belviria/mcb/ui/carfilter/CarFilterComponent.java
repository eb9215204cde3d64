/*
 * Dagger component scoped per activity that uses the application component and the activity module
 * to inject CarFilterActivity's presenter field.
 */
package cn.belviria.mcb.ui.carfilter;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = ActivityModule.class)
public interface CarFilterComponent {
    void  inject(CarFilterActivity carFilterActivity);
}
