/*
 * Pairs a list of advert entries with a list of album entries, and defines both entry types here
 * as inner classes. The outer constructor stores both lists exactly as passed, and the getters and
 * setters hand back and replace those same references. Adverts and Albums are non-static inner
 * classes, so each instance has to be created through an existing AdvertisAndlbums object, as in
 * outer.new Adverts(...).
 */
package cn.belviria.mcb.bean;

import java.util.List;

public class AdvertisAndlbums {

    private List<Adverts> adverts;
    private List<Albums> albums;

    /**
     * Both lists are kept as the references given, and null is accepted and later returned
     * unchanged by the getters.
     */
    public AdvertisAndlbums(List<Adverts> adverts, List<Albums> albums) {
        this.adverts = adverts;
        this.albums = albums;
    }

    public List<Adverts> getAdverts() {
        return adverts;
    }

    public void setAdverts(List<Adverts> adverts) {
        this.adverts = adverts;
    }

    public List<Albums> getAlbums() {
        return albums;
    }

    public void setAlbums(List<Albums> albums) {
        this.albums = albums;
    }

    /**
     * Both Adverts and Albums carry a pos_in_list value. Nothing in these classes sorts either
     * list by that value or checks that the values are distinct.
     */
    public class Adverts {
        private int id; //广告id
        private String title; //广告标题
        private String media_url; //广告图片或者视频地址
        private int show_page; //广告要显示的页面
        private int ad_type; //广告类型
        private String jump_link; //跳转外链
        private int pos_in_list; //在列表中的位置
        private int open_type; //跳转类型
        private String content;//跳转标识

        /**
         * This accessor pair reads and writes the field named content; no field called
         * jump_content exists.
         */
        public String getJump_content() {
            return content;
        }

        public void setJump_content(String jump_content) {
            this.content = jump_content;
        }

        /**
         * The constructor sets only seven fields, so open_type stays 0 and content stays null
         * until setOpen_type and setJump_content are called.
         */
        public Adverts(int id, String title, String media_url, int show_page, int ad_type, String jump_link, int pos_in_list) {
            this.id = id;
            this.title = title;
            this.media_url = media_url;
            this.show_page = show_page;
            this.ad_type = ad_type;
            this.jump_link = jump_link;
            this.pos_in_list = pos_in_list;
        }

        public int getOpen_type() {
            return open_type;
        }

        public void setOpen_type(int open_type) {
            this.open_type = open_type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMedia_url() {
            return media_url;
        }

        public void setMedia_url(String media_url) {
            this.media_url = media_url;
        }

        public int getShow_page() {
            return show_page;
        }

        public void setShow_page(int show_page) {
            this.show_page = show_page;
        }

        public int getAd_type() {
            return ad_type;
        }

        public void setAd_type(int ad_type) {
            this.ad_type = ad_type;
        }

        public String getJump_link() {
            return jump_link;
        }

        public void setJump_link(String jump_link) {
            this.jump_link = jump_link;
        }

        public int getPos_in_list() {
            return pos_in_list;
        }

        public void setPos_in_list(int pos_in_list) {
            this.pos_in_list = pos_in_list;
        }
    }

    /**
     * pic_count is stored separately from imgs, so it need not equal imgs.size(); neither value is
     * derived from the other here.
     */
    public class Albums {
        private String title; //标题
        private int pic_count; //图片总数
        private int car_id; //车款id
        private int pos_in_list; //在列表中的位置
        private List<String> imgs; //图片地址链接


        /**
         * imgs is stored as the list reference passed in, so later changes to that list also show
         * through getImgs.
         */
        public Albums(String title, int pic_count, int car_id, int pos_in_list,List<String> imgs) {
            this.title = title;
            this.pic_count = pic_count;
            this.car_id = car_id;
            this.pos_in_list = pos_in_list;
            this.imgs = imgs;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPic_count() {
            return pic_count;
        }

        public void setPic_count(int pic_count) {
            this.pic_count = pic_count;
        }

        public int getCar_id() {
            return car_id;
        }

        public void setCar_id(int car_id) {
            this.car_id = car_id;
        }

        public int getPos_in_list() {
            return pos_in_list;
        }

        public void setPos_in_list(int pos_in_list) {
            this.pos_in_list = pos_in_list;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }

}
