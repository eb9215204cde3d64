/*
 * Dagger component, scoped per activity, that injects TicketAppointmentConfirmActivity. It takes
 * app-wide bindings from ApplicationComponent and activity bindings from ActivityModule.
 */
package cn.belviria.mcb.ui.ticketappointmentconfirm;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class})
public interface TicketAppointmentConfirmComponent {
    void inject(TicketAppointmentConfirmActivity ticketAppointmentConfirmActivity);
}
