/*
 * Empty marker interface; BasePresenter accepts only view types that extend it.
 */
package cn.belviria.mcb.ui;

public interface BaseView {
}
