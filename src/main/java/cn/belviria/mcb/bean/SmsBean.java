/*
 * Holds the result of a code request: an is_exists flag, which defaults to false, and a vcode
 * string.
 */
package cn.belviria.mcb.bean;

public class SmsBean {

    private boolean is_exists;
    private String vcode;

    public boolean isIs_exists() {
        return is_exists;
    }

    public void setIs_exists(boolean is_exists) {
        this.is_exists = is_exists;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
