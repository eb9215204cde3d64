/*
 * Dagger component for the article-list screen, scoped per activity, built on ApplicationComponent
 * and ActivityModule.
 */
package cn.belviria.mcb.ui.arcitlelist;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules={ActivityModule.class})
public interface ArticleListComponent {

    // Fills the activity's @Inject fields, such as its presenter.
    void inject(ArticleListActivity articleListActivity);
}
