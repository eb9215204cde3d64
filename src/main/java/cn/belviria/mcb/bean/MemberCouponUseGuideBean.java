/*
 * Holds the data behind a coupon use guide: store name, cover image, two opening-time strings,
 * address, transport info, coordinates, a name, start and stop dates, and the qrocde, way and kilo
 * strings. The class declares no constructor, so instances start from the default one and every
 * field is filled through its setter. Dates, opening times and kilo are kept as plain strings, and
 * nothing here parses or validates them.
 */
package cn.belviria.mcb.bean;

public class MemberCouponUseGuideBean {

    private String cover_img;
    private String store_name;
    private String open_time1;
    private String open_time2;
    private String address;
    private String transport_info;
    /**
     * lng and lat are doubles that default to 0.0, so a guide whose coordinates are never set
     * reads as 0.0, 0.0 rather than as missing.
     */
    private double lng;
    private double lat;
    private String name;
    private String start_date;
    private String stop_date;
    /**
     * The field name qrocde is used as written in both its getter and its setter.
     */
    private String qrocde;
    private String way;
    private String kilo;

    public String getKilo() {
        return kilo;
    }

    public void setKilo(String kilo) {
        this.kilo = kilo;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getStop_date() {
        return stop_date;
    }

    public void setStop_date(String stop_date) {
        this.stop_date = stop_date;
    }

    public String getQrocde() {
        return qrocde;
    }

    public void setQrocde(String qrocde) {
        this.qrocde = qrocde;
    }

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getOpen_time1() {
        return open_time1;
    }

    public void setOpen_time1(String open_time1) {
        this.open_time1 = open_time1;
    }

    public String getOpen_time2() {
        return open_time2;
    }

    public void setOpen_time2(String open_time2) {
        this.open_time2 = open_time2;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTransport_info() {
        return transport_info;
    }

    public void setTransport_info(String transport_info) {
        this.transport_info = transport_info;
    }
}
