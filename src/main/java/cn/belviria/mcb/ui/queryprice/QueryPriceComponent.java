/*
 * Dagger component, scoped to one activity, that depends on ApplicationComponent and
 * ActivityModule and injects QueryPriceActivity's presenter and helpers.
 */
package cn.belviria.mcb.ui.queryprice;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {ActivityModule.class})
public interface QueryPriceComponent {
    void inject(QueryPriceActivity activity);
}
