/*
 * Holds two open-screen entries, each with a countdown, an active flag and a media URL; the second
 * also has a jump link. @SerializedName ties the JSON keys "1" and "2" to these fields, because a
 * bare digit cannot be a Java identifier.
 */
package cn.belviria.mcb.bean;

import com.google.gson.annotations.SerializedName;

public class OpenScreenBean {

    /**
     * Gson fills this from the JSON key "1"; when the key is absent the field stays null.
     */
    @SerializedName("1")
    private _$1Bean _$1;
    @SerializedName("2")
    private _$2Bean _$2;

    public _$1Bean get_$1() {
        return _$1;
    }

    public _$2Bean get_$2() {
        return _$2;
    }

    public static class _$1Bean {

        private int count_down;
        private boolean is_active;
        private String media_url;

        public int getCount_down() {
            return count_down;
        }

        public boolean isIs_active() {
            return is_active;
        }

        public String getMedia_url() {
            return media_url;
        }
    }

    public static class _$2Bean {

        private int count_down;
        private boolean is_active;
        private String media_url;
        /**
         * Only the second entry carries jump_link; _$1Bean has no such field.
         */
        private String jump_link;

        public int getCount_down() {
            return count_down;
        }

        public boolean isIs_active() {
            return is_active;
        }

        public String getMedia_url() {
            return media_url;
        }

        public String getJump_link() {
            return jump_link;
        }
    }
}
