/*
 * Holds a list of stores, each with id, name, address, kilo, telphone, type, coordinates and a
 * checked flag. checked is the only value with a setter, so a store list can carry a selection
 * alongside the loaded data.
 */
package cn.belviria.mcb.bean;

import java.util.List;

public class StoreList {

    /**
     * Null unless assigned from outside; check before iterating.
     */
    private List<Store> lists;

    public List<Store> getLists() {
        return lists;
    }

    public static class Store {

        private int id;
        private String store_name;
        private String address;
        private String kilo;
        private String telphone;
        private int type;
        private double lat;
        private double lng;
        /**
         * Starts false, since nothing here sets it except setChecked.
         */
        private boolean checked;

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

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
