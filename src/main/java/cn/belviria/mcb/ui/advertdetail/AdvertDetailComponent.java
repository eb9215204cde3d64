/*
 * Per-activity Dagger component that takes bindings from ApplicationComponent and ActivityModule
 * and injects them into AdvertDetailActivity.
 */
package cn.belviria.mcb.ui.advertdetail;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface AdvertDetailComponent {

    void inject(AdvertDetailActivity activity);
}
