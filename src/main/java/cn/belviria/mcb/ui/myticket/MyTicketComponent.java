/*
 * Activity-scoped Dagger component built on ApplicationComponent and ActivityModule. It injects
 * MyTicketActivity and its three tab fragments. MyTicketActivity creates it in initInjector and
 * hands it out through getComponent.
 */
package cn.belviria.mcb.ui.myticket;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;
import cn.belviria.mcb.ui.myticket.expired.MyTicketExpiredFragment;
import cn.belviria.mcb.ui.myticket.notused.MyTicketNotUsedFragment;
import cn.belviria.mcb.ui.myticket.used.MyTicketUsedFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = ActivityModule.class)
public interface MyTicketComponent {
    void inject(MyTicketActivity myTicketActivity);

    void inject(MyTicketNotUsedFragment myTicketNotUsedFragment);

    void inject(MyTicketUsedFragment myTicketUsedFragment);

    void inject(MyTicketExpiredFragment myTicketExpiredFragment);
}
