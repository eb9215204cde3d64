/*
 * Dagger component, scoped per activity, that takes bindings from ApplicationComponent and
 * ActivityModule and injects TicketAlreadyReservedActivity's @Inject fields.
 */
package cn.belviria.mcb.ui.ticketalreadyreserved;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface TicketAlreadyReservedComponent {

    void inject(TicketAlreadyReservedActivity activity);
}
