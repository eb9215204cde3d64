/*
 * Read-only coupon guide: cover, name, dates as text, store name and address, two opening-time
 * strings and a way string.
 */
package cn.belviria.mcb.bean;

public class MemberCouponSubGuideBean {

    private String cover_img;
    private String name;
    private String start_date;
    private String stop_date;
    private String store_name;
    private String address;
    /**
     * Two separate text fields, not a parsed time range; nothing here checks their format.
     */
    private String open_time1;
    private String open_time2;
    private String way;

    public String getCover_img() {
        return cover_img;
    }

    public String getName() {
        return name;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStop_date() {
        return stop_date;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getAddress() {
        return address;
    }

    public String getOpen_time1() {
        return open_time1;
    }

    public String getOpen_time2() {
        return open_time2;
    }

    public String getWay() {
        return way;
    }
}
