/*
 * One selectable option with an id, a name and a checked flag; only the flag can change after
 * construction, so a list of these can track a selection in place.
 */
package cn.belviria.mcb.bean;

public class PopItem {

    private int id;
    private String name;
    private boolean checked;

    public PopItem(int id, String name, boolean checked) {
        this.id = id;
        this.name = name;
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
