/*
 * Dagger component, scoped to one activity, that takes its shared objects from
 * ApplicationComponent and ActivityModule and fills the injected fields of PolicyActivity.
 */
package cn.belviria.mcb.ui.policy;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {ActivityModule.class})
public interface PolicyComponent {
    void inject(PolicyActivity activity);
}
