/*
 * Lets an implementing object hand out a component whose type is the parameter C.
 */
package cn.belviria.mcb.injector;

public interface HasComponent<C> {

    C getComponent();
}
