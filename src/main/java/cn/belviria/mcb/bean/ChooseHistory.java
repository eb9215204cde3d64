/*
 * A read-only series id and name pair; the id reads 0 when absent.
 */
package cn.belviria.mcb.bean;

public class ChooseHistory {

    private int series_id;
    private String series_name;

    public int getSeries_id() {
        return series_id;
    }

    public String getSeries_name() {
        return series_name;
    }
}
