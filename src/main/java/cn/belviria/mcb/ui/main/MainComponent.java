package cn.belviria.mcb.ui.main;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;
import cn.belviria.mcb.ui.fragment1.Fragment1;
import cn.belviria.mcb.ui.fragment2.Fragment2;
import cn.belviria.mcb.ui.fragment3.Fragment3;
import cn.belviria.mcb.ui.fragment4.Fragment4;
import cn.belviria.mcb.ui.fragment5.Fragment5;

import dagger.Component;

/**
 * Activity-scoped component of the main screen. MainActivity hands it to its five tab fragments
 * through HasComponent, so they share its scoped MainPresenter.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, MainModule.class})
public interface MainComponent {
    void inject(MainActivity activity);

    void inject(Fragment1 fragment);

    void inject(Fragment2 fragment);

    void inject(Fragment3 fragment);

    void inject(Fragment4 fragment);

    void inject(Fragment5 fragment);
}
