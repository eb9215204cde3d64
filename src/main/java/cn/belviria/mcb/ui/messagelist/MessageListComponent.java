/*
 * Dagger component for the message list screen, scoped per activity, that takes bindings from
 * ApplicationComponent and ActivityModule and injects MessageListActivity.
 */
package cn.belviria.mcb.ui.messagelist;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface MessageListComponent {
    void inject(MessageListActivity activity);
}
