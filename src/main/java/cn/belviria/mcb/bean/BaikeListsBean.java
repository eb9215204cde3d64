package cn.belviria.mcb.bean;

import java.util.List;

/**
 * One list of id-and-title entries with getters only; the list is null when absent.
 */
public class BaikeListsBean {

    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
