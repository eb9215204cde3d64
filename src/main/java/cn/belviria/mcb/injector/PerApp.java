/*
 * Another runtime-retained, documented javax.inject scope annotation for marking a component and
 * the bindings that share its single scope.
 */
package cn.belviria.mcb.injector;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PerApp {
}
