/*
 * Holds one store's details: name, telphone, kilo, address, transport info, two opening-time
 * strings, a type code, coordinates and a media list. StoreMedia entries carry a URL and a
 * store_id. StoreCar is a separate nested record with car_id, title, price, cover image, heat,
 * isFav and a series name; StoreDetail has no StoreCar field, so those rows are read on their own.
 */
package cn.belviria.mcb.bean;

import java.util.List;

public class StoreDetail {

    private String store_name;
    private String telphone;
    private String kilo;
    private String address;
    private String transport_info;
    /**
     * open_time1 and open_time2 are separate strings; this class neither combines nor parses them.
     */
    private String open_time1;
    private String open_time2;
    private int type;
    /**
     * lat and lng default to 0.0 when never set.
     */
    private double lat;
    private double lng;
    /**
     * Null unless assigned from outside; nothing here creates the list.
     */
    private List<StoreMedia> media;

    public String getStore_name() {
        return store_name;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getKilo() {
        return kilo;
    }

    public String getAddress() {
        return address;
    }

    public String getTransport_info() {
        return transport_info;
    }

    public String getOpen_time1() {
        return open_time1;
    }

    public String getOpen_time2() {
        return open_time2;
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

    public List<StoreMedia> getMedia() {
        return media;
    }

    public static class StoreMedia {

        private String url;
        private int store_id;

        public String getUrl() {
            return url;
        }

        public int getStore_id() {
            return store_id;
        }
    }

    /**
     * Nested here by placement only; no field of StoreDetail refers to it.
     */
    public static class StoreCar {

        private int car_id;
        private String title;
        private String price;
        private String cover_img;
        private int heat;
        private int isFav;
        private SeriesBean series;

        public int getCar_id() {
            return car_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getCover_img() {
            return cover_img;
        }

        public int getHeat() {
            return heat;
        }

        public int getIsFav() {
            return isFav;
        }

        /**
         * Only isFav can change after the row is loaded.
         */
        public void setIsFav(int isFav) {
            this.isFav = isFav;
        }

        public SeriesBean getSeries() {
            return series;
        }

        /**
         * Same shape as MemberHistoryListsBean.ListsBean.SeriesBean but a distinct type, so the
         * two cannot be swapped.
         */
        public static class SeriesBean {

            private String series_name;

            public String getSeries_name() {
                return series_name;
            }
        }
    }
}
