/*
 * Holds one int status, which is 0 when absent; no status values are defined here.
 */
package cn.belviria.mcb.bean;

public class MemberCouponGetStatusBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
