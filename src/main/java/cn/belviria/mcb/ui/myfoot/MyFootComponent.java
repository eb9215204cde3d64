/*
 * Dagger component, scoped per activity, that draws bindings from the application component and
 * ActivityModule and injects the footprint activity and its car and article fragments.
 */
package cn.belviria.mcb.ui.myfoot;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;
import cn.belviria.mcb.ui.myfoot.article.MyFootArticleFragment;
import cn.belviria.mcb.ui.myfoot.car.MyFootCarFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = ActivityModule.class)
public interface MyFootComponent {

    void inject(MyFootActivity activity);

    void inject(MyFootArticleFragment fragment);

    void inject(MyFootCarFragment fragment);
}
