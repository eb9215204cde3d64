package cn.belviria.mcb.bean;

import java.util.List;

/**
 * Payload with two lists: banners, each with a jump type, a module id and a parameter string, and
 * categories that each hold a list of child entries. Only a banner's jump_params can be changed
 * after creation; every other field is read-only.
 */
public class BaikeIndexBean {

    private List<BannerBean> banner;
    private List<CategoryBean> category;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    /**
     * jump_type and jump_module_id are ints that default to 0 when absent.
     */
    public static class BannerBean {

        private String url;
        private String title;
        private int jump_type;
        private int jump_module_id;
        private String jump_params;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public int getJump_type() {
            return jump_type;
        }

        public int getJump_module_id() {
            return jump_module_id;
        }

        public String getJump_params() {
            return jump_params;
        }

        /**
         * The only setter in this file; it replaces the parameter string on a banner the caller
         * already holds.
         */
        public void setJump_params(String jump_params) {
            this.jump_params = jump_params;
        }
    }

    public static class CategoryBean {

        private int id;
        private String label;
        private String icon;
        private String active_icon;
        /**
         * getChildren() returns null when no list was set, so check it before iterating.
         */
        private List<ChildrenBean> children;

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getIcon() {
            return icon;
        }

        public String getActive_icon() {
            return active_icon;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }
    }

    public static class ChildrenBean {

        private int id;
        // Shown by ClassifyLeftAdapter.
        private String label;

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }
    }
}
