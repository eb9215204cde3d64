/*
 * Dagger component scoped per activity that injects MyCollectionActivity, drawing bindings from
 * ActivityModule and the application component.
 */
package cn.belviria.mcb.ui.mycollection;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(modules = ActivityModule.class, dependencies = ApplicationComponent.class)
public interface MyCollectionComponent {
    void inject(MyCollectionActivity mMyCollectionActivity);
}
