/*
 * Declares no fields or methods, so it carries no data.
 */
package cn.belviria.mcb.bean;

public class ProductCar {

}
