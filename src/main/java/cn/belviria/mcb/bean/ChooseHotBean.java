/*
 * Holds one list of ChooseHotType entries, which is null after the no-argument constructor and
 * stored as given otherwise.
 */
package cn.belviria.mcb.bean;

import java.util.List;

public class ChooseHotBean {

    private List<ChooseHotType> hotTypes;

    public List<ChooseHotType> getHotTypes() {
        return hotTypes;
    }

    public void setHotTypes(List<ChooseHotType> hotTypes) {
        this.hotTypes = hotTypes;
    }

    public ChooseHotBean() {

    }

    public ChooseHotBean(List<ChooseHotType> list) {
        this.hotTypes = list;
    }
}
