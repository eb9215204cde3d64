/*
 * Holds a list of message summaries. Unlike most of these beans, MsgItem can be built directly
 * through its constructor, and its status can change afterwards.
 */
package cn.belviria.mcb.bean;

import java.util.List;

public class MsgList {

    private List<MsgItem> lists;

    public List<MsgItem> getLists() {
        return lists;
    }

    public static class MsgItem {

        private int id;
        private String title;
        private String desc;
        private String send_time;
        private int status;

        /**
         * Sets all five fields at once; status is the only one a setter can change later.
         */
        public MsgItem(int id, String title, String desc, String send_time, int status) {
            this.id = id;
            this.title = title;
            this.desc = desc;
            this.send_time = send_time;
            this.status = status;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getSend_time() {
            return send_time;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Changes the row in place, so every list holding this same object sees the new status.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
