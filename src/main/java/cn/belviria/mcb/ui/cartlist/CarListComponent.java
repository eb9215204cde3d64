/*
 * Dagger component for the car list screen, scoped per activity, taking shared objects from the
 * application component and activity objects from ActivityModule.
 */
package cn.belviria.mcb.ui.cartlist;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

/**
 * 车系列表
 */

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface CarListComponent {
    /**
     * Entry point that fills CarListActivity's injectable fields.
     */
    void inject(CarListActivity activity);
}
