package cn.belviria.mcb.bean;

import java.util.List;

/**
 * List of stores, each with an id, name, address, kilo text, phone, an int type, an is_can_sub
 * flag and coordinates.
 */
public class MemberCouponSubStoresBean {

    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {

        private int id;
        private String store_name;
        private String address;
        private String kilo;
        private String telphone;
        private int type;
        /**
         * Read it with isIs_can_sub(); it is false when absent.
         */
        private boolean is_can_sub;
        /**
         * Doubles that default to 0.0 when absent, so a store with no coordinates reads as 0.0,
         * 0.0 rather than as missing.
         */
        private double lat;
        private double lng;

        public int getId() {
            return id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getAddress() {
            return address;
        }

        public String getKilo() {
            return kilo;
        }

        public String getTelphone() {
            return telphone;
        }

        public int getType() {
            return type;
        }

        public boolean isIs_can_sub() {
            return is_can_sub;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
