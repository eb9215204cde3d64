/*
 * Holds one page of search results as a list of SearchQueryBean entries together with a total
 * count.
 */
package cn.belviria.mcb.bean;

import java.util.List;

public class PageSearchBean {

    /**
     * This field is exposed through getList and setList, whose names differ from the field name.
     */
    private List<SearchQueryBean> lists;
    /**
     * total is stored independently of the list, so it need not equal lists.size(); for example, a
     * page of 10 entries can carry a total of 57.
     */
    private int total;

    public List<SearchQueryBean> getList() {
        return lists;
    }

    public void setList(List<SearchQueryBean> list) {
        this.lists = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
