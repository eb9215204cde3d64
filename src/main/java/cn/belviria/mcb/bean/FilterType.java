/*
 * Describes one filter attribute with a name, its list of member items and two flags. hasImg and
 * multiSelect default to false when the no-argument constructor is used, and the member list is
 * stored as the reference passed in.
 */
package cn.belviria.mcb.bean;

import java.util.List;

public class FilterType {

    private String name;//属性名称
    private List<FilterItemNoUse> datas;//属性成员
    private boolean hasImg;//属性成员是否有图片
    private boolean multiSelect;//属性成员是否支持多选

    public FilterType() {
    }

    public FilterType(String name, List<FilterItemNoUse> datas, boolean hasImg, boolean multiSelect) {
        this.name = name;
        this.datas = datas;
        this.hasImg = hasImg;
        this.multiSelect = multiSelect;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FilterItemNoUse> getDatas() {
        return datas;
    }

    public void setDatas(List<FilterItemNoUse> datas) {
        this.datas = datas;
    }

    public boolean isHasImg() {
        return hasImg;
    }

    public void setHasImg(boolean hasImg) {
        this.hasImg = hasImg;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }
}
