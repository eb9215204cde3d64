/*
 * Groups persons under one index string with a row number; index, rowNum and persons are each set
 * through setters and start at null or 0.
 */
package cn.belviria.mcb.bean;

import java.util.List;

public class PersonList {

    private String index;
    private int rowNum;
    /**
     * Null until setPersons is called; the list is stored as given.
     */
    private List<Person> persons;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public List<Person> getPersons() {
        return persons;
    }

    public void setPersons(List<Person> persons) {
        this.persons = persons;
    }
}
