/*
 * Empty class with no fields or methods, so it holds no data.
 */
package cn.belviria.mcb.bean;

public class MarketToolsListsBean {
}
