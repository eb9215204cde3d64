package cn.belviria.mcb.bean;

public class SearchQueryBean {

    private int car_id;
    private int isFav;

    public int getCar_id() {
        return car_id;
    }

    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }
}
