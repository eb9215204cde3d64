/*
 * Holds a single is_exists flag that defaults to false until it is set.
 */
package cn.belviria.mcb.bean;

public class CheckThirdRegisterEntity {
    private boolean is_exists;

    public boolean isIs_exists() {
        return is_exists;
    }

    public void setIs_exists(boolean is_exists) {
        this.is_exists = is_exists;
    }
}
