/*
 * Declares the per-activity injection graph for the feedback screen, drawing shared bindings from
 * ApplicationComponent and ActivityModule; inject() fills a FeedbackActivity's fields.
 */
package cn.belviria.mcb.ui.feedback;

import cn.belviria.mcb.injector.PerActivity;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;

import dagger.Component;

/**
 * 意见反馈
 */

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = ActivityModule.class
)
public interface FeedbackComponent {
    void inject(FeedbackActivity feedbackActivity);
}
