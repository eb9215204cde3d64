/*
 * Dagger component, scoped per activity, that injects a SearchActivity using ActivityModule and
 * the bindings ApplicationComponent exposes.
 */
package cn.belviria.mcb.ui.search;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                ActivityModule.class}
)
public interface SearchComponent {
    void inject(SearchActivity mainActivity);
}
