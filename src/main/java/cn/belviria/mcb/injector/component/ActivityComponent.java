/*
 * Dagger component in the PerActivity scope that builds on ApplicationComponent's bindings plus
 * ActivityModule and exposes the Activity through getActivity.
 */
package cn.belviria.mcb.injector.component;

import android.app.Activity;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {ActivityModule.class})
public interface ActivityComponent {
    Activity getActivity();
}
