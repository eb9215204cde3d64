/*
 * Activity-scoped Dagger component that takes bindings from ApplicationComponent and
 * ActivityModule and fills StoreDetailActivity's @Inject fields.
 */
package cn.belviria.mcb.ui.storedetail;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = ActivityModule.class)
public interface StoreDetailComponent {

    void inject(StoreDetailActivity activity);
}
