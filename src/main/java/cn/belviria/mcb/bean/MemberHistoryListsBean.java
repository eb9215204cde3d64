/*
 * Holds a list of history rows, each a car-style entry with id, car_id, title, price, cover image,
 * heat, isFav, author, comment count, create time and a nested series name. A caller walks
 * getLists(), then each row's getSeries() for the series name. Apart from isFav, nothing in these
 * classes assigns any field.
 */
package cn.belviria.mcb.bean;

import java.util.List;

public class MemberHistoryListsBean {

    /**
     * Null unless assigned from outside this class, since nothing here creates the list; check
     * before iterating.
     */
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {

        private int id;
        private int car_id;
        private String title;
        /**
         * Price stays text, so any parsing, formatting or arithmetic is left to the caller.
         */
        private String price;
        private String cover_img;
        private int heat;
        private int isFav;
        private String author;
        private int comment_count;
        private String create_time;
        private SeriesBean series;

        public int getId() {
            return id;
        }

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
         * The only setter in these classes, so isFav is the one value a holder can change on a
         * loaded row.
         */
        public void setIsFav(int isFav) {
            this.isFav = isFav;
        }

        public String getAuthor() {
            return author;
        }

        public int getComment_count() {
            return comment_count;
        }

        public String getCreate_time() {
            return create_time;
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
