/*
 * List of brands, each with an id, name, logo and a first_character string; first_character is
 * plain text, and nothing here checks that it is a single character.
 */
package cn.belviria.mcb.bean;

import java.util.List;

public class BrandList {

    private List<Brand> lists;

    public List<Brand> getLists() {
        return lists;
    }

    public static class Brand {

        private int id;
        private String name;
        private String logo;
        private String first_character;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getFirst_character() {
            return first_character;
        }
    }
}
