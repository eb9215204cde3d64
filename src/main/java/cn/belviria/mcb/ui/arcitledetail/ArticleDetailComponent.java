/*
 * Dagger component for the per-activity scope that takes its bindings from ApplicationComponent
 * and ActivityModule and can inject only an ArticleDetailActivity.
 */
package cn.belviria.mcb.ui.arcitledetail;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class})
public interface ArticleDetailComponent {
    void inject(ArticleDetailActivity activity);
}
