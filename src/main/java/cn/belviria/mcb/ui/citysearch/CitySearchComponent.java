/*
 * Per-activity scoped component that injects CitySearchActivity, taking shared objects from
 * ApplicationComponent and activity-level ones from ActivityModule; the activity builds it in
 * initInjector.
 */
package cn.belviria.mcb.ui.citysearch;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = ActivityModule.class
)
public interface CitySearchComponent {

    void inject(CitySearchActivity activity);
}
