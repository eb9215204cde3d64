/*
 * A name and type pair, both Strings, read-only.
 */
package cn.belviria.mcb.bean;

public class HotKey {

    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
