/*
 * Dagger component scoped per activity that takes its bindings from ApplicationComponent and
 * ActivityModule and injects the store list activity's fields.
 */
package cn.belviria.mcb.ui.ticketappointmentlist;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface TicketAppointmentListComponent {
    void inject(TicketAppointmentListActivity activity);
}
