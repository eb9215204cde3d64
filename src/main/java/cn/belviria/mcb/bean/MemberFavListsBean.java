package cn.belviria.mcb.bean;

import java.util.List;

/**
 * List of cars with an id, title, price text, cover, heat and a nested series name; it has the
 * same shape as CarModelList.CarModel without isFav.
 */
public class MemberFavListsBean {

    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {

        private int car_id;
        private String title;
        private String price;
        private String cover_img;
        private int heat;
        /**
         * Null when absent, so getSeries().getSeries_name() throws a NullPointerException in that
         * case.
         */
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

        public SeriesBean getSeries() {
            return series;
        }

        public static class SeriesBean {

            private String series_name;

            public String getSeries_name() {
                return series_name;
            }
        }
    }
}
