/*
 * List of cities, each with an id, name, pinyin, first character, a hot marker and a long date;
 * date is the only field with a setter.
 */
package cn.belviria.mcb.bean;

import java.util.List;

public class CityList {

    private List<City> lists;

    public List<City> getLists() {
        return lists;
    }

    public static class City {

        private int id;
        private String name;
        private String pinyin;
        private String first_character;
        /**
         * is_hot is a String, not a boolean, so any test on it must compare text.
         */
        private String is_hot;
        private long date;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getFirst_character() {
            return first_character;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public long getDate() {
            return date;
        }

        /**
         * Lets a caller stamp a city with a long value after the city is created.
         */
        public void setDate(long date) {
            this.date = date;
        }
    }
}
