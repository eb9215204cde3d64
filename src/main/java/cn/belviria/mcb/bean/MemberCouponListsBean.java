/*
 * One coupon entry: its own id and a coupon_id, a name, start and stop dates as text, an int
 * status and a can_use flag.
 */
package cn.belviria.mcb.bean;

public class MemberCouponListsBean {

    private int id;
    private int coupon_id;
    private String name;
    private String start_date;
    private String stop_date;
    private int status;
    /**
     * Kept apart from status; nothing here derives one from the other.
     */
    private boolean can_use;

    public int getId() {
        return id;
    }

    public int getCoupon_id() {
        return coupon_id;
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

    public int getStatus() {
        return status;
    }

    public boolean isCan_use() {
        return can_use;
    }
}
