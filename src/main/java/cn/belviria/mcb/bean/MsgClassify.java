/*
 * Holds message categories, each with id, icon, name, an if_msg flag and a nested first_msg record
 * carrying a title and send time. A caller reads getLists(), then each category's getFirst_msg().
 */
package cn.belviria.mcb.bean;

import java.util.List;

public class MsgClassify {

    private List<Classify> lists;

    public List<Classify> getLists() {
        return lists;
    }

    public static class Classify {

        private int id;
        private String icon;
        private String name;
        private boolean if_msg;
        /**
         * Null unless assigned from outside; check before reading title or send_time.
         */
        private FirstMsgBean first_msg;

        public int getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public boolean isIf_msg() {
            return if_msg;
        }

        /**
         * The one writable field, so a caller can flip the flag on a loaded category without
         * rebuilding it.
         */
        public void setIf_msg(boolean if_msg) {
            this.if_msg = if_msg;
        }

        public FirstMsgBean getFirst_msg() {
            return first_msg;
        }

        public static class FirstMsgBean {

            private String title;
            private String send_time;

            public String getTitle() {
                return title;
            }

            public String getSend_time() {
                return send_time;
            }
        }
    }
}
