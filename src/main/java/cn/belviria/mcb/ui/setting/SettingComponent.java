/*
 * Dagger component, scoped per activity, that injects a SettingActivity using ActivityModule and
 * the bindings ApplicationComponent exposes.
 */
package cn.belviria.mcb.ui.setting;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class})
public interface SettingComponent {
    void inject(SettingActivity mainActivity);
}
