package cn.belviria.mcb.bean;

public class SearchQueryBean {

    private int car_id;
    private int isFav;
    // Read by ui.search.SearchAdapter: an article row (id, title, cover_img, author, create_time)
    // or a car row (car_id, title, series_name, price, cover_img).
    private int id;
    private String title;
    private String cover_img;
    private String author;
    private String create_time;
    private String series_name;
    private String price;

    public int getCar_id() {
        return car_id;
    }

    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getAuthor() {
        return author;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getPrice() {
        return price;
    }
}
