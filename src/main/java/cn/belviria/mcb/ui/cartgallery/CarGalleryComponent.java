/*
 * Dagger component that builds the gallery activity's dependencies in one per-activity scope,
 * taking shared objects from the application component and activity objects from ActivityModule.
 */
package cn.belviria.mcb.ui.cartgallery;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

/**
 * 车系图片集
 */

@PerActivity //自定义PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class})
public interface CarGalleryComponent {
    // Fills the activity's injectable fields; call it before those fields are used.
    void inject(CarGalleryActivity activity);
}
