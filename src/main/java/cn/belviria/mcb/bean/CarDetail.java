/*
 * Car detail record: title, series, picture count, price, colours, favourite flag, tip,
 * description, share link, the nearest store and a list of configuration items, all read-only.
 */
package cn.belviria.mcb.bean;

import java.util.List;

public class CarDetail {

    private String title;
    private String series_name;
    private String cover_img;
    private int img_count;
    /**
     * Price is a String, so it is held as given and not handled as a number here.
     */
    private String price;
    private String in_color;
    private String out_color;
    /**
     * is_fav is an int, not a boolean, and reads 0 when absent.
     */
    private int is_fav;
    private String tip_img;
    private String tip_text;
    private String desc;
    private String share_url;
    private NearStore near_store;
    /**
     * Inside this class, CarConfig means the nested CarDetail.CarConfig with item_name and
     * item_val. The nested class shadows the top-level cn.belviria.mcb.bean.CarConfig.
     */
    private List<CarConfig> car_configs;

    public String getTitle() {
        return title;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getCover_img() {
        return cover_img;
    }

    public int getImg_count() {
        return img_count;
    }

    public String getPrice() {
        return price;
    }

    public String getIn_color() {
        return in_color;
    }

    public String getOut_color() {
        return out_color;
    }

    public int getIs_fav() {
        return is_fav;
    }

    public String getTip_img() {
        return tip_img;
    }

    public String getTip_text() {
        return tip_text;
    }

    public String getDesc() {
        return desc;
    }

    public String getShare_url() {
        return share_url;
    }

    public NearStore getNear_store() {
        return near_store;
    }

    public List<CarConfig> getCar_configs() {
        return car_configs;
    }

    /**
     * lat and lng are doubles that default to 0.0 when absent; kilo is a String, not a number.
     */
    public static class NearStore {

        private int id;
        private String store_name;
        private String address;
        private String img;
        private String kilo;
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

        public String getImg() {
            return img;
        }

        public String getKilo() {
            return kilo;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    /**
     * Both fields are Strings, so each item is a label and a value held as text.
     */
    public static class CarConfig {

        private String item_name;
        private String item_val;

        public String getItem_name() {
            return item_name;
        }

        public String getItem_val() {
            return item_val;
        }
    }
}
