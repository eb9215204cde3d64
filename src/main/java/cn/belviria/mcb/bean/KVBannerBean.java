package cn.belviria.mcb.bean;

import java.util.List;

/**
 * An if_msg flag and six lists: banners, navigation entries, bcate groups of items, categories,
 * user services and adverts. Banners, nav entries and user services share one shape of five fields
 * ending in jump_params, and jump_params is the only field in them a caller can change. Adverts
 * have a direct jump_link string instead.
 */
public class KVBannerBean {

    /**
     * Defaults to false when absent; read it with isIf_msg().
     */
    private boolean if_msg;
    private List<BannerBean> banner;
    private List<NavBean> nav;
    /**
     * Each bcate entry wraps a further list, so an item is reached as
     * getBcate().get(i).getItem().get(j).
     */
    private List<BcateBean> bcate;
    /**
     * Category here is KVBannerBean.Category, with an id, name and title; it is a different type
     * from BaikeIndexBean.CategoryBean.
     */
    private List<Category> category;
    private List<UserServicesBean> userServices;
    private List<AdvertsBean> adverts;

    public boolean isIf_msg() {
        return if_msg;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<NavBean> getNav() {
        return nav;
    }

    public List<BcateBean> getBcate() {
        return bcate;
    }

    public List<Category> getCategory() {
        return category;
    }

    public List<UserServicesBean> getUserServices() {
        return userServices;
    }

    public List<AdvertsBean> getAdverts() {
        return adverts;
    }

    /**
     * Has the same fields as BaikeIndexBean.BannerBean but is a separate nested type, so the two
     * cannot be assigned to each other.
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
         * Replaces the parameter string in place; the other four fields keep their values.
         */
        public void setJump_params(String jump_params) {
            this.jump_params = jump_params;
        }
    }

    /**
     * Holds an icon where BannerBean holds a url; the jump fields are otherwise the same.
     */
    public static class NavBean {

        private String icon;
        private String title;
        private int jump_type;
        private int jump_module_id;
        private String jump_params;

        public String getIcon() {
            return icon;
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

        public void setJump_params(String jump_params) {
            this.jump_params = jump_params;
        }
    }

    public static class BcateBean {

        private List<ItemBean> item;

        public List<ItemBean> getItem() {
            return item;
        }

        /**
         * category_id is an int that reads 0 when absent.
         */
        public static class ItemBean {

            private String name;
            private String icon;
            private int category_id;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getCategory_id() {
                return category_id;
            }
        }
    }

    /**
     * Keeps both a name and a title; nothing here ties one to the other.
     */
    public static class Category {

        private int id;
        private String name;
        private String title;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Has the same fields as NavBean, yet it is a distinct type.
     */
    public static class UserServicesBean {

        private String icon;
        private String title;
        private int jump_type;
        private int jump_module_id;
        private String jump_params;

        public String getIcon() {
            return icon;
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

        public void setJump_params(String jump_params) {
            this.jump_params = jump_params;
        }
    }

    /**
     * Has no jump_type or module id, only a jump_link string and a media_url.
     */
    public static class AdvertsBean {

        private String title;
        private String media_url;
        private String jump_link;

        public String getTitle() {
            return title;
        }

        public String getMedia_url() {
            return media_url;
        }

        public String getJump_link() {
            return jump_link;
        }
    }
}
