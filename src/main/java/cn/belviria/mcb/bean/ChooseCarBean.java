/*
 * Groups three lists, history, recommend and floors, under one object. The lists are stored and
 * returned as the same references, and with the no-argument constructor all three stay null until
 * their setters are called.
 */
package cn.belviria.mcb.bean;

import java.util.List;

public class ChooseCarBean {

    private List<ChooseHistory> history;
    private List<ChooseRecommend> recommend;
    private List<ChooseHot> floors;

    public ChooseCarBean() {
    }

    /**
     * Stores each list reference as given; none is copied or checked for null.
     */
    public ChooseCarBean(List<ChooseHistory> history, List<ChooseRecommend> recommend, List<ChooseHot> floors) {
        this.history = history;
        this.recommend = recommend;
        this.floors = floors;
    }

    public List<ChooseHistory> getHistory() {
        return history;
    }

    public void setHistory(List<ChooseHistory> history) {
        this.history = history;
    }

    public List<ChooseRecommend> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<ChooseRecommend> recommend) {
        this.recommend = recommend;
    }

    public List<ChooseHot> getFloors() {
        return floors;
    }

    public void setFloors(List<ChooseHot> floors) {
        this.floors = floors;
    }
}
