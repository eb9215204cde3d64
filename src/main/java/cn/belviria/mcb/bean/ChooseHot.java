/*
 * Three levels: a named floor holds a list of entries. Each entry has a name, an icon and a list
 * of cars, and each car has an id, series name, title and cover.
 */
package cn.belviria.mcb.bean;

import java.util.List;

public class ChooseHot {

    private String floorName;
    private List<FloorDtl> lists;

    public String getFloorName() {
        return floorName;
    }

    public List<FloorDtl> getLists() {
        return lists;
    }

    public static class FloorDtl {

        private String name;
        private String icon;
        /**
         * Null when absent. getLists() and getItems() return the stored list itself, so changes
         * made through them show in this object.
         */
        private List<FloorCar> items;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public List<FloorCar> getItems() {
            return items;
        }

        public static class FloorCar {

            private int id;
            private String series_name;
            private String title;
            private String cover_img;

            public int getId() {
                return id;
            }

            public String getSeries_name() {
                return series_name;
            }

            public String getTitle() {
                return title;
            }

            public String getCover_img() {
                return cover_img;
            }
        }
    }
}
