/*
 * Holds one filter choice: a search string, an id and title, and optional price bounds with a
 * price type and show values. Three constructors cover empty, plain and price-bounded choices.
 * searchStr, id and title have setters; the five price ints can be set only through the long
 * constructor.
 */
package cn.belviria.mcb.bean;

public class SelectFilter {

    private String searchStr;
    private int id;
    private String title;
    private int maxPrice;
    private int minPrice;
    private int priceType;
    private int showMax;
    private int showMin;

    /**
     * Leaves every field at null or 0; fill searchStr, id and title through the setters.
     */
    public SelectFilter() {
    }

    /**
     * Leaves maxPrice, minPrice, priceType, showMax and showMin at 0, the same values as an
     * explicit zero bound.
     */
    public SelectFilter(String searchStr, int id, String title) {
        this.searchStr = searchStr;
        this.id = id;
        this.title = title;
    }

    /**
     * Arguments run max before min; swapping them at a call site still compiles, since both are
     * int.
     */
    public SelectFilter(String searchStr, int id, String title, int maxPrice, int minPrice, int priceType, int showMax, int showMin) {
        this.searchStr = searchStr;
        this.id = id;
        this.title = title;
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
        this.priceType = priceType;
        this.showMax = showMax;
        this.showMin = showMin;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public int getPriceType() {
        return priceType;
    }

    public int getShowMax() {
        return showMax;
    }

    public int getShowMin() {
        return showMin;
    }
}
