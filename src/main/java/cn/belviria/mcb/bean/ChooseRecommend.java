/*
 * Describes a named group, with an int id and a name, that holds a list of Recomend entries. Each
 * Recomend links an mst_id and a series_id to a RecomendSeries object carrying its own id, name
 * and cover image. Both nested types are non-static inner classes, so creating one needs an
 * existing ChooseRecommend instance, as in group.new Recomend(...).
 */
package cn.belviria.mcb.bean;

import java.util.List;

public class ChooseRecommend {

    private int id;
    private String name;
    /**
     * The list is kept as the reference passed to the constructor or to setLists; it is null after
     * the no-argument constructor.
     */
    private List<Recomend> lists;

    public ChooseRecommend(int id, String name, List<Recomend> lists) {
        this.id = id;
        this.name = name;
        this.lists = lists;
    }

    public ChooseRecommend() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Recomend> getLists() {
        return lists;
    }

    public void setLists(List<Recomend> lists) {
        this.lists = lists;
    }

    /**
     * series_id and series.id are separate fields; nothing here checks that they match.
     */
    public class Recomend {
        private int mst_id;
        private int series_id;
        /**
         * This stays null after the no-argument constructor until setSeries is called.
         */
        private RecomendSeries series;

        public Recomend() {
        }

        public Recomend(int mst_id, int series_id, RecomendSeries series) {
            this.mst_id = mst_id;
            this.series_id = series_id;
            this.series = series;
        }

        public int getMst_id() {
            return mst_id;
        }

        public void setMst_id(int mst_id) {
            this.mst_id = mst_id;
        }

        public int getSeries_id() {
            return series_id;
        }

        public void setSeries_id(int series_id) {
            this.series_id = series_id;
        }

        public RecomendSeries getSeries() {
            return series;
        }

        public void setSeries(RecomendSeries series) {
            this.series = series;
        }
    }

    /**
     * Plain holder for an id, a series name and a cover image string; its no-argument constructor
     * leaves the two strings null and id at 0.
     */
    public class RecomendSeries {
        private int id;
        private String series_name;
        private String cover_img;

        public RecomendSeries() {
        }

        public RecomendSeries(int id, String series_name, String cover_img) {
            this.id = id;
            this.series_name = series_name;
            this.cover_img = cover_img;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getSeries_name() {
            return series_name;
        }

        public void setSeries_name(String series_name) {
            this.series_name = series_name;
        }
    }

}
