/*
 * Holds filter groups and a price range. Each group has a title, a searchStr, an allowMultiple
 * flag and a list of items; each item keeps an id, a title, two image values and a checked flag.
 */
package cn.belviria.mcb.bean;

import java.util.List;

public class FilterList {

    private List<Filter> filters;
    private PriceBean price;

    public List<Filter> getFilters() {
        return filters;
    }

    public PriceBean getPrice() {
        return price;
    }

    public static class Filter {

        private String title;
        private String searchStr;
        /**
         * Only a flag; nothing here stops several items in a group from being checked when it is
         * false.
         */
        private boolean allowMultiple;
        private List<FilterItem> lists;

        public String getTitle() {
            return title;
        }

        public String getSearchStr() {
            return searchStr;
        }

        public boolean isAllowMultiple() {
            return allowMultiple;
        }

        public List<FilterItem> getLists() {
            return lists;
        }
    }

    public static class FilterItem {

        private int id;
        private String title;
        private String img_val;
        private String sel_img_val;
        /**
         * The only mutable field; it starts false unless set, and setChecked changes it on the
         * item itself.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg_val() {
            return img_val;
        }

        public String getSel_img_val() {
            return sel_img_val;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public static class PriceBean {

        /**
         * Longs that default to 0 when absent, so both ends read 0 in that case; nothing here
         * checks that min <= max.
         */
        private long max;
        private long min;

        public long getMax() {
            return max;
        }

        public long getMin() {
            return min;
        }
    }
}
