/*
 * Dagger component, scoped per activity, that uses ApplicationComponent and ActivityModule to
 * inject a StoreListActivity.
 */
package cn.belviria.mcb.ui.storelist;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface StoreListComponent {
    void inject(StoreListActivity storeListActivity);
}
