/*
 * Per-activity Dagger component that takes bindings from ApplicationComponent plus ActivityModule
 * and injects MessageClassifyActivity.
 */
package cn.belviria.mcb.ui.messageclassify;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface MessageClassifyComponent {
    void inject(MessageClassifyActivity activity);
}
