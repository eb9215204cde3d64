/*
 * Immutable search-history entry: the constructor sets a name, an int type, a long date and a
 * labelType string, and only getters follow.
 */
package cn.belviria.mcb.bean;

public class HistorySearch {

    private String name;
    private int type;
    private long date;
    private String labelType;

    /**
     * Takes its values in field order and checks none of them, so a null name or labelType is
     * stored as it is.
     */
    public HistorySearch(String name, int type, long date, String labelType) {
        this.name = name;
        this.type = type;
        this.date = date;
        this.labelType = labelType;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public long getDate() {
        return date;
    }

    public String getLabelType() {
        return labelType;
    }
}
