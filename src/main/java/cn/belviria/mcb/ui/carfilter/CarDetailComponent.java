/*
 * Dagger component scoped per activity that uses the application component and the activity module
 * to inject a CarDetailActivity.
 */
package cn.belviria.mcb.ui.carfilter;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;
import cn.belviria.mcb.ui.cartdetail.CarDetailActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = ActivityModule.class)
public interface CarDetailComponent {
    void  inject(CarDetailActivity carFilterActivity);
}
