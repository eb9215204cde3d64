/*
 * Holds a member's profile: a message flag, nickname, avatar and a nested nearest-store record
 * with id, name, kilo, address, image and coordinates. Every value is read-only here; nothing in
 * these classes assigns the fields.
 */
package cn.belviria.mcb.bean;

public class MemberInfoBean {

    private boolean if_msg;
    private String nickname;
    private String avatar;
    /**
     * Null unless assigned from outside, so check it before reading the store's fields.
     */
    private NearStoreBean near_store;

    public boolean isIf_msg() {
        return if_msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public NearStoreBean getNear_store() {
        return near_store;
    }

    public static class NearStoreBean {

        private int id;
        private String store_name;
        private String kilo;
        private String address;
        private String img;
        /**
         * lat and lng default to 0.0 when never set, which looks the same as a real zero
         * coordinate.
         */
        private double lat;
        private double lng;

        public int getId() {
            return id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getKilo() {
            return kilo;
        }

        public String getAddress() {
            return address;
        }

        public String getImg() {
            return img;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
